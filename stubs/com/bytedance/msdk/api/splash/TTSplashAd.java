/*
 * Stand-in for the ad mediation SDK's splash ad: no network is asked. A load answers on the main
 * looper with the answer in nextAnswer; a shown ad is a plain placeholder with a skip button and
 * a 5 s countdown.
 */
package com.bytedance.msdk.api.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;

public class TTSplashAd {

    public static final int PANGLE = 1;
    private static final int COUNTDOWN_MS = 5000;

    /**
     * What the network answers to the next load: an Integer is the network id that fills, an
     * AdError a failed load, null no answer at all. Only test code changes it.
     */
    public static Object nextAnswer = PANGLE;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TTSplashAdListener listener;
    private AdSlot adSlot;
    private String ritId;
    private int networkId;

    /**
     * The ad unit id is ignored here, whereas the real SDK requests its ad for that unit.
     */
    public TTSplashAd(Activity activity, String adUnitId) {
        this.activity = activity;
    }

    public void setTTAdSplashListener(TTSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdSlot adSlot, PangleNetworkRequestInfo info,
                       final TTSplashAdLoadCallback callback, int timeout) {
        this.adSlot = adSlot;
        final Object answer = nextAnswer;
        if (answer instanceof AdError) {
            handler.post(() -> callback.onSplashAdLoadFail((AdError) answer));
        } else if (answer != null) {
            handler.post(() -> {
                networkId = (Integer) answer;
                ritId = info.getCodeId();
                callback.onSplashAdLoadSuccess();
            });
        } else {
            handler.postDelayed(callback::onAdLoadTimeout, timeout);
        }
    }

    public void showAd(ViewGroup container) {
        FrameLayout ad = new FrameLayout(activity);
        ad.setBackgroundColor(Color.rgb(0x1E, 0x63, 0xB4));
        ad.setOnClickListener(v -> listener.onAdClicked());
        Button skip = new Button(activity);
        skip.setText("Skip");
        skip.setBackgroundColor(Color.WHITE);
        skip.setTextColor(Color.BLACK);
        skip.setOnClickListener(v -> listener.onAdSkip());
        ad.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        container.addView(ad, adSlot.getImgAcceptedWidth(), adSlot.getImgAcceptedHeight());
        listener.onAdShow();
        handler.postDelayed(listener::onAdDismiss, COUNTDOWN_MS);
    }

    public int getAdNetworkPlatformId() {
        return networkId;
    }

    public String getAdNetworkRitId() {
        return ritId;
    }

    /** The stand-in has no bidding, so no price. */
    public String getPreEcpm() {
        return null;
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
