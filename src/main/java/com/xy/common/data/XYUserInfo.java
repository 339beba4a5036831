/*
 * The signed-in user as six Strings. Being Serializable lets it travel in a Bundle. The
 * constructor takes id, nickName, isAdult, phone, overtime and token in that order, and since all
 * are Strings, a swap still compiles.
 */
package com.xy.common.data;

import java.io.Serializable;

/**
 * The signed-in XY user, handed to the game in the login bundle under "user".
 */
public class XYUserInfo implements Serializable {
    public String id;
    public String nickName;
    public String isAdult;
    public String phone;
    public String overtime;
    public String token;

    public XYUserInfo(String id, String nickName, String isAdult, String phone, String overtime, String token) {
        this.id = id;
        this.nickName = nickName;
        this.isAdult = isAdult;
        this.phone = phone;
        this.overtime = overtime;
        this.token = token;
    }
}
