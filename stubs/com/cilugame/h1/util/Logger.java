package com.cilugame.h1.util;

import android.util.Log;

/**
 * Stand-in for the game's logger: writes to logcat.
 */
public class Logger {
    public static void Log(String msg) {
        Log.i("Logger", msg);
    }
}
