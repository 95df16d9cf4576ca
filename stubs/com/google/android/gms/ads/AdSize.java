/*
 * Stand-in for the mobile ads SDK, which is not rebuilt here: it has only the members the app
 * calls, and it shows and loads no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public final int width;

    public AdSize(int width) {
        this.width = width;
    }

    /**
     * Keeps only the width; the SDK also computes a banner height.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width);
    }
}
