/*
 * Singleton wrapper around the interstitial ad, driven through InterstitialViewModel: init binds
 * the view model to the SDK's Activity and observes its ad and error values, loadAd stores the
 * load listener and asks the view model for an ad, and show displays the view model's current ad.
 * Load outcomes reach the caller only through those observers, so the load listener must be set by
 * loadAd before results arrive. The host Activity must be a FragmentActivity, and init must run
 * after PlusXAdSdk.init.
 */
package com.CytaVio.sdk.type;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.CytaVio.sdk.PlusXAdSdk;
import com.CytaVio.sdk.utils.InterstitialViewModel;
import com.CytaVio.sdk.utils.PlusXAdLog;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.interstitialad.MMInterstitialAd;

/**
 * 插屏广告单例类，使用getInstance()方法获取，初始化放在init方法中，需要在activity中load和show的广告
 * 均有两个成对的接口，只有回调函数的参数或名字有不同
 *
 */
public class PlusXInterstitialAd extends PlusXBaseAd {
    private static PlusXInterstitialAd mPlusXInterstitialAd = null;

    /**
     * Scoped to the host Activity through ViewModelProviders, so the same view model comes back
     * for the same Activity.
     */
    private InterstitialViewModel mViewModel;
    /**
     * Last non-null ad seen by the observer; only destroy uses it, while show reads the ad
     * straight from the view model.
     */
    private MMInterstitialAd mAd = null;

    private PlusXInterstitialAdLoadListener mPlusXInterstitialAdLoadListener;
    private PlusXInterstitialAdInteractionListener mPlusXInterstitialAdInteractionListener;

    private PlusXInterstitialAd() {
    }

    public synchronized static PlusXInterstitialAd getInstance() {
        if (null == mPlusXInterstitialAd) {
            mPlusXInterstitialAd = new PlusXInterstitialAd();
        }
        return mPlusXInterstitialAd;
    }

    @Override
    public void init() {
        super.init();
        // The cast throws ClassCastException unless the Activity passed to PlusXAdSdk.init is a
        // FragmentActivity.
        mViewModel = ViewModelProviders.of((FragmentActivity) PlusXAdSdk.getSdk().getContext()).get(InterstitialViewModel.class);
        mViewModel.setActivity(PlusXAdSdk.getSdk().getContext());
        // Observers are bound to the Activity's lifecycle, so they deliver only while it is at
        // least started and are removed when it is destroyed; calling init again adds another pair
        // of observers.
        mViewModel.getAd().observe((FragmentActivity) PlusXAdSdk.getSdk().getContext(),
                new Observer<MMInterstitialAd>() {
                    @Override
                    public void onChanged(@Nullable MMInterstitialAd ad) {
                        // When the observer becomes active it also receives any ad the view model
                        // already holds, so an earlier ad can trigger onAdLoadSuccess right after
                        // init.
                        if (ad != null) {
                            mAd = ad;
                            PlusXAdLog.d("load ad success");
                            if (mPlusXInterstitialAdLoadListener != null) {
                                mPlusXInterstitialAdLoadListener.onAdLoadSuccess();
                            }
                        } else {
                            PlusXAdLog.e("load ad failed");
                            if (mPlusXInterstitialAdLoadListener != null) {
                                mPlusXInterstitialAdLoadListener.onAdLoadFailed(0, "ad is null");
                            }
                        }
                    }
                });
        mViewModel.getAdError().observe((FragmentActivity) PlusXAdSdk.getSdk().getContext(),
                new Observer<MMAdError>() {
                    @Override
                    public void onChanged(@Nullable MMAdError mmAdError) {
                        PlusXAdLog.e("load ad failed, errorCode:" + mmAdError.errorCode + ",errorMessage:" + mmAdError.errorMessage);
                        if (mPlusXInterstitialAdLoadListener != null) {
                            mPlusXInterstitialAdLoadListener.onAdLoadFailed(mmAdError.errorCode, mmAdError.errorMessage);
                        }
                    }
                });
    }

    public void loadAd(PlusXInterstitialAdLoadListener interstitialAdLoadListener) {
        PlusXAdLog.d("cp call PlusXInterstitialAd.loadAd interface");

        // Replaces any earlier listener; results of an older request that is still pending go to
        // this new one.
        mPlusXInterstitialAdLoadListener = interstitialAdLoadListener;

        mViewModel.requestAd();
    }

    public void show(final PlusXInterstitialAdInteractionListener plusXInterstitialAdInteractionListener) {
        PlusXAdLog.d("cp call PlusXInterstitialAd.show interface");

        mPlusXInterstitialAdInteractionListener = plusXInterstitialAdInteractionListener;

        // Shows whatever ad the view model currently holds, so a successful load must come first;
        // the action listener reads the interaction field when each event fires.
        mViewModel.getAd().getValue().show(new MMInterstitialAd.AdInsertActionListener() {
            @Override
            public void onAdShow() {
                PlusXAdLog.d("show ad onAdShow");
                if (mPlusXInterstitialAdInteractionListener != null) {
                    mPlusXInterstitialAdInteractionListener.onAdShow();
                }
            }

            @Override
            public void onAdClicked() {
                PlusXAdLog.d("show ad onAdClick");
                if (mPlusXInterstitialAdInteractionListener != null) {
                    mPlusXInterstitialAdInteractionListener.onAdClick();
                }
            }

            @Override
            public void onAdDismissed() {
                PlusXAdLog.d("show ad onAdDismissed");
                if (mPlusXInterstitialAdInteractionListener != null) {
                    mPlusXInterstitialAdInteractionListener.onAdClosed();
                }
            }

            @Override
            public void onAdRenderFail(int code, String msg) {
                PlusXAdLog.e("show ad onAdRenderFail, code:" + code + ",msg:" + msg);
                if (mPlusXInterstitialAdInteractionListener != null) {
                    mPlusXInterstitialAdInteractionListener.onRenderFail(code, msg);
                }
            }
        });
    }
    /**
     * 在activity的OnDestroy方法中调用
     */
    public void destroy() {
        // Only the ad kept by the observer is destroyed, and any exception is swallowed; the view
        // model and its observers are left as they are.
        try {
            if (mAd != null) {
                mAd.onDestroy();
            }
        } catch (Exception e) {

        }
    }
    public interface PlusXInterstitialAdLoadListener {

        /**
         * 广告加载成功的回调
         */
        void onAdLoadSuccess();

        /**
         * 广告加载失败的回调
         *
         * @param errorCode 错误码
         * @param errorMessage 错误信息
         */
        void onAdLoadFailed(int errorCode, String errorMessage);
    }

    public interface PlusXInterstitialAdInteractionListener {

        /**
         * 广告点击的回调
         */
        void onAdClick();

        /**
         * 广告展示的回调
         */
        void onAdShow();

        /**
         * 关闭广告的回调
         */
        void onAdClosed();

        /**
         * 渲染失败的回调
         *
         * @param errorCode 错误码
         * @param errorMsg  错误信息
         */
        void onRenderFail(int errorCode, String errorMsg);
    }
}
