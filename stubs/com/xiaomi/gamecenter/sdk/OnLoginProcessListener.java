package com.xiaomi.gamecenter.sdk;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

/** Part of the Xiaomi game-center stand-in. */
public interface OnLoginProcessListener {
    void finishLoginProcess(int result, MiAccountInfo accountInfo);
}
