/*
 * Shows a list of sentence items in a RecyclerView, one tran_item row per item, each displaying
 * the item's text. Tapping a row hands its text to NetworkUtils.copyText through a
 * CopyWordClickListener. When playable is false, the play area is hidden in every row.
 */
package app.ui.listeners;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elmelix.indonesianspanish.R;

import app.ui.main.data.SentenceItem;

import java.util.List;

public class WordListAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<SentenceItem> items;
    /**
     * This flag is read in the holder constructor, so changing it later only affects holders
     * created after the change.
     */
    public boolean playable;
    public String logTag ="TAG";

    public class WordViewHolder extends RecyclerView.ViewHolder {

        public TextView wordName;
        public ProgressBar progressBar;
        public RelativeLayout playLayout;
        public ImageButton playButton;

        public WordViewHolder(View itemView) {
            super(itemView);

            wordName = itemView.findViewById(R.id.tvWordName);
            progressBar = itemView.findViewById(R.id.progressPlayWord);
            playLayout = itemView.findViewById(R.id.rlPlayWord);
            playButton = itemView.findViewById(R.id.btnPlayWord);

            playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // WordViewHolder is an inner class that reads the adapter's playable field, so it can
            // only be created through an adapter instance.
            if (!playable){
                playLayout.setVisibility(View.GONE);
            }

        }
    }

    public WordListAdapter(List<SentenceItem> items, boolean playable, Context context) {
        this.items = items;
        this.playable = playable;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tran_item, parent, false);
        return new WordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WordViewHolder viewHolder = (WordViewHolder) holder;
        // position is always between 0 and getItemCount() - 1, so items.get stays in range as long
        // as the list is not changed without a notify call.
        final SentenceItem listData = items.get(position);
        Log.e(logTag, "listData-- "+listData.text);
        viewHolder.wordName.setText(listData.text);
        // The tag holds the bound position and is overwritten each time a recycled holder is bound
        // again.
        viewHolder.playButton.setTag(position);

        // A new listener is made on each bind and captures the current item, so a recycled row
        // copies the text it now shows.
        viewHolder.itemView.setOnClickListener(new CopyWordClickListener(this, listData));
    }

    @Override
    public int getItemCount() {
        // items must not be null, and its size sets how many rows are shown.
        return items.size();
    }


}
