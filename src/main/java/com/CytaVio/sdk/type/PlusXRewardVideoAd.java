/*
 * Wraps a reward video ad behind one shared instance. init binds a view model scoped to the SDK's
 * activity and watches its ad and error values. loadAd stores the caller's load listener and asks
 * the view model to fetch. showAd attaches a relay listener to the fetched ad and plays it. Load
 * results arrive only through the two observers, so the order is init, then loadAd, then showAd
 * after onAdLoadSuccess. Both caller listeners live on the singleton, so a new call replaces the
 * previous listener, and recycle drops them so later callbacks are ignored.
 */
package com.CytaVio.sdk.type;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.CytaVio.sdk.PlusXAdSdk;
import com.CytaVio.sdk.utils.PlusXAdLog;
import com.CytaVio.sdk.utils.RewardVideoAdViewModel;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

public class PlusXRewardVideoAd extends PlusXBaseAd {
    /**
     * Lazily created by getInstance; the synchronized method stops two threads from each building
     * their own.
     */
    private static PlusXRewardVideoAd mPlusXRewardVideoAd = null;
    /**
     * Set by loadAd and read by the observers in init; it is null after recycle, which every
     * callback checks before use.
     */
    private PlusXRewardVideoLoadListener mPlusXRewardVideoLoadListener;
    private PlusXRewardVideoInteractionListener mPlusXRewardVideoInteractionListener;
    /**
     * Assigned in init; loadAd and showAd dereference it, so they need init to have run first.
     */
    private RewardVideoAdViewModel mViewModel;

    //构造函数
    private PlusXRewardVideoAd() {
        super();
    }

    //获取单例对象
    public static synchronized PlusXRewardVideoAd getInstance() {
        if (mPlusXRewardVideoAd == null) {
            mPlusXRewardVideoAd = new PlusXRewardVideoAd();
        }
        return mPlusXRewardVideoAd;
    }

    //初始化
    @Override
    public void init() {
        super.init();
        // ViewModelProviders returns the same view model for the same activity, so its ad position
        // and loader are created once per activity; the SDK context must be a FragmentActivity or
        // this cast throws.
        mViewModel = ViewModelProviders.of((FragmentActivity) PlusXAdSdk.getSdk().getContext()).get(RewardVideoAdViewModel.class);
        mViewModel.setActivity(PlusXAdSdk.getSdk().getContext());
        // Each init call adds another pair of observers, so repeated calls would report one load
        // several times. LiveData delivers only while the activity is at least started, and it
        // replays the current value to an observer that becomes active.
        mViewModel.getAd().observe((FragmentActivity) PlusXAdSdk.getSdk().getContext(), new Observer<MMRewardVideoAd>() {
            @Override
            public void onChanged(@Nullable MMRewardVideoAd mmRewardVideoAd) {
                // Null arrives when onAdShown clears the stored ad; that is not a load result, so
                // it is skipped.
                if (mmRewardVideoAd != null) {
                    PlusXAdLog.d("load ad success");
                    if(mPlusXRewardVideoLoadListener != null) {
                        mPlusXRewardVideoLoadListener.onAdLoadSuccess(); //广告加载成功
                    } else {
                        PlusXAdLog.e("load ad failed");
                    }
                }
            }
        });

        // The view model posts here both load errors from the loader and its own error with code
        // -100 when the loader returns no ad.
        mViewModel.getAdError().observe((FragmentActivity) PlusXAdSdk.getSdk().getContext(), new Observer<MMAdError>() {
            @Override
            public void onChanged(@Nullable MMAdError mmAdError) {
                PlusXAdLog.e("load ad failed, errorCode:" + mmAdError.errorCode + ",errorMessage:" + mmAdError.errorMessage);
                if(mPlusXRewardVideoLoadListener != null) {
                    mPlusXRewardVideoLoadListener.onAdLoadFailed(mmAdError.errorCode, mmAdError.errorMessage); //广告加载失败
                }
            }
        });
    }

    //请求广告
    public void loadAd(PlusXRewardVideoLoadListener rewardVideoLoadListener) {
        PlusXAdLog.d("cp call PlusXRewardVideoAd.loadAd interface");
        mPlusXRewardVideoLoadListener = rewardVideoLoadListener;
        mViewModel.requestAd();
    }

    //显示广告
    public void showAd(PlusXRewardVideoInteractionListener rewardVideoInteractionListener) {
        PlusXAdLog.d("cp call PlusXRewardVideoAd.showAd interface");
        mPlusXRewardVideoInteractionListener = rewardVideoInteractionListener;
        // getValue holds the ad set by the last successful load and is cleared once that ad is
        // shown, so each show needs a fresh loadAd first.
        mViewModel.getAd().getValue().setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            @Override
            public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
                PlusXAdLog.d("show ad onAdPresent");
                //展示后清空当前广告数据
                mViewModel.getAd().setValue(null);
                if(mPlusXRewardVideoInteractionListener != null) {
                    mPlusXRewardVideoInteractionListener.onAdPresent(); //广告展示回调
                }
            }

            @Override
            public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
                PlusXAdLog.d("show ad onAdClick");
                if(mPlusXRewardVideoInteractionListener != null) {
                    mPlusXRewardVideoInteractionListener.onAdClick(); //广告点击回调
                }
            }

            @Override
            public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
                PlusXAdLog.e("show ad onAdFailed, reason:" + mmAdError.errorMessage);
                if(mPlusXRewardVideoInteractionListener != null) {
                    mPlusXRewardVideoInteractionListener.onAdFailed(mmAdError.errorMessage); //广告异常广播
                }
            }

            @Override
            public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
                PlusXAdLog.d("show ad onVideoComplete");
                if(mPlusXRewardVideoInteractionListener != null) {
                    mPlusXRewardVideoInteractionListener.onVideoComplete(); //视频播放完成回调
                }
            }

            @Override
            public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
                PlusXAdLog.d("show ad onAdClosed");
                if(mPlusXRewardVideoInteractionListener != null) {
                    mPlusXRewardVideoInteractionListener.onAdDismissed(); //广告关闭回调
                }
            }

            @Override
            public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
                PlusXAdLog.d("show ad onAdReward");
                if(mPlusXRewardVideoInteractionListener != null) {
                    mPlusXRewardVideoInteractionListener.onAdReward(); //广告奖励回调
                }
            }

            @Override
            public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
                PlusXAdLog.d("show ad onAdVideoSkipped");
                if(mPlusXRewardVideoInteractionListener != null) {
                    mPlusXRewardVideoInteractionListener.onAdVideoSkipped(); //广告跳过回调
                }
            }
        });
        // Plays with the SDK context rather than an activity supplied by the caller.
        mViewModel.getAd().getValue().showAd(PlusXAdSdk.getSdk().getContext()); //展示广告
    }

    /**
     * Leaves the view model, its observers and any loaded ad in place; only the caller's listeners
     * are cut, so an ad still loading or playing reports to no one.
     */
    public void recycle() {
        mPlusXRewardVideoLoadListener = null;
        mPlusXRewardVideoInteractionListener = null;
    }

    public interface PlusXRewardVideoLoadListener {
        void onAdLoadSuccess(); //广告加载成功回调
        void onAdLoadFailed(int errorCode, String errorMessage); //广告加载失败回调
    }

    public interface PlusXRewardVideoInteractionListener {
        void onAdPresent(); //广告展示回调
        void onVideoComplete(); //视频播放完成回调
        void onAdClick(); //广告点击回调
        void onAdReward(); //广告奖励回调
        void onAdFailed(String errorMessage); //广告播放失败回调
        void onAdDismissed(); //广告关闭回调
        void onAdVideoSkipped(); //广告跳过回调
    }
}
