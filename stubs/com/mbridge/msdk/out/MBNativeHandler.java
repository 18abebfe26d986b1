// Stand-in for the Mintegral SDK's self-rendered native loader (not rebuilt here): a load with a unit ID
// delivers one Campaign, posted to the main looper, and a click on a registered view reports it.
package com.mbridge.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class MBNativeHandler {
    private static final String TAG = "MBNativeHandler";
    private final Map<String, Object> properties;
    private NativeListener.NativeAdListener adListener;
    private NativeListener.NativeTrackingListener trackingListener;
    private final List<View> registeredViews = new ArrayList<>();
    private String requestId = "";

    public MBNativeHandler(Map<String, Object> properties, Context context) {
        this.properties = properties;
    }

    public static Map<String, Object> getNativeProperties(String placementId, String unitId) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("placement_id", placementId);
        properties.put("unit_id", unitId);
        return properties;
    }

    public void setAdListener(NativeListener.NativeAdListener adListener) {
        this.adListener = adListener;
    }

    public void setTrackingListener(NativeListener.NativeTrackingListener trackingListener) {
        this.trackingListener = trackingListener;
    }

    public void load() {
        fill(null);
    }

    /** Loads the unit; a bid token, where there is one, is the bid response that holds the ad as JSON. */
    void fill(final String token) {
        Log.i(TAG, "load " + properties);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener == null) {
                    return;
                }
                String unitId = (String) properties.get("unit_id");
                if (TextUtils.isEmpty(unitId)) {
                    adListener.onAdLoadError("unit ID is empty");
                    return;
                }
                Campaign campaign;
                try {
                    campaign = new Campaign(unitId, token == null ? null : new JSONObject(token));
                } catch (JSONException e) {
                    adListener.onAdLoadError("bad bid response: " + e.getMessage());
                    return;
                }
                requestId = UUID.randomUUID().toString();
                adListener.onAdLoaded(Collections.singletonList(campaign), 0);
            }
        });
    }

    public String getRequestId() {
        return requestId;
    }

    /**
     * Only sets click listeners that report onAdClick, so this stub never calls
     * onLoggingImpression or the tracking listener, while the Mintegral SDK reports impressions
     * through onLoggingImpression.
     */
    public void registerView(View container, List<View> views, final Campaign campaign) {
        for (View view : views) {
            registeredViews.add(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adListener != null) {
                        adListener.onAdClick(campaign);
                    }
                }
            });
        }
    }

    public void release() {
        Log.i(TAG, "release " + properties.get("unit_id"));
        for (View view : registeredViews) {
            view.setOnClickListener(null);
        }
        registeredViews.clear();
        adListener = null;
        trackingListener = null;
    }
}
