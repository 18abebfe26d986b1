// Stand-in for the mediation SDK's caller type (not rebuilt here); the adapter only imports it.
package com.bykv.vk.openvk.api.proto;

public interface Caller {
}
