/*
 * Binds the generic adapter to the MiCommplatform game-center SDK. init picks XY or channel
 * initialization from ChannelConfig.isXYPlat. login runs miLogin, then sends the platform uid and
 * session to the backend in an AES-built request and keeps the returned xyuid in newxyUid.
 * recharge first gets a server order through ChannelPayUtil and then pays with miUniPay. The role
 * and report methods send newxyUid either to the Dana reports or to the XY reports, depending on
 * isXYPlat. All of these share instance fields written by login and recharge, so a successful
 * login must come before recharge or reporting. The empty lifecycle overrides switch off the base
 * class's task and config handling.
 */
package com.xy.common.impl;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.xy.common.XYSDKInterface;
import com.xy.common.callback.XYCallback;
import com.xy.common.data.ChannelConfig;
import com.xy.common.data.LoginUserInfo;
import com.xy.common.data.XYCommonResp;
import com.xy.common.data.XYConfig;
import com.xy.common.data.XYUserInfo;
import com.xy.common.network.StringUtils;
import com.xy.common.util.AppUtil;
import com.xy.common.util.ChannelPayUtil;
import com.xy.common.util.LogUtil;
import com.xy.common.util.XYUtils;
import com.google.gson.reflect.TypeToken;
import com.ys.soul.Soul;
import com.ys.soul.callback.JsonCallback;
import com.ys.soul.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class XYFunction extends XYSDKInterface {

    public static MiAppInfo appInfo;
    private XYCallback payCallback;
    /**
     * Values of the most recent recharge call, overwritten on each one; xyOrder holds the server
     * order id returned by ChannelPayUtil.
     */
    String amount;
    String sid;
    String orderId;
    String roleName;
    String rank;
    String roleId;
    String productName;
    String product_id;
    String extra1;
    String extra2;
    String xyOrder;
    /**
     * Set only by login, and logout reports through it.
     */
    private XYCallback loginCallback;

    /**
     * The backend's xyuid, set when login verification succeeds and passed to recharge and to
     * every role report.
     */
    private String newxyUid;
    /**
     * The platform uid from miLogin, passed to the server order request.
     */
    private String channel_uid;

    /**
     * 在Application阶段初始化接口
     *
     * @param application
     * @param isDebug
     * @param bundle
     * @param callback
     */
    @Override
    public void initApplication(Application application, Boolean isDebug, Bundle bundle, XYCallback callback) {
        // Keeps the base class's channel configuration loading.
        super.initApplication(application, isDebug, bundle, callback);
    }

    /**
     * 第一阶段初始化
     */
    @Override
    public void init(Activity activity, Boolean isDebug, Bundle bundle, XYCallback callback) {
        if (ChannelConfig.isXYPlat) {
           XYUtils.xyInit(activity,isDebug,bundle);
        } else {
            XYUtils.channelInit(activity,isDebug,bundle);
        }
        // Success is reported straight after the init call, carrying plat_id from
        // ChannelConfig.channelId; a null callback is allowed.
        if (callback != null) {
            Bundle initResult = new Bundle();
            initResult.putString("plat_id", ChannelConfig.channelId);
            callback.onSuccess(initResult);
        }
    }

    /**
     * 第二阶段初始化
     *
     * @param activity
     * @param bundle
     */
    @Override
    public void onCreate(final Activity activity, Bundle bundle) {
        // 向SDK通知用户同意隐私政策
        MiCommplatform.getInstance().onUserAgreed(activity);
    }

    /**
     * SDK登陆
     *
     * @param activity
     * @param callback
     */
    @Override
    public void login(final Activity activity, final XYCallback callback) {
        // Stored so that a later logout can answer through the same callback.
        loginCallback = callback;
        // The dialog cannot be dismissed by the user, so it stays up until finishLoginProcess
        // closes it, whatever the result.
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("小米游戏账号登录中, 请稍候...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        MiCommplatform.getInstance().miLogin(activity, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int result, MiAccountInfo accountInfo) {
                progressDialog.dismiss();
                // Maps the platform result codes: 0 goes on to backend verification, -12 becomes
                // -2 (cancelled), and -18006, -102 and every other code become -3 with a failure
                // or in-progress message.
                switch (result) {
                    case -18006:
                        callback.onFail(-3, "小米登录操作正在进行中");
                        break;
                    case 0:
                        // 登录成功,获取uid, sessionId
                        channel_uid = accountInfo.getUid();

                        //获取session
                        String session = accountInfo.getSessionId(); //小米登录用户的会话信息
                        // The query string starts with '&' and carries the channel id, platform
                        // uid, package name and session; StringUtils.AESencryption combines it
                        // with the login endpoint and XYConfig.verify_KEY to build the request
                        // URL.
                        StringBuilder sb = new StringBuilder();
                        sb.append("&xysdk_pid=" + ChannelConfig.channelId);
                        sb.append("&uid=" + channel_uid);
                        sb.append("&package=" + AppUtil.getPackageName(activity));
                        sb.append("&session=" + session);
                        String getUrl = StringUtils.AESencryption(activity, sb, "https://sdk-gateway.example/publishsdk/user/xiaomi/login", XYConfig.verify_KEY);
                        // The response body is parsed through Gson's TypeToken into
                        // XYCommonResp<LoginUserInfo>.
                        Soul.loopGet(getUrl)
                                .execute(new JsonCallback<XYCommonResp<LoginUserInfo>>(new TypeToken<XYCommonResp<LoginUserInfo>>() {
                                }) {
                                    @Override
                                    public void onSuccess(Response<XYCommonResp<LoginUserInfo>> response) {
                                        XYCommonResp<LoginUserInfo> body = response.body();
                                        if (body.isSuccess()) {
                                            Bundle userBundle = new Bundle();
                                            // Stored before the callback fires, so the game can
                                            // recharge or report a role as soon as it hears of
                                            // success.
                                            newxyUid = body.result.xyuid;
                                            String token = body.result.token;
                                            String overtime = body.result.overtime;
                                            accountInfo.getNikename();

                                            // The user info carries the xyuid, overtime and token,
                                            // with its other fields set to empty strings or "0".
                                            userBundle.putSerializable("user", new XYUserInfo(newxyUid, "", "0", "", overtime, token));
                                            callback.onSuccess(userBundle);
                                        } else {
                                            callback.onFail(-1, "小米账号验证异常：" + body.msg);
                                        }
                                    }

                                    @Override
                                    public void onError(Response<XYCommonResp<LoginUserInfo>> response) {
                                        // Network or parse errors give the same -1 code as a
                                        // rejected verification, but without the server's message.
                                        callback.onFail(-1, "小米账号验证异常");
                                    }
                                });
                        break;
                    case -102:
                        callback.onFail(-3, "小米登录失败");
                        break;
                    case -12:
                        callback.onFail(-2, "小米登录取消");
                        break;
                    default:
                        callback.onFail(-3, "小米登录失败");
                        break;
                }
            }
        });

    }

    /**
     * SDK登出
     *
     * @param activity
     * @param callback
     */
    @Override
    public void logout(Activity activity, XYCallback callback) {

        // Does not call MiCommplatform; it reports -6 through the callback saved by login rather
        // than the one passed in, so login must have run first.
        loginCallback.onFail(-6, "登出成功");

    }

    /**
     * SDK切换账号
     *
     * @param activity
     * @param callback
     */
    @Override
    public void switchAccount(Activity activity, XYCallback callback) {

    }

    /**
     * SDK充值
     *
     * @param activity
     * @param data
     * @param callback
     */
    @Override
    public void recharge(Activity activity, Bundle data, final XYCallback callback) {
        // Each field falls back to "" or "0" when its key is missing.
        sid = data.getString("sid", "");
        amount = data.getString("amount", "0");
        orderId = data.getString("order_id", "");
        roleName = data.getString("role_name", "");
        productName = data.getString("product_name", "");
        roleId = data.getString("game_uid", "");
        rank = data.getString("rank", "0");
        product_id = data.getString("product_id", "");
        extra1 = data.getString("extra1", "");
        extra2 = data.getString("extra2", "");

        // The order request uses newxyUid and channel_uid from the last successful login, and the
        // game's order id and extras from this call.
        ChannelPayUtil.getInstance().startPay(activity, XYConfig.gameId, XYConfig.appId, newxyUid, roleId, roleName,
                 product_id, sid, amount, orderId , "xiaomi", extra1, extra2, channel_uid, "com.example.game.mi", new XYCallback() {
                    @Override
                    public void onSuccess(Bundle bundle) {

                        // The server order id becomes the platform cpOrderId, which ties the
                        // payment to that order.
                        xyOrder = bundle.getString("orderId");
                        final MiBuyInfo miBuyInfo = new MiBuyInfo();

                        String cpOrderId = xyOrder;

                        String cpUserInfo = "";
                        // cpUserInfo is a JSON object of plat_id, gid and sid from the original
                        // bundle; org.json drops a key whose value is null, and a JSONException is
                        // only printed, so the object may be partial.
                        JSONObject object = new JSONObject();
                        try {
                            object.put("plat_id", data.getString("plat_id"));
                            object.put("gid", data.getString("gid"));
                            object.put("sid", data.getString("sid"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        cpUserInfo = object.toString();

                        // Reads "amount" straight from the bundle, not the defaulted field: "30"
                        // becomes 30 and null becomes 0; the value must be a whole-number string.
                        int intAmount = Integer.valueOf(data.getString("amount") == null ? "0" : data.getString("amount"));

                        miBuyInfo.setCpOrderId(cpOrderId);
                        miBuyInfo.setCpUserInfo(cpUserInfo);
                        miBuyInfo.setAmount(intAmount);

                        MiCommplatform.getInstance().miUniPay(activity, miBuyInfo, new OnPayProcessListener() {
                            @Override
                            public void finishPayProcess(int result) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("code", result);
                                // Only result 0 reaches onSuccess, with the raw code and a success
                                // message; -18004 becomes -103 (cancel), and -18006, -18003 and
                                // all other codes become -102.
                                switch (result) {
                                    case -18006:
                                        callback.onFail(-102, "购买正在进行中");
                                        break;
                                    case 0:
                                        bundle.putString("msg", "购买成功");
                                        callback.onSuccess(bundle);
                                        break;
                                    case -18003:
                                        callback.onFail(-102, "购买失败");
                                        break;
                                    case -18004:
                                        callback.onFail(-103, "取消购买");
                                        break;
                                    default:
                                        callback.onFail(-102, "购买失败");
                                        break;
                                }
                            }
                        });
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Any failure in the order request becomes -101; the original code and
                        // message are dropped.
                        callback.onFail(-101, "获取支付参数失败");
                    }
                });

    }

    /**
     * 在合适的时机通知SDK创建用户
     *
     * @param activity
     * @param bundle
     */
    @Override
    public void registerInfo(Activity activity, Bundle bundle) {
        // Reports only on non-XY platforms, and uses the bundle's "uid" rather than newxyUid.
        if (!ChannelConfig.isXYPlat){
            XYUtils.sendDanaRegister(bundle.getString("uid"),ChannelConfig.channelId+"",ChannelConfig.channelFlag);
        }
    }

    /**
     * 在合适的时机通知SDK创建角色
     *
     * @param activity
     * @param bundle
     */
    @Override
    public void createRoleInfo(Activity activity, Bundle bundle) {
        String uid = bundle.getString("uid", "");
        String sid = bundle.getString("sid", "");
        String server_name = bundle.getString("server_name", "");
        String role_id = bundle.getString("role_id", "");
        String rank = bundle.getString("rank", "");
        String role_name = bundle.getString("role_name", "");
        // Both branches identify the player by newxyUid from login; the Dana call also passes the
        // channel id as a string and the channel flag.
        if (!ChannelConfig.isXYPlat) {
            XYUtils.sendDanaCreateRole(newxyUid, sid,ChannelConfig.channelId+"",ChannelConfig.channelFlag,role_id,role_name);
        } else {
            XYUtils.XYCreateRole(activity,newxyUid,sid,role_id,role_name);
        }
    }


    /**
     * 进入游戏时发送 游戏基础结构信息
     *
     * @param activity
     * @param bundle
     */
    @Override
    public void loadGameInfo(Activity activity, Bundle bundle) {
        String uid = bundle.getString("uid", "");
        String sid = bundle.getString("sid", "");
        String server_name = bundle.getString("server_name", "");
        String role_id = bundle.getString("role_id", "");
        String rank = bundle.getString("rank", "");
        String role_name = bundle.getString("role_name", "");
        if (!ChannelConfig.isXYPlat){
            // role_id is read again without a default here, so a missing key passes null.
            XYUtils.sendDanaGameLogin(newxyUid, sid,bundle.getString("role_id"),ChannelConfig.channelId+"",ChannelConfig.channelFlag);
        } else {
            // On the XY platform, records the game login first and then a play log with role id,
            // name and rank.
            XYUtils.XYLoginGame(newxyUid, sid);
            LogUtil.d("====newxyUid" + newxyUid);
            XYUtils.XYPlayLog(activity,newxyUid,sid,role_id,role_name,rank);
        }
    }

    /**
     * 在合适时机通知SDK升级
     *
     * @param activity
     * @param bundle
     */
    @Override
    public void upgradeRoleInfo(Activity activity, Bundle bundle) {
        String uid = bundle.getString("uid", "");
        String sid = bundle.getString("sid", "");
        String server_name = bundle.getString("server_name", "");
        String role_id = bundle.getString("role_id", "");
        String rank = bundle.getString("rank", "");
        String role_name = bundle.getString("role_name", "");
        // Sends only the rank for the login's xyuid and the given server, whatever the platform.
        XYUtils.updateRoleGrade(activity, newxyUid, sid, rank);

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
    }

    @Override
    public void onRestart(Activity activity) {
    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onSaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onPause(Activity activity) {
    }

    /**
     * Overriding onResume and onDestroy with empty bodies means the base class never starts or
     * stops sSDKTask and never refreshes the daily config for this adapter.
     */
    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {

    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
    }

    @Override
    public boolean onKeyDown(Activity activity) {
        // Replaces the base confirmation dialog with the platform exit prompt; only code 10001
        // kills the process, and any other code leaves the game running. The return value is false
        // in every case.
        MiCommplatform.getInstance().miAppExit(activity, new OnExitListner() {
            @Override
            public void onExit(int code) {
                if (code == 10001) {
                    //确认退出，游戏应该在这里结束自身进程
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        });
        return false;
    }

    @Override
    public void floatBallLogout(Activity activity, XYCallback callback) {
    }

    @Override
    public void floatBallSwitchAccount(Activity activity, XYCallback callback) {

    }

}
