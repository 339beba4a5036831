/*
 * Handles XY SDK login and logout for the game's user interface. login checks the control switch
 * and then starts the SDK login. A successful login builds a composite session id and reports it
 * with code 2. Failures go through finishLoginProcess, which maps SDK codes to cancel (4), error
 * (3) or logout (11) events on the shared user listener, so setUserListener must run before these
 * callbacks fire. The activity given to login is kept in tActivity and reused by onResume and
 * onWindowFocusChanged.
 */
package com.velnevel.game.api.xy.proxy;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.cilugame.h1.util.Logger;
import com.drarilio.slzj.xy.BuildConfig;
import com.velnevel.game.api.common.LHCallbackListener;
import com.velnevel.game.api.common.LHStaticValue;
import com.velnevel.game.api.common.LHUser;
import com.velnevel.game.api.connector.IUserListener;
import com.velnevel.game.api.connector.IUserManager;
import com.xy.common.XYSdk;
import com.xy.common.callback.XYCallback;
import com.xy.common.data.XYUserInfo;
import com.xy.common.util.XYUtils;

public class LHUserManagerProxy implements IUserManager {
    private boolean tIsInit = true;
    private boolean isAppLogout = false;
    /**
     * Set only by login, so onResume and onWindowFocusChanged pass null to the SDK if they are
     * called before it.
     */
    private Activity tActivity;

    @Override
    public void login(final Activity pMainActivity, Object pObj) {
        //用户登陆
        tActivity = pMainActivity;

        Logger.Log("login V0303");

        // A loaded control setting with is_login 0 blocks login with a toast, and no listener
        // event is sent.
        if(XYUtils.controlSettings != null && XYUtils.controlSettings.is_login == 0) {
            Toast.makeText(pMainActivity, "该游戏已限制登陆了，谢谢！", Toast.LENGTH_LONG).show();
            return;
        }

        XYSdk.getInstance().login(pMainActivity, new XYCallback() {
            @Override
            public void onSuccess(Bundle bundle) {
                XYUserInfo user = (XYUserInfo) bundle
                        .getSerializable("user");
                onLoginSuccess(user);
            }

            @Override
            public void onFail(int code, String desc) {
                Log.i("XYSDK", "SDKLogin" + desc);
                // Skips the toast only for that exact description; the code is still passed to
                // finishLoginProcess.
                if (!desc.equals("注销账号")) {
                    Toast.makeText(tActivity, desc, Toast.LENGTH_LONG).show();
                }
                finishLoginProcess(code,desc);
            }

        });
    }

    public void onLoginSuccess(XYUserInfo pUserInfo){
        String uid = pUserInfo.id;

        // Stored so that LHPayProxy can send it as the recharge uid and as the fallback GameUser
        // id.
        LHUtil.getInstances().setSdkuid(uid);

        // Joins five parts with demiSplit, in this order: user id, token, build game id, a fixed
        // API path, nickname. For example, id 42 and token t give 42, t, the game id, the path and
        // the nickname, each separated by that delimiter.
        String sid = pUserInfo.id + LHStaticValue.demiSplit + pUserInfo.token
                +  LHStaticValue.demiSplit + BuildConfig.gameId + LHStaticValue.demiSplit + "www.xy.com/xyapi"
                +  LHStaticValue.demiSplit + pUserInfo.nickName;

        Logger.Log("onLoginSuccess combindSid = " + sid);
        LHUser loginResultInfo = new LHUser();
        loginResultInfo.setUid(uid);
        loginResultInfo.setSid(sid);
        LHCallbackListener.getInstance().getUserListener().onLogin(2, loginResultInfo);
    }

    public void finishLoginProcess(int pCode, String pMsg){
        // For example, code -3 with desc "timeout" reports "timeout：-3" as an error with code 3;
        // unknown codes are reported the same way.
        switch (pCode) {
            case -2:
                //取消登陆
                onLoginCancel();
                break;

            case -3:
                //登陆失败
                onLoginError(pMsg+"："+pCode);
                break;

            // -6 is not a login failure: it reports a logout with code 11 and a fixed message.
            case -6:
                //登出操作成功
                LHUser loginResultInfo = new LHUser();
                loginResultInfo.setLoginMsg("登出操作成功");
                LHCallbackListener.getInstance().getUserListener().onLogout(11, loginResultInfo);
                break;

            default:
                onLoginError(pMsg+"："+pCode);
        }
    }

    public void onLoginCancel(){
        Logger.Log("onLoginCancel");

        LHUser loginResultInfo = new LHUser();
        LHCallbackListener.getInstance().getUserListener().onLogin(4, loginResultInfo);
    }

    public void onResume(){
        // The first resume only clears the flag; later resumes also tell the SDK that the window
        // regained focus before forwarding onResume.
        if(tIsInit) {
            tIsInit = false;
        } else {
            onWindowFocusChanged(true);
        }

        XYSdk.getInstance().onResume(tActivity);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        XYSdk.getInstance().onWindowFocusChanged(tActivity, hasFocus);
    }

    public void onLoginError(String pMsg){
        LHUser loginResultInfo = new LHUser();
        loginResultInfo.setLoginMsg(pMsg);
        LHCallbackListener.getInstance().getUserListener().onLogin(3, loginResultInfo);
    }

    @Override
    public void updateUserInfo(Activity pMainActivity, LHUser pInfo) {
        //更新用户信息
    }

    @Override
    public void switchAccount(Activity pMainActivity, Object pObj) {
        //切换账号
        Log.i("Main", "游戏版本不支持，不处理");
    }

    @Override
    public void logout(Activity pMainActivity, Object pObj) {
        //注销

        Log.i("Main", "SDKLogout");
        // No callback is passed here; the only logout event this class sends comes from
        // finishLoginProcess on code -6.
        isAppLogout = true;
        XYSdk.getInstance().logout(pMainActivity, null);
    }

    @Override
    public void setUserListener(Activity pMainActivity, IUserListener pListener) {
        //设置监听
        LHCallbackListener.getInstance().setUserListener(pListener);
    }

    @Override
    public void loginGuest(Activity pMainActivity, Object pObj) {
        //登陆游客
        Log.i("Main", "游戏版本不支持，不处理");
    }

    @Override
    public void guestRegist(Activity pMainActivity, String pObj) {
        Log.i("Main", "游戏版本不支持，不处理");
    }
}
