/*
 * Shows Unity Ads banners and interstitials. An interstitial runs as a chain:
 * DisplayInterstitialAd, then the load listener, which shows the ad, then the show listener. All
 * three steps read the static activityFrom and activityTo. Navigation starts activityTo without
 * finishing activityFrom. Banners are a fixed 320 by 50 view placed straight into the caller's
 * container.
 */
package com.teldaren.mobapp.Utilitaire;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

/**
 * Unity Ads fallback. Interstitials navigate from activityFrom to activityTo on every outcome, so
 * both must be set first.
 */
public class UnityAdsControl
{

    public static String unityGameID = "YOUR_UNITY_GAME_ID";
    public static Boolean testMode = false;
    public static Context context;

    public static String adUnitId = "Interstitial_Android";
    public static String bottomAdUnitId = "Banner_Android";

    public static Class activityTo;
    public static Activity activityFrom;

    /**
     * Every banner callback is empty, so a banner that fails to load leaves the container empty
     * and triggers no further fallback.
     */
    public static BannerView.IListener bannerListener = new BannerView.IListener()
    {
        @Override
        public void onBannerLoaded(BannerView bannerView)
        {

        }

        @Override
        public void onBannerClick(BannerView bannerAdView)
        {

        }

        @Override
        public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo)
        {

        }

        @Override
        public void onBannerLeftApplication(BannerView bannerView)
        {
        }
    };

    public static IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener()
    {
        @Override
        public void onUnityAdsAdLoaded(String placementId)
        {
            // The ad is shown on activityFrom as soon as loading finishes, so activityFrom must
            // still be set at that moment.
            UnityAds.show(activityFrom, adUnitId, new UnityAdsShowOptions(), showListener);
        }

        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message)
        {
            activityFrom.startActivity(new Intent(activityFrom, activityTo));
        }
    };

    public static IUnityAdsShowListener showListener = new IUnityAdsShowListener()
    {
        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message)
        {
            activityFrom.startActivity(new Intent(activityFrom, activityTo));
        }

        // Start and click do nothing; navigation waits for completion or failure.
        @Override
        public void onUnityAdsShowStart(String placementId)
        {

        }

        @Override
        public void onUnityAdsShowClick(String placementId)
        {

        }

        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state)
        {
            activityFrom.startActivity(new Intent(activityFrom, activityTo));
        }
    };

    public static void ShowBanner(Activity context, RelativeLayout mBannerContainer)
    {
        BannerView adView = new BannerView(context, bottomAdUnitId, new UnityBannerSize(320, 50));
        adView.setListener(bannerListener);
        LoadBannerAd(adView, mBannerContainer);
    }

    public static void LoadBannerAd(BannerView adView, RelativeLayout mBannerContainer)
    {
        // The view is added before its content arrives and with no layout parameters, so
        // RelativeLayout places it at the top-left.
        adView.load();
        mBannerContainer.addView(adView);
    }

    public static void DisplayInterstitialAd()
    {
        UnityAds.load(adUnitId, loadListener);
    }
}
