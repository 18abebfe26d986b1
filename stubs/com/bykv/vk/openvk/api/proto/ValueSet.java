// Stand-in for the mediation SDK's value set (not rebuilt here): values keyed by int code.
package com.bykv.vk.openvk.api.proto;

import java.util.Map;

public class ValueSet {
    private final Map<Integer, Object> values;

    public ValueSet(Map<Integer, Object> values) {
        this.values = values;
    }

    public <T> T objectValue(int key, Class<T> type) {
        return type.cast(values.get(key));
    }

    public int intValue(int key) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : 0;
    }
}
