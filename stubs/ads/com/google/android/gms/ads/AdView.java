// Stand-in for the Google Mobile Ads SDK (not served by any registry here): no network, no content.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner: an empty view that reports loaded (or failed, when a test set MobileAds.failLoads). */
public class AdView extends View {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        final boolean fail = MobileAds.failLoads;
        MobileAds.post(new Runnable() {
            @Override
            public void run() {
                if (fail) {
                    adListener.onAdFailedToLoad(new LoadAdError());
                } else {
                    adListener.onAdLoaded();
                }
            }
        });
    }
}
