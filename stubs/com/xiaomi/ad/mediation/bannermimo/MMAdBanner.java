// Stand-in for the Xiaomi ad mediation SDK's banner loader.
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.internal.StandInLoader;

import java.util.Collections;
import java.util.List;

public class MMAdBanner extends StandInLoader<MMAdBanner.BannerAdListener> {

    public MMAdBanner(Context context, String posId) {
        super(context, posId);
    }

    @Override
    protected void onLoaded(BannerAdListener listener, MMAdConfig config) {
        listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(config)));
    }

    @Override
    protected void onError(BannerAdListener listener, MMAdError error) {
        listener.onBannerAdLoadError(error);
    }

    public interface BannerAdListener {
        void onBannerAdLoaded(List<MMBannerAd> list);

        void onBannerAdLoadError(MMAdError error);
    }
}
