/*
 * Exposes AdMob app, banner and interstitial identifiers as mutable public static strings.
 */
package com.teldaren.mobapp.Utilitaire;

public class GlobalVariable {

    public static String app_id = "YOUR_ADMOB_APP_ID";
    public static String banner_id = "YOUR_ADMOB_BANNER_ID";

    public static String interstitiel_id = "YOUR_ADMOB_INTERSTITIAL_ID";
}
