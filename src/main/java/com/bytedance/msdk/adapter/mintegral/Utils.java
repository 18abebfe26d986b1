package com.bytedance.msdk.adapter.mintegral;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;

public class Utils {

    /**
     * Builds the view binder from the values of the host's view binder bridge.
     */
    public static MediationViewBinder buildViewBinder(Bridge bridge) {
        MediationViewBinder binder = new MediationViewBinder();
        binder.mediaViewId = bridge.values().intValue(MediationViewBinder.MEDIA_VIEW_ID);
        return binder;
    }
}
