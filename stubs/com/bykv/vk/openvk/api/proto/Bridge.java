// Stand-in for the mediation SDK's bridge (not rebuilt here): the way the host and an adapter call each other.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int code, ValueSet values, Class<T> type);

    ValueSet values();
}
