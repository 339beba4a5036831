/*
 * Keeps its time through PreferenceUtils under permissions_time, so the hour survives restarts.
 */
package com.xy.common.util;

import android.content.Context;

/**
 * Asks for permissions at most once an hour: isThanOneHours is true when more than an hour has
 * passed since setintTime, or when it was never called.
 */
public class PermissionsTime {
    private static final long ONE_HOUR = 60 * 60 * 1000L;
    private static final PermissionsTime instance = new PermissionsTime();

    public static PermissionsTime getInstance() {
        return instance;
    }

    public boolean isThanOneHours(Context context) {
        // The test is strictly greater: a time set 30 minutes ago gives 1,800,000 ms, which is not
        // above 3,600,000, so false. An unset 0 gives now minus 0, far above the limit.
        return System.currentTimeMillis() - PreferenceUtils.getPermissionsTime(context) > ONE_HOUR;
    }

    public void setintTime(Context context) {
        PreferenceUtils.setPermissionsTime(context, System.currentTimeMillis());
    }
}
