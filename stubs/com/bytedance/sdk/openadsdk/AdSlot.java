// Stand-in for the ad SDK's ad request (not rebuilt here): holds what the builder is given.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

/**
 * Only the code ID can be read back here, unlike the SDK's AdSlot, which has getters for the rest.
 */
public class AdSlot {
    private String codeId;
    private int orientation;
    private MediationAdSlot mediationAdSlot;
    private TTAdLoadType adLoadType;

    public String getCodeId() {
        return codeId;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public Builder setMediationAdSlot(MediationAdSlot mediationAdSlot) {
            slot.mediationAdSlot = mediationAdSlot;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType adLoadType) {
            slot.adLoadType = adLoadType;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
