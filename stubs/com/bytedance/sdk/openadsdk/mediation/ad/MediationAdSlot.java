// Stand-in for the ad SDK's mediation settings of a request (not rebuilt here): holds what the builder is given.
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationAdSlot {
    private boolean muted;

    public static class Builder {
        private final MediationAdSlot slot = new MediationAdSlot();

        public Builder setMuted(boolean muted) {
            slot.muted = muted;
            return this;
        }

        public MediationAdSlot build() {
            return slot;
        }
    }
}
