/*
 * Builds one XYFunction when the class loads and returns that same object from every getInstance
 * call.
 */
package com.xy.common;

import com.xy.common.impl.XYFunction;

/**
 * Hands out the channel adapter of this build.
 */
public class XYSdk {
    private static final XYSDKInterface instance = new XYFunction();

    public static XYSDKInterface getInstance() {
        return instance;
    }
}
