// Stand-in for the Google Mobile Ads SDK (not served by any registry here): no network, no content.
package com.google.android.gms.ads;

import android.app.Activity;

/** A blank full-screen ad: showing it reports it shown, then closed, as when the user closes it. */
public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        final FullScreenContentCallback shown = callback;
        MobileAds.post(new Runnable() {
            @Override
            public void run() {
                shown.onAdShowedFullScreenContent();
                shown.onAdDismissedFullScreenContent();
            }
        });
    }

    /** Reports the load to loaded or failed on the main thread, as the real SDK does. */
    protected static void load(final Runnable loaded, final Runnable failed) {
        MobileAds.post(MobileAds.failLoads ? failed : loaded);
    }
}
