/*
 * Each test starts a fresh AppActivity through GameTest, calls one static Bridge method, idles the
 * main looper so the posted work runs, then checks the outcome: a toast, logged script or ad
 * calls, a started intent or a window flag.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.WindowManager;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The game's calls into Bridge, as the scripts make them on a started AppActivity. */
@RunWith(RobolectricTestRunner.class)
public class BridgeTest extends GameTest {
    private AppActivity activity;

    @Before
    public void setUp() throws Exception {
        activity = start();
    }

    /**
     * Both tags are shown while the toast asks the player to wait; the loaded ad reports a valid
     * reward on each show, so each tag comes back to the script with 1.
     */
    @Test
    public void showAdPlaysTheRewardAdAndHandsEachTagBackToTheScript() {
        Bridge.showAd(1);
        Bridge.showAd(2);
        idle();

        assertEquals("正在加载广告，请稍等！", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("evalString Bridge.onBackPressed(\"1\",\"1\");",
                "evalString Bridge.onBackPressed(\"2\",\"1\");"), logs("CocosJavascriptJavaBridge"));
    }

    /**
     * Nothing is logged before the idle, so callbackJs posts the evaluation instead of running it
     * on the caller's thread.
     */
    @Test
    public void callbackJsEvaluatesTheScriptOnTheGameThread() {
        Bridge.callbackJs("cc.game.pause();");
        assertTrue(logs("CocosJavascriptJavaBridge").isEmpty());

        idle();
        assertEquals(Collections.singletonList("evalString cc.game.pause();"), logs("CocosJavascriptJavaBridge"));
    }

    /**
     * The load and the show are logged in that order, with the bonus scene.
     */
    @Test
    public void showInterstitialAdLoadsAndShowsTheInterstitial() {
        Bridge.showInterstitialAd();
        idle();

        assertEquals(Arrays.asList("loadFullScreenVideoAd YOUR_INTERSTITIAL_CODE_ID",
                "showFullScreenVideoAd YOUR_INTERSTITIAL_CODE_ID scene=GAME_GIFT_BONUS"), logs("TTAdNative"));
    }

    @Test
    public void jumpToPraiseOpensTheAppsReviewPage() {
        Bridge.jumpToPraise();
        idle();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().contains("YOUR_TAPTAP_APP_ID"));
    }

    /**
     * Each call is idled before the check, since the flag is changed in posted work.
     */
    @Test
    public void setKeepScreenOnSetsAndClearsTheWindowFlag() {
        Bridge.setKeepScreenOn(true);
        idle();
        assertTrue(keepsScreenOn());

        Bridge.setKeepScreenOn(false);
        idle();
        assertFalse(keepsScreenOn());
    }

    private boolean keepsScreenOn() {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }
}
