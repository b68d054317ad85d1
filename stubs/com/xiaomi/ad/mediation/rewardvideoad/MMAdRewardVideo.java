// Stand-in for the Xiaomi ad mediation SDK's reward video loader.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.internal.StandInLoader;

public class MMAdRewardVideo extends StandInLoader<MMAdRewardVideo.RewardVideoAdListener> {

    public MMAdRewardVideo(Context context, String posId) {
        super(context, posId);
    }

    @Override
    protected void onLoaded(RewardVideoAdListener listener, MMAdConfig config) {
        listener.onRewardVideoAdLoaded(new MMRewardVideoAd());
    }

    @Override
    protected void onError(RewardVideoAdListener listener, MMAdError error) {
        listener.onRewardVideoAdLoadError(error);
    }

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError error);
    }
}
