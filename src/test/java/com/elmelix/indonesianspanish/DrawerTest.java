/*
 * Runs MainActivity under Robolectric and opens the drawer before each test. Rows are tapped one
 * at a time through tap, which also checks that the drawer closed and returns the next activity
 * started, or null. Row indices follow OptionsAdapter's titles: 0 favourites, 1 history, 2 share,
 * 3 rate, 4 more apps, 5 privacy policy.
 */
package com.elmelix.indonesianspanish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmelix.indonesianspanish.activity.FavouriteActivity;
import com.elmelix.indonesianspanish.activity.HistoryActivity;
import com.elmelix.indonesianspanish.activity.MainActivity;
import com.elmelix.indonesianspanish.activity.PrivacyPolicyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The drawer's rows, each tapped from the opened drawer, which it then closes.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    MainActivity main;
    DrawerLayout drawer;

    @Before
    public void openDrawer() {
        main = MainActivityTest.start(new Intent());
        drawer = main.findViewById(R.id.drawer_layout);
        main.findViewById(R.id.img_menu).performClick();
        Rows.settle(drawer);
    }

    Intent tap(int row) {
        Rows.row((RecyclerView) main.findViewById(R.id.rv_options), row).performClick();
        Rows.settle(drawer);
        // Every row, including those that only show a dialog, must close the drawer.
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // Robolectric records started intents instead of launching them; null means none was
        // started.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void onlineFavouritesAndHistoryOpenTheirScreens() {
        assertEquals(FavouriteActivity.class.getName(), tap(0).getComponent().getClassName());
        assertEquals(HistoryActivity.class.getName(), tap(1).getComponent().getClassName());
    }

    @Test
    public void offlineFavouritesAndHistoryShowDialogThatOkCloses() {
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the first two rows show the check-connection dialog instead of
        // starting a screen.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        for (int row = 0; row < 2; row++) {
            assertNull(tap(row));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(main.getString(R.string.check_connection),
                    ((TextView) dialog.findViewById(R.id.taxtMessage)).getText().toString());
            dialog.findViewById(R.id.txtOk).performClick();
            assertFalse(dialog.isShowing());
            // The drawer closed after the tap, so it is reopened before the next row.
            main.findViewById(R.id.img_menu).performClick();
            Rows.settle(drawer);
        }
    }

    @Test
    public void shareRateMoreAppsAndPrivacyRows() {
        Intent chooser = tap(2);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is framed by blank lines, with the store link on its own line.
        assertEquals("\n\n" + main.getString(R.string.share_msg)
                        + "\nhttps://play.google.com/store/apps/details?id=com.elmelix.indonesianspanish\n\n",
                share.getStringExtra(Intent.EXTRA_TEXT));
        // The rate row uses the market: scheme, while the more-apps row is checked only by its
        // https prefix.
        assertEquals("market://details?id=com.elmelix.indonesianspanish", tap(3).getDataString());
        assertTrue(tap(4).getDataString().startsWith("https://play.google.com/store/apps/dev?id="));
        assertEquals(PrivacyPolicyActivity.class.getName(), tap(5).getComponent().getClassName());
    }
}
