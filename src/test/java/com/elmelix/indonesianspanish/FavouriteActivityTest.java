/*
 * Drives FavouriteActivity under Robolectric. open first inserts word and meaning pairs into
 * favourites.db through LanguageDbHelper, then builds and sets up the activity so that it reads
 * them. Each test then taps controls on a row and checks the intent started, the clipboard, the
 * dialog, or the table through MainActivityTest.favourites. Each test starts with an empty table,
 * so open() with no pairs shows the empty state.
 */
package com.elmelix.indonesianspanish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elmelix.indonesianspanish.activity.FavouriteActivity;
import com.elmelix.indonesianspanish.activity.MainActivity;
import com.google.android.gms.ads.AdView;

import app.translator.core.database.LanguageDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FavouriteActivityTest {

    FavouriteActivity open(String... pairs) {
        Context context = RuntimeEnvironment.getApplication();
        // Arguments are taken as word, meaning pairs; an odd count would index past the end of the
        // array.
        for (int i = 0; i < pairs.length; i += 2) {
            // A new helper per pair opens the same file, so every insert lands in the one table
            // the activity reads.
            new LanguageDbHelper(context).getWritableDatabase().execSQL(
                    "INSERT INTO languages (flang, slang) VALUES (?, ?)", new Object[]{pairs[i], pairs[i + 1]});
        }
        // setup runs create, start and resume, so the list is filled by the time it returns.
        return Robolectric.buildActivity(FavouriteActivity.class).setup().get();
    }

    View row(FavouriteActivity activity, int position) {
        return Rows.row((RecyclerView) activity.findViewById(R.id.rv_favorite), position);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void noFavouritesShowsEmptyTextAndBanner() {
        FavouriteActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_empty).getVisibility());
        // Clear-all is disabled when there is nothing to clear.
        assertFalse(activity.findViewById(R.id.delete_all).isEnabled());
        assertTrue(((ViewGroup) activity.findViewById(R.id.adView_container)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void recreatedScreenStillListsFavourites() {
        open("air", "agua");
        // recreate rebuilds the activity as a configuration change would, so the row must come
        // back from the table.
        FavouriteActivity activity = Robolectric.buildActivity(FavouriteActivity.class).setup().recreate().get();
        assertEquals("air", text(row(activity, 0), R.id.item_input));
    }

    @Test
    public void tapOpensMainScreenWithWordAndMeaning() {
        FavouriteActivity activity = open("air", "agua", "buku", "libro");
        assertEquals(View.GONE, activity.findViewById(R.id.txt_empty).getVisibility());
        // Row 1 is the second insert, so the intent carries buku and libro.
        row(activity, 1).findViewById(R.id.linear_first).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("favourite", intent.getStringExtra("isFrom"));
        assertEquals("buku", intent.getStringExtra("first_lang"));
        assertEquals("libro", intent.getStringExtra("second_lang"));
        // The favourites screen finishes itself after handing the pair to MainActivity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void copyAndShareWordAndMeaning() {
        FavouriteActivity activity = open("air", "agua");
        View row = row(activity, 0);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // ll_copy and ll_share act on the word, ll_copy1 and ll_share1 on the meaning.
        row.findViewById(R.id.ll_copy).performClick();
        assertEquals("air", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        row.findViewById(R.id.ll_copy1).performClick();
        assertEquals("agua", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        row.findViewById(R.id.ll_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent sits inside the chooser under EXTRA_INTENT, as ShareWordListener builds
        // it.
        assertEquals("air", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        row.findViewById(R.id.ll_share1).performClick();
        chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("agua", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void removeDeletesRowAndTableEntry() {
        FavouriteActivity activity = open("air", "agua", "buku", "libro");
        // Deleting row 0 leaves the second pair as the only row, both in the adapter and in the
        // table.
        row(activity, 0).findViewById(R.id.ll_delete).performClick();
        assertEquals(1, activity.adapter.getItemCount());
        assertEquals("buku", text(row(activity, 0), R.id.item_input));
        Cursor cursor = MainActivityTest.favourites(activity);
        // Cursor column 0 is flang, the word.
        assertTrue(cursor.moveToNext());
        assertEquals("buku", cursor.getString(0));
        assertFalse(cursor.moveToNext());
    }

    @Test
    public void clearAllAsksAndOnlyYesEmpties() {
        FavouriteActivity activity = open("air", "agua");
        activity.findViewById(R.id.delete_all).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No only dismisses the dialog, so the table still holds its one pair.
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, MainActivityTest.favourites(activity).getCount());

        activity.findViewById(R.id.delete_all).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.yes).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, MainActivityTest.favourites(activity).getCount());
        assertEquals(0, activity.adapter.getItemCount());
        // After yes the list container hides and the empty text shows, matching a screen opened
        // with no favourites.
        assertEquals(View.GONE, activity.findViewById(R.id.relative_listfvrt).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_empty).getVisibility());
    }
}
