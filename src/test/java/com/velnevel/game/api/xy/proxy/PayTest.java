/*
 * Drives purchases end to end and checks each leg: the order request recorded by the local server,
 * the MiBuyInfo handed to MiCommplatform, and the LHResult code that the game's callback receives.
 * The result field is shared between payInfo's callback and the await calls, so payInfo clears it
 * before each pay, and await then waits for that pay's own answer.
 */
package com.velnevel.game.api.xy.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cilugame.h1.UnityPlayerActivity;
import com.velnevel.game.api.common.LHPayInfo;
import com.velnevel.game.api.common.LHResult;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Pay through LHPayProxy: an order from the XY platform, then the Xiaomi payment. */
public class PayTest extends JobTest {
    private LHResult result;

    private LHPayInfo payInfo() {
        result = null;
        LHPayInfo info = new LHPayInfo();
        info.setProductPrice(6);
        info.setProductId("gold60");
        info.setProductName("60元宝");
        info.setRoleName("剑客");
        info.setPlayerId("r1");
        info.setServerId("s1");
        info.setOrderSerial("cp-1");
        info.setPayCallback(r -> result = r);
        return info;
    }

    @Test
    public void payAsksOrderThenPays() throws Exception {
        UnityPlayerActivity game = game();
        game.pay.onPay(game, payInfo());
        await(() -> result != null);
        // With the default Mi pay result -18003 the callback gets 18; the server builds order ids
        // as XY, gid, a dash and a counter, hence the XY307- prefix.
        assertEquals(18, result.getCode());
        Map<String, String> order = platform.last("/pay/order");
        assertEquals("6", order.get("amount"));
        assertEquals("cp-1", order.get("cp_order_id"));
        assertEquals("gold60", order.get("product_id"));
        MiBuyInfo buy = MiCommplatform.getInstance().getLastBuyInfo();
        assertEquals(6, buy.getAmount());
        assertEquals("XY307-", buy.getCpOrderId().substring(0, 6));

        // With pay result 0 the code is 17, and the server's counter moves on, so the second order
        // id differs from the first (XY307-1, then XY307-2 on a fresh server).
        MiCommplatform.getInstance().setPayResult(0);
        String firstOrder = buy.getCpOrderId();
        game.pay.onPay(game, payInfo());
        await(() -> result != null);
        assertEquals(17, result.getCode());
        assertEquals(false, firstOrder.equals(MiCommplatform.getInstance().getLastBuyInfo().getCpOrderId()));
    }

    @Test
    public void payClosedByControlSettings() throws Exception {
        platform.isPay = 0;
        UnityPlayerActivity game = game();
        game.pay.onPay(game, payInfo());
        // The toast is read right after onPay, so it is shown synchronously; the short sleep gives
        // any order request time to arrive before the check that none did, because await cannot
        // wait for something that never happens.
        assertEquals("该游戏已限制支付，谢谢！", ShadowToast.getTextOfLatestToast());
        Thread.sleep(100);
        assertNull(platform.last("/pay/order"));
        assertNull(result);
    }
}
