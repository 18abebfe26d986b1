// Stand-in for the mediation SDK's base of an adapter's loader (not rebuilt here): the host hands in its
// bridge with setGMBridge, then calls realLoader; the outcome goes back through that bridge.
package com.bytedance.sdk.openadsdk.mediation.bridge;

import android.content.Context;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

public abstract class MediationAdLoaderImpl {
    /** Host call: the ad loaded; its bridge is at KEY_AD. */
    public static final int AD_LOAD_SUCCESS = 10001;
    /** Host call: the load failed, with KEY_ERROR_CODE and KEY_ERROR_MESSAGE. */
    public static final int AD_LOAD_FAIL = 10002;
    public static final int KEY_AD = 1;
    public static final int KEY_ERROR_CODE = 2;
    public static final int KEY_ERROR_MESSAGE = 3;

    private Bridge gmBridge;

    public abstract void realLoader(Context context, MediationAdSlotValueSet adSlotValueSet);

    public void setGMBridge(Bridge gmBridge) {
        this.gmBridge = gmBridge;
    }

    public Bridge getGMBridge() {
        return gmBridge;
    }

    public void notifyAdSuccess(Bridge ad, Bridge gmAd) {
        gmBridge.call(AD_LOAD_SUCCESS, MediationValueSetBuilder.create().add(KEY_AD, ad).build(), Void.class);
    }

    public void notifyAdFailed(int code, String message) {
        gmBridge.call(AD_LOAD_FAIL, MediationValueSetBuilder.create()
                .add(KEY_ERROR_CODE, code).add(KEY_ERROR_MESSAGE, message).build(), Void.class);
    }
}
