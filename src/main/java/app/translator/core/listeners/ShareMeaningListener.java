/*
 * Shares a favourite row's meaning: the click handling is ShareWordListener's, but text() reads
 * itemResult instead of itemInput.
 */
package app.translator.core.listeners;

import com.elmelix.indonesianspanish.activity.FavouriteActivity;

public class ShareMeaningListener extends ShareWordListener {

    public ShareMeaningListener(FavouriteActivity.FavouriteAdapter owner, FavouriteActivity.FavouriteAdapter.FavouriteViewHolder holder) {
        super(owner, holder);
    }

    @Override
    public String text() {
        return holder.itemResult.getText().toString();
    }
}
