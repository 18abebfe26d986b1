// Stand-in for the TapTap bootstrap (not rebuilt here): logs what it is given.
package com.tapsdk.bootstrap;

import android.app.Activity;
import android.util.Log;

import com.tds.common.entities.TapConfig;

public class TapBootstrap {
    public static void init(Activity activity, TapConfig config) {
        Log.i("TapBootstrap", "init clientId=" + config.getClientId());
    }
}
