// Stand-in for the Mintegral SDK's media view (not rebuilt here): a view that keeps what it is given.
package com.mbridge.msdk.nativex.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.OnMBMediaViewListener;

public class MBMediaView extends FrameLayout {
    private boolean progressVisibility;
    private boolean soundIndicatorVisibility;
    private boolean videoSoundOn;
    private boolean allowFullScreen;
    private boolean allowVideoRefresh;
    private boolean allowLoopPlay;
    private OnMBMediaViewListener listener;
    private Campaign campaign;

    public MBMediaView(Context context) {
        super(context);
    }

    public void setProgressVisibility(boolean progressVisibility) {
        this.progressVisibility = progressVisibility;
    }

    public void setSoundIndicatorVisibility(boolean soundIndicatorVisibility) {
        this.soundIndicatorVisibility = soundIndicatorVisibility;
    }

    public void setVideoSoundOnOff(boolean videoSoundOn) {
        this.videoSoundOn = videoSoundOn;
    }

    public void setIsAllowFullScreen(boolean allowFullScreen) {
        this.allowFullScreen = allowFullScreen;
    }

    public void setAllowVideoRefresh(boolean allowVideoRefresh) {
        this.allowVideoRefresh = allowVideoRefresh;
    }

    public void setAllowLoopPlay(boolean allowLoopPlay) {
        this.allowLoopPlay = allowLoopPlay;
    }

    public void setOnMediaViewListener(OnMBMediaViewListener listener) {
        this.listener = listener;
    }

    /**
     * Only keeps the campaign and never plays or shows anything or calls the listener, whereas the
     * Mintegral media view renders the ad's image or video.
     */
    public void setNativeAd(Campaign campaign) {
        this.campaign = campaign;
    }

    public void destory() {
        listener = null;
        campaign = null;
    }
}
