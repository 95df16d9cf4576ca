/*
 * Click handler for a favourite row's share control. onClick builds a plain-text ACTION_SEND
 * intent from text() and starts it through a chooser from the adapter's activity. Subclasses
 * override text() to share another field of the row.
 */
package app.translator.core.listeners;

import android.content.Intent;
import android.view.View;

import com.elmelix.indonesianspanish.activity.FavouriteActivity;

public class ShareWordListener implements View.OnClickListener {

    /**
     * Gives access to the hosting activity, which is needed to start the chooser.
     */
    public final FavouriteActivity.FavouriteAdapter owner;
    public final FavouriteActivity.FavouriteAdapter.FavouriteViewHolder holder;

    public ShareWordListener(FavouriteActivity.FavouriteAdapter owner, FavouriteActivity.FavouriteAdapter.FavouriteViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Shares the text the row shows now as plain text, through the system chooser.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text());
        owner.activity.startActivity(Intent.createChooser(intent, "choose one"));
    }

    /**
     * The row's word; ShareMeaningListener shares its meaning instead.
     */
    public String text() {
        return holder.itemInput.getText().toString();
    }
}
