// Stand-in for the Xiaomi ad mediation SDK's splash: a loaded splash reports itself shown, then
// dismissed once the config's splashAdTimeOut has passed; onDestroy cancels what it has not reported.
package com.xiaomi.ad.mediation.splashad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.internal.StandInLoader;

public class MMAdSplash extends StandInLoader<MMAdSplash.SplashAdInteractionListener> {

    public MMAdSplash(Context context, String posId) {
        super(context, posId);
    }

    @Override
    protected void onLoaded(final SplashAdInteractionListener listener, MMAdConfig config) {
        listener.onAdShow();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onAdDismissed();
            }
        }, config.splashAdTimeOut);
    }

    @Override
    protected void onError(SplashAdInteractionListener listener, MMAdError error) {
        listener.onError(error);
    }

    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
    }

    public interface SplashAdInteractionListener {
        void onAdSkip();

        void onError(MMAdError error);

        void onAdShow();

        void onAdClicked();

        void onAdDismissed();
    }
}
