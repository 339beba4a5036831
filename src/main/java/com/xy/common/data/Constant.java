package com.xy.common.data;

/**
 * Holds the game user of the last role upgrade, or the pay proxy's placeholder; pay reuses it.
 */
public class Constant {
    public static GameUser gameUser;
}
