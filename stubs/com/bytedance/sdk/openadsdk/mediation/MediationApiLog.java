// Stand-in for the mediation SDK's log (not rebuilt here).
package com.bytedance.sdk.openadsdk.mediation;

import android.util.Log;

public class MediationApiLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
