/*
 * The account handed to IUserListener.onLogin and onLogout: uid, sid and loginMsg, each a String
 * that stays null until its setter runs and is returned unchanged.
 */
package com.velnevel.game.api.common;

public class LHUser {
    private String uid;
    private String sid;
    private String loginMsg;

    public String getUid() {
        return uid;
    }

    public void setUid(String pUid) {
        uid = pUid;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String pSid) {
        sid = pSid;
    }

    public String getLoginMsg() {
        return loginMsg;
    }

    public void setLoginMsg(String pLoginMsg) {
        loginMsg = pLoginMsg;
    }
}
