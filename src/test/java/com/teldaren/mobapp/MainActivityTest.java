/*
 * Tests the home screen: each game's views take the values of its first draw, each button opens
 * its screen, and the third click shows an interstitial before navigating, AdMob's when it loads
 * and Unity's when AdMob has no fill. The screen is built behind the package check, and the rest
 * of the setup runs by reflection.
 */
package com.teldaren.mobapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.teldaren.mobapp.DrawingsPast.Cash_4_lifePastActivity;
import com.teldaren.mobapp.DrawingsPast.LottoPastActivity;
import com.teldaren.mobapp.DrawingsPast.Mega_millionsPastActivity;
import com.teldaren.mobapp.DrawingsPast.Numbers_eveningHistoriqueActivity;
import com.teldaren.mobapp.DrawingsPast.Numbers_middayHistoriqueActivity;
import com.teldaren.mobapp.DrawingsPast.Power_ballPastActivity;
import com.teldaren.mobapp.DrawingsPast.QuickDrawPastActivity;
import com.teldaren.mobapp.DrawingsPast.Take_5HistoriqueActivity;
import com.teldaren.mobapp.DrawingsPast.Win_4_eveningHistoriqueActivity;
import com.teldaren.mobapp.DrawingsPast.Win_4_middayHistoriqueActivity;
import com.teldaren.mobapp.DrawingsPast.pick_10HistoriqueActivity;
import com.teldaren.mobapp.Prizes.Cash_4_lifePrizeActivity;
import com.teldaren.mobapp.Prizes.LottoPrizeActivity;
import com.teldaren.mobapp.Prizes.Mega_millionsPrizeActivity;
import com.teldaren.mobapp.Prizes.Power_ballPrizeActivity;
import com.teldaren.mobapp.Prizes.Take5PrizeActivity;
import com.teldaren.mobapp.Utilitaire.AdControl;
import com.teldaren.mobapp.Utilitaire.Messages;
import com.teldaren.mobapp.Utilitaire.UnityAdsControl;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class MainActivityTest extends BehindCheck {

    /** What onCreate does after the check, but for call_API. */
    static MainActivity home() throws Exception {
        MainActivity home = build(MainActivity.class, null);
        // Private, so it is run by reflection, in the order onCreate would run it.
        call(home, "set_Text_Views");
        AdControl.setBanner(home, home.findViewById(R.id.bannerContainer));
        return home;
    }

    @Test
    public void fillsEveryGameFromItsFirstDraw() throws Exception {
        // One JSON object keyed by game, each with two draws whose values name their draw and
        // field; for example, mega_millions n3 is "first n3" in the first draw and "second n3" in
        // the second.
        JSONObject games = new JSONObject();
        for (String game : NUMBERS.keySet()) {
            JSONArray draws = new JSONArray();
            for (String draw : new String[]{"first", "second"}) {
                JSONObject values = new JSONObject();
                for (String field : fields(game)) {
                    values.put(field, draw + " " + field);
                }
                draws.put(values);
            }
            games.put(game, draws);
        }
        serve(200, new JSONArray().put(games).toString());
        MainActivity home = home();
        call(home, "call_API");
        SweetAlertDialog loading = Messages.sweetAlertDialog;
        // The loading dialog closing while it is still Messages.sweetAlertDialog means no error
        // dialog replaced it.
        await(() -> !loading.isShowing());
        assertSame(loading, Messages.sweetAlertDialog);

        for (String game : NUMBERS.keySet()) {
            // Maps a game key to its view prefix: mega_millions to megamillions, power_ball to
            // powerball, cash_4_life to cash4life; the others keep their key.
            String views = game.equals("mega_millions") ? "megamillions" : game.replace("power_ball", "powerball").replace("cash_4_life", "cash4life");
            for (String field : fields(game)) {
                // The id is txt_ plus the prefix plus the field with draw_ dropped; for example,
                // lotto tirage_du gives txt_lotto_tirage_du and quick_draw draw_no gives
                // txt_quick_draw_no.
                int id = home.getResources().getIdentifier("txt_" + views + "_" + field.replace("draw_", ""), "id", home.getPackageName());
                // Mega Millions and Powerball show n7 with an x in front, so the expected text is
                // "xfirst n7".
                String shown = field.equals("n7") && (game.equals("mega_millions") || game.equals("power_ball")) ? "x" : "";
                assertEquals(game, shown + "first " + field, ((TextView) home.findViewById(id)).getText().toString());
            }
        }
    }

    @Test
    public void buttonsOpenTheirScreensWithTheInterstitialOnTheThirdClick() throws Exception {
        Class<?>[] screens = {Mega_millionsPastActivity.class, Mega_millionsPrizeActivity.class,
                Power_ballPastActivity.class, Power_ballPrizeActivity.class, Cash_4_lifePastActivity.class,
                Cash_4_lifePrizeActivity.class, LottoPastActivity.class, LottoPrizeActivity.class,
                Take_5HistoriqueActivity.class, Take5PrizeActivity.class, Numbers_middayHistoriqueActivity.class,
                Numbers_eveningHistoriqueActivity.class, Win_4_middayHistoriqueActivity.class,
                Win_4_eveningHistoriqueActivity.class, pick_10HistoriqueActivity.class, QuickDrawPastActivity.class};
        MainActivity home = home();
        // getTouchables lists the buttons in layout order, so button i matches screens[i] and
        // there must be sixteen.
        List<View> buttons = home.findViewById(R.id.layout_container).getTouchables();
        assertEquals(screens.length, buttons.size());
        for (int click = 0; click < screens.length; click++) {
            buttons.get(click).performClick();
            // stop() in BehindCheck resets adCounter and the interstitial after each test, so
            // index 2 is the third click of a fresh count.
            if (click == 2) {
                // The interstitial loaded on the first click is up; the screen opens once it closes.
                assertEquals(View.VISIBLE, home.ad_layout.getVisibility());
                assertNull(shadowOf(home).peekNextStartedActivity());
            }
            // For the third click, this wait also covers the interstitial closing.
            await(() -> shadowOf(home).peekNextStartedActivity() != null);
            // getNextStartedActivity consumes the intent, so the next peek sees only the next
            // click's screen.
            assertEquals(screens[click].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            // After the first click, mInterstitialAd holds a loaded ad.
            if (click == 0) {
                assertNotNull(AdControl.mInterstitialAd);
            }
        }
        // Once every screen has opened, the ad layout is hidden and the buttons are shown again.
        assertEquals(View.GONE, home.ad_layout.getVisibility());
        assertEquals(View.VISIBLE, home.layout_container.getVisibility());
    }

    @Test
    public void withoutAnAdMobFillTheThirdClickShowsUnitysInterstitialThenItsScreen() throws Exception {
        // Every AdMob load fails, so no interstitial is loaded and the third click falls back to
        // Unity.
        MobileAds.failLoads = true;
        MainActivity home = home();
        List<View> buttons = home.findViewById(R.id.layout_container).getTouchables();
        Class<?>[] screens = {Mega_millionsPastActivity.class, Mega_millionsPrizeActivity.class, Power_ballPastActivity.class};
        for (int click = 0; click < screens.length; click++) {
            buttons.get(click).performClick();
            await(() -> shadowOf(home).peekNextStartedActivity() != null);
            assertEquals(screens[click].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // UnityAdsControl keeps the screen the click came from and the one it leads to, here
        // Power_ballPastActivity for the third button.
        assertSame(home, UnityAdsControl.activityFrom);
        assertEquals(Power_ballPastActivity.class, UnityAdsControl.activityTo);
        assertEquals(View.VISIBLE, home.layout_container.getVisibility());
    }
}
