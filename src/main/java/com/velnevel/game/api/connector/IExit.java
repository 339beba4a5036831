/*
 * Exit hook: it gets the main activity and the game's IExitCallback.
 */
package com.velnevel.game.api.connector;

import android.app.Activity;

public interface IExit {
    void onExit(Activity pMainActivity, IExitCallback pCallback);
}
