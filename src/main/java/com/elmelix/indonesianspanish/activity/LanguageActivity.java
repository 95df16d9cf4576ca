/*
 * Shows a searchable list of languages and records the one the user taps. onCreate loads an
 * adaptive banner, styles the SearchView in white, then pairs the entries of two string-array
 * resources index by index into LanguageItem objects. That list and the code array go to
 * LanguageAdapter, which does the filtering as the query text changes and takes row taps through
 * setLangSelection.
 */
package com.elmelix.indonesianspanish.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.lang.settings.store.LanguagePrefs;
import app.translator.core.adapters.LanguageAdapter;
import app.translator.core.model.LanguageItem;
import app.translator.core.model.RecyclerTouchListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.elmelix.indonesianspanish.R;

import java.util.ArrayList;

public class LanguageActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    /**
     * Created with the field so the build step can clear and fill it without a null check.
     */
    public ArrayList<LanguageItem> languages = new ArrayList<>();
    public LanguageAdapter adapter;
    public SearchView searchView;
    public String[] languageNames;
    public String[] languageCodes;
    public AdView adView;
    public FrameLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_native_lang);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        this.adContainer = (FrameLayout) findViewById(R.id.adView_container);
        adView = new AdView(LanguageActivity.this);

        adContainer.addView(adView);
        adView.setAdUnitId(getResources().getString(R.string.banner_id));

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Screen width in dp for the adaptive banner; for example 720 px at density 2.0 gives 360.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

        // Set adaptive ad size to the ad view
        adView.setAdSize(adSize);
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
        this.recyclerView = (RecyclerView) findViewById(R.id.rv_lang);
        this.searchView = (SearchView) findViewById(R.id.et_search);
        // Hint shown while the search field is empty.
        this.searchView.setQueryHint(getString(R.string.search_langauge));
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ImageView backButton = (ImageView) findViewById(R.id.img_back);
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting();
        } catch (Exception e) {
        }
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Uses the normal back handling, which finishes this activity.
                onBackPressed();
            }
        });
        ((ImageView) searchView.findViewById(R.id.search_button)).setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.MULTIPLY);
        ((ImageView) searchView.findViewById(R.id.search_close_btn)).setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.MULTIPLY);
        ((ImageView) searchView.findViewById(R.id.search_voice_btn)).setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.MULTIPLY);
        ((ImageView) searchView.findViewById(R.id.search_mag_icon)).setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.MULTIPLY);
        // Looks up the SearchView's own text field by its appcompat id, so its colours can be set
        // directly.
        SearchView.SearchAutoComplete searchEditText = (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);
        // Opaque white is used for both the hint and the typed text so they show on the tinted
        // bar.
        searchEditText.setHintTextColor(Color.WHITE);
        searchEditText.setTextColor(Color.WHITE);
        // A transparent field background lets the bar behind the search field show through.
        searchEditText.setBackgroundColor(getResources().getColor(R.color.transparant));
        // The two arrays are matched by index, so language_code must have an entry for each entry
        // of language_name_english, in the same order.
        this.languageCodes = getResources().getStringArray(R.array.language_code);
        this.languageNames = getResources().getStringArray(R.array.language_name_english);

        LanguagePrefs firstPrefs = LanguagePrefs.getInstance();
        firstPrefs.setLanguage("id", "id");
        LanguagePrefs secondPrefs = LanguagePrefs.getInstance();
        secondPrefs.setLanguage("es", "es");


        int i = 0;
        if (this.languageNames != null) {
            this.languages.clear();
            int index = 0;
            while (true) {
                String[] names = this.languageNames;
                if (index >= names.length) {
                    break;
                }
                String name = names[index];
                // A code array shorter than the name array would throw
                // ArrayIndexOutOfBoundsException here.
                String code = this.languageCodes[index];
                LanguageItem languageItem = new LanguageItem();
                languageItem.name = name;
                languageItem.code = code;
                this.languages.add(languageItem);
                index++;
            }
        }
        // Runs once per name; each pass builds an adapter over the full list, and once i reaches
        // the count the last one built is attached and the listeners are set.
        while (true) {
            String[] names = this.languageNames;
            if (i < names.length) {
                this.adapter = new LanguageAdapter(this, this.languages, this.languageCodes);
                i++;
            } else {
                // With an empty name array no pass builds an adapter, so the field is still null
                // when it is attached here.
                this.recyclerView.setAdapter(this.adapter);
                this.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    // Returning true marks the submit as handled, so the SearchView takes no
                    // default action for it.
                    public boolean onQueryTextSubmit(String query) {
                        return true;
                    }

                    public boolean onQueryTextChange(String text) {
                        // Filters on every text change, including when the query is cleared back
                        // to empty.
                        adapter.filter(text);
                        return true;
                    }
                });
                this.recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, this.recyclerView, new RecyclerTouchListener.ClickListener() {
                    public void onClick(View view, int position) {
                        // Passes the tapped row's position to the adapter, which records the
                        // selection.
                        LanguageActivity.this.adapter.setLangSelection(position);
                    }

                    // Long presses are ignored.
                    public void onLongClick(View view, int position) {
                    }
                }));
                // Leaves both the loop and onCreate once the adapter and listeners are in place.
                return;
            }
        }
    }
}
