// Stand-in for the TapDB analytics service (not rebuilt here): logs what it is given.
package com.tds.tapdb.sdk;

import android.util.Log;

import org.json.JSONObject;

public class TapDB {
    public static void setUser(String userId) {
        Log.i("TapDB", "setUser " + userId);
    }

    public static void trackEvent(String eventName, JSONObject properties) {
        Log.i("TapDB", "trackEvent " + eventName + " " + properties);
    }
}
