// Stand-in for the Mintegral SDK's template native loader (not rebuilt here): a load with a unit ID builds
// the ad's view group at the given size, posted to the main looper, then reports success.
package com.mbridge.msdk.out;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.UUID;

public class MBNativeAdvancedHandler {
    private static final String TAG = "MBNativeAdvancedHandler";
    private final Activity activity;
    private final MBridgeIds ids;
    private final String unitId;
    private int width;
    private int height;
    private int playMuteState;
    private NativeAdvancedAdListener listener;
    private ViewGroup adViewGroup;
    private String loadedToken;
    private String requestId = "";

    public MBNativeAdvancedHandler(Activity activity, String placementId, String unitId) {
        this.activity = activity;
        this.unitId = unitId;
        this.ids = new MBridgeIds(placementId, unitId);
    }

    public void setNativeViewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setPlayMuteState(int playMuteState) {
        this.playMuteState = playMuteState;
    }

    public void setAdListener(NativeAdvancedAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        fill(null);
    }

    public void loadByToken(String token) {
        fill(token);
    }

    private void fill(final String token) {
        Log.i(TAG, "load " + unitId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (TextUtils.isEmpty(unitId)) {
                    listener.onLoadFailed(ids, "unit ID is empty");
                    return;
                }
                // The ad view is an empty FrameLayout sized by setNativeViewSize, and no
                // impression or click callback follows, whereas the Mintegral handler delivers a
                // rendered ad view.
                adViewGroup = new FrameLayout(activity);
                adViewGroup.setLayoutParams(new ViewGroup.LayoutParams(width, height));
                loadedToken = token;
                requestId = UUID.randomUUID().toString();
                listener.onLoadSuccessed(ids);
            }
        });
    }

    public boolean isReady() {
        return adViewGroup != null;
    }

    public boolean isReady(String token) {
        return adViewGroup != null && token.equals(loadedToken);
    }

    public ViewGroup getAdViewGroup() {
        return adViewGroup;
    }

    public String getRequestId() {
        return requestId;
    }

    public void onResume() {
        Log.i(TAG, "onResume " + unitId);
    }

    public void release() {
        Log.i(TAG, "release " + unitId);
        listener = null;
        adViewGroup = null;
    }
}
