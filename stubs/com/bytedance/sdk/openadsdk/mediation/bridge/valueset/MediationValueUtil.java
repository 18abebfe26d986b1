// Stand-in for the mediation SDK's value helper (not rebuilt here).
package com.bytedance.sdk.openadsdk.mediation.bridge.valueset;

public class MediationValueUtil {
    /** The neutral value of the class: false for Boolean, 0 for Integer, null for objects. */
    @SuppressWarnings("unchecked")
    public static <T> T checkClassType(Class<T> type) {
        if (type == Boolean.class) {
            return (T) Boolean.FALSE;
        } else if (type == Integer.class) {
            return (T) Integer.valueOf(0);
        }
        return null;
    }
}
