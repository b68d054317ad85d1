/*
 * Base lifecycle for the ad SDK: onAppAttachBaseContext loads the channel ad parameters, turns on
 * debug logging when asked and fetches the four ad-type singletons, and init(Activity) then
 * initializes them. Most other lifecycle hooks only log, while onActivityDestroy releases the
 * banner, interstitial and reward video ads. Subclasses override these hooks and are expected to
 * call the super methods.
 */
package com.CytaVio.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.CytaVio.sdk.type.PlusXBannerAd;
import com.CytaVio.sdk.type.PlusXInterstitialAd;
import com.CytaVio.sdk.type.PlusXRewardVideoAd;
import com.CytaVio.sdk.type.PlusXSplashAd;
import com.CytaVio.sdk.utils.PlusXAdLog;
import com.CytaVio.sdk.utils.PlusXAdParams;
import com.CytaVio.sdk.utils.PlusXAdUtils;

/**
 * 本SDK的基类，其中声明了初始化的接口，以及各种广告类型的获取
 *
 */
public abstract class PlusXBaseAdSdk {

    // 以下的广告类都是单例，此处只是声明，实际对象在onAppAttachBaseContext方法中获取
    protected PlusXSplashAd mPlusXSplashAd;
    protected PlusXBannerAd mBannerAd;
    protected PlusXRewardVideoAd mRewardVideoAd;
    protected PlusXInterstitialAd mInterstitialAd;

    /**
     * Set from the AD_SOURCE parameter when the base context is attached.
     */
    protected String mAdSource;
    // 渠道广告参数
    protected PlusXAdParams mAdParams;

    /**
     * 记得调用super.init(activity)方法
     *
     * @param activity 传过来的Activity
     */
    public void init(Activity activity) {
        PlusXAdLog.d("cp call init interface");
        // Needs onAppAttachBaseContext to have run first, since these fields are null until then.
        mBannerAd.init();
        mInterstitialAd.init();
        mRewardVideoAd.init();
        mPlusXSplashAd.init();
    }

    public void onAppCreate(Application application) {
        PlusXAdLog.d("cp call onAppCreate interface");
    }

    public void onAppAttachBaseContext(Context context) {
        // Parameters are loaded before the singletons below are fetched because each ad type reads
        // its position ids from them when it is constructed.
        mAdParams = PlusXAdUtils.getSDKParams(context);
        if (mAdParams != null) {
            String isDebug = mAdParams.getString("DEBUG_SWITCH");
            // Because && binds before ||, logging turns on if DEBUG_SWITCH is "open" or
            // PlusXAdUtils.isDebug(context) returns true; the isDebug branch is only reached when
            // parameters exist.
            if (!TextUtils.isEmpty(isDebug) && "open".equals(isDebug) || PlusXAdUtils.isDebug(context)) {
                PlusXAdLog.setDebug(true);
                PlusXAdLog.d("cp call onAppAttachBaseContext interface");
            }
        }

        mBannerAd = PlusXBannerAd.getInstance();
        mInterstitialAd = PlusXInterstitialAd.getInstance();
        mRewardVideoAd = PlusXRewardVideoAd.getInstance();
        mPlusXSplashAd = PlusXSplashAd.getInstance();
        mAdSource = mAdParams.getString("AD_SOURCE");
    }

    public void onAppLowMemory() {
        PlusXAdLog.d("cp call onAppLowMemory interface");
    }

    public void onAppTrimMemory(int level) {
        PlusXAdLog.d("cp call onAppTrimMemory interface");
    }


    public void onActivityCreate(Activity context) {
        PlusXAdLog.d("cp call onActivityCreate interface");
    }

    public void onActivityStart(Activity context) {
        PlusXAdLog.d("cp call onActivityStart interface");
    }

    public void onActivityResume(Activity context) {
        PlusXAdLog.d("cp call onActivityResume interface");
    }

    public void onActivityPause(Activity context) {
        PlusXAdLog.d("cp call onActivityPause interface");
    }

    public void onActivityStop(Activity context) {
        PlusXAdLog.d("cp call onActivityStop interface");
    }

    public void onActivityDestroy(Activity context) {
        PlusXAdLog.d("cp call onActivityDestroy interface");
        // The splash ad is not released here; SplashAdActivity destroys it itself. The reward
        // video ad is released with recycle rather than destroy.
        mBannerAd.destroy();
        mInterstitialAd.destroy();
        mRewardVideoAd.recycle();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PlusXAdLog.d("cp call onRequestPermissionsResult interface");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        PlusXAdLog.d("cp call onActivityResult interface");
    }

    /**
     * Returns the empty string when parameters were never loaded, otherwise whatever AD_CHANNEL_ID
     * maps to.
     */
    public String getAdChannelId() {
        PlusXAdLog.d("cp call getAdChannelId interface");
        String channelId = "";
        if (mAdParams != null) {
            channelId = mAdParams.getString("AD_CHANNEL_ID");
        }
        return channelId;
    }

    public void exit(Activity context) {
        PlusXAdLog.d("cp call exit interface");
    }
}
