// Stand-in for the mediation SDK's value helper (not rebuilt here).
package com.bytedance.sdk.openadsdk.mediation.bridge.valueset;

public class MediationValueUtil {
    /** The neutral value of the class: false or zero for boxed primitives, null for objects. */
    @SuppressWarnings("unchecked")
    public static <T> T checkClassType(Class<T> type) {
        if (type == Boolean.class) {
            return (T) Boolean.FALSE;
        } else if (type == Integer.class) {
            return (T) Integer.valueOf(0);
        } else if (type == Long.class) {
            return (T) Long.valueOf(0);
        } else if (type == Double.class) {
            return (T) Double.valueOf(0);
        }
        return null;
    }
}
