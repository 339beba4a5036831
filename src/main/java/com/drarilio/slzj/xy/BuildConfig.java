package com.drarilio.slzj.xy;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.drarilio.slzj.mi";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "圣灵之境_xiaomi1140XiaomiOrigin";
  public static final String FLAVOR_app = "圣灵之境_xiaomi1140";
  public static final String FLAVOR_aar = "origin";
  public static final String FLAVOR_channel = "xiaomi";
  public static final String gameId = BuildConfig.DEBUG ? "307":"307";
  public static final String merchantName = BuildConfig.DEBUG ? "":"";
  public static final String xypushid = BuildConfig.DEBUG ? "5":"5";
  public static final String wb_appid = BuildConfig.DEBUG ? "":"";
  public static final String wx_appid = BuildConfig.DEBUG ? "":"";
  public static final String qq_appid = BuildConfig.DEBUG ? "":"";
  public static final String channelId = BuildConfig.DEBUG ? "2913038":"2913038";
  public static final String platformFlag = BuildConfig.DEBUG ? "xy":"xy";
  public static final String authtokenUrl = BuildConfig.DEBUG ? "www.gameplatform.example/platformapi":"www.gameplatform.example/platformapi";
  public static final int VERSION_CODE = 46793;
  public static final String VERSION_NAME = "1.153.3";
  // Fields from the variant
  public static final int exchangeRate = 10;
  public static final String cAppSecret = "";
  public static final String cAppKey = "YOUR_CHANNEL_APP_KEY";
  public static final String cCpId = "";
  public static final String cAppId = "YOUR_CHANNEL_APP_ID";
  public static final String cPublKey = "";
  public static final String gdtId = "";
  public static final String gdtSec = "";
  public static final String resourceId = "";
  public static final String ginger = "";
  public static final String uidFlag = "";
  public static final String cpCallback_url = "";
  public static final boolean isPermissions = true;
  public static final boolean isExit = true;
  public static final boolean isToast = true;
  public static final boolean isInit = true;
  public static final boolean isXYPlat = true;
  public static final String game_pid = "10017";
  public static final boolean isfaInit = false;
  public static final String product_unit = "元";
  public static final String market_app = "2";
  public static final String channelFlag = "xy";
  public static final String B_KEY = "bkey";
  public static final String gameFlag = "lzzx";
}
