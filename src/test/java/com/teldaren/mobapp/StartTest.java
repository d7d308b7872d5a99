/*
 * Checks that the manifest's application is MyApplication, that AdControl.context is that same
 * application, and that the manifest launches SplashActivity, whose content shows the text Lottery
 * Results exactly once.
 */
package com.teldaren.mobapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.teldaren.mobapp.Utilitaire.AdControl;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

public class StartTest extends BehindCheck {

    @Test
    public void applicationStartsAndTheSplashStopsAtThePackageCheck() {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof MyApplication);
        assertSame(application, AdControl.context);

        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = build(SplashActivity.class, launch);
        ArrayList<View> shown = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the words, ignoring case, so a
        // second view holding Lottery Results anywhere in its text would break the count.
        splash.findViewById(android.R.id.content).findViewsWithText(shown, "Lottery Results", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
    }
}
