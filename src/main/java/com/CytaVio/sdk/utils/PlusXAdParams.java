package com.CytaVio.sdk.utils;

import java.util.Properties;

/**
 * 渠道广告参数，由PlusXAdUtils.getSDKParams从assets中读出
 */
public class PlusXAdParams {
    private final Properties mParams;

    public PlusXAdParams(Properties params) {
        mParams = params;
    }

    /**
     * @return the value of name, or null where the name is absent
     */
    public String getString(String name) {
        return mParams.getProperty(name);
    }
}
