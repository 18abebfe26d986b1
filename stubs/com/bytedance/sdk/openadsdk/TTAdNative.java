// Stand-in for the ad SDK's loader (not rebuilt here): a request with a code ID fills, posted to the main
// looper, and the ad plays through its listener when shown; a request without one gets onError.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public class TTAdNative {
    private static final String TAG = "TTAdNative";
    private final Handler handler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
    }

    public void loadRewardVideoAd(final AdSlot adSlot, final RewardVideoAdListener listener) {
        Log.i(TAG, "loadRewardVideoAd " + adSlot.getCodeId());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Any non-empty code ID fills at once; the SDK's server can also answer with no
                // fill.
                if (TextUtils.isEmpty(adSlot.getCodeId())) {
                    listener.onError(40004, "code ID is empty");
                    return;
                }
                TTRewardVideoAd ad = new RewardVideoAd(adSlot.getCodeId());
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            }
        });
    }

    public void loadFullScreenVideoAd(final AdSlot adSlot, final FullScreenVideoAdListener listener) {
        Log.i(TAG, "loadFullScreenVideoAd " + adSlot.getCodeId());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adSlot.getCodeId())) {
                    listener.onError(40004, "code ID is empty");
                    return;
                }
                // Showing only logs: this ad takes no interaction listener and reports no show or
                // close, unlike the SDK's full-screen ad.
                TTFullScreenVideoAd ad = new TTFullScreenVideoAd() {
                    @Override
                    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String customScene) {
                        Log.i(TAG, "showFullScreenVideoAd " + adSlot.getCodeId() + " scene=" + scene);
                    }
                };
                listener.onFullScreenVideoAdLoad(ad);
                listener.onFullScreenVideoCached();
                listener.onFullScreenVideoCached(ad);
            }
        });
    }

    private static class RewardVideoAd implements TTRewardVideoAd {
        private final String codeId;
        private RewardAdInteractionListener listener;

        RewardVideoAd(String codeId) {
            this.codeId = codeId;
        }

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        /**
         * No video plays: show, completion, a verified reward and close reach the listener at
         * once, where the SDK reports them as playback goes on.
         */
        @Override
        public void showRewardVideoAd(Activity activity) {
            Log.i(TAG, "showRewardVideoAd " + codeId);
            if (listener != null) {
                listener.onAdShow();
                listener.onVideoComplete();
                listener.onRewardVerify(true, 1, "reward", 0, "");
                listener.onRewardArrived(true, 0, null);
                listener.onAdClose();
            }
        }
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }
}
