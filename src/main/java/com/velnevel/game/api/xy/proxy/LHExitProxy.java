/*
 * onExitSdk does nothing, while onExit hands the main activity to the SDK's key-down handler;
 * neither method calls the exit callback.
 */
package com.velnevel.game.api.xy.proxy;

import android.app.Activity;

import com.velnevel.game.api.connector.IExit;
import com.velnevel.game.api.connector.IExitCallback;
import com.velnevel.game.api.connector.IExitSdk;
import com.xy.common.XYSdk;

public class LHExitProxy implements IExit, IExitSdk {
    @Override
    public void onExitSdk() {
        //退出游戏Sdk
    }

    @Override
    public void onExit(Activity pMainActivity, IExitCallback pCallback) {
        //退出游戏

        XYSdk.getInstance().onKeyDown(pMainActivity);
    }

}
