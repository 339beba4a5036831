/*
 * Static slot for one ICheckSupport. getCheckSupport returns null until setCheckSupport runs, and
 * each later call replaces the stored instance.
 */
package com.velnevel.game.api.util;

import com.velnevel.game.api.connector.ICheckSupport;

/**
 * Holds the feature flags the channel registered, for the game to read.
 */
public class LHCheckSupport {
    private static ICheckSupport checkSupport;

    public static void setCheckSupport(ICheckSupport pCheckSupport) {
        checkSupport = pCheckSupport;
    }

    public static ICheckSupport getCheckSupport() {
        return checkSupport;
    }
}
