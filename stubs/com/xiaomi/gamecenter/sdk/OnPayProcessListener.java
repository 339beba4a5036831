package com.xiaomi.gamecenter.sdk;

/** Part of the Xiaomi game-center stand-in. */
public interface OnPayProcessListener {
    void finishPayProcess(int result);
}
