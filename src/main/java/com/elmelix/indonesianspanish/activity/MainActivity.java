/*
 * onCreate wires the main screen. It opens the favourites database for the activity's lifetime and
 * fills the fields from a favourite passed in the intent. It also binds the buttons to translate,
 * saveFavourite, the language screen and the drawer. translate reads MyApplication's pair, fills
 * outputText and the on-screen list, then rewrites the whole history JSON in shared preferences.
 * saveFavourite inserts into the table that LanguageDbHelper creates. OptionsAdapter draws the
 * drawer rows and hands taps to MenuItemClickListener, with selectedOption deciding which row is
 * tinted.
 */
package com.elmelix.indonesianspanish.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.translator.core.database.LanguageDbHelper;
import app.translator.service.Translator;
import app.ui.listeners.MenuItemClickListener;
import app.ui.listeners.WordListAdapter;
import app.ui.main.data.SentenceItem;
import app.ui.main.model.HistoryEntry;

import com.elmelix.indonesianspanish.R;
import com.elmelix.indonesianspanish.share.MyApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Translates the typed text from the first language to the second, keeps each translation in the
 * history, saves the shown pair as a favourite, and hosts the drawer with the app's other screens.
 */
public class MainActivity extends AppCompatActivity {
    // Static so that the history screen can fill them when an entry is opened.
    public static EditText inputText;
    public static TextView outputText;
    public DrawerLayout drawerLayout;
    /**
     * Opened in onCreate and closed in onDestroy; saveFavourite must only run between the two.
     */
    public SQLiteDatabase database;
    /**
     * Only this screen's translations, newest last; the list starts empty each time the activity
     * is created and is not saved.
     */
    public ArrayList<SentenceItem> sentences = new ArrayList<>();
    public WordListAdapter wordListAdapter;
    // The drawer row tapped last, marked in the drawer; -1 before any tap.
    public int selectedOption = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        inputText = (EditText) findViewById(R.id.et_input);
        outputText = (TextView) findViewById(R.id.txt_output);
        // getWritableDatabase runs LanguageDbHelper.onCreate on first use, so the table exists
        // before any insert.
        database = new LanguageDbHelper(getApplicationContext()).getWritableDatabase();

        // A favourite opened from its screen shows its word and meaning.
        if ("favourite".equals(getIntent().getStringExtra("isFrom"))) {
            inputText.setText(getIntent().getStringExtra("first_lang"));
            outputText.setText(getIntent().getStringExtra("second_lang"));
        }

        TextView languages = (TextView) findViewById(R.id.txt_languages);
        // Read once here; a pair changed later shows only after the activity is created again.
        languages.setText(MyApplication.firstLang + " - " + MyApplication.secondLang);
        languages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, LanguageActivity.class));
            }
        });
        findViewById(R.id.img_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });
        findViewById(R.id.btn_translate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                translate();
            }
        });
        findViewById(R.id.img_favourite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveFavourite();
            }
        });

        RecyclerView options = (RecyclerView) findViewById(R.id.rv_options);
        options.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        options.setAdapter(new OptionsAdapter());
        RecyclerView words = (RecyclerView) findViewById(R.id.rv_words);
        words.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Not playable: the rows only copy their text when tapped.
        wordListAdapter = new WordListAdapter(sentences, false, this);
        words.setAdapter(wordListAdapter);
    }

    @Override
    protected void onDestroy() {
        database.close();
        super.onDestroy();
    }

    /**
     * Shows the translation, lists it and appends the pair to the history. An empty input
     * translates nothing and saves nothing.
     */
    public void translate() {
        // trim makes blank input count as empty; the trimmed text is also what goes into history.
        String input = inputText.getText().toString().trim();
        if (input.isEmpty()) {
            return;
        }
        // Called on the main thread with its result used at once, so the screen waits until
        // Translator returns.
        String result = Translator.translate(input, MyApplication.firstLangCode, MyApplication.secondLangCode);
        outputText.setText(result);
        // Each translation adds a row, so translating the same text twice lists it twice.
        sentences.add(new SentenceItem(result));
        wordListAdapter.notifyDataSetChanged();

        // The history is a Gson list under "History" in "mPref", the list HistoryActivity reads.
        SharedPreferences prefs = getSharedPreferences("mPref", MODE_PRIVATE);
        Gson gson = new Gson();
        // A missing key parses the "[]" default into an empty list; each call reads, appends and
        // rewrites the whole list.
        ArrayList<HistoryEntry> history = gson.fromJson(prefs.getString("History", "[]"),
                new TypeToken<ArrayList<HistoryEntry>>() {}.getType());
        history.add(new HistoryEntry(input, result));
        // apply writes in the background, while the in-memory preferences already hold the new
        // list for the next read.
        prefs.edit().putString("History", gson.toJson(history)).apply();
    }

    /**
     * Saves the shown word and meaning as a favourite; nothing is saved before a meaning shows.
     */
    public void saveFavourite() {
        // Pairs the current input with whatever outputText shows, including a meaning filled in
        // from a favourite intent.
        String meaning = outputText.getText().toString();
        if (meaning.isEmpty()) {
            return;
        }
        // Bound arguments keep quotes in the text from breaking the statement; the table has no
        // key, so a repeated pair is inserted again.
        database.execSQL("INSERT INTO languages (flang, slang) VALUES (?, ?)",
                new Object[]{inputText.getText().toString().trim(), meaning});
    }

    /**
     * The drawer's rows; MenuItemClickListener carries out each row's action.
     */
    public class OptionsAdapter extends RecyclerView.Adapter {
        /**
         * The enclosing activity, reachable by any code holding the adapter; onBindViewHolder uses
         * it for colors.
         */
        public MainActivity activity = MainActivity.this;
        /**
         * The order fixes each row's position, from 0 for favourite through 5 for privacy policy;
         * these are the indices selectedOption and MenuItemClickListener receive.
         */
        public final int[] titles = {R.string.favourite, R.string.history, R.string.share,
                R.string.rate_app, R.string.more_apps, R.string.privacy_policy};

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.option_item, parent, false);
            // An empty anonymous subclass, because ViewHolder is abstract; the row view itself is
            // the TextView.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TextView title = (TextView) holder.itemView;
            title.setText(titles[position]);
            // With selectedOption at -1 no row matches, so every row starts white.
            int color = position == selectedOption ? R.color.row_selected : R.color.white;
            title.setBackgroundColor(ContextCompat.getColor(activity, color));
            // A new listener on every bind, so a recycled row always carries its current position.
            title.setOnClickListener(new MenuItemClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return titles.length;
        }
    }
}
