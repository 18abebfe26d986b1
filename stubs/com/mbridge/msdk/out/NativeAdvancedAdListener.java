// Stand-in for the Mintegral SDK's template native listener (not rebuilt here).
package com.mbridge.msdk.out;

public interface NativeAdvancedAdListener {
    void onLoadSuccessed(MBridgeIds ids);

    void onLoadFailed(MBridgeIds ids, String msg);

    void onLogImpression(MBridgeIds ids);

    void onClick(MBridgeIds ids);

    void closeFullScreen(MBridgeIds ids);

    void showFullScreen(MBridgeIds ids);

    void onClose(MBridgeIds ids);

    void onLeaveApp(MBridgeIds ids);
}
