// Stand-in base of the Xiaomi ad mediation SDK's loaders: no ad server is reached here, so a load
// fails when the position id is empty or the device has no connected network, and else gets one ad.
// Every result is posted to the main looper.
package com.xiaomi.ad.mediation.internal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public abstract class StandInLoader<L> {
    public static final int ERROR_NO_POSITION_ID = -1;
    public static final int ERROR_NO_NETWORK = -2;

    protected final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Context mContext;
    private final String mPosId;

    protected StandInLoader(Context context, String posId) {
        mContext = context;
        mPosId = posId;
    }

    public void onCreate() {
    }

    public void load(final MMAdConfig config, final L listener) {
        final MMAdError error = loadError();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    onError(listener, error);
                } else {
                    onLoaded(listener, config);
                }
            }
        });
    }

    protected abstract void onLoaded(L listener, MMAdConfig config);

    protected abstract void onError(L listener, MMAdError error);

    private MMAdError loadError() {
        MMAdError error = null;
        if (TextUtils.isEmpty(mPosId)) {
            error = new MMAdError(ERROR_NO_POSITION_ID);
            error.errorMessage = "empty position id";
        } else {
            NetworkInfo network = ((ConnectivityManager) mContext.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (network == null || !network.isConnected()) {
                error = new MMAdError(ERROR_NO_NETWORK);
                error.errorMessage = "no network";
            }
        }
        return error;
    }
}
