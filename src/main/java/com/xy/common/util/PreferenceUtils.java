/*
 * Every read and write opens the private xysdk preferences. Getters return 0 for a key never
 * written, and writes use apply, which updates memory at once and reaches disk later.
 */
package com.xy.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's stored state, in the "xysdk" shared preferences.
 */
public class PreferenceUtils {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("xysdk", Context.MODE_PRIVATE);
    }

    /** 0 until the user accepts the agreement. */
    public static int getUserAgreem(Context context) {
        return prefs(context).getInt("user_agreem", 0);
    }

    public static void setUserAgreem(Context context, int value) {
        // XYUtils.SdkUserAgreement stores 1 here, and any value but 0 counts as accepted.
        prefs(context).edit().putInt("user_agreem", value).apply();
    }

    public static void setPermissionsWriteTime(Context context) {
        prefs(context).edit().putLong("permissions_write_time", System.currentTimeMillis()).apply();
    }

    public static long getPermissionsTime(Context context) {
        return prefs(context).getLong("permissions_time", 0);
    }

    public static void setPermissionsTime(Context context, long time) {
        prefs(context).edit().putLong("permissions_time", time).apply();
    }

    public static long getLastTimeOfSDKConfig(Context context) {
        // Milliseconds of the last control settings loaded by XYUtils.getConfig; 0 means they were
        // never loaded.
        return prefs(context).getLong("sdk_config_time", 0);
    }

    public static void setLastTimeOfSDKConfig(Context context, long time) {
        prefs(context).edit().putLong("sdk_config_time", time).apply();
    }
}
