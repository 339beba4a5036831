/*
 * Role snapshot the game fills and passes to IExtend.submitRoleData, with dataType telling whether
 * it reports a create, a login or an upgrade. Every value is kept as a String, levels and times
 * included, so no parsing happens here. Only balance and vipLevel have getters that fall back to a
 * caller's default; the other getters return null until their setter runs.
 */
package com.velnevel.game.api.common;

/**
 * The role data the game reports on create, login and upgrade.
 */
public class LHRole {
    private String uid;
    private String zoneId;
    private String zoneName;
    private String roledId;
    private String roleName;
    private String roleLevel;
    private String balance;
    private String vipLevel;
    private String roleCTime;
    private String roleLevelMTime;
    /**
     * Null until setDataType runs; nothing here sets a default event.
     */
    private LHRoleDataType dataType;

    public String getUid() {
        return uid;
    }

    public void setUid(String pUid) {
        uid = pUid;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String pZoneId) {
        zoneId = pZoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String pZoneName) {
        zoneName = pZoneName;
    }

    public String getRoledId() {
        return roledId;
    }

    public void setRoledId(String pRoledId) {
        roledId = pRoledId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String pRoleName) {
        roleName = pRoleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String pRoleLevel) {
        roleLevel = pRoleLevel;
    }

    /**
     * Returns pDefault while the game has set no balance.
     */
    public String getBalance(String pDefault) {
        // Only null gives the fallback: an empty string counts as set and is returned, and setting
        // null again restores the fallback.
        return balance == null ? pDefault : balance;
    }

    public void setBalance(String pBalance) {
        balance = pBalance;
    }

    /**
     * Returns pDefault while the game has set no VIP level.
     */
    public String getVipLevel(String pDefault) {
        // Same rule as getBalance: getVipLevel("0") returns "0" until a level is set.
        return vipLevel == null ? pDefault : vipLevel;
    }

    public void setVipLevel(String pVipLevel) {
        vipLevel = pVipLevel;
    }

    public String getRoleCTime() {
        return roleCTime;
    }

    public void setRoleCTime(String pRoleCTime) {
        roleCTime = pRoleCTime;
    }

    public String getRoleLevelMTime() {
        return roleLevelMTime;
    }

    public void setRoleLevelMTime(String pRoleLevelMTime) {
        roleLevelMTime = pRoleLevelMTime;
    }

    public LHRoleDataType getDataType() {
        return dataType;
    }

    public void setDataType(LHRoleDataType pDataType) {
        dataType = pDataType;
    }
}
