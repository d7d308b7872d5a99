// Stand-in for the Unity Ads SDK (not served by any registry here): no network, no content.
package com.unity3d.services.banners;

/** A banner size in dp. */
public class UnityBannerSize {
    final int width, height;

    public UnityBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
