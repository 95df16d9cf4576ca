/*
 * Puts one history entry back into the main screen, in the same way as HistoryItemOpenListener. It
 * writes the input and result into MainActivity's static text views, then finishes the history
 * activity.
 */
package app.ui.listeners;

import android.view.View;

import com.elmelix.indonesianspanish.activity.HistoryActivity;
import com.elmelix.indonesianspanish.activity.MainActivity;

import app.ui.main.model.HistoryEntry;

public class HistoryItemSelectListener implements View.OnClickListener {
    public final HistoryEntry item;
    public final HistoryActivity.HistoryAdapter owner;

    public HistoryItemSelectListener(HistoryActivity.HistoryAdapter owner, HistoryEntry item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        MainActivity.inputText.setText(item.input);
        MainActivity.outputText.setText(item.result);
        owner.activity.finish();
    }
}
