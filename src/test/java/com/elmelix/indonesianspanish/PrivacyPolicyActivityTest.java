/*
 * Checks that the policy screen loads its page into the WebView and that the back icon finishes
 * the activity.
 */
package com.elmelix.indonesianspanish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.elmelix.indonesianspanish.activity.PrivacyPolicyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyActivityTest {

    @Test
    public void loadsPolicyPageAndBackCloses() {
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        // Robolectric's WebView fetches nothing. getLastLoadedUrl only returns the last address
        // passed to loadUrl.
        assertEquals("https://policy.example/home", shadowOf((WebView) activity.findViewById(R.id.txtInformtation)).getLastLoadedUrl());
        activity.findViewById(R.id.ic_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
