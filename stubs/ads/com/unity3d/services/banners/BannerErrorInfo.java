// Stand-in for the Unity Ads SDK (not served by any registry here): no network, no content.
package com.unity3d.services.banners;

public class BannerErrorInfo {
}
