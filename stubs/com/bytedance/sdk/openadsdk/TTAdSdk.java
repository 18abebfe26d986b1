// Stand-in for the ad SDK's entry point (not rebuilt here): init succeeds when given a context, and start
// answers on the main looper.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class TTAdSdk {
    private static final String TAG = "TTAdSdk";
    private static boolean initialised;

    public static boolean init(Context context, TTAdConfig config) {
        Log.i(TAG, "init appId=" + config.getAppId());
        initialised = context != null;
        return initialised;
    }

    public static void start(final Callback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (initialised) {
                    Log.i(TAG, "start success");
                    callback.success();
                } else {
                    Log.i(TAG, "start fail");
                    callback.fail(4000, "init has not run");
                }
            }
        });
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
