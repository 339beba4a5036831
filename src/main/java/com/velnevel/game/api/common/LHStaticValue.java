/*
 * Shared constants; to cut with String.split, quote demiSplit, as | is regex alternation.
 */
package com.velnevel.game.api.common;

public class LHStaticValue {
    /**
     * Separates the fields the channel joins into one string, such as the login sid.
     */
    public static final String demiSplit = "|";
}
