package com.xy.common.data;

/**
 * The adapter's config holder; no member is read in this build.
 */
public class XYConfigJson {
}
