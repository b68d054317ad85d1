// Stand-in for the Xiaomi ad mediation SDK's banner: a plain coloured view in the config's container.
package com.xiaomi.ad.mediation.bannermimo;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;

public class MMBannerAd {
    private final MMAdConfig mConfig;
    private View mView;

    MMBannerAd(MMAdConfig config) {
        mConfig = config;
    }

    /**
     * This stub never calls onAdDismissed or onAdRenderFail and shows no ad content, unlike the
     * SDK, which renders the loaded ad.
     */
    public void show(final AdBannerActionListener listener) {
        mView = new View(mConfig.container.getContext());
        mView.setBackgroundColor(Color.rgb(255, 152, 0));
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClicked();
            }
        });
        mConfig.container.addView(mView, new ViewGroup.LayoutParams(mConfig.viewWidth, mConfig.viewHeight));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
            }
        });
    }

    public void destroy() {
        mConfig.container.removeView(mView);
    }

    public interface AdBannerActionListener {
        void onAdClicked();

        void onAdShow();

        void onAdDismissed();

        void onAdRenderFail(int errorCode, String errorMsg);
    }
}
