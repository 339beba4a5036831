/*
 * Implements the extension hooks for the XY channel, and only two of them do any work.
 * getSubChannelId returns the build's game_pid. submitRoleData converts an LHRole into an SDK
 * bundle and sends it through the SDK call that matches the role event. The upgrade branch also
 * stores a GameUser in the SDK's shared Constant.gameUser, which LHPayProxy reads before
 * recharging.
 */
package com.velnevel.game.api.xy.proxy;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.drarilio.slzj.xy.BuildConfig;
import com.velnevel.game.api.common.LHRole;
import com.velnevel.game.api.common.LHRoleDataType;
import com.velnevel.game.api.connector.IExtend;
import com.velnevel.game.api.connector.IHandleCallback;
import com.xy.common.XYSdk;
import com.xy.common.data.Constant;
import com.xy.common.data.GameUser;

public class LHExtendProxy implements IExtend {

    @Override
    public void realNameRegister(Activity pMainActivity, IHandleCallback pCallback) {
        //实名注册
    }

    public void antiAddictionQuery(Activity pMainActivity, IHandleCallback pCallback) {
        //防沉迷查询
    }

    @Override
    public void ConsumeGameCoin(Activity pMainActivity, String nCount) {
        //消耗游戏币 nCount是数量
    }

    @Override
    public void GainGameCoin(Activity pMainActivity, String nCount) {
        //获得游戏币 nCount是数量
    }

    @Override
    public void enterUserCenter(Activity pMainActivity) {
        //进入个人中心
    }

    @Override
    public void enterBBS(Activity pMainActivity) {
        //进入论坛
    }

    @Override
    public String getSubChannelId(Activity pMainActivity) {
        // A fixed value from the build, not read from the activity.
        String pid = BuildConfig.game_pid;
        Log.i("====game_pid   ", pid);
        return pid;
    }

    @Override
    public void submitRoleData(Activity pMainActivity, LHRole pInfo) {
        //上传角色数据(创建角色,登录,升级时调用)

        Bundle data = GameUser.bundleData(pInfo.getUid(), pInfo.getZoneId(), pInfo.getRoledId(),
                pInfo.getRoleName(), pInfo.getZoneName(), pInfo.getRoleLevel(), pInfo.getBalance("0"),
                "", pInfo.getVipLevel("0"), pInfo.getRoleCTime(), pInfo.getRoleLevelMTime());

        // A data type other than create, login or upgrade matches no branch, so nothing is sent.
        if(pInfo.getDataType() == LHRoleDataType.createRole) {
            Log.i("Main", "submitRoleData createRole");
            XYSdk.getInstance().createRoleInfo(pMainActivity, data);
        } else if (pInfo.getDataType() == LHRoleDataType.loginRole) {
            Log.i("Main", "submitRoleData loginRole");
            XYSdk.getInstance().loadGameInfo(pMainActivity, data);
        } else if (pInfo.getDataType() == LHRoleDataType.upgradeRole) {
            Log.i("Main", "submitRoleData upgradeRole");
            // Only upgrades refresh the shared GameUser; after create or login alone it keeps its
            // previous value, and LHPayProxy builds a fallback while it is still null.
            Constant.gameUser = new GameUser(pInfo.getUid(), pInfo.getZoneId(), pInfo.getRoledId(),
                    pInfo.getRoleName(), pInfo.getZoneName(), pInfo.getRoleLevel(), pInfo.getBalance("0"),
                    "", pInfo.getVipLevel("0"), pInfo.getRoleCTime(), pInfo.getRoleLevelMTime());
            XYSdk.getInstance().upgradeRoleInfo(pMainActivity, data);
        }
    }

}
