/*
 * Client for the XY platform. Every call builds a string of &key=value pairs, and get hands it to
 * StringUtils.AESencryption with XYConfig.verify_KEY before Soul.loopGet runs it with a JSON
 * callback. Shared static state feeds those pairs: ChannelConfig from initChannelConfig and oaid
 * from XYInitOaid should be set before xyInit, or their unset values are sent. xyInit stores
 * XYConfig.appId and then calls getConfig, which fills controlSettings. The role and dana reports
 * go through report, which only logs the answer.
 */
package com.xy.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;

import com.google.gson.reflect.TypeToken;
import com.xy.common.data.ChannelConfig;
import com.xy.common.data.XY2ControlSettings;
import com.xy.common.data.XYCommonResp;
import com.xy.common.data.XYConfig;
import com.xy.common.network.StringUtils;
import com.ys.soul.Soul;
import com.ys.soul.callback.JsonCallback;
import com.ys.soul.model.Response;

import java.util.Map;

/**
 * Talks to the XY platform: init, control settings and the role reports. Every call is an
 * encrypted GET through Soul.
 */
public class XYUtils {
    /**
     * Sent by xyInit, so set it first; a null goes out as the text null.
     */
    public static String market_app;
    /** The platform's control settings; null until getConfig has loaded them. */
    public static XY2ControlSettings controlSettings;
    public static Handler sSDKTask;
    /** The device id sent with the reports, kept by XYInitOaid. */
    public static String oaid = "";

    public static void initChannelConfig(Application application, Bundle bundle) {
        // Missing keys give null Strings, and a missing is_xy_plat gives false.
        ChannelConfig.channelId = bundle.getString("channel_id");
        ChannelConfig.channelFlag = bundle.getString("channel_flag");
        ChannelConfig.isXYPlat = bundle.getBoolean("is_xy_plat");
    }

    /**
     * Shows the agreement dialog while it is not accepted. Agreeing is stored before the
     * callback's success.
     */
    public static void SdkUserAgreement(final Activity activity) {
        // Any stored value but 0 means accepted, so nothing is shown.
        if (PreferenceUtils.getUserAgreem(activity) != 0) {
            return;
        }
        // The dialog is not cancelable, so back cannot dismiss it; one of the two buttons must be
        // tapped.
        new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setMessage("请阅读并同意《用户协议》和《隐私政策》后进入游戏。")
                .setCancelable(false)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Stored first, so a success handler that checks again returns at once.
                        PreferenceUtils.setUserAgreem(activity, 1);
                        XYConfig.xy2UserAgreementCallback.success();
                    }
                })
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Disagreeing stores nothing, so the next call shows the dialog again.
                        XYConfig.xy2UserAgreementCallback.fail();
                    }
                })
                .show();
    }

    public static void XYInitOaid(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID can be null; keeping "" stops the text null from reaching the params.
        oaid = id == null ? "" : id;
    }

    /**
     * Registers the game with the XY platform, keeps the app id it answers, then loads the control
     * settings.
     */
    public static void xyInit(final Activity activity, Boolean isDebug, Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        sb.append("&channel_id=" + ChannelConfig.channelId);
        sb.append("&channel_flag=" + ChannelConfig.channelFlag);
        sb.append("&market_app=" + market_app);
        sb.append("&oaid=" + oaid);
        get(activity, XYConfig.INIT_URL, sb, new JsonCallback<XYCommonResp<Map<String, String>>>(new TypeToken<XYCommonResp<Map<String, String>>>() {
        }) {
            @Override
            public void onSuccess(Response<XYCommonResp<Map<String, String>>> response) {
                // On a failed code, appId keeps its earlier value.
                if (response.body().isSuccess()) {
                    XYConfig.appId = response.body().result.get("app_id");
                }
                // Settings load after any answer that reaches onSuccess, success or not, with an
                // empty uid.
                getConfig(activity, 1, "");
            }
        });
    }

    public static void channelInit(Activity activity, Boolean isDebug, Bundle bundle) {
        // This skips the registration, so XYConfig.appId is not fetched here.
        getConfig(activity, 1, "");
    }

    /**
     * Loads the control settings; type 1 on init, 2 on the daily refresh, uid as known.
     */
    public static void getConfig(final Activity activity, int type, String uid) {
        StringBuilder sb = new StringBuilder();
        sb.append("&channel_id=" + ChannelConfig.channelId);
        sb.append("&type=" + type);
        sb.append("&uid=" + uid);
        get(activity, XYConfig.CONFIG_URL, sb, new JsonCallback<XYCommonResp<XY2ControlSettings>>(new TypeToken<XYCommonResp<XY2ControlSettings>>() {
        }) {
            @Override
            public void onSuccess(Response<XYCommonResp<XY2ControlSettings>> response) {
                // Only code 0 replaces controlSettings and stamps the time; a failure keeps the
                // earlier settings, which are null on the first run.
                if (response.body().isSuccess()) {
                    controlSettings = response.body().result;
                    // The stamp is in milliseconds and is read back through
                    // getLastTimeOfSDKConfig.
                    PreferenceUtils.setLastTimeOfSDKConfig(activity, System.currentTimeMillis());
                }
            }
        });
    }

    /**
     * Reports that the user leaves the game; with exit, the app ends once the platform answered.
     */
    public static void gameonlineout(final Activity activity, String type, final boolean exit) {
        StringBuilder sb = new StringBuilder();
        sb.append("&type=" + type);
        sb.append("&oaid=" + oaid);
        get(activity, XYConfig.ONLINE_OUT_URL, sb, new JsonCallback<XYCommonResp<Object>>(new TypeToken<XYCommonResp<Object>>() {
        }) {
            @Override
            public void onSuccess(Response<XYCommonResp<Object>> response) {
                // Answered or not, the user leaves.
                onError(response);
            }

            @Override
            public void onError(Response<XYCommonResp<Object>> response) {
                // With exit false, this call only reports.
                if (exit) {
                    AppUtil.exit(activity);
                }
            }
        });
    }

    public static void XYCreateRole(Activity activity, String uid, String sid, String roleId, String roleName) {
        report(XYConfig.CREATE_ROLE_URL, role(uid, sid, roleId, roleName));
    }

    public static void XYLoginGame(String uid, String sid) {
        // A null roleId makes role leave out the role pairs.
        report(XYConfig.LOGIN_GAME_URL, role(uid, sid, null, null));
    }

    public static void XYPlayLog(Activity activity, String uid, String sid, String roleId, String roleName, String rank) {
        report(XYConfig.PLAY_LOG_URL, role(uid, sid, roleId, roleName).append("&rank=" + rank));
    }

    public static void updateRoleGrade(Activity activity, String uid, String sid, String rank) {
        // There is no role id here, so only uid, sid, oaid and rank are sent.
        report(XYConfig.ROLE_GRADE_URL, role(uid, sid, null, null).append("&rank=" + rank));
    }

    public static void sendDanaRegister(String uid, String channelId, String channelFlag) {
        // Register has no server, so sid goes out as the text null.
        report(XYConfig.DANA_URL, dana("register", uid, null, channelId, channelFlag));
    }

    public static void sendDanaCreateRole(String uid, String sid, String channelId, String channelFlag, String roleId, String roleName) {
        report(XYConfig.DANA_URL, dana("create_role", uid, sid, channelId, channelFlag).append("&role_id=" + roleId).append("&role_name=" + roleName));
    }

    public static void sendDanaGameLogin(String uid, String sid, String roleId, String channelId, String channelFlag) {
        // Login carries the role id but no role name.
        report(XYConfig.DANA_URL, dana("game_login", uid, sid, channelId, channelFlag).append("&role_id=" + roleId));
    }

    /** uid and sid, then the role's id and name where given. */
    private static StringBuilder role(String uid, String sid, String roleId, String roleName) {
        // role("7", "s1", null, null) gives &uid=7&sid=s1&oaid= followed by the oaid. roleName is
        // sent only with a roleId, so a name given alone is dropped.
        StringBuilder sb = new StringBuilder("&uid=" + uid + "&sid=" + sid + "&oaid=" + oaid);
        if (roleId != null) {
            sb.append("&role_id=" + roleId + "&role_name=" + roleName);
        }
        return sb;
    }

    private static StringBuilder dana(String event, String uid, String sid, String channelId, String channelFlag) {
        // Every dana event carries the same six pairs, event first; callers append their extras
        // after them.
        return new StringBuilder("&event=" + event + "&uid=" + uid + "&sid=" + sid + "&channel_id=" + channelId
                + "&channel_flag=" + channelFlag + "&oaid=" + oaid);
    }

    /**
     * Fire and forget: no context is needed, since AESencryption does not read it, and the answer
     * code is only logged.
     */
    private static void report(final String url, StringBuilder sb) {
        get(null, url, sb, new JsonCallback<XYCommonResp<Object>>(new TypeToken<XYCommonResp<Object>>() {
        }) {
            @Override
            public void onSuccess(Response<XYCommonResp<Object>> response) {
                LogUtil.d(url + " -> " + response.body().code);
            }
        });
    }

    /** One encrypted GET to the XY platform; ChannelPayUtil shares it. */
    static <T> void get(Context context, String url, StringBuilder sb, JsonCallback<T> callback) {
        // Package-private so ChannelPayUtil can share it; each call stamps a fresh time inside the
        // encrypted params.
        Soul.loopGet(StringUtils.AESencryption(context, sb, url, XYConfig.verify_KEY)).execute(callback);
    }
}
