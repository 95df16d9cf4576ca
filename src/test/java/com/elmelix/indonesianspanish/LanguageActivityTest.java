/*
 * Robolectric test of the language picker. It checks the banner, then shows that the search box
 * narrows the three-language list as the query changes. A real tap marks the tapped row, and the
 * back image closes the screen.
 */
package com.elmelix.indonesianspanish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.elmelix.indonesianspanish.activity.LanguageActivity;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {

    @Test
    public void searchFiltersTapMarksRowAndBackCloses() {
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        assertTrue(((ViewGroup) activity.findViewById(R.id.adView_container)).getChildAt(0) instanceof AdView);
        RecyclerView list = activity.findViewById(R.id.rv_lang);
        SearchView search = activity.findViewById(R.id.et_search);
        assertEquals(3, list.getAdapter().getItemCount());
        // "SPAN" still finds "Spanish", so filtering ignores case. "xyz" matches nothing, and an
        // empty query brings all three back.
        search.setQuery("SPAN", false);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Spanish", FavouriteActivityTest.text(Rows.row(list, 0), R.id.txt_language));
        search.setQuery("xyz", false);
        assertEquals(0, list.getAdapter().getItemCount());
        search.setQuery("", false);
        assertEquals(3, list.getAdapter().getItemCount());

        View row = Rows.row(list, 1);
        // The tap is sent as touch events 5 pixels inside row 1 rather than through performClick,
        // so the list's own touch handling sees a press and release at one point.
        float x = row.getLeft() + 5, y = row.getTop() + 5;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Row 1 is looked up again because the tap may rebind rows, and the old view need not
        // still hold position 1.
        row = Rows.row(list, 1);
        // Only the tapped row gets row_selected, and row 0 stays white. Both backgrounds must be
        // ColorDrawable, or the casts throw.
        assertEquals(activity.getColor(R.color.row_selected), ((ColorDrawable) row.getBackground()).getColor());
        assertEquals(activity.getColor(R.color.white), ((ColorDrawable) Rows.row(list, 0).getBackground()).getColor());

        activity.findViewById(R.id.img_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
