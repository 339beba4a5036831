/*
 * Optional channel features beyond login and pay. Only realNameRegister reports back, through
 * IHandleCallback. Coin counts pass as Strings, and submitRoleData takes the role snapshot whose
 * dataType names the event.
 */
package com.velnevel.game.api.connector;

import android.app.Activity;

import com.velnevel.game.api.common.LHRole;

public interface IExtend {
    void realNameRegister(Activity pMainActivity, IHandleCallback pCallback);

    void ConsumeGameCoin(Activity pMainActivity, String nCount);

    void GainGameCoin(Activity pMainActivity, String nCount);

    void enterUserCenter(Activity pMainActivity);

    void enterBBS(Activity pMainActivity);

    String getSubChannelId(Activity pMainActivity);

    void submitRoleData(Activity pMainActivity, LHRole pInfo);
}
