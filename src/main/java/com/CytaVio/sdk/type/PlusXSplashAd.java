/*
 * Loads and shows a splash ad in one step. loadAndShow builds a loader for the configured splash
 * position, sets it up for the caller's activity and container, and forwards the loader's events
 * to one caller listener. The instance is shared, so the listener and loader belong to the latest
 * loadAndShow call until destroy releases both.
 */
package com.CytaVio.sdk.type;

import android.app.Activity;
import android.view.ViewGroup;

import com.CytaVio.sdk.PlusXAdSdk;
import com.CytaVio.sdk.utils.PlusXAdLog;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

public class PlusXSplashAd extends PlusXBaseAd {
    private static PlusXSplashAd mPlusXSplashAd = null;
    private static String AD_TAG_ID = "";

    /**
     * Read by every relayed callback; it is null after destroy, so late events are dropped.
     */
    private PlusXSplashAdListener mPlusXSplashAdListener;
    private MMAdSplash mAdSplash;
    /**
     * Passed as splashAdTimeOut on every load; nothing in this class changes it.
     */
    private int timeout = 1000;

    //构造函数
    private PlusXSplashAd() {
        super();
    }

    //获取单例对象
    public static synchronized PlusXSplashAd getInstance() {
        if (mPlusXSplashAd == null) {
            mPlusXSplashAd = new PlusXSplashAd();
        }
        return mPlusXSplashAd;
    }

    //加载启动页广告
    public void loadAndShow(Activity activity, ViewGroup splashContainer, PlusXSplashAdListener adListener) {
        mPlusXSplashAdListener = adListener;

        // Each call builds a new loader from the SPLASH_POSITION_ID entry of the SDK's ad
        // parameters and replaces the previous reference.
        mAdSplash = new MMAdSplash(activity, PlusXAdSdk.getSdk().getAdParams().getString("SPLASH_POSITION_ID"));
        // Paired with the onDestroy call in destroy.
        mAdSplash.onCreate();
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.splashAdTimeOut = timeout;
        adConfig.setSplashActivity(activity);
        adConfig.setSplashContainer(splashContainer);
        mAdSplash.load(adConfig, new MMAdSplash.SplashAdInteractionListener() {
            // Skipping and normal dismissal both end in onAdDismissed, so the caller sees one end
            // event either way.
            @Override
            public void onAdSkip() {
                PlusXAdLog.d("onAdSkip");
                if(mPlusXSplashAdListener != null) {
                    mPlusXSplashAdListener.onAdDismissed(); //用户点击跳过按钮，表示广告展示完成
                }
            }

            // Load and render failures both come through here and are reported as onAdLoadFailed
            // with the loader's code and message.
            @Override
            public void onError(MMAdError mmAdError) {
                PlusXAdLog.e("onAdLoadFailed errorCode=" + mmAdError.errorCode + ",errorMessage=" + mmAdError.errorMessage);
                if(mPlusXSplashAdListener != null) {
                    mPlusXSplashAdListener.onAdLoadFailed(mmAdError.errorCode, mmAdError.errorMessage); //广告加载或渲染失败广播
                }
            }


            @Override
            public void onAdShow() {
                PlusXAdLog.d("onAdShow");
                if(mPlusXSplashAdListener != null) {
                    mPlusXSplashAdListener.onAdShow(); //广告展示广播
                }
            }

            @Override
            public void onAdClicked() {
                PlusXAdLog.d("onAdClick");
                if(mPlusXSplashAdListener != null) {
                    mPlusXSplashAdListener.onAdClick(); //广告点击广播
                }

            }

            @Override
            public void onAdDismissed() {
                PlusXAdLog.d("onAdDismissed");
                if(mPlusXSplashAdListener != null) {
                    mPlusXSplashAdListener.onAdDismissed(); //广告展示完成广播
                }
            }
        });
    }

    /**
     * The null check lets this run more than once or before any load; call it when the splash
     * activity goes away.
     */
    public void destroy() {
        if (mAdSplash != null) {
            mAdSplash.onDestroy();
            mAdSplash = null;
        }
        mPlusXSplashAdListener = null;
    }

    public interface PlusXSplashAdListener {
        void onAdDismissed(); //广告展示结束
        void onAdLoaded(); //广告加载成功
        void onAdShow(); //广告展示成功
        void onAdRenderFailed(); //广告渲染失败
        void onAdLoadFailed(int errorCode, String errorMessage); //广告加载失败
        void onAdClick(); //广告点击
    }
}
