/*
 * Backs a RecyclerView of languages. languages is the full list, and shown is the filtered copy
 * that rows are drawn from. selectedCode marks one row by code rather than position, so the mark
 * follows the language through filtering. filter rebuilds shown from languages, setLangSelection
 * reads a position in shown, and both redraw every row.
 */
package app.translator.core.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elmelix.indonesianspanish.R;

import app.translator.core.model.LanguageItem;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Lists language names; filter narrows the shown rows, and the selected language's row is marked.
 */
public class LanguageAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<LanguageItem> languages;
    public ArrayList<LanguageItem> shown;
    public String[] codes;
    /**
     * Null until a row is selected, so at first no row is marked.
     */
    public String selectedCode;

    public LanguageAdapter(Context context, ArrayList<LanguageItem> languages, String[] codes) {
        this.context = context;
        this.languages = languages;
        // A separate list, so clearing it in filter leaves languages intact; at the start every
        // language shows.
        this.shown = new ArrayList<>(languages);
        this.codes = codes;
    }

    public class LanguageViewHolder extends RecyclerView.ViewHolder {
        public TextView name;

        public LanguageViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.txt_language);
        }
    }

    // Shows the languages whose name holds text, case ignored; empty text shows them all.
    public void filter(String text) {
        // Locale.ROOT keeps the lower-casing the same whatever the device locale is.
        String query = text.toLowerCase(Locale.ROOT);
        shown.clear();
        for (LanguageItem item : languages) {
            if (item.name.toLowerCase(Locale.ROOT).contains(query)) {
                shown.add(item);
            }
        }
        notifyDataSetChanged();
    }

    // position is a row of the shown (filtered) list.
    public void setLangSelection(int position) {
        selectedCode = shown.get(position).code;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.language_item, parent, false);
        return new LanguageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LanguageItem item = shown.get(position);
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) holder;
        languageViewHolder.name.setText(item.name);
        // Compared by code, so a row with code "es" stays marked wherever filter moves it.
        int color = item.code.equals(selectedCode) ? R.color.row_selected : R.color.white;
        languageViewHolder.itemView.setBackgroundColor(ContextCompat.getColor(context, color));
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }
}
