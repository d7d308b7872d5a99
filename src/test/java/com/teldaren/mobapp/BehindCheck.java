package com.teldaren.mobapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.teldaren.mobapp.Utilitaire.AdControl;
import com.teldaren.mobapp.Utilitaire.ToAppCompatName;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;

import lotteryserver.ResultsServer;

/**
 * Base of the tests: each screen is built behind the package check, which refuses this package,
 * and its data comes through the proxy settings from the results replacement or a server of the
 * test's own, HTTPS with the replacement's certificate.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BehindCheck {

    /** Each game's key in the results, and how many numbers a draw of it has. */
    static final Map<String, Integer> NUMBERS = new LinkedHashMap<>();

    static {
        String[] games = {"mega_millions", "power_ball", "cash_4_life", "lotto", "take_5", "numbers_midday",
                "numbers_evening", "win_4_midday", "win_4_evening", "pick_10", "quick_draw"};
        int[] numbers = {7, 7, 6, 7, 5, 3, 3, 4, 4, 20, 20};
        for (int i = 0; i < games.length; i++) {
            NUMBERS.put(games[i], numbers[i]);
        }
    }

    private ServerSocket server;

    /** The next test starts its application as a new process would, with the ad state fresh. */
    @After
    public void stop() throws Exception {
        stopServer();
        AdControl.adCounter = 0;
        AdControl.mInterstitialAd = null;
        MobileAds.failLoads = false;
    }

    private void stopServer() throws Exception {
        if (server != null) {
            server.close();
        }
    }

    /** A draw's fields in the order a screen shows them. */
    static List<String> fields(String game) {
        List<String> fields = new ArrayList<>();
        fields.add(game.equals("quick_draw") ? "draw_no" : "tirage_du");
        for (int n = 1; n <= NUMBERS.get(game); n++) {
            fields.add("n" + n);
        }
        if (game.equals("quick_draw")) {
            fields.add("extra");
        }
        return fields;
    }

    /** Builds the screen: its onCreate stops at the package check, after setContentView. */
    static <T extends Activity> T build(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        try {
            controller.create();
        } catch (RuntimeException refused) {
            StackTraceElement stop = refused.getStackTrace()[0];
            assertEquals(ToAppCompatName.class.getName() + ".Open", stop.getClassName() + "." + stop.getMethodName());
            return controller.get();
        }
        throw new AssertionError("the package check let " + screen.getSimpleName() + " pass");
    }

    /** Runs one of the screen's own methods that take no argument, private ones too. */
    static void call(Object screen, String method) throws Exception {
        for (Class<?> type = screen.getClass(); ; type = type.getSuperclass()) {
            for (Method declared : type.getDeclaredMethods()) {
                if (declared.getName().equals(method) && declared.getParameterCount() == 0) {
                    declared.setAccessible(true);
                    declared.invoke(screen);
                    return;
                }
            }
        }
    }

    /** Runs the main looper, as Volley and the ad stand-ins deliver there, until done. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    /** Serves these data lines with the results replacement from stubs/. */
    void serve(String... lines) throws Exception {
        File data = File.createTempFile("draws", ".txt");
        data.deleteOnExit();
        Files.write(data.toPath(), Arrays.asList(lines), StandardCharsets.UTF_8);
        proxyTo(ResultsServer.start(data.toPath(), 0));
    }

    /** Answers every request with this status and body. */
    void serve(int status, String body) throws Exception {
        proxyTo(ResultsServer.proxy(exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        }, 0));
    }

    private void proxyTo(ServerSocket started) throws Exception {
        stopServer();
        server = started;
        for (String scheme : new String[] {"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", String.valueOf(started.getLocalPort()));
        }
        HttpsURLConnection.setDefaultSSLSocketFactory(ResultsServer.tls().getSocketFactory());
    }

    /** The texts of the views with an id under view, in layout order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.getId() != View.NO_ID) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
