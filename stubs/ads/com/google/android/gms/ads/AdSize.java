// Stand-in for the Google Mobile Ads SDK (not served by any registry here): no network, no content.
package com.google.android.gms.ads;

import android.content.Context;

/** A banner size in dp; the adaptive banner is as wide as asked and 50 dp high. */
public class AdSize {
    private final int width, height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }

    public int getWidthInPixels(Context context) {
        return Math.round(width * context.getResources().getDisplayMetrics().density);
    }

    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
