/*
 * Starts the Unity Ads SDK and then AdControl when the application process is created, before any
 * activity.
 */
package com.teldaren.mobapp;

import android.app.Application;

import com.teldaren.mobapp.Utilitaire.AdControl;
import com.teldaren.mobapp.Utilitaire.UnityAdsControl;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public class MyApplication extends Application implements IUnityAdsInitializationListener {

    @Override
    public void onCreate() {
        super.onCreate();
        UnityAds.initialize(getApplicationContext(), UnityAdsControl.unityGameID, UnityAdsControl.testMode, this);
        AdControl.intialize(this);

    }
    /**
     * Both initialization callbacks are empty, so success and failure are neither logged nor acted
     * on here.
     */
    @Override
    public void onInitializationComplete() {
    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
    }
}
