/*
 * Shows the saved favourite word pairs from the local "languages" table as a list, with a banner
 * ad and a dialog for clearing every entry. onCreate loads an adaptive banner, opens a writable
 * database through LanguageDbHelper, reads each row into a FavouriteItem and hands that list to
 * the inner FavouriteAdapter. Row actions (open, remove, share, copy) and the dialog buttons go to
 * listener classes that receive the adapter, the holder or the activity, so they can reach the
 * public fields favourites, adapter and database. The database stays open while the activity lives
 * and is closed in onDestroy, and openMainActivity carries a chosen pair back to MainActivity.
 */
package com.elmelix.indonesianspanish.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.translator.core.database.LanguageDbHelper;
import app.ui.listeners.ClearFavouritesListener;
import app.ui.listeners.CopyMeaningListener;
import app.ui.listeners.CopyWordListener;
import app.ui.listeners.DialogDismissListener;
import app.ui.listeners.FavouriteItemClickListener;
import app.ui.listeners.FavouriteRemoveListener;
import app.translator.core.listeners.ShareMeaningListener;
import app.translator.core.listeners.ShareWordListener;
import app.ui.main.model.FavouriteItem;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.elmelix.indonesianspanish.R;

import java.util.ArrayList;

public class FavouriteActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public SQLiteDatabase database;
    /**
     * The same list object is passed to FavouriteAdapter, so an edit made through either reference
     * is seen by both; after any edit the adapter has to be notified before the RecyclerView shows
     * it.
     */
    public ArrayList<FavouriteItem> favourites;
    public FavouriteAdapter adapter;
    public RelativeLayout listLayout; //relative_listfvrt
    public ImageView backButton; //img_back
    public ImageView deleteAllButton; //delete_all
    public TextView headerText; //txtHeader
    public TextView emptyText; //txt_empty
    public String wordColumn = "flang";
    public AdView adView;
    public FrameLayout adContainer;
    public RecyclerView.Adapter rvAdapter;

    public boolean hasLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);

        // The completion callback is empty, so loading the ad below does not wait for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        this.adContainer = (FrameLayout) findViewById(R.id.adView_container);
        // The AdView is built in code and put into the layout's container; its unit id and size
        // are set before loadAd, which needs both.
        adView = new AdView(FavouriteActivity.this);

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

        // Converts the screen width from pixels to dp, the unit the adaptive banner size expects;
        // for example 1080 px at density 2.625 gives 411.43, which the cast cuts to 411.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

        // Set adaptive ad size to the ad view
        adView.setAdSize(adSize);
        // Start loading the ad in the background.
        adView.loadAd(adRequest);

        backButton = (ImageView) findViewById(R.id.img_back);
        deleteAllButton = (ImageView) findViewById(R.id.delete_all);
        listLayout =(RelativeLayout) findViewById(R.id.relative_listfvrt);
        emptyText = (TextView) findViewById(R.id.txt_empty);
        headerText = (TextView) findViewById(R.id.txtHeader);
        headerText.setText(getString(R.string.favourite));
        emptyText.setText(getString(R.string.book_mark_not_found));
        LanguageDbHelper dbHelper = new LanguageDbHelper(getApplicationContext());
        // The database is kept in a field for the whole activity, so listeners can use it, and
        // onDestroy closes it.
        this.database = dbHelper.getWritableDatabase();
        // The saved state keeps no list, so every create, a recreated one too, reads the table
        // and attaches the adapter to the RecyclerView.
        if (this.favourites == null) {
            this.favourites = new ArrayList<>();
            // With every argument but the table null, the query returns all columns of all rows,
            // with no filter and no ordering.
            Cursor cursor = this.database.query("languages", null, null, null, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    Log.e("Data",cursor.getColumnName(0)+ " : "+cursor.getString(0)+", "+cursor.getColumnName(1)+" : "+cursor.getString(1)+", ");
                    // Columns are read by index, so the table's first two columns must hold the
                    // word and its meaning in that order; the third argument is the 0-based row
                    // index, so the third row gets 2.
                    this.favourites.add(new FavouriteItem(cursor.getString(0), cursor.getString(1), cursor.getPosition()));
                }
                // Each FavouriteItem holds copied strings, so the cursor can be closed once the
                // loop ends.
                cursor.close();
            }
            this.adapter = new FavouriteAdapter(this.favourites);
            this.recyclerView = (RecyclerView) findViewById(R.id.rv_favorite);
            // Tells the RecyclerView that changes to its items do not change its own size, so it
            // skips a full relayout on each change.
            this.recyclerView.setHasFixedSize(true);
            // false keeps items in top-to-bottom order.
            LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            this.recyclerView.setLayoutManager(llm);
            this.recyclerView.setAdapter(this.adapter);
        }
        // With no favourites, the clear-all button is dimmed and disabled, and the empty message
        // is shown. Nothing in this class reverses that state.
        if (this.favourites.size() == 0) {
            this.deleteAllButton.setAlpha(0.5f);
            this.deleteAllButton.setEnabled(false);
            this.emptyText.setVisibility(View.VISIBLE);
        }
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Finishing pops this screen and shows the activity below it in the back stack.
                FavouriteActivity.this.finish();
            }
        });
        this.deleteAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDeleteDialog(FavouriteActivity.this);
            }
        });
    }
    @Override
    protected void onDestroy() {
        // Closes the connection opened in onCreate; no listener may use the database after this
        // point.
        this.database.close();
        super.onDestroy();
    }
    /**
     * Builds and shows the confirm-clear dialog for the given activity; Yes goes to
     * ClearFavouritesListener and No to DialogDismissListener, each given the activity and the
     * dialog. Any exception thrown while building it is caught and dropped, so the caller gets no
     * signal.
     */
    public static void showDeleteDialog(FavouriteActivity activity) {
        Dialog dialog;
        TextView yes, no, msg;
        try {
            dialog = new Dialog(activity);
            // Window features must be requested before setContentView, or Android throws; this
            // removes the title bar.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dlg_delete_fvrt);
            // Width is the full system display width less 50 px, for example 1080 px gives 1030
            // px, and the height wraps the content.
            dialog.getWindow().setLayout(Resources.getSystem().getDisplayMetrics().widthPixels - 50, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.setCancelable(true);
            // The back key still cancels the dialog, but a touch outside it does not.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            // These views exist once setContentView has run; their texts are filled in while the
            // dialog is already showing.
            yes = (TextView) dialog.findViewById(R.id.yes);
            no = (TextView) dialog.findViewById(R.id.no);
            msg = (TextView) dialog.findViewById(R.id.msg);
            yes.setText(activity.getString(R.string.yes));
            no.setText(activity.getString(R.string.no));
            msg.setText(activity.getString(R.string.are_u_sure_you_want_delet_all_record));

            // Both listeners get the activity and the dialog, so they can reach its list, adapter
            // and database and dismiss the dialog.
            yes.setOnClickListener(new ClearFavouritesListener(activity, dialog));
            no.setOnClickListener(new DialogDismissListener(activity, dialog));

        } catch (Exception e) {
            e.getMessage();
        }
    }
    /**
     * Binds each FavouriteItem to a data_item_fvrt row and attaches one listener per row action;
     * it is an inner class, so it can reach the outer activity.
     */
    public class FavouriteAdapter extends RecyclerView.Adapter {
        /**
         * Public handle on the outer activity for the listeners, which receive only this adapter.
         */
        public FavouriteActivity activity = FavouriteActivity.this;
        public ArrayList<FavouriteItem> favourites;
        public FavouriteAdapter(ArrayList<FavouriteItem> favs) {
            this.favourites = favs;
        }

        @Override
        public int getItemCount() {
            // Logs the size each time the RecyclerView asks for the count.
            Log.e("count", String.valueOf(this.favourites.size()));
            return this.favourites.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row itself; the parent is
            // passed only so the row's layout params are applied.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_item_fvrt, parent, false);
            return new FavouriteViewHolder(view);
        }
        /**
         * Caches the row's views once, so binding a recycled row skips the findViewById lookups.
         */
        public class FavouriteViewHolder extends RecyclerView.ViewHolder {
            public TextView itemInput;
            public TextView itemResult;
            public LinearLayout layFirst;
            public LinearLayout layDelete;
            public LinearLayout layShare;
            public LinearLayout layShareMeaning;
            public LinearLayout layCopy;
            public LinearLayout layCopyMeaning;

            public FavouriteViewHolder(View itemView) {
                super(itemView);
                this.itemInput = (TextView) itemView.findViewById(R.id.item_input);
                this.itemResult = (TextView) itemView.findViewById(R.id.item_result);
                this.layCopy = (LinearLayout) itemView.findViewById(R.id.ll_copy);
                this.layCopyMeaning = (LinearLayout) itemView.findViewById(R.id.ll_copy1);
                this.layShareMeaning = (LinearLayout) itemView.findViewById(R.id.ll_share1);
                this.layShare = (LinearLayout) itemView.findViewById(R.id.ll_share);
                this.layDelete = (LinearLayout) itemView.findViewById(R.id.ll_delete);
                this.layFirst = (LinearLayout) itemView.findViewById(R.id.linear_first);
            }
        }
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever returns FavouriteViewHolder.
            FavouriteViewHolder favouriteViewHolder = (FavouriteViewHolder) holder;
            Log.e("onbind", String.valueOf(position));
            FavouriteItem fav = this.favourites.get(position);
            Log.e("databind-", fav.input);
            favouriteViewHolder.itemInput.setText(fav.input);
            favouriteViewHolder.itemResult.setText(fav.result);
            // New listeners are made on each bind and replace the ones a recycled row held for its
            // last item.
            favouriteViewHolder.layFirst.setOnClickListener(new FavouriteItemClickListener(FavouriteAdapter.this, fav));
            // The index is fixed when the row is bound, so it matches the list again only after
            // the row is rebound once earlier items move.
            favouriteViewHolder.layDelete.setOnClickListener(new FavouriteRemoveListener(FavouriteAdapter.this, position));
            // The share and copy listeners get the holder, so they work on the holder's views
            // rather than on the FavouriteItem.
            favouriteViewHolder.layShare.setOnClickListener(new ShareWordListener(FavouriteAdapter.this, favouriteViewHolder));
            favouriteViewHolder.layShareMeaning.setOnClickListener(new ShareMeaningListener(FavouriteAdapter.this, favouriteViewHolder));
            favouriteViewHolder.layCopy.setOnClickListener(new CopyWordListener(FavouriteAdapter.this, favouriteViewHolder));
            favouriteViewHolder.layCopyMeaning.setOnClickListener(new CopyMeaningListener(FavouriteAdapter.this, favouriteViewHolder));
        }
    }
    /**
     * Opens MainActivity with the chosen pair and closes this screen; the receiver tells this case
     * apart by "isFrom" set to "favourite".
     */
    public static void openMainActivity(FavouriteActivity activity, FavouriteItem fav) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("isFrom", "favourite");
        intent.putExtra("first_lang", fav.input);
        intent.putExtra("second_lang", fav.result);
        // If a MainActivity is already in the task, the activities above it are cleared and that
        // instance gets the intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(intent,1);
        // Finishing here takes the favourites screen off the back stack, so back from MainActivity
        // does not return to it.
        activity.finish();
    }

}
