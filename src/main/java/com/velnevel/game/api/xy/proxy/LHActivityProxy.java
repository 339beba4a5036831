/*
 * Adapts the game's activity interface to the XY SDK. Constructing it registers a fixed capability
 * set through LHCheckSupport: toolbar show/hide and logout are reported as supported, and every
 * other queried feature is reported as not supported. onCreate stores the caller's init callback,
 * starts the SDK, and turns the SDK's asynchronous success or failure into an LHResult with code 0
 * or 1. On success it also replaces the static PlatId with the id the SDK returns. Every other
 * lifecycle method passes its arguments straight to the matching XYSdk call.
 */
package com.velnevel.game.api.xy.proxy;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.cilugame.h1.util.Logger;
import com.drarilio.slzj.xy.BuildConfig;
import com.velnevel.game.api.common.LHCallbackListener;
import com.velnevel.game.api.common.LHResult;
import com.velnevel.game.api.connector.IActivity;
import com.velnevel.game.api.connector.ICheckSupport;
import com.velnevel.game.api.connector.IInitCallback;
import com.velnevel.game.api.util.LHCheckSupport;
import com.xy.common.XYSdk;
import com.xy.common.callback.XYCallback;
import com.xy.common.data.ChannelConfig;
import com.xy.common.util.AESUtil;
import com.xy.common.util.XYUtils;

public class LHActivityProxy implements IActivity {
    private boolean tIsInit = true;
    /**
     * Defaults to "xy" and is overwritten with the SDK's "plat_id" when initialization succeeds;
     * Bundle.getString yields null if that key is absent.
     */
    public static String PlatId = "xy";

    public LHActivityProxy() {
        // Installed as soon as the proxy is constructed, so the flags are set before any lifecycle
        // call reaches this instance.
        LHCheckSupport.setCheckSupport(new ICheckSupport() {

            @Override
            public boolean isSupportOfficialPlacard() {
                //需要官方公告
                return false;
            }

            @Override
            public boolean isSupportShowOrHideToolbar() {
                //需要显示或隐藏浮标
                return true;
            }

            @Override
            public boolean isSupportLogout() {
                //需要注销
                return true;
            }

            @Override
            public boolean isSupportBBS() {
                //需要论坛
                return false;
            }

            @Override
            public boolean isSupportUserCenter() {
                //需要用户中心
                return false;
            }

            @Override
            public boolean isAntiAddictionQuery() {
                //需要防沉迷查询
                return false;
            }
        });
    }

    @Override
    public void onCreate(Activity pMainActivity, IInitCallback pCallback, Object pObj) {
        //初始化函数
        LHCallbackListener.getInstance().setInitListener(pCallback);

        XYUtils.market_app = BuildConfig.market_app;

        Bundle data = new Bundle();
        data.putString("gameId", BuildConfig.gameId); // 游戏ID
        data.putString("ginger", "");
        data.putBoolean("is_init", true);
        data.putBoolean("is_fainit", false);
        Logger.Log("onCreate V0507 data = " + data.toString());
        Logger.Log("ChannelConfig.channelId = " + ChannelConfig.channelId);
        // The false flag and the first four bundle entries match what LHApplication passes to
        // initApplication, minus its channel and payment settings.
        XYSdk.getInstance().init(pMainActivity, false, data, new XYCallback() {

            @Override
            public void onSuccess(Bundle bundle) {
                PlatId = bundle.getString("plat_id");
                Logger.Log("初始化成功 platId = " + PlatId);
                LHResult initResult = new LHResult();
                initResult.setCode(0);
                initResult.setData("初始化成功");
                // Code 0 signals success to the init callback; the data string is only a readable
                // message.
                LHCallbackListener.getInstance().getInitCallback().onFinished(initResult);
            }

            @Override
            public void onFail(int code, String desc) {
                Logger.Log("初始化失败");
                LHResult initResult = new LHResult();
                initResult.setCode(1);
                initResult.setData("初始化失败");
                // Failure always reports code 1; the SDK's own code and desc are neither logged
                // nor passed on.
                LHCallbackListener.getInstance().getInitCallback().onFinished(initResult);
            }
        });
    }

    @Override
    public void afterOnCreate(Activity pMainActivity, IInitCallback pCallback, Object pObj) {
        //onCreate之后调用
    }

    @Override
    public Boolean needAfterCreate() {
        //是否需要afterOnCreate方法调用
        Logger.Log("needAfterCreate");
        // Reports that afterOnCreate should be called, although that method does nothing here.
        return true;
    }

    @Override
    public void onResume(Activity pActivity) {
        if(tIsInit) {
            tIsInit = false;
        }

        // Forwarded on every resume, including the first.
        XYSdk.getInstance().onResume(pActivity);
    }

    @Override
    public void onPause(Activity pActivity) {


        XYSdk.getInstance().onPause(pActivity);
    }

    @Override
    public void onStop(Activity pActivity) {
        XYSdk.getInstance().onStop(pActivity);
    }

    @Override
    public void onStart(Activity pActivity) {
        XYSdk.getInstance().onStart(pActivity);
    }

    @Override
    public void onDestroy(Activity pActivity) {
        XYSdk.getInstance().onDestroy(pActivity);
    }

    @Override
    public void onConfigurationChanged(Activity pActivity, Configuration pNewConfig) {
        XYSdk.getInstance().onConfigurationChanged(pActivity, pNewConfig);
    }

    @Override
    public void onActivityResult(Activity pActivity, int pRequestCode, int pResultCode, Intent pData) {

        XYSdk.getInstance().onActivityResult(pActivity, pRequestCode, pResultCode, pData);
    }

    @Override
    public void onRequestPermissionsResult(Activity pActivity, int pRequestCode, String[] pPermissions, int[] pGrantResults) {
        XYSdk.getInstance().onRequestPermissionsResult(pActivity, pRequestCode, pPermissions, pGrantResults);
    }

    @Override
    public void onNewIntent(Activity pActivity, Intent pIntent) {
        XYSdk.getInstance().onNewIntent(pActivity, pIntent);
    }

    @Override
    public void onRestart(Activity pActivity) {
        XYSdk.getInstance().onRestart(pActivity);
    }

    /**
     * Returns the encrypted text, or an empty string if AESUtil throws, so a caller sees no
     * exception and must treat an empty result as failure.
     */
    protected String getEncrypt(String data, String xorKey) {
        String remsg = "";
        try {
            remsg =  AESUtil.Encrypt(data, "AES_KEY_PLACEHOLDER", xorKey);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return remsg;
    }
}
