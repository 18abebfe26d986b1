// Stand-in for the mediation SDK's ad slot (not rebuilt here): what the host asks an adapter to load.
package com.bytedance.sdk.openadsdk.mediation.bridge.valueset;

public class MediationAdSlotValueSet {
    private int adSubType;
    private int originType;
    private int width;
    private int height;
    private boolean muted;
    private boolean allowShowCloseBtn;
    private String adm;
    private String adnId;

    public int getAdSubType() {
        return adSubType;
    }

    public MediationAdSlotValueSet setAdSubType(int adSubType) {
        this.adSubType = adSubType;
        return this;
    }

    public int getOriginType() {
        return originType;
    }

    public MediationAdSlotValueSet setOriginType(int originType) {
        this.originType = originType;
        return this;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public MediationAdSlotValueSet setSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public boolean isMuted() {
        return muted;
    }

    public MediationAdSlotValueSet setMuted(boolean muted) {
        this.muted = muted;
        return this;
    }

    public boolean isAllowShowCloseBtn() {
        return allowShowCloseBtn;
    }

    public MediationAdSlotValueSet setAllowShowCloseBtn(boolean allowShowCloseBtn) {
        this.allowShowCloseBtn = allowShowCloseBtn;
        return this;
    }

    /** The bid token; empty for a plain load. */
    public String getAdm() {
        return adm;
    }

    public MediationAdSlotValueSet setAdm(String adm) {
        this.adm = adm;
        return this;
    }

    /** The ad network's unit ID. */
    public String getAdnId() {
        return adnId;
    }

    public MediationAdSlotValueSet setAdnId(String adnId) {
        this.adnId = adnId;
        return this;
    }
}
