/*
 * Robolectric tests for the main screen, plus static helpers that the history and favourite tests
 * share. start builds a MainActivity from an intent, and translate types into the screen's static
 * input view and presses translate. history reads the saved history string, and favourites queries
 * the favourites table. Results are read from MainActivity's static inputText and outputText, so
 * they reflect the screen built last.
 */
package com.elmelix.indonesianspanish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmelix.indonesianspanish.activity.LanguageActivity;
import com.elmelix.indonesianspanish.activity.MainActivity;

import app.translator.core.database.LanguageDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    public static MainActivity start(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    public static void translate(MainActivity main, String text) {
        // inputText is static while the button comes from main, so main should be the screen built
        // last.
        MainActivity.inputText.setText(text);
        main.findViewById(R.id.btn_translate).performClick();
    }

    public static String history(Context context) {
        // Mode 0 is Context.MODE_PRIVATE. The result is null while nothing has been saved under
        // "History".
        return context.getSharedPreferences("mPref", 0).getString("History", null);
    }

    @Test
    public void translateShowsListsCopiesAndAppendsHistory() {
        MainActivity main = start(new Intent().putExtra("isFrom", "splash"));
        translate(main, "saya suka kucing");
        // Each word is looked up on its own: saya, suka and kucing give yo, gusta and gato.
        assertEquals("yo gusta gato", MainActivity.outputText.getText().toString());
        View row = Rows.row((RecyclerView) main.findViewById(R.id.rv_words), 0);
        assertEquals("yo gusta gato", ((TextView) row.findViewById(R.id.tvWordName)).getText().toString());
        // Clicking row 0 of rv_words copies its text to the clipboard as the first item of the
        // primary clip.
        row.performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("yo gusta gato", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        translate(main, "halo Budi");
        // "Budi" is not in the word list and is kept as typed. The stored history is oldest first,
        // in the order of translation.
        assertEquals("[{\"input\":\"saya suka kucing\",\"result\":\"yo gusta gato\"},"
                + "{\"input\":\"halo Budi\",\"result\":\"hola Budi\"}]", history(main));
    }

    @Test
    public void emptyInputTranslatesAndSavesNothing() {
        MainActivity main = start(new Intent());
        // Whitespace-only input leaves the output empty and saves nothing. The preference stays
        // absent (null, not "[]"), and the favourite button then stores no row.
        translate(main, "  ");
        main.findViewById(R.id.img_favourite).performClick();
        assertEquals("", MainActivity.outputText.getText().toString());
        assertNull(history(main));
        assertEquals(0, favourites(main).getCount());
    }

    @Test
    public void favouriteButtonSavesShownPair() {
        MainActivity main = start(new Intent());
        translate(main, "rumah besar");
        // "rumah besar" gives "casa grande". The favourite is stored with the input in flang and
        // the result in slang.
        main.findViewById(R.id.img_favourite).performClick();
        Cursor cursor = favourites(main);
        assertTrue(cursor.moveToNext());
        assertEquals("rumah besar", cursor.getString(0));
        assertEquals("casa grande", cursor.getString(1));
    }

    public static Cursor favourites(Context context) {
        // Column 0 is flang (the input) and column 1 is slang (the result), in the order the query
        // names them.
        return new LanguageDbHelper(context).getReadableDatabase().rawQuery("SELECT flang, slang FROM languages", null);
    }

    @Test
    public void openedFromFavouriteShowsItsPair() {
        // Opening with isFrom "favourite" fills input and output straight from first_lang and
        // second_lang, with no translate press.
        start(new Intent().putExtra("isFrom", "favourite").putExtra("first_lang", "air").putExtra("second_lang", "agua"));
        assertEquals("air", MainActivity.inputText.getText().toString());
        assertEquals("agua", MainActivity.outputText.getText().toString());
    }

    @Test
    public void languageLabelOpensPickerAndMenuOpensDrawer() {
        MainActivity main = start(new Intent());
        main.findViewById(R.id.txt_languages).performClick();
        // Robolectric only records the started intent, so main stays the current screen for the
        // drawer checks.
        assertEquals(LanguageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        main.findViewById(R.id.img_menu).performClick();
        // isDrawerOpen turns true only once the slide has ended, so the drawer's frames are run
        // first.
        Rows.settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }
}
