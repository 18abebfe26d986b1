// Stand-in for the TapTap anti-addiction callback (not rebuilt here).
package com.tapsdk.antiaddictionui;

import java.util.Map;

public interface AntiAddictionUICallback {
    void onCallback(int code, Map<String, Object> extras);
}
