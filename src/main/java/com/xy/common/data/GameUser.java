/*
 * Role data in two forms: public fields set by the constructor, and a static bundleData that
 * builds a Bundle without any instance. Both take the same eleven Strings in the same order.
 * bundleData stores them under snake_case keys, such as roleId as role_id and roleLevelMTime as
 * role_level_mtime, so a reader of the Bundle must use those keys.
 */
package com.xy.common.data;

import android.os.Bundle;

/**
 * A game role as the channel reports it. bundleData carries the same values under the keys the
 * adapter reads.
 */
public class GameUser {
    public String uid;
    public String sid;
    public String roleId;
    public String roleName;
    public String serverName;
    public String rank;
    public String balance;
    public String partyName;
    public String vip;
    public String roleCTime;
    public String roleLevelMTime;

    /**
     * All eleven parameters are Strings, so swapped arguments still compile; match this order at
     * every call.
     */
    public GameUser(String uid, String sid, String roleId, String roleName, String serverName, String rank,
                    String balance, String partyName, String vip, String roleCTime, String roleLevelMTime) {
        this.uid = uid;
        this.sid = sid;
        this.roleId = roleId;
        this.roleName = roleName;
        this.serverName = serverName;
        this.rank = rank;
        this.balance = balance;
        this.partyName = partyName;
        this.vip = vip;
        this.roleCTime = roleCTime;
        this.roleLevelMTime = roleLevelMTime;
    }

    public static Bundle bundleData(String uid, String sid, String roleId, String roleName, String serverName,
                                    String rank, String balance, String partyName, String vip, String roleCTime,
                                    String roleLevelMTime) {
        // putString keeps null values, so getString on a key that was given null returns null.
        Bundle data = new Bundle();
        data.putString("uid", uid);
        data.putString("sid", sid);
        data.putString("role_id", roleId);
        data.putString("role_name", roleName);
        data.putString("server_name", serverName);
        data.putString("rank", rank);
        data.putString("balance", balance);
        data.putString("party_name", partyName);
        data.putString("vip", vip);
        data.putString("role_ctime", roleCTime);
        data.putString("role_level_mtime", roleLevelMTime);
        return data;
    }
}
