// Stand-in for the Xiaomi ad mediation SDK's interstitial: a plain coloured view over the config's
// activity, closed by a click on it.
package com.xiaomi.ad.mediation.interstitialad;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;

public class MMInterstitialAd {
    private final MMAdConfig mConfig;
    private View mView;

    MMInterstitialAd(MMAdConfig config) {
        mConfig = config;
    }

    /**
     * This stub never calls onAdRenderFail and shows no ad content, unlike the SDK, which shows
     * the loaded ad.
     */
    public void show(final AdInsertActionListener listener) {
        mView = new View(mConfig.activity);
        mView.setBackgroundColor(Color.rgb(63, 81, 181));
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClicked();
                onDestroy();
                listener.onAdDismissed();
            }
        });
        mConfig.activity.addContentView(mView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
            }
        });
    }

    public void onDestroy() {
        if (mView != null && mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
    }

    public interface AdInsertActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int code, String msg);
    }
}
