/*
 * Hands the result text shown in one favourite row to NetworkUtils.copyText, with the adapter's
 * activity as the context.
 */
package app.ui.listeners;

import android.view.View;

import com.elmelix.indonesianspanish.activity.FavouriteActivity;

import app.lib.platform.base.util.NetworkUtils;

public class CopyMeaningListener implements View.OnClickListener {

    public final FavouriteActivity.FavouriteAdapter owner;
    public final FavouriteActivity.FavouriteAdapter.FavouriteViewHolder holder;

    public CopyMeaningListener(FavouriteActivity.FavouriteAdapter owner, FavouriteActivity.FavouriteAdapter.FavouriteViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The text is read from the holder's view on each click, so a recycled holder gives the
        // text it currently shows.
        NetworkUtils.copyText(owner.activity, holder.itemResult.getText().toString());

    }
}
