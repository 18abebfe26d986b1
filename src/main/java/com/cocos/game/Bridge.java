/*
 * Static entry points that the script side calls into native code, plus callbackJs for calls back
 * the other way. setContext must run first so that the static activity is set. showAd and
 * setKeepScreenOn post their work to that activity's UI thread. Ad and review work is handed to
 * the TTAdManagerHoder singleton, and its reward results come back through callbackJs on the game
 * thread.
 */
package com.cocos.game;

import android.os.Vibrator;
import android.util.Log;
import android.view.WindowManager;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

public class Bridge {
    static String TAG = "Bridge";
    /**
     * Shared by the methods that post to the UI thread; it stays null until setContext runs, so
     * showAd and setKeepScreenOn depend on setContext having been called.
     */
    static AppActivity activity = null;

    static Vibrator vibrator;
    public static void setContext(AppActivity appc) {
        activity = appc;
    }

    /**
     * 动态使用 js
     */
    public static void callbackJs(final String js) {
        Log.i(TAG, "callbackJs:  ===========" + js);
        // evalString is run on the game thread rather than the caller's thread, so ad SDK
        // callbacks can call this from any thread; the script runs later, not before callbackJs
        // returns.
        CocosHelper.runOnGameThread(new Runnable() {
            public void run() {
                Log.i(TAG, "callbackJs:000 ==" + js);
                CocosJavascriptJavaBridge.evalString(js);
            }
        });
    }

    public static void btnAge(int age){
        Log.i(TAG, "btnAge");
    }

    public static void loadAd(int adId){
        Log.i(TAG, "loadAd");
    }

    public static void showInterstitialAd(){
        Log.i(TAG, "showInterstitialAd");
        // Runs on the caller's thread, unlike showAd; the holder's ad native must already exist,
        // which it does once the holder's init has run.
        TTAdManagerHoder.getInstance().showInterstitialAd();
    }

    public static void showAd(final int tag){
        Log.i(TAG, "showAd: tag ="+tag);

        // The reward ad request starts from the UI thread; tag travels through loading to the
        // reward callback, which echoes it back to the script.
        activity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        TTAdManagerHoder.getInstance().loadRewardAd(tag);
                    }
                });



    }
    public static void jumpToPraise(){
        Log.i(TAG, "jumpToPraise");
        TTAdManagerHoder.getInstance().jumpToPraise();

    }

    public static void setKeepScreenOn(final boolean keep){
        Log.i(TAG, "setKeepScreenOn: keepScreenOn ="+keep);
        // Window flags are changed on the UI thread; true adds FLAG_KEEP_SCREEN_ON so the display
        // stays on while this window is visible, and false clears it.
        activity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        if (keep) {
                            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        } else {
                            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        }
                    }
                });
    }
}
