/*
 * Told of each login and logout, with an int code and an LHUser.
 */
package com.velnevel.game.api.connector;

import com.velnevel.game.api.common.LHUser;

public interface IUserListener {
    void onLogin(int pCode, LHUser pUser);

    void onLogout(int pCode, LHUser pUser);
}
