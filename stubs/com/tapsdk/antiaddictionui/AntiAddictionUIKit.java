// Stand-in for the TapTap anti-addiction service (not rebuilt here): start-up answers the kept callback
// with 500 (signed in) on the main looper.
package com.tapsdk.antiaddictionui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tapsdk.antiaddiction.Config;

public class AntiAddictionUIKit {
    private static final String TAG = "AntiAddictionUIKit";
    private static AntiAddictionUICallback callback;

    public static void init(Activity activity, Config config, AntiAddictionUICallback uiCallback) {
        Log.i(TAG, "init");
        callback = uiCallback;
    }

    public static void startup(Activity activity, String userIdentifier) {
        Log.i(TAG, "startup " + userIdentifier);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCallback(500, null);
                }
            }
        });
    }
}
