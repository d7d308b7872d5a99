/*
 * Boots the app once in Robolectric against a local results server and prints what the launcher
 * screen shows and, if setup throws, where it stopped; it asserts nothing.
 */
package com.teldaren.mobapp;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.ServerSocket;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import lotteryserver.ResultsServer;

/**
 * The app's start, as a phone would, under Robolectric: the results replacement from stubs/ serves
 * the sample data through the JVM's proxy settings, the application comes from the manifest, and the
 * manifest's launcher activity is launched. Prints what the screen shows and where the app stops.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ServerSocket server = ResultsServer.start(Path.of("stubs/server/sample-draws.txt"), 0);
        String port = String.valueOf(server.getLocalPort());
        // Both schemes point at the one port: ResultsServer answers plain requests itself and
        // relays HTTPS ones through CONNECT tunnels. These properties stay set for the rest of the
        // JVM.
        for (String scheme : new String[] {"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", port);
        }
        // The server's TLS context trusts its own self-signed certificate, so HTTPS connections
        // through the tunnel accept it; this default is JVM-wide too.
        HttpsURLConnection.setDefaultSSLSocketFactory(ResultsServer.tls().getSocketFactory());
        System.out.println("Results server: 127.0.0.1:" + port + " with stubs/server/sample-draws.txt, the JVM's HTTP and HTTPS proxy");

        Application application = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + application.getClass().getName() + " (" + application.getPackageName() + ")");
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        System.out.println("Launcher activity: " + launch.getComponent().getClassName());
        // The class is looked up by the name in the manifest's launch intent, and that intent is
        // passed on so the activity receives it.
        ActivityController<? extends Activity> launcher = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
        try {
            launcher.setup();
            System.out.println("Screen shows: " + shown(launcher.get().getWindow().getDecorView()));
        } catch (RuntimeException stop) {
            System.out.println("Screen shows: " + shown(launcher.get().getWindow().getDecorView()));
            System.out.println("The app stops at " + stop.getStackTrace()[0] + ": its package check refuses the package "
                    + application.getPackageName() + ".");
        } finally {
            // Closing the front socket ends the server's accept loop, which then stops its plain
            // and HTTPS servers.
            server.close();
        }
    }

    /**
     * Collects the text of every visible TextView, depth first, skipping TextViews with no text
     * and any view that is not VISIBLE together with its whole subtree.
     */
    private static List<String> shown(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // The instanceof test sits in the loop condition, so a view that is not a group loops zero
        // times.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(shown(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
