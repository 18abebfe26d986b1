// Stand-in for the Mintegral SDK's banner (not rebuilt here): a load with a unit ID fills, posted to the main
// looper, with a new request ID; one with an empty unit ID fails through the listener.
package com.mbridge.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;

import java.util.UUID;

public class MBBannerView extends FrameLayout {
    private static final String TAG = "MBBannerView";
    private BannerSize bannerSize;
    private MBridgeIds ids;
    private String unitId;
    private boolean allowShowCloseBtn;
    private int refreshTime;
    private BannerAdListener listener;
    private String requestId = "";

    public MBBannerView(Context context) {
        super(context);
    }

    public void init(BannerSize bannerSize, String placementId, String unitId) {
        this.bannerSize = bannerSize;
        this.unitId = unitId;
        this.ids = new MBridgeIds(placementId, unitId);
    }

    public void setAllowShowCloseBtn(boolean allowShowCloseBtn) {
        this.allowShowCloseBtn = allowShowCloseBtn;
    }

    public void setRefreshTime(int refreshTime) {
        this.refreshTime = refreshTime;
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        Log.i(TAG, "load " + unitId);
        fill();
    }

    public void loadFromBid(String token) {
        Log.i(TAG, "loadFromBid " + unitId);
        fill();
    }

    /**
     * Answers after a main-looper post with no network request and no banner content, and never
     * calls the impression or click callbacks, whereas the Mintegral banner fetches and shows an
     * ad from its servers.
     */
    private void fill() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (TextUtils.isEmpty(unitId)) {
                    listener.onLoadFailed(ids, "unit ID is empty");
                } else {
                    requestId = UUID.randomUUID().toString();
                    listener.onLoadSuccessed(ids);
                }
            }
        });
    }

    public String getRequestId() {
        return requestId;
    }

    public void release() {
        Log.i(TAG, "release " + unitId);
        listener = null;
        requestId = "";
    }
}
