/*
 * Starts AppActivity as the launcher would and checks, through the logs of the SDK classes, that
 * it reaches Bridge, starts the ad SDK and runs TapTap sign-in, anti-addiction and TapDB for the
 * signed-in user.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.taptap.sdk.TapLoginHelper;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest extends GameTest {

    @Test
    public void startHandsActivityToBridgeInitialisesAdsAndSignsIn() throws Exception {
        AppActivity activity = start();

        assertSame(activity, Bridge.activity);
        assertEquals(Arrays.asList("init appId=YOUR_AD_APP_ID", "start success"), logs("TTAdSdk"));
        String openId = TapLoginHelper.getCurrentProfile().getOpenid();
        assertEquals(Arrays.asList("init clientId=YOUR_TAPTAP_CLIENT_ID", "startTapLogin openId=" + openId),
                logs("TapLoginHelper"));
        assertEquals(Arrays.asList("init", "startup " + openId), logs("AntiAddictionUIKit"));
        // TapDB gets setUser twice, first with no ID before sign-in, then with the open ID.
        assertEquals(Arrays.asList("setUser ", "setUser " + openId), logs("TapDB"));
    }
}
