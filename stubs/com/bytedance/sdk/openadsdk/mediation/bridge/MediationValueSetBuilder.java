// Stand-in for the mediation SDK's value set builder (not rebuilt here).
package com.bytedance.sdk.openadsdk.mediation.bridge;

import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.HashMap;
import java.util.Map;

public class MediationValueSetBuilder {
    private final Map<Integer, Object> values = new HashMap<>();

    public static MediationValueSetBuilder create() {
        return new MediationValueSetBuilder();
    }

    public MediationValueSetBuilder add(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public ValueSet build() {
        return new ValueSet(values);
    }
}
