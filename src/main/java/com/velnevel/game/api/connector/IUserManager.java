/*
 * Account operations run from the main activity. Every method returns void, so results can only
 * come back through the IUserListener given to setUserListener. The pObj arguments are passed
 * through untyped.
 */
package com.velnevel.game.api.connector;

import android.app.Activity;

import com.velnevel.game.api.common.LHUser;

public interface IUserManager {
    void login(Activity pMainActivity, Object pObj);

    void updateUserInfo(Activity pMainActivity, LHUser pInfo);

    void switchAccount(Activity pMainActivity, Object pObj);

    void logout(Activity pMainActivity, Object pObj);

    void setUserListener(Activity pMainActivity, IUserListener pListener);

    void loginGuest(Activity pMainActivity, Object pObj);

    void guestRegist(Activity pMainActivity, String pObj);
}
