/*
 * Hands the text of one sentence item to NetworkUtils.copyText, with the context of the owning
 * WordListAdapter. That adapter attaches one of these to each bound row.
 */
package app.ui.listeners;

import android.view.View;

import app.lib.platform.base.util.NetworkUtils;
import app.ui.main.data.SentenceItem;

public class CopyWordClickListener implements View.OnClickListener {

    public final WordListAdapter adapter;
    public final SentenceItem word;

    public CopyWordClickListener(WordListAdapter adapter, SentenceItem word) {
        this.adapter = adapter;
        this.word = word;
    }

    @Override
    public void onClick(View v) {
        NetworkUtils.copyText(adapter.context, word.text);
    }
}
