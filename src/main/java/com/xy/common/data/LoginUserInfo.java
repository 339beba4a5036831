/*
 * Three public String fields with no logic; each is null until assigned.
 */
package com.xy.common.data;

/**
 * The XY platform's answer to a channel login check.
 */
public class LoginUserInfo {
    public String xyuid;
    public String token;
    public String overtime;
}
