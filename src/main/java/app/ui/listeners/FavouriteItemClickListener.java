/*
 * Opens one favourite entry when its row is clicked, by passing the entry and the adapter's
 * activity to FavouriteActivity.openMainActivity.
 */
package app.ui.listeners;

import android.view.View;

import com.elmelix.indonesianspanish.activity.FavouriteActivity;

import app.ui.main.model.FavouriteItem;

public class FavouriteItemClickListener implements View.OnClickListener {
    public final FavouriteItem item;
    public final FavouriteActivity.FavouriteAdapter owner;

    public FavouriteItemClickListener(FavouriteActivity.FavouriteAdapter owner, FavouriteItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        FavouriteActivity.openMainActivity(owner.activity, item);
    }
}
