/*
 * Tests AdControl's ad choice. The banner is AdMob's unless its loads fail or the stored quota is
 * spent, in which case Unity's takes its place; the quota allows a fixed number of steps, then
 * waits out a pause of more than twelve hours.
 */
package com.teldaren.mobapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.teldaren.mobapp.Utilitaire.AdControl;
import com.unity3d.services.banners.BannerView;

import org.joda.time.DateTime;
import org.junit.Test;

public class AdControlTest extends BehindCheck {

    /**
     * The quota's preferences, adCount and adTime, read through AdControl's context.
     */
    private static SharedPreferences quota() {
        return AdControl.context.getSharedPreferences("AdFrequency", Context.MODE_PRIVATE);
    }

    /** The banner that setBanner leaves on top of an emptied container. */
    private static View banner(MainActivity screen) throws InterruptedException {
        RelativeLayout container = screen.findViewById(R.id.bannerContainer);
        container.removeAllViews();
        AdControl.setBanner(screen, container);
        // One pass of the main looper lets the banner's load callbacks deliver before the
        // container is read.
        await(() -> true);
        return container.getChildAt(container.getChildCount() - 1);
    }

    @Test
    public void bannerIsAdMobsThenUnitysWhenAdMobHasNoFillOrTheQuotaIsSpent() throws Exception {
        MainActivity home = build(MainActivity.class, null);
        assertTrue(banner(home) instanceof AdView);

        MobileAds.failLoads = true;
        assertTrue(banner(home) instanceof BannerView);

        MobileAds.failLoads = false;
        // 101 counted steps with a fresh adTime mark the quota as spent, so AdMob is skipped even
        // though its loads succeed.
        quota().edit().putInt("adCount", 101).putString("adTime", new DateTime().toString()).commit();
        assertTrue(banner(home) instanceof BannerView);
    }

    @Test
    public void quotaAllowsAHundredAndTwoStepsThenWaitsMoreThanTwelveHours() {
        // The application's start took the first step.
        int steps = 1;
        // The cap of 200 ends the loop if the quota never closes; the loop stops at 102, meaning
        // 101 more calls answered true.
        while (steps < 200 && AdControl.getSubFromPref("AdFrequency")) {
            steps++;
        }
        assertEquals(102, steps);
        assertFalse(AdControl.getSubFromPref("AdFrequency"));

        // Twelve hours after adTime, the quota is still closed.
        quota().edit().putString("adTime", new DateTime().minusHours(12).toString()).commit();
        assertFalse(AdControl.getSubFromPref("AdFrequency"));

        // At thirteen hours it reopens, and the call that grants the step resets adCount to 0.
        quota().edit().putString("adTime", new DateTime().minusHours(13).toString()).commit();
        assertTrue(AdControl.getSubFromPref("AdFrequency"));
        assertEquals(0, quota().getInt("adCount", -1));
    }
}
