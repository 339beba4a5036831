package com.xiaomi.gamecenter.sdk.entry;

/** Part of the Xiaomi game-center stand-in: the app's channel ids; no member is called. */
public class MiAppInfo {
}
