/*
 * Robolectric tests for the history screen. Each test first translates texts on a fresh main
 * screen, which saves them to the stored history, then builds the history screen and reads its
 * rows through Rows.row. The expected outputs match Translator's word list, so "saya" gives "yo"
 * and "air" gives "agua". MainActivityTest.history reads the saved history back as JSON text, so
 * the asserts check both the list shown and what is stored. Robolectric gives each test a fresh
 * application, so one test's history never reaches another.
 */
package com.elmelix.indonesianspanish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elmelix.indonesianspanish.activity.HistoryActivity;
import com.elmelix.indonesianspanish.activity.MainActivity;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    // Translates each text on the main screen, then opens the history.
    HistoryActivity open(String... texts) {
        // The history screen is built only after the loop, so it reads every pair the translations
        // saved.
        MainActivity main = MainActivityTest.start(new Intent());
        for (String text : texts) {
            MainActivityTest.translate(main, text);
        }
        return Robolectric.buildActivity(HistoryActivity.class).setup().get();
    }

    /**
     * Rows.row gives a NullPointerException if the position is not bound after layout, so only
     * positions that exist in the list may be asked for.
     */
    View row(HistoryActivity activity, int position) {
        return Rows.row((RecyclerView) activity.findViewById(R.id.rv_historylist), position);
    }

    @Test
    public void noHistoryShowsEmptyTextAndBanner() {
        HistoryActivity activity = open();
        // With no translation made, the empty text shows, clear-all is disabled, and an AdView is
        // still put in the banner container.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_empty).getVisibility());
        assertFalse(activity.findViewById(R.id.delete_all).isEnabled());
        assertTrue(((ViewGroup) activity.findViewById(R.id.adView_container)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void recreatedScreenStillListsHistory() {
        open("saya");
        // recreate() destroys the screen and creates it again, so the row can only be present if
        // the list is rebuilt from the stored history.
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().recreate().get();
        assertEquals("saya", FavouriteActivityTest.text(row(activity, 0), R.id.item_input));
    }

    @Test
    public void newestFirstAndTapFillsMainScreen() {
        HistoryActivity activity = open("saya", "halo");
        // The list is newest first: "halo", translated second, is row 0 and "saya" is row 1.
        assertEquals("halo", FavouriteActivityTest.text(row(activity, 0), R.id.item_input));
        // Tapping a row puts its pair into the main screen's static input and output views and
        // finishes the history screen.
        row(activity, 1).findViewById(R.id.layout_item).performClick();
        assertEquals("saya", MainActivity.inputText.getText().toString());
        assertEquals("yo", MainActivity.outputText.getText().toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deleteRewritesHistoryAndLaterRowsMoveUp() {
        HistoryActivity activity = open("saya", "halo", "air");
        // The list shows air, halo, saya. Deleting row 1 removes halo, and the stored JSON, kept
        // oldest first, becomes saya then air.
        row(activity, 1).findViewById(R.id.ll_delete).performClick();
        assertEquals("[{\"input\":\"saya\",\"result\":\"yo\"},{\"input\":\"air\",\"result\":\"agua\"}]",
                MainActivityTest.history(activity));
        // After the delete, saya moved up from row 2 to row 1, so tapping row 1 must give saya.
        row(activity, 1).findViewById(R.id.layout_item).performClick();
        assertEquals("saya", MainActivity.inputText.getText().toString());

        // The first delete removes air, and saya moves up to row 0, so the second delete removes
        // it. An empty history is stored as "[]" rather than removed, and the empty text shows
        // again.
        row(activity, 0).findViewById(R.id.ll_delete).performClick();
        row(activity, 0).findViewById(R.id.ll_delete).performClick();
        assertEquals("[]", MainActivityTest.history(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_empty).getVisibility());
    }

    @Test
    public void clearAllAsksAndOnlyYesEmpties() {
        HistoryActivity activity = open("saya");
        activity.findViewById(R.id.delete_all).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The No button only closes the dialog, so the adapter still holds the one row.
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, activity.adapter.getItemCount());

        activity.findViewById(R.id.delete_all).performClick();
        // Yes stores an empty history and empties the adapter at once, with no rebuild of the
        // screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals("[]", MainActivityTest.history(activity));
        assertEquals(0, activity.adapter.getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_empty).getVisibility());
    }
}
