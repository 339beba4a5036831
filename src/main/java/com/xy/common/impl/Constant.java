package com.xy.common.impl;

/**
 * Declares no members.
 */
public class Constant {
}
