// Stand-in for the Mintegral SDK's media view listener (not rebuilt here).
package com.mbridge.msdk.out;

public interface OnMBMediaViewListener {
    void onVideoAdClicked(Campaign campaign);

    void onVideoStart();

    void onFinishRedirection(Campaign campaign, String url);

    void onRedirectionFailed(Campaign campaign, String url);

    void onEnterFullscreen();

    void onExitFullscreen();

    void onStartRedirection(Campaign campaign, String url);
}
