// Stand-in for the mediation SDK's base of an adapter's ad (not rebuilt here): built from the slot and the
// host's bridge, which it keeps as mGMAd.
package com.bytedance.sdk.openadsdk.mediation.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

public abstract class MediationBaseAdBridge implements Bridge {
    protected Bridge mGMAd;
    private final MediationAdSlotValueSet adSlot;

    public MediationBaseAdBridge(MediationAdSlotValueSet adSlot, Bridge gmAd) {
        this.adSlot = adSlot;
        this.mGMAd = gmAd;
    }

    public String getAdm() {
        return adSlot.getAdm();
    }

    public String getAdnId() {
        return adSlot.getAdnId();
    }

    public MediationConstant.AdIsReadyStatus isReadyStatus() {
        return MediationConstant.AdIsReadyStatus.AD_IS_READY;
    }

    public abstract boolean hasDestroyed();

    public abstract void onDestroy();
}
