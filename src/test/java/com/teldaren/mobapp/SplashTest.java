/*
 * Drives the splash screen's update check against served answers and checks which screen it opens
 * next: the update screen when this package is listed as moved, otherwise home, through the
 * app-open ad or, when ad loads fail, the Unity fallback.
 */
package com.teldaren.mobapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.ads.MobileAds;
import com.teldaren.mobapp.Utilitaire.updateActivity;

import org.junit.Test;

public class SplashTest extends BehindCheck {

    /** What onCreate does after the check, until the splash opens the next screen. */
    private SplashActivity checkUpdate() throws Exception {
        SplashActivity splash = build(SplashActivity.class, null);
        splash.getSupportActionBar().hide();
        call(splash, "checkUpdate");
        // peekNextStartedActivity leaves the started intent in place so opened can still take it;
        // the wait ends at the first screen the splash starts.
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return splash;
    }

    private static Intent opened(SplashActivity splash) {
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void movedPackageOpensTheUpdateScreenWithTheNewPackage() throws Exception {
        // The line follows the served data's moved OLD NEW form, naming this app's own package as
        // OLD.
        serve("moved com.teldaren.mobapp com.teldaren.nextapp");
        Intent update = opened(checkUpdate());
        assertEquals(updateActivity.class.getName(), update.getComponent().getClassName());
        assertEquals("com.teldaren.nextapp", update.getStringExtra("packagename"));
    }

    @Test
    public void noUpdateShowsTheAppOpenAdThenHome() throws Exception {
        // Only another package is listed as moved, so this app gets no update.
        serve("moved com.other.app com.other.nextapp");
        SplashActivity splash = checkUpdate();
        assertNotNull(splash.appOpenManager);
        assertEquals(MainActivity.class.getName(), opened(splash).getComponent().getClassName());
        // The app-open ad's dismissal finishes the splash; the Unity fallback does not.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void failedAppOpenAdFallsBackToUnityThenHome() throws Exception {
        // failLoads makes every ad load in the ad library report failure, so the app-open ad
        // cannot load.
        MobileAds.failLoads = true;
        serve();
        assertEquals(MainActivity.class.getName(), opened(checkUpdate()).getComponent().getClassName());
    }

    @Test
    public void failedRequestOrMalformedAnswerGoesHome() throws Exception {
        serve(500, "");
        assertEquals(MainActivity.class.getName(), opened(checkUpdate()).getComponent().getClassName());
        // A 200 answer whose object has a packagename but no update field must still lead home.
        serve(200, "[{\"packagename\":\"com.teldaren.nextapp\"}]");
        assertEquals(MainActivity.class.getName(), opened(checkUpdate()).getComponent().getClassName());
    }
}
