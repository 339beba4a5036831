package com.xy.common.data;

/**
 * Holds the game user that the role reports last set; the pay proxy reuses it.
 */
public class Constant {
    public static GameUser gameUser;
}
