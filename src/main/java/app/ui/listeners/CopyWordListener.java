/*
 * Hands the input text shown in one favourite row to NetworkUtils.copyText, with the adapter's
 * activity as context. The text is read from the holder at click time.
 */
package app.ui.listeners;

import android.view.View;

import com.elmelix.indonesianspanish.activity.FavouriteActivity;

import app.lib.platform.base.util.NetworkUtils;

public class CopyWordListener implements View.OnClickListener {

    public final FavouriteActivity.FavouriteAdapter owner;
    public final FavouriteActivity.FavouriteAdapter.FavouriteViewHolder holder;

    public CopyWordListener(FavouriteActivity.FavouriteAdapter owner, FavouriteActivity.FavouriteAdapter.FavouriteViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        NetworkUtils.copyText(owner.activity, holder.itemInput.getText().toString());
    }
}
