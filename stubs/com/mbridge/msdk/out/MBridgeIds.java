// Stand-in for the Mintegral SDK's ad identifiers (not rebuilt here): the placement and unit of a load.
package com.mbridge.msdk.out;

public class MBridgeIds {
    private final String placementId;
    private final String unitId;

    MBridgeIds(String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }
}
