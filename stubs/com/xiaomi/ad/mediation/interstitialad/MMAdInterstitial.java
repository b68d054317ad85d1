// Stand-in for the Xiaomi ad mediation SDK's interstitial loader.
package com.xiaomi.ad.mediation.interstitialad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.internal.StandInLoader;

import java.util.Collections;
import java.util.List;

public class MMAdInterstitial extends StandInLoader<MMAdInterstitial.InsertAdListener> {

    public MMAdInterstitial(Context context, String posId) {
        super(context, posId);
    }

    @Override
    protected void onLoaded(InsertAdListener listener, MMAdConfig config) {
        listener.onInsertAdLoaded(Collections.singletonList(new MMInterstitialAd(config)));
    }

    @Override
    protected void onError(InsertAdListener listener, MMAdError error) {
        listener.onInsertAdLoadError(error);
    }

    public interface InsertAdListener {
        void onInsertAdLoaded(List<MMInterstitialAd> list);

        void onInsertAdLoadError(MMAdError error);
    }
}
