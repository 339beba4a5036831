/*
 * Eager process-wide singleton holding one String. getSdkuid returns null until setSdkuid runs,
 * and each set replaces the last value.
 */
package com.velnevel.game.api.xy.proxy;

/**
 * Keeps the XY uid of the signed-in user for the pay proxy.
 */
public class LHUtil {
    private static final LHUtil instance = new LHUtil();
    private String sdkuid;

    public static LHUtil getInstances() {
        return instance;
    }

    public String getSdkuid() {
        return sdkuid;
    }

    public void setSdkuid(String pSdkuid) {
        sdkuid = pSdkuid;
    }
}
