/*
 * Holds the loader for an interstitial ad and publishes each load outcome as LiveData. requestAd
 * configures a load for the activity set by setActivity. The listener then writes the first
 * returned ad to the ad value, or an error to the error value. Callers observe getAd and
 * getAdError rather than receiving callbacks.
 */
package com.CytaVio.sdk.utils;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.support.annotation.NonNull;

import com.CytaVio.sdk.PlusXAdSdk;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.interstitialad.MMAdInterstitial;
import com.xiaomi.ad.mediation.interstitialad.MMInterstitialAd;

import java.util.List;

public class InterstitialViewModel extends AndroidViewModel {

    private Activity mActivity;
    private MutableLiveData<MMInterstitialAd> mAd = new MutableLiveData<>();
    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();
    private MMAdInterstitial mInterstitialAd;

    public InterstitialViewModel(@NonNull Application application) {
        super(application);
        // Created once per view model from the INTERSTITIAL_POSITION_ID ad parameter.
        mInterstitialAd = new MMAdInterstitial(application, PlusXAdSdk.getSdk().getAdParams().getString("INTERSTITIAL_POSITION_ID"));
        mInterstitialAd.onCreate();
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public MutableLiveData<MMInterstitialAd> getAd() {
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
        adConfig.viewWidth = 450;
        adConfig.viewHeight = 300;
        // Uses the activity last given to setActivity, so that must be called before requestAd.
        adConfig.setInsertActivity(mActivity);
        mInterstitialAd.load(adConfig, mInsertAdListener);
    }

    private MMAdInterstitial.InsertAdListener mInsertAdListener = new MMAdInterstitial.InsertAdListener() {
        @Override
        public void onInsertAdLoaded(List<MMInterstitialAd> list) {
            // Only the first ad of the list is kept; an empty or null list becomes an error with
            // code -100, so observers still get an outcome.
            if (list != null && !list.isEmpty()) {
                mAd.setValue(list.get(0));
            } else {
                mAdError.setValue(new MMAdError(-100));
            }
        }
        @Override
        public void onInsertAdLoadError(MMAdError mmAdError) {
            mAdError.setValue(mmAdError);
        }
    };

    /**
     * Converts pixels to density-independent units, rounded to nearest by adding 0.5 before
     * truncating: at density 3.0, 300 px gives 100.5 and then 100. A density of zero or less is
     * treated as 1.
     */
    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        if(scale <= 0.0F) {
            scale = 1.0F;
        }
        return (int)(pxValue / scale + 0.5F);
    }
}
