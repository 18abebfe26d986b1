// Stand-in for the TapTap sign-in service (not rebuilt here): a login signs in one local user, whose open
// ID is the system property tap.openid, and calls back on the main looper.
package com.taptap.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class TapLoginHelper {
    private static final String TAG = "TapLoginHelper";
    private static TapLoginResultCallback callback;
    private static AccessToken accessToken;
    private static Profile profile;

    public static void init(Context context, String clientId) {
        Log.i(TAG, "init clientId=" + clientId);
    }

    public static void registerLoginCallback(TapLoginResultCallback loginCallback) {
        callback = loginCallback;
    }

    /**
     * Signs in at once without any prompt, so onLoginCancel and onLoginError are never called
     * here, whereas the TapTap SDK asks the player to authorize in TapTap.
     */
    public static void startTapLogin(Activity activity, String... permissions) {
        final String openId = System.getProperty("tap.openid", "local-player");
        Log.i(TAG, "startTapLogin openId=" + openId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                accessToken = new AccessToken(openId);
                profile = new Profile(openId);
                if (callback != null) {
                    callback.onLoginSuccess(accessToken);
                }
            }
        });
    }

    public static AccessToken getCurrentAccessToken() {
        return accessToken;
    }

    public static Profile getCurrentProfile() {
        return profile;
    }

    public interface TapLoginResultCallback {
        void onLoginSuccess(AccessToken accessToken);

        void onLoginCancel();

        void onLoginError(AccountGlobalError error);
    }
}
