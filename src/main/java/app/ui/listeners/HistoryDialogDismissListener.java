/*
 * Cancels the dialog it was built with when the bound view is clicked. The history list and the
 * saved preferences stay unchanged.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.elmelix.indonesianspanish.activity.HistoryActivity;

public class HistoryDialogDismissListener implements View.OnClickListener {
    public final HistoryActivity activity;
    public final Dialog dialog;

    public HistoryDialogDismissListener(HistoryActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
