/*
 * Keeps the reward video loader and exposes each load outcome as two LiveData values. requestAd
 * starts a load for the activity from setActivity, and the listener sets either the loaded ad or
 * an error. PlusXRewardVideoAd observes these values and clears the ad after it is shown.
 */
package com.CytaVio.sdk.utils;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.CytaVio.sdk.PlusXAdSdk;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

public class RewardVideoAdViewModel extends AndroidViewModel {

    private Activity mActivity;
    private MutableLiveData<MMRewardVideoAd> mAd = new MutableLiveData<>();
    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();
    private MMAdRewardVideo mAdRewardVideo;

    public RewardVideoAdViewModel(@NonNull Application application) {
        super(application);
        // Built once per view model from the REWARDVIDEO_POS_ID ad parameter, so every request
        // reuses this loader.
        mAdRewardVideo = new MMAdRewardVideo(application, PlusXAdSdk.getSdk().getAdParams().getString("REWARDVIDEO_POS_ID"));
        mAdRewardVideo.onCreate();
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public MutableLiveData<MMRewardVideoAd> getAd() {
        return mAd;
    }

    public MutableLiveData<MMAdError> getAdError() {
        return mAdError;
    }

    public void requestAd() {
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        // Fixed reward details are sent with each request: a count of one of the named reward, for
        // user id 1.
        adConfig.rewardCount = 1;
        adConfig.rewardName = "金币";
        adConfig.userId = "1";
        // Uses the activity last given to setActivity, so that must be called before requestAd.
        adConfig.setRewardVideoActivity(mActivity);
        mAdRewardVideo.load(adConfig, mRewardVideoAdListener);
    }

    private MMAdRewardVideo.RewardVideoAdListener mRewardVideoAdListener = new MMAdRewardVideo.RewardVideoAdListener() {
        @Override
        public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
            // A null ad becomes an error with code -100, so a null result still reaches the error
            // observers instead of passing silently.
            if (mmRewardVideoAd != null) {
                mAd.setValue(mmRewardVideoAd);
            } else {
                mAdError.setValue(new MMAdError(-100));
            }
        }

        @Override
        public void onRewardVideoAdLoadError(MMAdError mmAdError) {
            mAdError.setValue(mmAdError);
        }
    };
}
