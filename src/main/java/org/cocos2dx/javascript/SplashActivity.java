/*
 * Shows a full-screen splash ad before the game's AppActivity and leaves for it on whichever exit
 * event comes first. onCreate checks four AppUrlConfig ids, loadSplashAd requests the ad with a
 * timeout, and the load callback and mSplashAdListener send load failure, timeout, show failure,
 * skip or dismiss to goToMainActivity. Lifecycle flags shared with those callbacks cover the user
 * leaving the screen: onStop sets mForceGoMain, and a pause after a click on an ad whose platform
 * id is 6 makes onResume do the jump instead of onAdDismiss.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.splash.TTSplashAd;
import com.bytedance.msdk.api.splash.TTSplashAdListener;
import com.bytedance.msdk.api.splash.TTSplashAdLoadCallback;

import org.cocos2dx.javascript.util.FMLog;
import org.cocos2dx.javascript.util.TTUIUtils;

public class SplashActivity extends Activity {

    /**
     * Passed as the last loadAd argument; when it runs out before a result, onAdLoadTimeout moves
     * on to the main screen.
     */
    private static final int AD_TIME_OUT = 4000;
    private FrameLayout mSplashContainer;
    private boolean mForceGoMain;
    private boolean mHasLoaded;

    /**
     * These three flags are set by separate callbacks and read together in onAdDismiss and
     * onResume, so both places must agree on when the splash is held.
     */
    private boolean isBaiduSplashAd = false;
    private boolean baiduSplashAdClicked = false;
    private boolean onPaused = false;
    private TTSplashAd mTTSplashAd;

    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        FrameLayout frameLayout = new FrameLayout(this);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        frameLayout.setBackgroundColor(Color.parseColor("#000000"));

        setContentView(frameLayout, layoutParams);

        // Kept so the load callback can show the ad into it and goToMainActivity can empty it.
        mSplashContainer = frameLayout;

        // With no intent the screen stays black: no ad is requested and nothing moves on to
        // AppActivity.
        if (this.getIntent() == null) {
            return;
        }

        // An empty string in any of the four ids skips the ad; a null id makes equals return false
        // and still takes the ad branch.
        if ("".equals(AppUrlConfig.AppId) ||
            "".equals(AppUrlConfig.AppName) ||
            "".equals(AppUrlConfig.ASplashID) ||
            "".equals(AppUrlConfig.ASplash_CSJ_Code_ID)
        ) {
            Log.e("AD_TAG","开屏配置异常" +
                " AppId:["+AppUrlConfig.AppId+"]" +
                ",AppName:["+AppUrlConfig.AppName+"]" +
                ",ASplashID:["+AppUrlConfig.ASplashID +"]" +
                ",ASplash_CSJ_Code_ID:["+AppUrlConfig.ASplash_CSJ_Code_ID+"]"
            );
            //配置异常，直接进入主界面
            goToMainActivity();
        }else {
            Log.i("AD_TAG","开屏配置正常数据" +
                " AppId:["+AppUrlConfig.AppId+"]" +
                ",AppName:["+AppUrlConfig.AppName+"]" +
                ",ASplashID:["+AppUrlConfig.ASplashID +"]" +
                ",ASplash_CSJ_Code_ID:["+AppUrlConfig.ASplash_CSJ_Code_ID+"]"
            );
            loadSplashAd();
        }

    }

    private void loadSplashAd() {
        //创建广告
        mTTSplashAd = new TTSplashAd(this, AppUrlConfig.ASplashID);
        //设置广告监听器
        mTTSplashAd.setTTAdSplashListener(mSplashAdListener);

        // The ad image is requested at the raw screen size in pixels.
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        TTUIUtils.getScreenWidthDp(this);
        TTUIUtils.getHeight(this);
        AdSlot adSlot = new AdSlot.Builder()
                .setImageAdSize(width, height)
                .setSplashButtonType(1)
                .setDownloadType(1)
                .build();

        PangleNetworkRequestInfo pangleNetworkRequestInfo = new PangleNetworkRequestInfo(
            AppUrlConfig.AppId,//聚合平台的SDK初始化所传的appid
            AppUrlConfig.ASplash_CSJ_Code_ID  //聚合平台开屏场景对应的广告位id
        ) ;

        mTTSplashAd.loadAd(adSlot, pangleNetworkRequestInfo,new TTSplashAdLoadCallback() {
            @Override
            public void onSplashAdLoadFail(AdError adError) {
                FMLog.log(adError.message);
                mHasLoaded = true;
                FMLog.error("开屏加载失败 " + "load splash ad error : " + adError.code + ", " + adError.message);
                goToMainActivity();
            }
            @Override
            public void onSplashAdLoadSuccess() {
                if (mTTSplashAd != null) {
                    mTTSplashAd.showAd(mSplashContainer);
                    // The platform id is read after showAd; only the value 6 sets isBaiduSplashAd,
                    // which gates the pause-and-click handling below.
                    isBaiduSplashAd = mTTSplashAd.getAdNetworkPlatformId() == 6;
                    FMLog.log("开屏加载成功 adNetworkPlatformId: " + mTTSplashAd.getAdNetworkPlatformId() +
                        "   adNetworkRitId：" + mTTSplashAd.getAdNetworkRitId() +
                        "   preEcpm: " + mTTSplashAd.getPreEcpm());
                }
                FMLog.error("load splash ad success ");
            }
            @Override
            public void onAdLoadTimeout() {
                mHasLoaded = true;
                logAdEvent("开屏广告加载超时");
                FMLog.log("开屏广告加载超时.......");
                goToMainActivity();
            }
        }, AD_TIME_OUT); //超时设置
    }




    TTSplashAdListener mSplashAdListener = new TTSplashAdListener() {
        @Override
        public void onAdClicked() {
            baiduSplashAdClicked = true;
            logAdEvent("开屏广告被点击");
            FMLog.log("onAdClicked");
        }

        @Override
        public void onAdShow() {
            logAdEvent("开屏广告展示");
            FMLog.log("onAdShow");
        }

        @Override
        public void onAdShowFail(AdError adError) {
            logAdEvent("开屏广告展示失败");
            FMLog.log("onAdShowFail");
            goToMainActivity();
        }

        @Override
        public void onAdSkip() {
            logAdEvent("开屏广告点击跳过按钮");
            FMLog.log("onAdSkip");
            goToMainActivity();
        }

        @Override
        public void onAdDismiss() {
            logAdEvent("开屏广告倒计时结束关闭");
            FMLog.log("onAdDismiss");
            // With all three flags true the dismiss is ignored, and onResume performs the jump
            // when the user comes back to this screen.
            if (isBaiduSplashAd && onPaused && baiduSplashAdClicked) {
                return;
            }
            goToMainActivity();
        }
    };




    @Override
    protected void onResume() {
        // mForceGoMain is set in onStop, so coming back after the splash was fully hidden goes
        // straight on regardless of the ad state.
        if (mForceGoMain) {
            goToMainActivity();
        }
        //百度开屏广告被点击后回到本页面时，直接进入主界面
        if (isBaiduSplashAd && onPaused) {
            if (baiduSplashAdClicked) {
                goToMainActivity();
            }
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Set on any pause, not only after a click; onResume and onAdDismiss also require
        // baiduSplashAdClicked before acting on it.
        onPaused = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        mForceGoMain = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mTTSplashAd stays null when onCreate skipped the ad, hence the check before destroy.
        if (mTTSplashAd != null) {
            mTTSplashAd.destroy();
        }
    }

    /**
     * Shared exit for every path above: it starts AppActivity, removes the ad view from the
     * container, then finishes this activity.
     */
    private void goToMainActivity() {
        Intent intent = new Intent(this, AppActivity.class);
        startActivity(intent);
        mSplashContainer.removeAllViews();
        finish();
    }

    /**
     * Writes an ad event to FMLog.
     */
    private void logAdEvent(String str) {
        FMLog.log(str);
    }
}
