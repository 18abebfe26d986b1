// Stand-in for the ad SDK's full-screen (interstitial) video ad (not rebuilt here); TTAdNative delivers one.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTFullScreenVideoAd {
    void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String customScene);
}
