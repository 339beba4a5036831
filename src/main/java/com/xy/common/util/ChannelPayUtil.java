/*
 * Asks the XY platform for an order id for a channel purchase. startPay joins its arguments into
 * &key=value pairs in a fixed order and sends them through XYUtils.get, so they are encrypted
 * together with gid and time. The JSON answer is then turned into an XYCallback result.
 */
package com.xy.common.util;

import android.app.Activity;
import android.os.Bundle;

import com.google.gson.reflect.TypeToken;
import com.xy.common.callback.XYCallback;
import com.xy.common.data.XYCommonResp;
import com.xy.common.data.XYConfig;
import com.ys.soul.callback.JsonCallback;
import com.ys.soul.model.Response;

import java.util.Map;

/**
 * Asks the XY platform for an order before the channel payment starts.
 */
public class ChannelPayUtil {
    /**
     * Eager singleton with no state of its own.
     */
    private static final ChannelPayUtil instance = new ChannelPayUtil();

    public static ChannelPayUtil getInstance() {
        return instance;
    }

    /**
     * Reports onSuccess with the platform's order id under "orderId", or onFail when the platform
     * refuses or the request fails.
     */
    public void startPay(Activity activity, String gameId, String appId, String uid, String roleId, String roleName,
                         String productId, String sid, String amount, String cpOrderId, String channelFlag,
                         String extra1, String extra2, String channelUid, String packageName, final XYCallback callback) {
        // Values go in as given, a null as the text null; only the encrypted whole is URL-encoded
        // later.
        StringBuilder sb = new StringBuilder();
        sb.append("&app_id=" + appId);
        sb.append("&uid=" + uid);
        sb.append("&role_id=" + roleId);
        sb.append("&role_name=" + roleName);
        sb.append("&product_id=" + productId);
        sb.append("&sid=" + sid);
        sb.append("&amount=" + amount);
        sb.append("&cp_order_id=" + cpOrderId);
        sb.append("&channel_flag=" + channelFlag);
        sb.append("&extra1=" + extra1);
        sb.append("&extra2=" + extra2);
        sb.append("&channel_uid=" + channelUid);
        sb.append("&package=" + packageName);
        XYUtils.get(activity, XYConfig.ORDER_URL, sb, new JsonCallback<XYCommonResp<Map<String, String>>>(new TypeToken<XYCommonResp<Map<String, String>>>() {
        }) {
            @Override
            public void onSuccess(Response<XYCommonResp<Map<String, String>>> response) {
                XYCommonResp<Map<String, String>> body = response.body();
                // isSuccess means code 0. The id is read from the result's order_id, and a missing
                // key gives a null orderId.
                if (body.isSuccess()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", body.result.get("order_id"));
                    callback.onSuccess(bundle);
                } else {
                    callback.onFail(body.code, body.msg);
                }
            }

            @Override
            public void onError(Response<XYCommonResp<Map<String, String>>> response) {
                // Any request failure maps to code -1 with a fixed message, so no platform code
                // reaches onFail from here.
                callback.onFail(-1, "下单失败");
            }
        });
    }
}
