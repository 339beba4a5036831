/*
 * Runs at process start, before any activity, to prepare the XY SDK. It sets XYConfig.gameId and
 * fills a bundle with game, channel and payment settings taken from BuildConfig or fixed strings.
 * It then calls Soul.litBonfire and hands the bundle to XYSdk.initApplication without a callback.
 */
package com.velnevel.game.api.xy.proxy;

import android.app.Application;
import android.os.Bundle;

import com.cilugame.h1.util.Logger;
import com.drarilio.slzj.xy.BuildConfig;
import com.xy.common.XYSdk;
import com.xy.common.data.XYConfig;
import com.ys.soul.Soul;

public class LHApplication extends Application {
  @Override
  public void onCreate() {
    super.onCreate();
    Logger.Log("LHApplication.onCreate");

    Bundle data = new Bundle();
    //---- 初始化相关参数 start--------
    XYConfig.gameId = BuildConfig.gameId;

    data.putString("gameId", BuildConfig.gameId); // 游戏ID
    data.putString("ginger", "");
    data.putBoolean("is_init", true);
    data.putBoolean("is_fainit", false);

    //渠道编号
    data.putString("channel_id", BuildConfig.channelId);
    //渠道标志
    data.putString("channel_flag", "xy");
    //游戏币和人民币的兑换率
    data.putInt("exchange_rate", BuildConfig.exchangeRate);
    //平台标志
    data.putString("platform_flag", "xy");

    data.putString("resource_id", ""); // 资源ID
    data.putString("b_key", "bkey");
    data.putBoolean("is_xy_plat", true);
    data.putString("game_flag", "lzzx");
    data.putString("uid_flag", "");
    data.putString("merchant_name", "");
    data.putString("channel_app_id", "CHANNEL_APP_ID_PLACEHOLDER"); //渠道AppId
    data.putString("channel_app_key", "CHANNEL_APP_KEY_PLACEHOLDER"); //渠道App Key
    data.putString("channel_app_secret", ""); //渠道 App Secret
    data.putString("channel_cp_id", ""); //CP ID
    data.putString("public_key", "");

    data.putString("cpCallback_url", "");

    data.putString("product_unit", "元"); //产品单位

    data.putString("gdt_id", ""); //广点通id
    data.putString("gdt_sec", ""); //广点通skey
    Logger.Log("data = " + data.toString());

    //---- 初始化相关参数 end--------
    Soul.litBonfire(this, false);
    // With a null callback, nothing reports back from application-level init; the activity-level
    // init in LHActivityProxy is what signals success or failure.
    XYSdk.getInstance().initApplication(this, false, data, null);
  }
}
