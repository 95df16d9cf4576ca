/*
 * Stand-in for the mobile ads SDK, which is not rebuilt here: it has only the members the app
 * calls, and it shows and loads no ad.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        /**
         * Ignores the id, unlike the SDK, which registers a test device.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
