/*
 * Drives TapTap login, anti-addiction checks, TapDB analytics and TTAdSdk reward and full-screen
 * video ads for one Activity, through a lazily created singleton. init must be called first with
 * an Activity: it stores the context, registers the login and anti-addiction callbacks, then
 * taptapLogin starts the ad SDK and starts or resumes login, and taptapDB sets up analytics. The
 * open ID found at login is kept in tapOpenID, which feeds the anti-addiction startup and
 * TapDB.setUser. The ad methods rely on sInit and mTTAdNative, which doInit sets, and reward
 * results reach the script through Bridge.callbackJs.
 */
package com.cocos.game;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.tapsdk.antiaddiction.Config;
import com.tapsdk.antiaddictionui.AntiAddictionUICallback;
import com.tapsdk.antiaddictionui.AntiAddictionUIKit;
import com.tapsdk.bootstrap.TapBootstrap;
import com.taptap.sdk.AccessToken;
import com.taptap.sdk.AccountGlobalError;
import com.taptap.sdk.Profile;
import com.taptap.sdk.TapLoginHelper;
import com.tds.common.entities.TapConfig;
import com.tds.common.entities.TapDBConfig;
import com.tds.common.utils.TapGameUtil;
import com.tds.tapdb.sdk.TapDB;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TTAdManagerHoder {
    private final String TAG = "TTAdManagerHolder";
    /**
     * Created in doInit and used only by showInterstitialAd, so it is null until doInit has run.
     */
    private TTAdNative mTTAdNative;
    /**
     * True once TTAdSdk.init has reported success; while it is false, doInit retries and
     * loadRewardAd refuses to load.
     */
    private boolean sInit;
    private Context context = null;
    private Activity activity = null;
    /**
     * Open ID of the logged-in TapTap user, set from a cached profile or on login success, and
     * passed to the anti-addiction check and to TapDB.
     */
    private String tapOpenID = "";

    private String clientID = "YOUR_TAPTAP_CLIENT_ID";
    private final String tapTAG = "TTAdManagerHolder";


    /**
     * Creates the shared instance on the first call and returns that same instance on every later
     * call.
     */
    public static TTAdManagerHoder getInstance() {
        if (instance == null){
            instance = new TTAdManagerHoder();
        }
        return instance;
    }

    private static TTAdManagerHoder instance;

    public TTAdManagerHoder() {

    }

    /**
     * 初始化广告 SDK，只执行一次
     */
    private void doInit(Context context) {
        // Guarded by sInit, so once init has succeeded, repeated calls do nothing; if init
        // returned false, the next call tries again and creates a new ad native.
        if (!sInit) {
            sInit = TTAdSdk.init(context, buildConfig(context));
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
            // The start result is not acted on; whether ads can load is judged by sInit alone.
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {

                }

                @Override
                public void fail(int code, String msg) {

                }
            });

        }
    }

    /**
     * 填写应用ID，构建广告 SDK 配置
     */
    private static TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId("YOUR_AD_APP_ID")
                .appName("天选打工人")
                .useMediation(true)
                .debug(false)
                .supportMultiProcess(true)
                .build();

    }
    /**
     * cxt must be an Activity, because it is cast to one for the login and anti-addiction UI.
     */
    private void taptapInit(Context cxt){
        TapLoginHelper.init(cxt, clientID);
        // Both cancel and error reopen the TapTap login screen, so the user stays in the login
        // flow until it succeeds; success stores the open ID, starts the anti-addiction check and
        // tags analytics with the user.
        TapLoginHelper.registerLoginCallback(new TapLoginHelper.TapLoginResultCallback() {
            @Override
            public void onLoginSuccess(AccessToken accessToken) {

                Log.d(TAG, "TapTap authorization succeed");
                tapOpenID = TapLoginHelper.getCurrentProfile().getOpenid();

                taptapAntiAddictionTapLogin();
                TapDB.setUser(tapOpenID);

            }
            @Override
            public void onLoginCancel() {
                Log.d(TAG, "TapTap authorization cancelled");
                TapLoginHelper.startTapLogin((Activity)(cxt), "public_profile");
            }

            @Override
            public void onLoginError(AccountGlobalError e) {
                Log.d(TAG, "TapTap authorization failed. cause: " + e.getMessage());
                TapLoginHelper.startTapLogin((Activity)(cxt), "public_profile");

            }
        });

        Config config = new Config.Builder()
                .withClientId(clientID)
                .enableTapLogin(true)
                .showSwitchAccount(false).build();
        // Any code other than 500 restarts the anti-addiction check with the current open ID.
        AntiAddictionUIKit.init((Activity)(cxt), config, new AntiAddictionUICallback() {
            @Override
            public void onCallback(int code, Map<String, Object> extras) {
                Log.d(TAG, "AntiAddictionUIKit.init onCallback");
                // 500: 登录成功
                if(code == 500){
                    Log.d(TAG, "AntiAddictionUIKit.init onCallback  LOGIN_SUCCESS");
                    TapLoginHelper.getCurrentProfile();
                }else{
                    taptapAntiAddictionTapLogin();
                }

            }
        });
        // Runs after both callbacks are registered, so a login that finishes from here still
        // reaches them.
        taptapLogin();
    }

    private void taptapLogin(){
        // The ad SDK is initialized here, as part of the login setup, so ads are ready once init
        // has run.
        doInit(context);
        AccessToken token = TapLoginHelper.getCurrentAccessToken();
        Profile profile =  TapLoginHelper.getCurrentProfile();
        // A token and profile kept from an earlier session skip the login screen and go straight
        // to the anti-addiction check; if either is missing, login starts and onLoginSuccess
        // finishes the work.
        if(token == null || profile == null){
            TapLoginHelper.startTapLogin((Activity)(context), "public_profile");
        }else{
            tapOpenID = profile.getOpenid();
            taptapAntiAddictionTapLogin();

        }
        // Runs on both branches right after login is started, so while login is still pending
        // TapDB gets the current tapOpenID, and onLoginSuccess sets the user again later.
        taptapDB();

    }
    private void taptapDB(){
        TapDBConfig dbConfig = new TapDBConfig();
        dbConfig.setEnable(true);
        dbConfig.setChannel("gameChannel");

        TapConfig config = new TapConfig.Builder()
                .withAppContext(context)
                .withClientId("YOUR_TAPTAP_CLIENT_ID")
                .withClientToken("YOUR_TAPTAP_CLIENT_TOKEN")
                .withServerUrl("https://your_server_url")
                .withRegionType(0)
                .withTapDBConfig(dbConfig)
                .build();
        TapBootstrap.init(activity, config);
        TapDB.setUser(tapOpenID);
        Log.d(tapTAG, "taptapDB  taptapDB  taptapDB");
    }
    /**
     * Expects a current access token, because it is dereferenced before the anti-addiction check
     * starts with the stored open ID.
     */
    private void taptapAntiAddictionTapLogin(){
        AccessToken token = TapLoginHelper.getCurrentAccessToken();
        String tokenJson = token.toJsonString();
        AntiAddictionUIKit.startup(
                (Activity)(context),
                tapOpenID);

    }

    /**
     * Sends a fixed battle event with one level property; put can throw JSONException, which
     * passes to the caller.
     */
    public static void tapDbTrackEvent() throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put("#level","aaa");
        TapDB.trackEvent("#battle", properties);

    }
    /**
     * Must be the first call; cxt has to be an Activity because it is cast here, and then the full
     * TapTap and ad setup runs.
     */
    public void init(Context cxt) {
        context = cxt;
        activity = (Activity)(context);
        this.taptapInit(context);

    }
    public void jumpToPraise() {
        Log.d(TAG, "jumpToPraise  ----runOnUiThread  jumpToPraise");
        // Posted to the UI thread, because Bridge calls this method directly from the script's
        // thread.
        activity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        TapGameUtil.openReviewInTapTap(activity,"YOUR_TAPTAP_APP_ID");
                    }
                });


    }
    // 根据代码位信息
    private static AdSlot buildRewardAdSlot() {
        return new AdSlot.Builder()
                .setCodeId("YOUR_REWARD_CODE_ID")
                .setOrientation(TTAdConstant.VERTICAL)
                .setMediationAdSlot(new MediationAdSlot.Builder().setMuted(false).build())
                .build();


    }
    /**
     * If the ad SDK is not ready, one init attempt is made and the call returns after a toast; no
     * load is queued, so the script has to ask again.
     */
    public void loadRewardAd(int tag) {
        if (!sInit) {
            doInit(context);
            TToast.show(this.activity, "广告尚未初始化，请稍后重试");
            return;
        }
        //step3:创建广告请求参数AdSlot,具体参数含义参考文档
        //只负责加载
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(buildRewardAdSlot(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                TToast.show(TTAdManagerHoder.this.activity, "onRewardVideoLoadFail！  " +"code="+code+"   message="+message);
            }
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
            }
            @Override
            public void onRewardVideoCached() {

            }
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                //缓存成功，展示广告
                showRewardAd(tag, ad);
            }
        });
        // Shown right after the request is sent, before any load result arrives, because loading
        // is asynchronous.
        TToast.show(TTAdManagerHoder.this.activity, "正在加载广告，请稍等！");

    }


    /**
     * A null ad is ignored; only onRewardArrived reports back to the script.
     */
    public void showRewardAd(final int tag, TTRewardVideoAd rewardAd) {
        if (rewardAd != null) {
            //step4:(可选)设置奖励互动监听回调
            rewardAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdShow() {
                    Log.d(TAG, "onRewardedAdShow");
                }
                @Override
                public void onAdVideoBarClick() {
                }
                @Override
                public void onAdClose() {
                }
                @Override
                public void onVideoComplete() {
                }
                @Override
                public void onVideoError() {
                }
                @Override
                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {



                }




                @Override
                public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                    Log.d(TAG, "onRewardVerify");
                    // Sends the tag and 1 or 0 for reward validity; for example, tag 2 with a
                    // valid reward evaluates Bridge.onBackPressed("2","1");
                    Bridge.callbackJs(String.format("Bridge.onBackPressed(\"%s\",\"%s\");", tag, isRewardValid ? 1:0));
                }
                @Override
                public void onSkippedVideo() {

                }
            });
            //step6:在获取到广告后展示,强烈建议在onRewardVideoCached回调后，展示广告，提升播放体验
            //该方法直接展示广告
            rewardAd.showRewardVideoAd(activity);
        }

    }

    /**
     * Needs mTTAdNative from doInit; the ad is shown as soon as it loads, without waiting for
     * caching, and a load error shows nothing.
     */
    public void showInterstitialAd(){

        Log.i(TAG, "showInterstitialAd");

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_INTERSTITIAL_CODE_ID")
                .setAdLoadType(TTAdLoadType.LOAD)//用于标注此次的广告请求用途为预加载（当做缓存）还是实时加载
                .build();

        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                ad.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }
        });

    }




}
