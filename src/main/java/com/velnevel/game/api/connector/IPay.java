/*
 * Starts the purchase an LHPayInfo describes, from the main activity.
 */
package com.velnevel.game.api.connector;

import android.app.Activity;

import com.velnevel.game.api.common.LHPayInfo;

public interface IPay {
    void onPay(Activity pMainActivity, LHPayInfo pInfo);
}
