/*
 * Ties the PlusX ad SDK to this activity's lifecycle: init runs after the framework's onCreate,
 * and onActivityDestroy runs after the framework's onDestroy, with this activity handed over both
 * times.
 */
package com.CytaVio.demo;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.CytaVio.sdk.PlusXAdSdk;

/**
 * 演示应用的首页，在这里初始化SDK，页面销毁时释放广告
 */
public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlusXAdSdk.getSdk().init(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PlusXAdSdk.getSdk().onActivityDestroy(this);
    }
}
