/*
 * Robolectric tests that drive MintegralBannerLoader through a recording bridge and check what it
 * reports and what its ads answer. load wires a fresh Host into a new loader, runs realLoader and
 * then idles the main looper, so callbacks the adapter posts have run before any assertion. The
 * Host logs every code and value set the adapter sends, and only and ad insist that a code was
 * sent exactly once, which is how each test catches a duplicate or missing outcome. Tests then
 * call codes on the returned ad bridge and compare its view, status and values with what the slot
 * asked for.
 */
package com.bytedance.msdk.adapter.mintegral;

import static com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl.AD_LOAD_FAIL;
import static com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl.AD_LOAD_SUCCESS;
import static com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl.KEY_AD;
import static com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl.KEY_ERROR_CODE;
import static com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl.KEY_ERROR_MESSAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant.AdIsReadyStatus;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.mbridge.msdk.nativex.view.MBMediaView;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.widget.MBAdChoice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The mediation host's part: it builds a slot, creates the loader, hands in its bridge, calls realLoader,
 * then makes the calls that the host makes on the ad that comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class MintegralBannerLoaderTest {
    /**
     * A fresh started activity for each test instance; the loader's context check accepts it,
     * while the application context in the last test is refused.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    /** The host's bridge: keeps each call that the adapter makes on it. */
    static class Host implements Bridge {
        /**
         * Parallel lists: the value set at index i was sent with the code at index i, in call
         * order.
         */
        final List<Integer> codes = new ArrayList<>();
        final List<ValueSet> values = new ArrayList<>();

        /**
         * Records every call and answers null, so any value the adapter reads back from the host
         * is null.
         */
        @Override
        public <T> T call(int code, ValueSet valueSet, Class<T> type) {
            codes.add(code);
            values.add(valueSet);
            return null;
        }

        /**
         * Returns null here; the Host subclass built in views overrides it to hand the adapter a
         * view binder.
         */
        @Override
        public ValueSet values() {
            return null;
        }

        /**
         * Fails the test unless the code was sent exactly once, then returns the value set sent
         * with it, so a second success or failure report fails every test that reads it.
         */
        ValueSet only(int code) {
            assertEquals(1, Collections.frequency(codes, code));
            return values.get(codes.indexOf(code));
        }

        /**
         * The loaded ad is the bridge carried under KEY_AD by the single success report; calling
         * this again rechecks that no second success arrived.
         */
        Bridge ad() {
            return only(AD_LOAD_SUCCESS).objectValue(KEY_AD, Bridge.class);
        }

        /**
         * Both reads go through only, so a failure reported twice also fails here.
         */
        void assertFailed(int errorCode, String message) {
            assertEquals(errorCode, only(AD_LOAD_FAIL).intValue(KEY_ERROR_CODE));
            assertEquals(message, only(AD_LOAD_FAIL).objectValue(KEY_ERROR_MESSAGE, String.class));
        }
    }

    /**
     * The bridge is set before realLoader so that early failures, such as a null slot, still reach
     * the host; the idle afterwards runs the work posted to the main looper.
     */
    private static Host load(Context context, MediationAdSlotValueSet slot) {
        Host host = new Host();
        MintegralBannerLoader loader = new MintegralBannerLoader();
        loader.setGMBridge(host);
        loader.realLoader(context, slot);
        idle();
        return host;
    }

    /**
     * The ad network ID is fixed as unit-1, which the self-rendered tests expect back in the 8140
     * report; an empty adm gives a plain load, any other text a bid load.
     */
    private static MediationAdSlotValueSet slot(int subType, String adm) {
        return new MediationAdSlotValueSet().setAdSubType(subType).setAdnId("unit-1").setAdm(adm);
    }

    /**
     * Robolectric's main looper is paused, so posted tasks run only when it is idled here.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The same assertions run for a plain and a bid load. With no slot size the banner spans the
     * screen width at a 320 by 50 ratio: on a 1080-pixel-wide screen the height is 1080 * 50 / 320
     * = 168 after integer division. The ad is ready, gives a non-empty 8147 string and answers
     * false to 8120.
     */
    @Test
    public void bannerPlainAndBidLoadsReachTheHostOnceWithTheBanner() {
        for (String adm : Arrays.asList("", "bid-token")) {
            Host host = load(activity, slot(1, adm));

            Bridge ad = host.ad();
            MBBannerView view = ad.call(6081, null, MBBannerView.class);
            int width = activity.getResources().getDisplayMetrics().widthPixels;
            assertEquals(width, view.getLayoutParams().width);
            assertEquals(width * 50 / 320, view.getLayoutParams().height);
            assertFalse(ad.call(8147, null, String.class).isEmpty());
            assertEquals(AdIsReadyStatus.AD_IS_READY, ad.call(8121, null, AdIsReadyStatus.class));
            assertFalse(ad.call(8120, null, Boolean.class));
        }
    }

    /**
     * 300 by 250 is used as given; 300 by 0 is not, so the width falls back to the screen width.
     */
    @Test
    public void bannerTakesTheSlotSizeOnlyWhenBothSidesArePositive() {
        Host host = load(activity, slot(1, "").setSize(300, 250));
        View view = host.ad().call(6081, null, View.class);
        assertEquals(300, view.getLayoutParams().width);
        assertEquals(250, view.getLayoutParams().height);

        Host other = load(activity, slot(1, "").setSize(300, 0));
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels,
                other.ad().call(6081, null, View.class).getLayoutParams().width);
    }

    /**
     * A success followed by a late failure from the listener gives no failure report, and ad()
     * still sees one success. An empty ad network ID fails with code 80001 and its own message.
     */
    @Test
    public void bannerReportsOnlyItsFirstOutcome() {
        Host host = load(activity, slot(1, ""));
        MintegralBannerLoader.MTBannerView ad = (MintegralBannerLoader.MTBannerView) host.ad();
        ad.adListener.onLoadSuccessed(null);
        ad.adListener.onLoadFailed(null, "late");
        assertFalse(host.codes.contains(AD_LOAD_FAIL));
        host.ad();

        Host failing = load(activity, new MediationAdSlotValueSet().setAdSubType(1).setAdnId(""));
        failing.assertFailed(80001, "unit ID is empty");
    }

    /**
     * 8120 turns true as soon as 8109 is called, but the banner's request ID stays set until the
     * looper idles, so the release is posted rather than done at once. A load on the released
     * banner adds no second success report.
     */
    @Test
    public void bannerDestroyDropsTheListenerAndReleasesOnTheMainLooper() {
        Host host = load(activity, slot(1, ""));
        Bridge ad = host.ad();
        MBBannerView view = ad.call(6081, null, MBBannerView.class);

        ad.call(8109, null, Void.class);
        assertTrue(ad.call(8120, null, Boolean.class));
        assertFalse(view.getRequestId().isEmpty());

        idle();
        assertTrue(view.getRequestId().isEmpty());
        view.load();
        idle();
        assertEquals(1, Collections.frequency(host.codes, AD_LOAD_SUCCESS));
    }

    /**
     * Codes sent while loading are cleared first, so the list holds only the four events in the
     * order the listener got them: impression 1008, click 1009, close 1014 and leave-app 1016.
     */
    @Test
    public void bannerEventsReachTheHost() {
        Host host = load(activity, slot(1, ""));
        MintegralBannerLoader.MTBannerView ad = (MintegralBannerLoader.MTBannerView) host.ad();
        host.codes.clear();

        ad.adListener.onLogImpression(null);
        ad.adListener.onClick(null);
        ad.adListener.onCloseBanner(null);
        ad.adListener.onLeaveApp(null);

        assertEquals(Arrays.asList(1008, 1009, 1014, 1016), host.codes);
    }

    /**
     * Subtype 4 with origin type 1: for both load kinds the host gets the 8140 report, with 8033
     * true, before the single success, and the view takes the 600-pixel slot width.
     */
    @Test
    public void templateNativeReportsItsSettingsThenRendersPlainAndTokenLoads() {
        for (String adm : Arrays.asList("", "bid-token")) {
            Host host = load(activity, slot(4, adm).setOriginType(1).setSize(600, 300));
            assertEquals(Arrays.asList(8140, AD_LOAD_SUCCESS), host.codes);
            assertTrue(host.only(8140).objectValue(8033, Boolean.class));

            Bridge ad = host.ad();
            ViewGroup view = ad.call(6081, null, ViewGroup.class);
            assertEquals(600, view.getLayoutParams().width);
            assertEquals(AdIsReadyStatus.AD_IS_READY, ad.call(8121, null, AdIsReadyStatus.class));
            assertFalse(ad.call(8147, null, String.class).isEmpty());
        }
    }

    /**
     * After 8109 and an idle the ad is no longer ready, and rendering then fails through the host
     * with code 80001 and its message.
     */
    @Test
    public void templateNativeFailsWithoutAViewGroup() {
        Host host = load(activity, slot(4, "bid-token").setOriginType(1));
        MintegralBannerLoader.MTExpressNativeAd ad = (MintegralBannerLoader.MTExpressNativeAd) host.ad();

        ad.call(8109, null, Void.class);
        assertTrue(ad.call(8120, null, Boolean.class));
        idle();

        assertEquals(AdIsReadyStatus.AD_IS_NOT_READY, ad.call(8121, null, AdIsReadyStatus.class));
        ad.render();
        host.assertFailed(80001, "render fail, mMTHandler is null");
    }

    /**
     * Origin type 2 with no adm: the 8140 report carries the ad network ID under 8045, 3 under
     * 8059 and false under 8033, and it is sent before the success.
     */
    @Test
    public void selfRenderedNativeHandsTheCampaignToTheHostThenSucceeds() {
        Host host = load(activity, slot(4, "").setOriginType(2));

        assertEquals(Arrays.asList(8140, AD_LOAD_SUCCESS), host.codes);
        ValueSet campaign = host.only(8140);
        assertEquals("unit-1", campaign.objectValue(8045, String.class));
        assertEquals(3, campaign.intValue(8059));
        assertFalse(campaign.objectValue(8033, Boolean.class));
        assertFalse(host.ad().call(8147, null, String.class).isEmpty());
    }

    /**
     * A bid adm of JSON fields puts its app_name under 8045 and, with that download call-to-action
     * text in ad_call, gives 4 under 8059 instead of 3.
     */
    @Test
    public void selfRenderedBidLoadMarksADownloadCallToAction() {
        Host host = load(activity, slot(4, "{\"app_name\":\"Farm\",\"ad_call\":\"立即下载\"}").setOriginType(2));

        ValueSet campaign = host.only(8140);
        assertEquals("Farm", campaign.objectValue(8045, String.class));
        assertEquals(4, campaign.intValue(8059));
        assertNotNull(host.ad());
    }

    /**
     * An empty ad list from the listener after load is reported as a failure; an empty ad network
     * ID fails with no success report at all.
     */
    @Test
    public void selfRenderedNativeFailsOnAnEmptyListOrALoadError() {
        Host host = load(activity, slot(4, "").setOriginType(2));
        MintegralBannerLoader.MTNativeAd ad = (MintegralBannerLoader.MTNativeAd) host.ad();
        ad.nativeAdListener.onAdLoaded(Collections.emptyList(), 0);
        host.assertFailed(80001, "load成功，但list为空");

        Host failing = load(activity, new MediationAdSlotValueSet().setAdSubType(4).setOriginType(2).setAdnId(""));
        failing.assertFailed(80001, "unit ID is empty");
        assertFalse(failing.codes.contains(AD_LOAD_SUCCESS));
    }

    /**
     * Registering the same views twice leaves one MBAdChoice among the container's direct
     * children, findable by its mediation ID, puts an MBMediaView first in the media container,
     * and wires the title to report click 1009.
     */
    @Test
    public void registeringViewsAddsOneAdChoiceTheMediaViewAndReportsClicks() {
        Host host = load(activity, slot(4, "").setOriginType(2));
        Bridge ad = host.ad();
        FrameLayout container = new FrameLayout(activity);
        FrameLayout mediaContainer = new FrameLayout(activity);
        mediaContainer.setId(View.generateViewId());
        container.addView(mediaContainer);
        TextView title = new TextView(activity);
        ValueSet views = views(container, title, mediaContainer.getId());

        ad.call(8159, views, Void.class);
        ad.call(8159, views, Void.class);

        // Counts direct children only, so an ad choice added deeper in the tree would not be
        // counted.
        int adChoices = 0;
        for (int i = 0; i < container.getChildCount(); i++) {
            adChoices += container.getChildAt(i) instanceof MBAdChoice ? 1 : 0;
        }
        assertEquals(1, adChoices);
        assertTrue(container.findViewById(R.id.tt_mediation_mtg_ad_choice) instanceof MBAdChoice);
        assertTrue(mediaContainer.getChildAt(0) instanceof MBMediaView);
        host.codes.clear();
        title.performClick();
        assertEquals(Collections.singletonList(1009), host.codes);
    }

    /**
     * When the container has no view with the binder's media view ID, registration still goes on
     * and clicks on the clickable view are still reported.
     */
    @Test
    public void registeringWithAMediaViewIdThatTheContainerLacksStillReportsClicks() {
        Host host = load(activity, slot(4, "").setOriginType(2));
        TextView title = new TextView(activity);

        host.ad().call(8159, views(new FrameLayout(activity), title, View.generateViewId()), Void.class);

        host.codes.clear();
        title.performClick();
        assertEquals(Collections.singletonList(1009), host.codes);
    }

    /** What the host hands to registerView: the container, one clickable view and a binder naming the media view. */
    private ValueSet views(ViewGroup container, View clickable, int mediaViewId) {
        // An anonymous Host whose values hold only the media view ID, which Utils.buildViewBinder
        // reads into the binder.
        Bridge viewBinder = new Host() {
            @Override
            public ValueSet values() {
                return MediationValueSetBuilder.create().add(MediationViewBinder.MEDIA_VIEW_ID, mediaViewId).build();
            }
        };
        // The activity, the container, the list of clickable views and the view binder go under
        // the keys the register call reads.
        return MediationValueSetBuilder.create().add(20033, activity).add(8067, container)
                .add(8068, Collections.singletonList(clickable)).add(8071, viewBinder).build();
    }

    /**
     * An application context is refused with 80006, a null slot with 80001, and origin type 3,
     * neither template nor self-rendered, with 80001 and its own message.
     */
    @Test
    public void mistakesTheCodeChecksFailWithTheirCodes() {
        Host host = load(activity.getApplicationContext(), slot(1, ""));
        host.assertFailed(80006, "context type error, context need activity");

        Host nullSlot = load(activity, null);
        nullSlot.assertFailed(80001, "context is null or adSlotValueSet is null");

        Host badOrigin = load(activity, slot(4, "").setOriginType(3));
        badOrigin.assertFailed(80001, "渲染类型错误");
    }
}
