/*
 * Singleton wrapper around the mediation banner: init builds an MMAdBanner for the banner position
 * id on the SDK's Activity, loadAd fills a container and keeps the first returned ad, and showAd
 * displays that ad. Load results go straight to the listener passed to loadAd, while show events
 * flow through one shared action listener that forwards them to the most recently passed
 * interaction listener. init must run after PlusXAdSdk.init has stored the Activity, and showAd
 * only after a successful load.
 */
package com.CytaVio.sdk.type;

import android.view.ViewGroup;

import com.CytaVio.sdk.PlusXAdSdk;
import com.CytaVio.sdk.utils.PlusXAdLog;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.List;

/**
 * Banner广告类，这是个单例类，使用getInstance()方法获取，初始化放在init方法中
 *
 */
public class PlusXBannerAd extends PlusXBaseAd {
    private static PlusXBannerAd mPlusXBannerAd = null;
    /**
     * Loader created by init; mBannerAd below is the ad it produced on the last successful load.
     */
    private MMAdBanner mAdBanner;
    private MMBannerAd mBannerAd;
    private PlusXBannerLoadListener mPlusXBannerLoadListener;
    private PlusXBannerInteractionListener mPlusXBannerInteractionListener;

    private PlusXBannerAd() {
    }

    public synchronized static PlusXBannerAd getInstance() {
        if (null == mPlusXBannerAd) {
            mPlusXBannerAd = new PlusXBannerAd();
        }
        return mPlusXBannerAd;
    }

    @Override
    public void init() {
        super.init();
        // Uses the Activity stored by PlusXAdSdk.init and the position id read when this singleton
        // was constructed.
        mAdBanner = new MMAdBanner(PlusXAdSdk.getSdk().getContext(), mBannerPosId);
        mAdBanner.onCreate();
    }

    public void loadAd(ViewGroup container, PlusXBannerLoadListener plusXBannerLoadListener) {
        PlusXAdLog.d("cp call PlusXBannerAd.loadAd interface");
        this.mPlusXBannerLoadListener = plusXBannerLoadListener;

        // Clears whatever the container held, such as an earlier banner, before the new one is
        // placed in it.
        container.removeAllViews();

        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageWidth = 640;
        adConfig.imageHeight = 320;
        adConfig.viewWidth = 600;
        adConfig.viewHeight = 90;
        adConfig.setBannerContainer(container);
        adConfig.setBannerActivity(PlusXAdSdk.getSdk().getContext());

        mAdBanner.load(adConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoaded(List<MMBannerAd> list) {
                // A null or empty list reports nothing to the listener, so the caller receives
                // neither success nor failure in that case; only the first ad is kept.
                if (list != null && list.size() > 0) {
                    mBannerAd = list.get(0);
                    PlusXAdLog.d("load ad success, banner size: " + list.size());
                    if (plusXBannerLoadListener != null) {
                        plusXBannerLoadListener.onBannerAdLoadSuccess();
                    }
                }
            }

            @Override
            public void onBannerAdLoadError(MMAdError error) {
                PlusXAdLog.e("load ad failed, errorCode " + error.errorCode + " errorMsg " + error.errorMessage);
                if (plusXBannerLoadListener != null) {
                    plusXBannerLoadListener.onAdLoadFailed(error.errorCode, error.errorMessage);
                }
            }
        });
    }

    public void showAd(ViewGroup container, PlusXBannerInteractionListener plusXBannerInteractionListener) {
        PlusXAdLog.d("cp call PlusXBannerAd.showAd interface");
        this.mPlusXBannerInteractionListener = plusXBannerInteractionListener;
        // mBannerAd is the ad kept by the last successful load; its events go through
        // mBannerInteractionListener to the listener just stored.
        mBannerAd.show(mBannerInteractionListener);
    }

    /**
     * Shared by every show call and reads the listener field when each event fires, so a later
     * showAd call also redirects events of an ad shown earlier.
     */
    private MMBannerAd.AdBannerActionListener mBannerInteractionListener = new MMBannerAd.AdBannerActionListener() {

        @Override
        public void onAdClicked() {
            PlusXAdLog.d("show ad onAdClick");
            if (mPlusXBannerInteractionListener != null) {
                mPlusXBannerInteractionListener.onAdClick();
            }
        }

        @Override
        public void onAdShow() {
            PlusXAdLog.d("show ad onAdShow");
            if (mPlusXBannerInteractionListener != null) {
                mPlusXBannerInteractionListener.onAdShow();
            }
        }

        @Override
        public void onAdDismissed() {
            PlusXAdLog.d("show ad onAdDismiss");
            if (mPlusXBannerInteractionListener != null) {
                // The SDK's dismissed event maps to onAdDismiss; onRenderSuccess of the interface
                // is never called from this class.
                mPlusXBannerInteractionListener.onAdDismiss();
            }
        }

        @Override
        public void onAdRenderFail(int errorCode, String errorMsg) {
            PlusXAdLog.e("show ad onRenderFail errorCode " + errorCode + " errorMsg " + errorMsg);
            if (mPlusXBannerInteractionListener != null) {
                mPlusXBannerInteractionListener.onRenderFail(errorCode, errorMsg);
            }
        }
    };

    /**
     * 在activity的OnDestroy方法中调用
     */
    public void destroy() {
        // Any exception while destroying is swallowed, and mBannerAd keeps its reference
        // afterwards.
        try {
            if (mBannerAd != null) {
                mBannerAd.destroy();
            }
        } catch (Exception e) {
        }
    }

    public interface PlusXBannerLoadListener {
        /**
         * 广告加载成功的回调
         */
        void onBannerAdLoadSuccess();

        /**
         * 广告加载失败的回调
         *
         * @param errorCode 错误码
         * @param errorMsg  错误信息
         */
        void onAdLoadFailed(int errorCode, String errorMsg);
    }

    public interface PlusXBannerInteractionListener {
        /**
         * 广告点击的回调
         */
        void onAdClick();

        /**
         * 广告展示的回调
         */
        void onAdShow();

        /**
         * 渲染成功的回调
         */
        void onRenderSuccess();

        /**
         * 渲染失败的回调
         *
         * @param errorCode 错误码
         * @param errorMsg  错误信息
         */
        void onRenderFail(int errorCode, String errorMsg);

        void onAdDismiss();
    }
}
