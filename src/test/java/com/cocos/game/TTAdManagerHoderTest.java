/*
 * Each test starts the app through GameTest, then drives TTAdManagerHoder directly or through the
 * callbacks it left with the TapTap classes, read back from their static callback fields.
 * ShadowLog is cleared where only later calls matter, the main looper is idled, and the logged
 * calls are compared.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.tapsdk.antiaddictionui.AntiAddictionUICallback;
import com.tapsdk.antiaddictionui.AntiAddictionUIKit;
import com.taptap.sdk.AccountGlobalError;
import com.taptap.sdk.TapLoginHelper;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** What TTAdManagerHoder does where no Bridge method leads: TapDB events, the sign-in and the reward flag. */
@RunWith(RobolectricTestRunner.class)
public class TTAdManagerHoderTest extends GameTest {

    /**
     * Only the last TapDB line is checked, since start has already logged setUser calls.
     */
    @Test
    public void tapDbTrackEventSendsTheBattleEvent() throws Exception {
        start();
        TTAdManagerHoder.tapDbTrackEvent();

        assertEquals("trackEvent #battle {\"#level\":\"aaa\"}", logs("TapDB").get(logs("TapDB").size() - 1));
    }

    /**
     * A cancelled and a failed sign-in each start the sign-in again, and each new sign-in runs the
     * anti-addiction startup, so both logs hold two lines.
     */
    @Test
    public void cancelledOrFailedLoginStartsTheLoginAgain() throws Exception {
        start();
        TapLoginHelper.TapLoginResultCallback callback =
                (TapLoginHelper.TapLoginResultCallback) field(TapLoginHelper.class, "callback");
        // Drops the logs of start so only what the callbacks cause is counted.
        ShadowLog.clear();

        callback.onLoginCancel();
        callback.onLoginError(new AccountGlobalError("network"));
        idle();

        String openId = TapLoginHelper.getCurrentProfile().getOpenid();
        assertEquals(Arrays.asList("startTapLogin openId=" + openId, "startTapLogin openId=" + openId),
                logs("TapLoginHelper"));
        assertEquals(Arrays.asList("startup " + openId, "startup " + openId), logs("AntiAddictionUIKit"));
    }

    /**
     * Calling init again with a user already signed in logs the TapTap init but no new sign-in,
     * and goes on to anti-addiction and TapDB with the current open ID.
     */
    @Test
    public void signedInUserGoesStraightToAntiAddiction() throws Exception {
        AppActivity activity = start();
        ShadowLog.clear();

        TTAdManagerHoder.getInstance().init(activity);
        idle();

        String openId = TapLoginHelper.getCurrentProfile().getOpenid();
        assertEquals(Collections.singletonList("init clientId=YOUR_TAPTAP_CLIENT_ID"), logs("TapLoginHelper"));
        assertEquals(Arrays.asList("init", "startup " + openId), logs("AntiAddictionUIKit"));
        assertEquals(Collections.singletonList("setUser " + openId), logs("TapDB"));
    }

    /**
     * Code 500 starts nothing more, while 1030 starts the anti-addiction check again for the same
     * open ID.
     */
    @Test
    public void antiAddictionStartsAgainOnAnyCodeButSignedIn() throws Exception {
        start();
        AntiAddictionUICallback callback = (AntiAddictionUICallback) field(AntiAddictionUIKit.class, "callback");
        ShadowLog.clear();

        callback.onCallback(500, null);
        idle();
        assertEquals(Collections.emptyList(), logs("AntiAddictionUIKit"));

        callback.onCallback(1030, null);
        idle();
        assertEquals(Collections.singletonList("startup " + TapLoginHelper.getCurrentProfile().getOpenid()),
                logs("AntiAddictionUIKit"));
    }

    /**
     * The test's ad reports an invalid reward as soon as it is shown; tag 5 still reaches the
     * script, with 0 as the reward value.
     */
    @Test
    public void invalidRewardReachesTheScriptAsZero() throws Exception {
        start();
        TTAdManagerHoder.getInstance().showRewardAd(5, new TTRewardVideoAd() {
            private RewardAdInteractionListener listener;

            @Override
            public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
                this.listener = listener;
            }

            @Override
            public void showRewardVideoAd(Activity activity) {
                listener.onRewardArrived(false, 0, null);
            }
        });
        idle();

        assertEquals(Collections.singletonList("evalString Bridge.onBackPressed(\"5\",\"0\");"),
                logs("CocosJavascriptJavaBridge"));
    }
}
