// Stand-in for the Mintegral SDK's bidding native loader (not rebuilt here): MBNativeHandler's work, loaded
// from a bid token.
package com.mbridge.msdk.out;

import android.content.Context;

import java.util.Map;

public class MBBidNativeHandler extends MBNativeHandler {

    public MBBidNativeHandler(Map<String, Object> properties, Context context) {
        super(properties, context);
    }

    public void bidLoad(String token) {
        fill(token);
    }

    public void bidRelease() {
        release();
    }
}
