/*
 * Confirms clearing the favourites: it deletes every row of the languages table and empties the
 * in-memory list. It then shows the empty state, refreshes the active adapter and cancels the
 * dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.elmelix.indonesianspanish.activity.FavouriteActivity;

public class ClearFavouritesListener implements View.OnClickListener {
    public final FavouriteActivity activity;
    public final Dialog dialog;

    public ClearFavouritesListener(FavouriteActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        activity.database.execSQL("DELETE FROM languages");
        activity.favourites.clear();


        // Right after clear() the size is always zero, so this branch always runs.
        if (activity.favourites.size() == 0) {
            activity.deleteAllButton.setAlpha(0.5f);
            activity.deleteAllButton.setEnabled(false);
            activity.listLayout.setVisibility(View.GONE);
            activity.emptyText.setVisibility(View.VISIBLE);
        }

        // hasLoaded picks the adapter to refresh: adapter while it is false, rvAdapter once it is
        // true.
        if (activity.favourites != null)
            if(!activity.hasLoaded)
                activity.adapter.notifyDataSetChanged();
            else
                activity.rvAdapter.notifyDataSetChanged();

        dialog.cancel();
    }
}
