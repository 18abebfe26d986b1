/*
 * Loads ad-network ads for a banner slot in one of three forms and wraps each in a
 * MediationBaseAdBridge. realLoader stores the slot and bridge in fields, then routes by ad sub
 * type and origin type to a plain banner view, a template-rendered (express) native ad, or a
 * self-rendered native ad. Each wrapper uses bid loading when getAdm() is non-empty and plain
 * loading otherwise. It reports the load result through notifyAdSuccess or notifyAdFailed and
 * relays SDK events to mGMAd as numbered calls. The mediation layer then drives each wrapper
 * through call(), which answers view, readiness, destroyed-state and request-id queries and
 * triggers destruction; the release work for destruction is posted to the main thread.
 */
package com.bytedance.msdk.adapter.mintegral;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Caller;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.JProtect;
import com.bytedance.sdk.openadsdk.mediation.MediationApiLog;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationBaseAdBridge;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationValueUtil;
import com.mbridge.msdk.nativex.view.MBMediaView;
import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.BannerSize;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.Frame;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBBidNativeHandler;
import com.mbridge.msdk.out.MBNativeAdvancedHandler;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.NativeAdvancedAdListener;
import com.mbridge.msdk.out.NativeListener;
import com.mbridge.msdk.out.OnMBMediaViewListener;
import com.mbridge.msdk.widget.MBAdChoice;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class MintegralBannerLoader extends MediationAdLoaderImpl {

    /**
     * Set only on the plain banner path; the express and native wrappers are held only by locals
     * inside their load methods.
     */
    private MTBannerView bannerView;
    /**
     * bridge and adSlot are read by every inner wrapper's constructor through super(adSlot,
     * bridge), so realLoader must assign both before it constructs any wrapper.
     */
    private Bridge bridge;

    /**
     * Also read later by the wrappers for size, mute and close-button settings, so it must stay
     * the slot of the current load.
     */
    private MediationAdSlotValueSet adSlot;

    /**
     * Every path requires an Activity context, even though the banner and self-rendered paths pass
     * only the application context on. For example, sub type 4 with origin type 1 goes to
     * loadExpressAd, and sub type 4 with origin type 2 goes to loadNativeAd. Sub type 4 with any
     * other origin type fails with 80001, and every other sub type builds a banner view.
     */
    @Override
    public void realLoader(Context context, MediationAdSlotValueSet adSlotValueSet) {
        if (context instanceof Activity) {
            // The null check runs before any field is written, so a rejected call leaves adSlot
            // and bridge unchanged.
            if (adSlotValueSet == null) {
                notifyAdFailed(80001, "context is null or adSlotValueSet is null");
                return;
            }
            this.adSlot = adSlotValueSet;
            bridge = getGMBridge();
            if (adSlotValueSet.getAdSubType() == 4) {
                int originType = adSlotValueSet.getOriginType();
                if (originType == 1) {//native模板渲染
                    loadExpressAd(context);
                    return;
                } else if (originType == 2) {//native自渲染
                    loadNativeAd(context.getApplicationContext());
                    return;
                }
                notifyAdFailed(80001, "渲染类型错误");
                return;
            }

            // The banner wrapper is kept in a field; loadAd creates the SDK view and starts the
            // request.
            bannerView = new MTBannerView();
            bannerView.loadAd(context.getApplicationContext());
        } else {
            notifyAdFailed(80006, "context type error, context need activity");
        }
    }

    /**
     * realLoader has already checked for an Activity, so from there the else branch is not
     * reached; the check guards the cast for any other caller.
     */
    @JProtect
    private void loadExpressAd(Context context) {
        if (context instanceof Activity) {
            MTExpressNativeAd expressNativeAd = new MTExpressNativeAd((Activity) context);
            expressNativeAd.startLoad();
        } else {
            notifyAdFailed(80001, "需要Activity ,但传的是context");
        }
    }

    /**
     * Receives the application context from realLoader, and the native handler, media view and
     * AdChoice view are all built with it.
     */
    @JProtect
    private void loadNativeAd(Context context) {
        MTNativeAd mtNativeAd = new MTNativeAd(context);
        mtNativeAd.startLoad();
    }


    /**
     * Wraps an SDK banner view; its listener reports the load outcome once and relays impression,
     * click, close and leave-app events to mGMAd.
     */
    class MTBannerView extends MediationBaseAdBridge {
        private MBBannerView bannerView;
        /**
         * Latches after the first load outcome, so only one of notifyAdSuccess or notifyAdFailed
         * is sent even if the SDK reports again.
         */
        private AtomicBoolean loaded = new AtomicBoolean(false);

        /**
         * volatile because onDestroy may write it on one thread while hasDestroyed is read on
         * another.
         */
        private volatile boolean destroyed = false;

        MTBannerView() {
            super(adSlot, bridge);
            loaded.set(false);
        }

        /**
         * Answers call 6081; returns null until loadAd has created the view.
         */
        @JProtect
        public View getAdView() {
            if (bannerView != null) {
                return bannerView;
            }
            return null;
        }

        /**
         * Returns an empty string rather than null before loadAd, so call 8147 always yields a
         * String.
         */
        public String getReqId() {
            if (bannerView != null) {
                return bannerView.getRequestId();
            }
            return "";
        }

        BannerAdListener adListener = new BannerAdListener() {
            @JProtect
            @Override
            public void onLoadSuccessed(MBridgeIds mBridgeIds) {
                if (!loaded.get()) {
                    notifyAdSuccess(MTBannerView.this, mGMAd);
                    loaded.set(true);
                }
            }

            @JProtect
            @Override
            public void onLoadFailed(MBridgeIds mBridgeIds, String s) {
                if (!loaded.get()) {
                    loaded.set(true);
                    notifyAdFailed(80001, s);
                }
            }

            @JProtect
            @Override
            public void onLogImpression(MBridgeIds mBridgeIds) {
                // The mGMAd null checks in these callbacks mean an event that arrives without a
                // mediation ad object is dropped rather than thrown.
                if (mGMAd != null) {
                    // The impression is relayed as call 1008; click, close and leave-app below use
                    // 1009, 1014 and 1016.
                    mGMAd.call(1008, null, Void.class);
                }
            }

            @JProtect
            @Override
            public void onClick(MBridgeIds mBridgeIds) {
                if (mGMAd != null) {
                    mGMAd.call(1009, null, Void.class);
                }
            }

            // Full-screen open and close events are not relayed to mGMAd.
            @Override
            public void showFullScreen(MBridgeIds mBridgeIds) {

            }

            @Override
            public void closeFullScreen(MBridgeIds mBridgeIds) {

            }

            @JProtect
            @Override
            public void onCloseBanner(MBridgeIds mBridgeIds) {
                if (mGMAd != null) {
                    mGMAd.call(1014, null, Void.class);
                }
            }

            @JProtect
            @Override
            public void onLeaveApp(MBridgeIds mBridgeIds) {
                if (mGMAd != null) {
                    mGMAd.call(1016, null, Void.class);
                }
            }
        };

        /**
         * The listener is attached before either load call, so the outcome can reach adListener.
         */
        @JProtect
        public void loadAd(Context context) {
            bannerView = new MBBannerView(context);
            bannerView.init(createBannerSize(), "", getAdnId());
            // Pixel size comes from getPixelSize: the slot's own size when both dimensions are
            // positive, otherwise the screen width with a 320:50 ratio.
            int[] sizeValue = getPixelSize(context);
            bannerView.setLayoutParams(new ViewGroup.LayoutParams(sizeValue[0], sizeValue[1]));
            bannerView.setAllowShowCloseBtn(adSlot.isAllowShowCloseBtn());
            bannerView.setRefreshTime(0);
            bannerView.setBannerAdListener(adListener);
            // A non-empty adm string selects the bid path; otherwise the SDK makes its own
            // request.
            if (!TextUtils.isEmpty(getAdm())) {
                bannerView.loadFromBid(getAdm());
            } else {
                bannerView.load();
            }
        }

        @Override
        public boolean hasDestroyed() {
            return destroyed;
        }

        /**
         * Dispatches by code: 6081 returns the view, 8121 the readiness status, 8120 the destroyed
         * flag and 8147 the request id. Code 8109 destroys and then, like any unrecognised code,
         * returns MediationValueUtil.checkClassType(cls).
         */
        @Override
        public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
            if (i == 6081) {
                return (T) getAdView();
            } else if (i == 8121) {
                return (T) isReadyStatus();
            } else if (i == 8120) {
                return (T) (Boolean) (hasDestroyed());
            } else if (i == 8109) {
                onDestroy();
            } else if (i == 8147) {
                return (T) getReqId();
            }
            return MediationValueUtil.checkClassType(cls);
        }

        /**
         * destroyed is set synchronously, so hasDestroyed reports true at once even though the
         * release runs later on the main looper.
         */
        @Override
        public void onDestroy() {
            destroyed = true;
            new Handler(Looper.getMainLooper()).post(new Runnable() {//在主线程调用的销毁方法
                @Override
                public void run() {
                    // bannerView is null here only if loadAd never ran.
                    if (bannerView != null) {
                        bannerView.setBannerAdListener(null);
                        bannerView.release();
                    }
                }
            });
        }

        /**
         * No value set is exposed by this wrapper.
         */
        @Override
        public ValueSet values() {
            return null;
        }

        /**
         * Size type 5 with the slot dimensions is used only when both are positive. For example,
         * 600x100 gives BannerSize(5, 600, 100), while 600x0 falls back to BannerSize(4, 0, 0).
         */
        private BannerSize createBannerSize() {
            if (adSlot.getWidth() > 0 && adSlot.getHeight() > 0) {
                return new BannerSize(5, adSlot.getWidth(), adSlot.getHeight());
            }
            return new BannerSize(4, 0, 0);
        }

        /**
         * Example: with no usable slot size on a 1080-pixel-wide screen, the height is 1080 * 50 /
         * 320 = 168 after integer division, giving 1080x168. The 1080 default applies only to a
         * null context, which loadAd does not pass.
         */
        private int[] getPixelSize(Context context) {
            int[] sizes = new int[2];
            int defaultWidth = 1080;
            if (context != null) {
                defaultWidth = context.getResources().getDisplayMetrics().widthPixels;
            }
            int width = defaultWidth;
            int height = width * 50 / 320;

            if (adSlot.getWidth() > 0 && adSlot.getHeight() > 0) {
                width = adSlot.getWidth();
                height = adSlot.getHeight();
            }

            sizes[0] = width;
            sizes[1] = height;
            return sizes;
        }
    }

    /**
     * Self-rendered native ad: it loads one campaign and publishes its fields to mGMAd via
     * bindCampaign. Later, registerView attaches click tracking, a media view and an AdChoice
     * badge to the caller's container. startLoad creates one of nativeHandler or bidNativeHandler,
     * chosen by getAdm().
     */
    class MTNativeAd extends MediationBaseAdBridge {

        MBNativeHandler nativeHandler;
        MBBidNativeHandler bidNativeHandler;
        private volatile boolean destroyed = false;
        Campaign campaign;
        ViewGroup container;
        Context context;

        MTNativeAd(Context context) {
            super(adSlot, bridge);
            this.context = context;
        }

        /**
         * The same getAdm() test is repeated in bindCampaign and registerView to pick the matching
         * handler, so adm must not change between load and registration.
         */
        @JProtect
        void startLoad() {
            if (!TextUtils.isEmpty(getAdm())) {
                loadBidAd(getAdm());
            } else {
                loadDefaultAd();
            }

        }


        @JProtect
        private void loadDefaultAd() {
            Map<String, Object> properties = MBNativeHandler.getNativeProperties("", getAdnId());
            properties.put("ad_num", 1);
            properties.put("videoSupport", true);
            nativeHandler = new MBNativeHandler(properties, context);
            nativeHandler.setAdListener(nativeAdListener);
            nativeHandler.load();
        }

        @JProtect
        private void loadBidAd(String adm) {
            // Both load paths build the same properties, one ad with video support; they differ
            // only in the handler class and its load call.
            Map<String, Object> properties = MBNativeHandler.getNativeProperties("", getAdnId());
            properties.put("ad_num", 1);
            properties.put("videoSupport", true);
            bidNativeHandler = new MBBidNativeHandler(properties, context);
            bidNativeHandler.setAdListener(nativeAdListener);
            bidNativeHandler.bidLoad(adm);
        }

        NativeListener.NativeAdListener nativeAdListener = new NativeListener.NativeAdListener() {
            @JProtect
            @Override
            public void onAdLoaded(List<Campaign> list, int i) {
                // Only the first campaign is used, matching ad_num 1; an empty list or a null
                // first entry is reported as a load failure.
                if (list != null && list.size() > 0) {
                    if (list.get(0) != null) {
                        campaign = list.get(0);
                        bindCampaign(campaign);
                        notifyAdSuccess(MTNativeAd.this, mGMAd);

                        return;
                    }
                }
                notifyAdFailed(80001, "load成功，但list为空");
            }

            @JProtect
            @Override
            public void onAdLoadError(String s) {
                notifyAdFailed(80001, s);
            }

            @Override
            public void onAdFramesLoaded(List<Frame> list) {

            }

            @JProtect
            @Override
            public void onLoggingImpression(int i) {
                //展示上报
                if (mGMAd != null) {
                    mGMAd.call(1008, null, Void.class);
                }
            }

            @JProtect
            @Override
            public void onAdClick(Campaign campaign) {
                // Clicks are relayed only when the SDK supplies a campaign; video clicks also
                // arrive separately through mediaViewListener.
                if (campaign != null) {
                    //点击上报
                    if (mGMAd != null) {
                        mGMAd.call(1009, null, Void.class);
                    }
                }
            }
        };


        /**
         * Runs from onAdLoaded, so the handler matching getAdm() already exists. Sends the
         * campaign's text, image, rating and package fields to mGMAd in a single call 8140. The
         * app name goes under both 8045 and 8049, and 8060 is fixed at 5. mGMAd is not
         * null-checked here.
         */
        private void bindCampaign(Campaign campaign) {
            if (!TextUtils.isEmpty(getAdm())) {
                bidNativeHandler.setTrackingListener(trackingListener);
            } else {
                nativeHandler.setTrackingListener(trackingListener);
            }
            MediationValueSetBuilder builder = MediationValueSetBuilder.create();
            builder.add(8046, campaign.getAppDesc());
            builder.add(8045, campaign.getAppName());
            builder.add(8048, campaign.getIconUrl());
            builder.add(8050, campaign.getImageUrl());
            builder.add(8061, campaign.getAdCall());
            builder.add(8054, campaign.getPackageName());
            builder.add(8082, campaign.getRating());//评分
            builder.add(8060, 5);
            builder.add(8049, campaign.getAppName());

            // 按钮文案为下载类时视为下载型广告
            List<String> downloadLabels = new ArrayList<>();
            downloadLabels.add("安装");
            downloadLabels.add("立即下载");
            downloadLabels.add("立即安装");
            downloadLabels.add("下载");
            downloadLabels.add("install");
            // List.contains is an exact, case-sensitive match: a call-to-action of "install" gives
            // 8059 = 4, while "Install" or "Download now" gives 3.
            if (downloadLabels.contains(campaign.getAdCall())) {
                builder.add(8059, 4);
            } else {
                builder.add(8059, 3);
            }
            // This wrapper sends 8033 as false, whereas the express wrapper sends true from its
            // constructor.
            builder.add(8033, false);
            mGMAd.call(8140, builder.build(), Void.class);
        }

        @Override
        public boolean hasDestroyed() {
            return destroyed;
        }

        private String getRequestId() {
            if (nativeHandler != null) {
                return nativeHandler.getRequestId();
            }
            return "";
        }

        /**
         * Code 8159 registers views. It reads the container under 8067, the clickable and extra
         * view lists under 8068 and 8069, and a binder bridge under 8071, so valueSet must be
         * non-null for that code. Code 6081 is not handled and falls through to checkClassType
         * like any unknown code.
         */
        @Override
        public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
            if (i == 8121) {
                return (T) isReadyStatus();
            } else if (i == 8120) {
                return (T) ((Boolean) hasDestroyed());
            } else if (i == 8159) {
                ViewGroup container = valueSet.objectValue(8067, ViewGroup.class);
                List<View> views = valueSet.objectValue(8068, List.class);
                List<View> extraViews = valueSet.objectValue(8069, List.class);
                MediationViewBinder binder = Utils.buildViewBinder(valueSet.objectValue(8071, Bridge.class));//bridge view映射封装的类
                registerView(container,views,extraViews,binder);
            } else if (i == 8109) {
                onDestroy();
            } else if (i == 8147) {
                return (T) getRequestId();
            }
            return MediationValueUtil.checkClassType(cls);
        }

        /**
         * Clears the listeners on whichever handler exists before releasing it, and destroys the
         * media view if registerView created one. All of this runs on the main looper after
         * destroyed is already true.
         */
        @Override
        public void onDestroy() {
            destroyed = true;
            new Handler(Looper.getMainLooper()).post(new Runnable() {//在主线程调用的销毁方法
                @Override
                public void run() {
                    if (nativeHandler != null) {
                        nativeHandler.setTrackingListener(null);
                        nativeHandler.setAdListener(null);
                        nativeHandler.release();
                    }
                    if (bidNativeHandler != null) {
                        bidNativeHandler.setTrackingListener(null);
                        bidNativeHandler.setAdListener(null);
                        bidNativeHandler.bidRelease();
                    }
                    if (mediaView!=null){
                        mediaView.destory();
                    }
                }
            });
        }

        /**
         * Download and redirection events are only logged; none of them is relayed to mGMAd.
         */
        NativeListener.NativeTrackingListener trackingListener = new NativeListener.NativeTrackingListener() {
            @Override
            public void onDismissLoading(Campaign campaign) {

            }

            @Override
            public void onDownloadFinish(Campaign campaign) {
                MediationApiLog.i("pro", "finish---");
            }

            @Override
            public void onDownloadProgress(int i) {
                MediationApiLog.i("pro", "progress----" + i);
            }

            @Override
            public void onDownloadStart(Campaign campaign) {
                MediationApiLog.i("pro", "start---");
            }

            @Override
            public boolean onInterceptDefaultLoadingDialog() {
                return false;
            }

            @Override
            public void onShowLoading(Campaign campaign) {

            }

            @Override
            public void onStartRedirection(Campaign campaign, String s) {
                MediationApiLog.i("pro", "onStartRedirection---");
            }

            @Override
            public void onFinishRedirection(Campaign campaign, String s) {
                MediationApiLog.i("pro", "onFinishRedirection---" + s);
            }

            @Override
            public void onRedirectionFailed(Campaign campaign, String s) {
                MediationApiLog.i("pro", "onRedirectionFailed---");
            }
        };

        /**
         * Both are created by registerView; mediaView stays null when no campaign has loaded.
         */
        MBMediaView mediaView;
        List<View> clickableViews;

        /**
         * With a loaded campaign, builds a media view and an AdChoice badge. It puts the badge in
         * the container's top-right corner and the media view inside binder.mediaViewId. It then
         * registers the container and all collected clickable views with whichever handler matches
         * getAdm(). Without a campaign, only the caller's views are collected.
         */
        @JProtect
        public void registerView(@NonNull ViewGroup container, List<View> viewList, List<View> extraViewList, MediationViewBinder binder) {
            this.container = container;
            clickableViews = new ArrayList<>();
            if (campaign != null) {
                mediaView = new MBMediaView(context);
                mediaView.setProgressVisibility(true);
                mediaView.setSoundIndicatorVisibility(true);
                // The media view takes the opposite of the slot's mute flag. A muted slot passes
                // false here.
                //静音
                mediaView.setVideoSoundOnOff(!adSlot.isMuted());
                mediaView.setIsAllowFullScreen(false);
                mediaView.setAllowVideoRefresh(false);
                mediaView.setAllowLoopPlay(false);
                mediaView.setOnMediaViewListener(mediaViewListener);

                final MBAdChoice adChoice = new MBAdChoice(context);
                //设置adChoice布局属性
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                // A zero campaign size keeps WRAP_CONTENT for that dimension; the margins of 8 are
                // in pixels, not dp.
                if (campaign.getAdchoiceSizeHeight() != 0) {
                    params.height = campaign.getAdchoiceSizeHeight();
                }
                if (campaign.getAdchoiceSizeWidth() != 0) {
                    params.width = campaign.getAdchoiceSizeWidth();
                }
                params.rightMargin = 8;
                params.topMargin = 8;
                params.gravity = Gravity.RIGHT | Gravity.TOP;
                adChoice.setCampaign(campaign);
                adChoice.setId(R.id.tt_mediation_mtg_ad_choice);
                // Removes at most one earlier MBAdChoice, the first one found, so registering
                // again on the same container does not stack badges.
                for (int i = 0; i < container.getChildCount(); i++) {
                    if (container.getChildAt(i) instanceof MBAdChoice) {
                        container.removeViewInLayout(container.getChildAt(i));
                        break;
                    }
                }
                container.addView(adChoice, params);
                // The media view fills the view found by binder.mediaViewId, and that view's
                // existing children are cleared first. If the id is not found, no media view is
                // attached and no media container is made clickable.
                ViewGroup mvContainer = container.findViewById(binder.mediaViewId);
                // findViewById's result is cast to ViewGroup, so binder.mediaViewId must name a
                // ViewGroup.
                if (mvContainer != null) {
                    mvContainer.removeAllViews();
                    mvContainer.addView(mediaView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    clickableViews.add(mvContainer);
                }
                mediaView.setNativeAd(campaign);
            }
            if (viewList != null) {
                clickableViews.addAll(viewList);
            }
            if (extraViewList != null) {
                clickableViews.addAll(extraViewList);
            }
            // The media view is registered as clickable in addition to its container.
            if (mediaView!=null){
                clickableViews.add(mediaView);
            }
            // Registration is skipped without any report if the matching handler was never
            // created.
            if (!TextUtils.isEmpty(getAdm())) {
                if (bidNativeHandler != null) {
                    bidNativeHandler.registerView(container, clickableViews, campaign);
                }
            } else {
                if (nativeHandler != null) {
                    nativeHandler.registerView(container, clickableViews, campaign);
                }
            }

        }

        /**
         * Only video clicks are relayed, as call 1009; start, full-screen and redirection events
         * are ignored.
         */
        OnMBMediaViewListener mediaViewListener = new OnMBMediaViewListener() {
            @JProtect
            @Override
            public void onVideoAdClicked(Campaign campaign) {
                if (mGMAd != null) {
                    mGMAd.call(1009, null, Void.class);
                }
            }

            @JProtect
            @Override
            public void onVideoStart() {

            }

            @Override
            public void onFinishRedirection(Campaign campaign, String s) {

            }

            @Override
            public void onRedirectionFailed(Campaign campaign, String s) {

            }

            @Override
            public void onEnterFullscreen() {

            }

            @Override
            public void onExitFullscreen() {

            }

            @Override
            public void onStartRedirection(Campaign campaign, String s) {

            }
        };


        /**
         * No value set is exposed by this wrapper.
         */
        @Override
        public ValueSet values() {
            return null;
        }
    }

    /**
     * Template-rendered native ad: the SDK builds the ad view itself, and a successful load
     * triggers render, which reports success only if the handler has produced a view group.
     */
    class MTExpressNativeAd extends MediationBaseAdBridge {

        private volatile boolean destroyed = false;
        MBNativeAdvancedHandler advancedHandler;

        MTExpressNativeAd(Activity activity) {
            super(adSlot, bridge);
            // mGMAd is used without a null check here, so it must already be set once super
            // returns.
            MediationValueSetBuilder builder = MediationValueSetBuilder.create();
            builder.add(8033, true);
            mGMAd.call(8140, builder.build(), Void.class);
            advancedHandler = new MBNativeAdvancedHandler(activity, "", getAdnId());

            // Slot width and height are passed as given, including zero when the slot has none.
            advancedHandler.setNativeViewSize(adSlot.getWidth(), adSlot.getHeight());
            // Muted slots pass 1 and all others pass 2.
            advancedHandler.setPlayMuteState(adSlot.isMuted() ? 1 : 2);
            advancedHandler.setAdListener(new NativeAdvancedAdListener() {
                @Override
                public void onLoadSuccessed(MBridgeIds mBridgeIds) {
                    // Success is not reported here; render decides after checking for an ad view.
                    render();//渲染
                }

                @Override
                public void onLoadFailed(MBridgeIds mBridgeIds, String s) {
                    notifyAdFailed(80001, s);
                }

                @Override
                public void onLogImpression(MBridgeIds mBridgeIds) {
                    if (mGMAd != null) {
                        mGMAd.call(1008, null, Void.class);
                    }
                }

                @Override
                public void onClick(MBridgeIds mBridgeIds) {
                    if (mGMAd != null) {
                        mGMAd.call(1009, null, Void.class);
                    }
                }

                @Override
                public void closeFullScreen(MBridgeIds mBridgeIds) {

                }

                @Override
                public void showFullScreen(MBridgeIds mBridgeIds) {

                }

                @Override
                public void onClose(MBridgeIds mBridgeIds) {
                    if (mGMAd != null) {
                        mGMAd.call(1014, null, Void.class);
                    }
                }

                @Override
                public void onLeaveApp(MBridgeIds mBridgeIds) {
                    if (mGMAd != null) {
                        mGMAd.call(1016, null, Void.class);
                    }
                }
            });
        }

        /**
         * A non-empty adm selects loadByToken; otherwise the handler makes its own request.
         */
        @JProtect
        void startLoad() {
            if (!TextUtils.isEmpty(getAdm())) {
                loadByBid(getAdm());
            } else {
                loadDefault();
            }

        }

        @JProtect
        private void loadByBid(String adm) {
            //load
            if (advancedHandler != null) {
                advancedHandler.loadByToken(adm);
            }
        }

        @JProtect
        private void loadDefault() {
            //load
            if (advancedHandler != null) {
                advancedHandler.load();
            }
        }

        @JProtect
        public View getAdView() {
            if (advancedHandler != null) {
                return advancedHandler.getAdViewGroup();
            }
            return null;
        }

        @Override
        public boolean hasDestroyed() {
            return destroyed;
        }

        public String getReqId() {
            if (advancedHandler != null) {
                return advancedHandler.getRequestId();
            }
            return "";
        }


        /**
         * Uses the adm-specific readiness check on the bid path; a missing handler or a not-ready
         * SDK gives AD_IS_NOT_READY.
         */
        @Override
        public MediationConstant.AdIsReadyStatus isReadyStatus() {
            if (!TextUtils.isEmpty(getAdm())) {
                if (advancedHandler != null && advancedHandler.isReady(getAdm())) {
                    return MediationConstant.AdIsReadyStatus.AD_IS_READY;
                }
            } else {
                if (advancedHandler != null && advancedHandler.isReady()) {
                    return MediationConstant.AdIsReadyStatus.AD_IS_READY;
                }
            }
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }

        /**
         * Same codes as the banner wrapper; 6081 returns the handler's ad view group, or null if
         * there is no handler.
         */
        @Override
        public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
            if (i == 6081) {
                return (T) getAdView();
            } else if (i == 8121) {
                return (T) isReadyStatus();
            } else if (i == 8120) {
                return (T) ((Boolean) hasDestroyed());
            } else if (i == 8109) {
                onDestroy();
            } else if (i == 8147) {
                return (T) getReqId();
            }
            return MediationValueUtil.checkClassType(cls);
        }

        /**
         * destroyed is set at once, while the handler release is posted to the main looper.
         */
        @Override
        public void onDestroy() {
            destroyed = true;
            new Handler(Looper.getMainLooper()).post(new Runnable() {//在主线程调用的销毁方法
                @Override
                public void run() {
                    if (advancedHandler != null) {
                        advancedHandler.release();
                    }
                }
            });
        }

        /**
         * onResume is called on the handler just before notifyAdSuccess. Both failure branches
         * send the same message, with code 80001.
         */
        @JProtect
        public void render() {
            //成功就回调渲染
            if (advancedHandler!=null) {
                if (advancedHandler.getAdViewGroup() != null) {
                    advancedHandler.onResume();
                    notifyAdSuccess(MTExpressNativeAd.this, mGMAd);
                }else{
                    notifyAdFailed(80001, "render fail, mMTHandler is null");
                }
            }else{
                notifyAdFailed(80001, "render fail, mMTHandler is null");
            }


        }

        /**
         * No value set is exposed by this wrapper.
         */
        @Override
        public ValueSet values() {
            return null;
        }
    }
}
