/*
 * Shows an AdMob app-open ad on a launch screen; when the ad is dismissed it starts activityTo and
 * finishes activityFrom. showAdIfAvailable and fetchAd call each other: with no ad cached,
 * showAdIfAvailable fetches one, and a successful load calls showAdIfAvailable again. If
 * AdControl's gate refuses or a load or show fails, navigation passes to UnityAdsControl's
 * interstitial, which starts activityTo itself.
 */
package com.teldaren.mobapp.Utilitaire;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.teldaren.mobapp.R;

public class AppOpenManagerSplashActivity
{
    private static final String LOG_TAG = "AppOpenManager";
    private final Activity activityFrom;
    private final Class activityTo;
    private AppOpenAd appOpenAd = null;
    /**
     * Static, so it is shared by every instance; it turns true only when the SDK reports the ad as
     * shown.
     */
    private static boolean isShowingAd = false;


    public AppOpenManagerSplashActivity(Activity _activityFrom, Class _activityTo)
    {
        this.activityFrom = _activityFrom;
        this.activityTo = _activityTo;
    }

    public void showAdIfAvailable()
    {
        if (!isShowingAd && isAdAvailable())
        {
            Log.d(LOG_TAG, "Will show ad.");
            FullScreenContentCallback callback =
                    new FullScreenContentCallback()
                    {
                        @Override
                        public void onAdDismissedFullScreenContent()
                        {
                            appOpenAd = null;
                            isShowingAd = false;
                            activityFrom.startActivity(new Intent(activityFrom, activityTo));
                            // Finishing removes the launch screen, so back does not return to it.
                            activityFrom.finish();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError)
                        {
                            appOpenAd = null;
                            isShowingAd = false;
                            // The Unity interstitial navigates after it shows or fails; on this
                            // path activityFrom is not finished.
                            UnityAdsControl.activityFrom = activityFrom;
                            UnityAdsControl.activityTo = activityTo;
                            UnityAdsControl.DisplayInterstitialAd();
                        }

                        @Override
                        public void onAdShowedFullScreenContent()
                        {
                            isShowingAd = true;
                        }
                    };
            appOpenAd.setFullScreenContentCallback(callback);
            appOpenAd.show(activityFrom);

        }
        else
        {
            Log.d(LOG_TAG, "Can not show ad.");
            // If an ad is cached but one is already showing, fetchAd returns at once and nothing
            // else happens.
            fetchAd();
        }
    }

    public void fetchAd()
    {
        if (isAdAvailable())
        {
            return;
        }
        // This check advances AdControl's persisted counter and needs AdControl.context to be set.
        if (AdControl.getSubFromPref("AdFrequency"))
        {
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(activityFrom, activityFrom.getString(R.string.open_app_ad_unit_id), request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    new AppOpenAd.AppOpenAdLoadCallback()
                    {
                        @Override
                        public void onAdLoaded(AppOpenAd ad)
                        {
                            appOpenAd = ad;
                            // Re-entering showAdIfAvailable now finds the ad and shows it at once.
                            showAdIfAvailable();
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError)
                        {
                            appOpenAd = null;
                            isShowingAd = false;
                            UnityAdsControl.activityFrom = activityFrom;
                            UnityAdsControl.activityTo = activityTo;
                            UnityAdsControl.DisplayInterstitialAd();
                        }
                    });
        }
        else
        {
            UnityAdsControl.activityFrom = activityFrom;
            UnityAdsControl.activityTo = activityTo;
            UnityAdsControl.DisplayInterstitialAd();
        }

    }

    public boolean isAdAvailable()
    {
        return appOpenAd != null;
    }
}
