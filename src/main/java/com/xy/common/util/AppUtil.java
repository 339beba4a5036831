/*
 * Small static Context helpers.
 */
package com.xy.common.util;

import android.app.Activity;
import android.content.Context;

public class AppUtil {
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * Closes the activity and ends the app's process.
     */
    public static void exit(Activity activity) {
        // finish runs first, but killProcess then ends the process at once, so caller code after
        // exit does not run.
        activity.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
