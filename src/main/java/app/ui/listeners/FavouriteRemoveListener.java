/*
 * Removes one favourite: it deletes the database row whose word column equals the entry's input.
 * It then drops the entry from the adapter's list and redraws the list.
 */
package app.ui.listeners;

import android.view.View;

import com.elmelix.indonesianspanish.activity.FavouriteActivity;

public class FavouriteRemoveListener implements View.OnClickListener {
    public final int index;
    public final FavouriteActivity.FavouriteAdapter owner;

    public FavouriteRemoveListener(FavouriteActivity.FavouriteAdapter owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // The column name comes from wordColumn; only the value is bound as a parameter.
        final String query = "DELETE FROM languages WHERE " + owner.activity.wordColumn + " =?";
        // The row must be deleted before the list entry is removed, because the query value is
        // read from favourites at this index.
        this.owner.activity.database.execSQL(query, new Object[]{(owner.favourites.get(index)).input});
        owner.favourites.remove(index);

        if (owner.favourites != null)
            owner.notifyDataSetChanged();
    }
}
