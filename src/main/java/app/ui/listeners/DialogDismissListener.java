/*
 * Cancels the dialog it was built with when the bound view is clicked. The favourites list and
 * database stay unchanged.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.elmelix.indonesianspanish.activity.FavouriteActivity;

public class DialogDismissListener implements View.OnClickListener {
    public final FavouriteActivity activity;
    public final Dialog dialog;

    public DialogDismissListener(FavouriteActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
