/*
 * Declares an empty class with no fields or methods.
 */
package com.velnevel.game.api.xy.proxy;

public class MetaUtil {
}
