/*
 * Base for the ad types: each instance reads the four position ids from the SDK's ad parameters
 * while it is being constructed, so the parameters must be loaded before any ad singleton is
 * created.
 */
package com.CytaVio.sdk.type;

import com.CytaVio.sdk.PlusXAdSdk;

/**
 * 所有广告类型的基类
 * 有一些类型的广告会继承自本类，开屏，插屏，banner，激励视频，初始化时拿到对应配置文件的相应参数
 *
 */
public class PlusXBaseAd {

    private static final String TAG = "PlusXBaseAd";
    protected String mInterstitialPosId = getSdkParamsByName("INTERSTITIAL_POSITION_ID");
    protected String mBannerPosId = getSdkParamsByName("BANNER_POS_ID");
    protected String mSplashPosId = getSdkParamsByName("SPLASH_POSITION_ID");
    protected String mRewardVideoPosId = getSdkParamsByName("REWARDVIDEO_POS_ID");

    protected PlusXBaseAd() {
    }

    public void init() {
    }

    public String getSdkParamsByName(String name) {
        return PlusXAdSdk.getSdk().getAdParams().getString(name);
    }
}
