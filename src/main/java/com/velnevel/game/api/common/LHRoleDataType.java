/*
 * The three role events an LHRole report can stand for, kept in its dataType.
 */
package com.velnevel.game.api.common;

public enum LHRoleDataType {
    createRole,
    loginRole,
    upgradeRole
}
