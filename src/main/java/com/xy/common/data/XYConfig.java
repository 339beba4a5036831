/*
 * Static settings for the XY platform calls: the game's ids, the key StringUtils.AESencryption
 * encrypts with, the agreement callback and every endpoint. All endpoints are built on HOST, so
 * changing HOST moves them all at once.
 */
package com.xy.common.data;

import com.xy.common.callback.XY2UserAgreementCallback;

public class XYConfig {
    /**
     * Sent as gid in every request, so set it before the first call.
     */
    public static String gameId;
    /** Given by the XY platform when init registers the game. */
    public static String appId;
    /** Shared with the XY platform: it encrypts the request params. */
    public static String verify_KEY = "VERIFY_KEY_PLACEHOLDER";
    /**
     * XYUtils.SdkUserAgreement calls this from both dialog buttons, so set it before the dialog is
     * shown.
     */
    public static XY2UserAgreementCallback xy2UserAgreementCallback;

    public static final String HOST = "https://sdk-gateway.example/publishsdk";
    public static final String INIT_URL = HOST + "/init";
    public static final String CONFIG_URL = HOST + "/config";
    public static final String ORDER_URL = HOST + "/pay/order";
    public static final String CREATE_ROLE_URL = HOST + "/role/create";
    public static final String LOGIN_GAME_URL = HOST + "/role/login";
    public static final String PLAY_LOG_URL = HOST + "/role/play";
    public static final String ROLE_GRADE_URL = HOST + "/role/grade";
    public static final String ONLINE_OUT_URL = HOST + "/online/out";
    public static final String DANA_URL = HOST + "/dana";
    /**
     * Ends in code=, so the agreement code is appended directly after it.
     */
    public static final String AGREEMENT_URL = HOST + "/page/agreement?code=";
    public static final String SERVICE_URL = HOST + "/page/service";
    public static final String RAIDERS_URL = HOST + "/page/raiders";
    public static final String CANCEL_ACCOUNT_URL = HOST + "/page/cancel";
}
