/*
 * Starts an XY SDK recharge for a game order. onPay first honours the control switch that can
 * disable payment and makes sure the SDK's shared GameUser exists. It then copies the order fields
 * into a bundle and calls recharge. The SDK's asynchronous outcome reaches the order's own pay
 * callback as code 17 or 18, with no further data.
 */
package com.velnevel.game.api.xy.proxy;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.drarilio.slzj.xy.BuildConfig;
import com.velnevel.game.api.common.LHPayInfo;
import com.velnevel.game.api.common.LHResult;
import com.velnevel.game.api.connector.IPay;
import com.xy.common.XYSdk;
import com.xy.common.callback.XYCallback;
import com.xy.common.data.Constant;
import com.xy.common.data.GameUser;
import com.xy.common.util.XYUtils;

public class LHPayProxy implements IPay {

    @Override
    public void onPay(final Activity pMainActivity, final LHPayInfo pInfo) {
        //调起充值

        Log.i("Main", "onPay");
        Log.v("onPay rmb: ", pInfo.getTotalPriceCent()*100 + "");
        Log.v("onPay SDKUid: ", LHUtil.getInstances().getSdkuid());
        Log.v("onPay roleName: ", pInfo.getRoleName() + "");
        Log.v("onPay itemId: ", pInfo.getProductId());
        Log.v("onPay gameUid: ", pInfo.getPlayerId());
        Log.v("onPay serverId: ", pInfo.getServerId());
        Log.v("onPay orderId: ", pInfo.getOrderSerial());
        Log.v("onPay callbackUrl: ", pInfo.getPayNotifyUrl());
        Log.v("onPay extra1: ", "");
        Log.v("onPay extra2: ", "");

        // When control settings are loaded and is_pay is 0, a toast is shown and the method
        // returns before the SDK is called, so the pay callback never fires for that order.
        if (XYUtils.controlSettings != null && XYUtils.controlSettings.is_pay == 0) {
            Toast.makeText(pMainActivity, "该游戏已限制支付，谢谢！", Toast.LENGTH_LONG).show();
            return;
        }

        // Fallback when no upgrade event has yet set Constant.gameUser: the uid comes from the
        // login stored in LHUtil, with zone name "1", an empty level, balance "0" and VIP "vip0".
        if (Constant.gameUser == null){
            Constant.gameUser = new GameUser(LHUtil.getInstances().getSdkuid(),
                    pInfo.getServerId(),          //服务器id
                    pInfo.getPlayerId(),     //角色id
                    pInfo.getRoleName(),         //角色名
                    "1",
                    "",
                    "0",
                    "",
                    "vip0",
                    "",
                    "");
        }

        Bundle data = new Bundle();
        // Uses the build's channel id, not the PlatId returned by SDK init.
        data.putString("plat_id", BuildConfig.channelId); //渠道ID
        data.putString("gid", BuildConfig.gameId);  //游戏ID
        data.putString("amount", pInfo.getProductPrice(false));  //充值金额
        data.putString("product_name", pInfo.getProductName());  //商品名称
        data.putString("order_id", pInfo.getOrderSerial());  //订单ID
        data.putString("sid", pInfo.getServerId());  //区服ID
        // Written by LHUserManagerProxy.onLoginSuccess, so it holds the XY user id only after a
        // successful login.
        data.putString("uid", LHUtil.getInstances().getSdkuid());  //SDK用户ID
        data.putString("role_name", pInfo.getRoleName());  //角色名
        data.putString("product_id", pInfo.getProductId());  //商品ID
        data.putString("game_uid", pInfo.getPlayerId());  //游戏角色ID
        data.putString("pay_callback", pInfo.getPayNotifyUrl());  //发货回调url

        //额外的带给cp的参数
        data.putString("extra1","");
        data.putString("extra2","");
        XYSdk.getInstance().recharge(pMainActivity, data, new XYCallback() {
            // One result object per recharge call, shared by both outcomes; only its code is set.
            LHResult lhResult = new LHResult();
            @Override
            public void onSuccess(Bundle bundle) {
                lhResult.setCode(17);
                pInfo.getPayCallback().onFinished(lhResult);
            }

            @Override
            public void onFail(int code, String desc) {
                lhResult.setCode(18);
                pInfo.getPayCallback().onFinished(lhResult);
            }

        });
    }

}
