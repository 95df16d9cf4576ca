/*
 * Shows the translation history kept as JSON in shared preferences, newest entry first, with a
 * banner ad and a dialog for clearing all of it. onCreate loads an adaptive banner, parses the
 * "History" string with Gson into HistoryEntry objects, reverses it and gives the list to the
 * inner HistoryAdapter. Row taps and deletes, and the dialog buttons, go to listener classes that
 * get the adapter or the activity and work through its public fields. A writable database is also
 * opened here and closed in onDestroy.
 */
package com.elmelix.indonesianspanish.activity;

import android.app.Dialog;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import app.translator.core.database.LanguageDbHelper;
import app.ui.listeners.HistoryClearListener;
import app.ui.listeners.HistoryDialogDismissListener;
import app.ui.listeners.HistoryItemDeleteListener;
import app.ui.listeners.HistoryItemOpenListener;
import app.ui.listeners.HistoryItemSelectListener;
import app.ui.listeners.HistoryTypeToken;
import app.ui.main.model.HistoryEntry;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.elmelix.indonesianspanish.R;

import java.util.ArrayList;
import java.util.Collections;

public class HistoryActivity extends AppCompatActivity {
    /**
     * The parsed history, shared by reference with HistoryAdapter; getItemCount reads this field,
     * not the adapter's copy of the reference.
     */
    public ArrayList<HistoryEntry> historyList;
    public HistoryAdapter adapter;
    public TextView emptyText;
    public RecyclerView recyclerView;
    public ImageView deleteAllButton;
    public TextView headerText;
    public SQLiteDatabase database;
    public RecyclerView.Adapter rvAdapter;
    public AdView adView;
    public FrameLayout adContainer;
    public boolean hasLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        String data;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        // The empty callback means ad loading below does not wait for initialization.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        this.adContainer = (FrameLayout) findViewById(R.id.adView_container);
        adView = new AdView(HistoryActivity.this);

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

        // Screen width in dp for the adaptive banner; for example 1440 px at density 3.5 gives
        // 411.43, cut to 411 by the cast.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

        // Set adaptive ad size to the ad view
        adView.setAdSize(adSize);
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
        deleteAllButton = (ImageView) findViewById(R.id.delete_all);
        recyclerView = (RecyclerView) findViewById(R.id.rv_historylist);

        headerText = (TextView) findViewById(R.id.txtHeader);
        emptyText = (TextView) findViewById(R.id.txt_empty);
        // This layout manager applies on every create, and is replaced by an equivalent one
        // below.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        headerText.setText(getResources().getString(R.string.history));
        emptyText.setText(getResources().getString(R.string.no_history_found));
        LanguageDbHelper dbHelper = new LanguageDbHelper(getApplicationContext());
        database = dbHelper.getWritableDatabase();

        // The saved state keeps no list, so every create, a recreated one too, reads it.
        if (historyList == null) {
            // A missing key yields "[]", which parses to an empty list.
            data = getSharedPreferences("mPref", MODE_PRIVATE).getString("History", "[]");
            // The Type from HistoryTypeToken tells Gson the element class, so the list holds
            // HistoryEntry objects rather than generic maps.
            historyList = new Gson().fromJson(data, new HistoryTypeToken(HistoryActivity.this).getType());
            if (historyList != null) {
                // Reversed in place so the last stored entry shows first; a stored [a, b, c] is
                // displayed as c, b, a.
                Collections.reverse(historyList);
                Log.e("total size--", String.valueOf(historyList.size()));
                // The adapter keeps a reference to this same list, so later removals through
                // either field affect both.
                adapter = new HistoryAdapter(historyList);
                recyclerView.setHasFixedSize(true);
                LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(llm);
                recyclerView.setAdapter(adapter);
            }
        }
        // A non-null but empty list dims and disables clear-all and shows the empty text.
        if(historyList!=null){
            if (historyList.size() == 0) {
                deleteAllButton.setAlpha(0.5f);
                deleteAllButton.setEnabled(false);
                emptyText.setVisibility(View.VISIBLE);
            }
        }
        ((ImageView) findViewById(R.id.img_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the screen and returns to the previous activity.
                finish();
            }
        });
        deleteAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDeleteDialog(HistoryActivity.this);
            }
        });
    }
    @Override
    protected void onDestroy() {
        // Closes the connection opened in onCreate; nothing may use it after this.
        database.close();
        super.onDestroy();
    }
    /**
     * Same confirm dialog as the favourites screen, reusing its dlg_delete_fvrt layout, with Yes
     * going to HistoryClearListener and No to HistoryDialogDismissListener. Any exception while
     * building it is caught and dropped.
     */
    public static void showDeleteDialog(HistoryActivity activity) {
        Dialog dialog;
        TextView yes,no,msg;
        try {
            dialog= new Dialog(activity);
            // Requesting no title must come before setContentView, or Android throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView( R.layout.dlg_delete_fvrt);
            // Width is the system display width less 50 px, for example 1080 px gives 1030 px;
            // height wraps the content.
            dialog.getWindow().setLayout(Resources.getSystem().getDisplayMetrics().widthPixels-50, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.setCancelable(true);
            // Back still cancels the dialog; a touch outside it does not.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            yes = (TextView)dialog.findViewById(R.id.yes);
            no = (TextView)dialog.findViewById(R.id.no);
            msg = (TextView) dialog.findViewById(R.id.msg);
            yes.setText(activity.getString(R.string.yes));
            no.setText(activity.getString(R.string.no));
            msg.setText(activity.getString(R.string.are_u_sure_you_want_delet_all_record));

            // The listeners get the activity and the dialog, so they can reach historyList, the
            // adapter and the dialog itself.
            yes.setOnClickListener(new HistoryClearListener(activity, dialog));
            no.setOnClickListener(new HistoryDialogDismissListener(activity, dialog));

        } catch (Exception e) {
            e.getMessage();
        }
    }
    /**
     * Binds each HistoryEntry to a data_item row with open and delete actions; as an inner class
     * it reaches the activity's fields.
     */
    public class HistoryAdapter  extends RecyclerView.Adapter {
        /**
         * Public handle on the outer activity for listeners that receive only this adapter.
         */
        public HistoryActivity activity = HistoryActivity.this;
        public ArrayList<HistoryEntry> historyList;

        public HistoryAdapter(ArrayList<HistoryEntry> list) {
            this.historyList = list;
        }

        @Override
        public int getItemCount() {
            // The count comes from the activity's list; when it is zero the empty message is made
            // visible here too, so it reappears once the list has been emptied and the
            // RecyclerView asks for the count again.
            Log.e("count", String.valueOf(HistoryActivity.this.historyList.size()));
            if (HistoryActivity.this.historyList !=null) {
                if (HistoryActivity.this.historyList.size() == 0) {
                    emptyText.setVisibility(View.VISIBLE);
                }
            }
            return HistoryActivity.this.historyList.size();
        }

        public class HistoryViewHolder extends RecyclerView.ViewHolder {
            public CardView cardView;
            public TextView itemInput, itemResult;

            public LinearLayout layDelete;
            public RelativeLayout layItem;

            public HistoryViewHolder(View itemView) {
                super(itemView);
                cardView = (CardView) itemView.findViewById(R.id.menu_item_card_view);
                this.itemInput = (TextView) itemView.findViewById(R.id.item_input);
                this.itemResult = (TextView) itemView.findViewById(R.id.item_result);
                this.layDelete = (LinearLayout) itemView.findViewById(R.id.ll_delete);
                this.layItem = (RelativeLayout) itemView.findViewById(R.id.layout_item);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches the row; the parent only
            // supplies layout params.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_item, parent, false);
            return new HistoryViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever returns HistoryViewHolder.
            HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
            Log.e("onbind", String.valueOf(position));
            HistoryEntry item = this.historyList.get(position);
            // Leading and trailing whitespace is trimmed for display only; the stored entry keeps
            // it.
            historyViewHolder.itemInput.setText(item.input.trim());
            historyViewHolder.itemResult.setText(item.result.trim());
            historyViewHolder.layItem.setOnClickListener(new HistoryItemOpenListener(HistoryAdapter.this, item));
            historyViewHolder.layItem.setOnClickListener(new HistoryItemSelectListener(HistoryAdapter.this, item));
            // The delete listener gets both the entry and its bind-time index; the index matches
            // again only after the row is rebound once earlier items move.
            historyViewHolder.layDelete.setOnClickListener(new HistoryItemDeleteListener(HistoryAdapter.this, item, position));
        }
    }
}
