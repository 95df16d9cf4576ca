package app.ui.listeners;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.elmelix.indonesianspanish.activity.HistoryActivity;

import com.google.gson.Gson;
import app.ui.main.model.HistoryEntry;

import java.util.ArrayList;
import java.util.Collections;

public class HistoryItemDeleteListener implements View.OnClickListener {
    public final int position;
    public final HistoryEntry item;
    public final HistoryActivity.HistoryAdapter owner;

    public HistoryItemDeleteListener(HistoryActivity.HistoryAdapter owner, HistoryEntry item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A NullPointerException is thrown when no entry was bound.
        if (item == null)
            throw new NullPointerException();
        Log.e("position-delet--", String.valueOf(0));
        // Removes by the position captured at bind time; the saved JSON is then rewritten from the
        // updated list, put back in stored order (oldest first), as the screen shows it reversed.
        owner.historyList.remove(position);
        ArrayList<HistoryEntry> stored = new ArrayList<>(owner.historyList);
        Collections.reverse(stored);

        Gson serializer = new Gson();
        String json = serializer.toJson(stored);


        owner.activity.getSharedPreferences("mPref", Context.MODE_PRIVATE)
                .edit()
                .putString("History", json)
                .apply();

        // The empty text appears only when the activity's adapter has no items left after removal.
        if (owner.activity.adapter.getItemCount() > 0) {
            owner.activity.emptyText.setVisibility(View.GONE);
        } else {
            owner.activity.emptyText.setVisibility(View.VISIBLE);
        }

        owner.activity.adapter.notifyDataSetChanged();
    }
}
