/*
 * Decides, from a call counter and a time window kept in SharedPreferences, whether AdMob ads may
 * be requested, and then starts the SDK, places an adaptive banner or loads an interstitial. When
 * the gate refuses or a banner fails to load, the Unity Ads banner in UnityAdsControl is used
 * instead. Every method reads the static context, so intialize must run first. Each getSubFromPref
 * call counts as one ad attempt, so every gated method also advances the counter.
 */
package com.teldaren.mobapp.Utilitaire;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.teldaren.mobapp.R;

import org.joda.time.DateTime;
import org.joda.time.Hours;

public class AdControl
{
    /**
     * Read by getAdSize and the banner fallback as an Activity, so it must hold one before those
     * run.
     */
    public static Context context;
    public static AdView adView;
    /**
     * Holds a loaded interstitial that has not been shown yet; it is cleared once the ad shows or
     * any callback ends its use.
     */
    public static InterstitialAd mInterstitialAd;

    /**
     * Used by the dismiss callback to navigate, then cleared on every outcome, so callers must set
     * both again before each interstitial load.
     */
    public static Class activityTo;
    public static Activity activityFrom;

    public static int adCounter = 0;
    public static int AdFrequency = 100;
    /**
     * Window length in whole hours; because the check is strictly greater, a window resets only
     * after 13 full hours.
     */
    public static int AdTime = 12;//hours

    public static boolean verifyInstallerId(final Context context)
    {
        return true;
    }

    /**
     * Starts the AdMob SDK only when the gate allows, and that check consumes one count.
     */
    public static void intialize(Context context)
    {
        AdControl.context = context;
        //# Setup Admob ads if cache not expired
        if (getSubFromPref("AdFrequency"))
        {
            MobileAds.initialize(AdControl.context, new OnInitializationCompleteListener()
            {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus)
                {
                }
            });
        }
    }

    public static void setBanner(Context context, final RelativeLayout mBannerContainer)
    {
        // The gate runs against the previously stored context, before the new one is assigned, so
        // a context must already be set.
        if (getSubFromPref("AdFrequency"))
        {

            AdControl.context = context;
            adView = new AdView(AdControl.context);
            adView.setVisibility(View.VISIBLE);
            adView.setAdUnitId(AdControl.context.getString(R.string.banner_ad_unit_id));
            AdRequest adRequest = new AdRequest.Builder().build();
            AdSize adSize = getAdSize();
            adView.setAdSize(adSize);

            adView.setAdListener(new AdListener()
            {
                @Override
                public void onAdLoaded()
                {
                }

                @Override
                public void onAdImpression()
                {

                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError)
                {
                    // On load failure the same container gets a Unity banner, which needs
                    // AdControl.context to be an Activity.
                    UnityAdsControl.ShowBanner((Activity) AdControl.context, mBannerContainer);
                }

                @Override
                public void onAdOpened()
                {

                }

                @Override
                public void onAdClicked()
                {

                }

                @Override
                public void onAdClosed()
                {

                }
            });
            // The label is inserted at index 0, so the banner added afterwards draws over it and
            // the label shows only while no ad fills the space.
            TextView textView = new TextView(AdControl.context);
            textView.setGravity(Gravity.CENTER);
            textView.setText("Reserved Ad Unit Space");
            textView.setTextColor(Color.parseColor("#000000"));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, adSize.getHeightInPixels(AdControl.context));
            textView.setLayoutParams(params);
            mBannerContainer.addView(textView, 0);

            mBannerContainer.addView(adView, adSize.getWidthInPixels(AdControl.context), adSize.getHeightInPixels(AdControl.context));

            adView.loadAd(adRequest);


        }
        else
        {
            UnityAdsControl.ShowBanner((Activity) context, mBannerContainer);
        }
    }

    /**
     * Converts the screen width to whole dp and asks AdMob for an anchored adaptive size; for
     * example, 1080 px at density 2.625 gives 411.43, truncated to 411 dp.
     */
    private static AdSize getAdSize()
    {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    /**
     * Only loads an interstitial and attaches its callbacks; nothing here shows it. Every outcome
     * hides ad_layout and shows layout_container.
     */
    public static void setInterstitiel(final LinearLayout ad_layout, final RelativeLayout layout_container)
    {
        if (getSubFromPref("AdFrequency"))
        {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(AdControl.context, AdControl.context.getString(R.string.interstitial_ad_unit_id), adRequest,
                    new InterstitialAdLoadCallback()
                    {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd)
                        {
                            mInterstitialAd = interstitialAd;
                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback()
                            {
                                @Override
                                public void onAdDismissedFullScreenContent()
                                {
                                    ad_layout.setVisibility(View.GONE);
                                    layout_container.setVisibility(View.VISIBLE);
                                    ((AppCompatActivity) activityFrom).getSupportActionBar().show();
                                    //Continue to the target activity
                                    activityFrom.startActivity(new Intent(activityFrom, activityTo));
                                    // Cleared only after startActivity, because the lines above
                                    // still use these references.
                                    mInterstitialAd = null;
                                    activityFrom = null;
                                    activityTo = null;
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError)
                                {
                                    // A failed show restores the layouts and the action bar but
                                    // does not navigate.
                                    ad_layout.setVisibility(View.GONE);
                                    layout_container.setVisibility(View.VISIBLE);
                                    ((AppCompatActivity) activityFrom).getSupportActionBar().show();
                                    mInterstitialAd = null;
                                    activityFrom = null;
                                    activityTo = null;
                                }

                                // An interstitial can be shown only once, so the reference is
                                // dropped here, while activityFrom and activityTo stay set for the
                                // dismiss callback.
                                @Override
                                public void onAdShowedFullScreenContent()
                                {
                                    //make the interstitial object null
                                    mInterstitialAd = null;
                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError)
                        {
                            // activityFrom must be a non-null AppCompatActivity with a support
                            // action bar by the time this callback runs.
                            ad_layout.setVisibility(View.GONE);
                            layout_container.setVisibility(View.VISIBLE);
                            ((AppCompatActivity) activityFrom).getSupportActionBar().show();
                            mInterstitialAd = null;
                            activityFrom = null;
                            activityTo = null;
                        }
                    });


        }
        else
        {
            // With the gate closed, the layouts are restored, but the action bar is left as it is
            // and there is no navigation.
            ad_layout.setVisibility(View.GONE);
            layout_container.setVisibility(View.VISIBLE);
            mInterstitialAd = null;
            activityFrom = null;
            activityTo = null;
        }

    }

    /**
     * commit writes synchronously, so the next read sees the new count. adTime is stamped only for
     * count 1, which is the second call after a reset, because callers store the counter before
     * incrementing it.
     */
    public static void setSubInPref(String prefName, int count)
    {
        SharedPreferences cachePreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor cachePreferencesEditor = cachePreferences.edit();
        cachePreferencesEditor.putInt("adCount", count);
        if (count == 1)
            cachePreferencesEditor.putString("adTime", new DateTime().toString());
        cachePreferencesEditor.commit();
    }

    /**
     * Each call stores adCounter, then increments it. Traced from empty preferences: call 1 stores
     * 0 and returns true; call 2 stores 1, stamps adTime and returns true; later calls return true
     * while the stored count is at most 100. That means calls 1 to 102 return true and call 103,
     * which sees 101, returns false until the window expires.
     */
    public static Boolean getSubFromPref(String prefName)
    {
        Boolean toReturn;
        SharedPreferences cachePreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor cachePreferencesEditor = cachePreferences.edit();

        // The static counter starts at 0 in a new process, so the persisted count is copied in
        // once.
        if (cachePreferences.getInt("adCount", 0) > 0 && adCounter == 0)
            adCounter = cachePreferences.getInt("adCount", 0);

        // An expired window zeroes the counter and clears adTime, which sends control into the
        // first-run branch below.
        if (!cachePreferences.getString("adTime", "").equals(""))
        {
            DateTime d1 = DateTime.parse(cachePreferences.getString("adTime", ""));
            DateTime d2 = new DateTime();
            int hours = Hours.hoursBetween(d1, d2).getHours();
            if (hours > AdTime)
            {
                adCounter = 0;
                cachePreferencesEditor.putString("adTime", "");
                cachePreferencesEditor.commit();
            }
        }
        if (cachePreferences.getString("adTime", "").equals("")) //first run
        {
            setSubInPref("AdFrequency", adCounter++);
            toReturn = true;
        }
        else if (!cachePreferences.getString("adTime", "").equals("") && cachePreferences.getInt("adCount", 0) > AdFrequency)
        {
            // Calls over the limit are still counted.
            setSubInPref("AdFrequency", adCounter++);
            toReturn = false;
        }
        else if (!cachePreferences.getString("adTime", "").equals("") && cachePreferences.getInt("adCount", 0) <= AdFrequency)
        {
            DateTime d1 = DateTime.parse(cachePreferences.getString("adTime", ""));
            DateTime d2 = new DateTime();
            int hours = Hours.hoursBetween(d1, d2).getHours();
            if (hours > AdTime)
            {
                setSubInPref("AdFrequency", adCounter++);
                toReturn = false;
            }
            else
            {
                setSubInPref("AdFrequency", adCounter++);
                toReturn = true;
            }
        }
        else
        {
            setSubInPref("AdFrequency", adCounter++);
            toReturn = false;
        }
        return toReturn;
    }
}
