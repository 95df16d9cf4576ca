/*
 * Confirms clearing the history: it empties the activity's history list and saves that empty list
 * as JSON under the "History" key in the "mPref" preferences. It then shows the empty state,
 * refreshes the active adapter and cancels the dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.elmelix.indonesianspanish.activity.HistoryActivity;

import com.google.gson.Gson;

public class HistoryClearListener implements View.OnClickListener {
    public final HistoryActivity activity;
    public final Dialog dialog;

    public HistoryClearListener(HistoryActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Passing the list to its own removeAll removes every element.
        activity.historyList.removeAll(activity.historyList);
        Gson serializer = new Gson();
        // An empty list serialises to "[]", so the stored value becomes an empty array rather than
        // being absent.
        String json = serializer.toJson(activity.historyList);


        // apply() writes in the background and does not report failure.
        activity.getSharedPreferences("mPref", Context.MODE_PRIVATE)
                .edit()
                .putString("History", json)
                .apply();
        activity.historyList.clear();

        if (activity.historyList.size() == 0) {
            activity.deleteAllButton.setAlpha(0.5f);
            activity.deleteAllButton.setEnabled(false);
            activity.recyclerView.setVisibility(View.GONE);
            activity.emptyText.setVisibility(View.VISIBLE);
        }

        // hasLoaded picks the adapter to refresh: adapter while it is false, rvAdapter once it is
        // true.
        if (activity.historyList != null)
            if(!activity.hasLoaded)
                activity.adapter.notifyDataSetChanged();
            else
                activity.rvAdapter.notifyDataSetChanged();


        dialog.cancel();
    }
}
