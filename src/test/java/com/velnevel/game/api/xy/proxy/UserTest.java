/*
 * Checks login and logout through LHUserManagerProxy and the Mi SDK, with the uid check on the
 * local XY server in between. The tests read loginCode, logoutCode and user, which the game
 * activity's listener fills: an answer that is there as soon as the call returns is asserted at
 * once, while one that waits on the server needs await.
 */
package com.velnevel.game.api.xy.proxy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cilugame.h1.UnityPlayerActivity;
import com.velnevel.game.api.common.LHStaticValue;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Login and logout through LHUserManagerProxy. */
public class UserTest extends JobTest {

    @Test
    public void loginReportsPlatformUserAndLogoutFollows() throws Exception {
        UnityPlayerActivity game = game();
        game.userManager.login(game, null);
        await(() -> game.loginCode != 0);
        assertEquals(2, game.loginCode);
        Map<String, String> check = platform.last("/user/xiaomi/login");
        assertEquals("mi_local", check.get("uid"));
        assertEquals("session_local", check.get("session"));
        assertEquals("2913038", check.get("xysdk_pid"));
        assertEquals("com.drarilio.slzj.mi", check.get("package"));
        // Built the same way the server builds its token: the hex of the hash of uid, a colon and
        // the session.
        String token = Integer.toHexString("mi_local:session_local".hashCode());
        assertEquals("xymi_local", game.user.getUid());
        // Pattern.quote keeps the separator literal for split's regex, and limit -1 keeps the
        // empty last field, without which the array would have only four elements.
        assertArrayEquals(new String[]{"xymi_local", token, "307", "www.xy.com/xyapi", ""},
                game.user.getSid().split(java.util.regex.Pattern.quote(LHStaticValue.demiSplit), -1));
        assertEquals("xymi_local", LHUtil.getInstances().getSdkuid());

        game.userManager.logout(game, null);
        // Logout answers at once with code 11.
        assertEquals(11, game.logoutCode);
        assertEquals("登出操作成功", game.user.getLoginMsg());
    }

    @Test
    public void failedLoginsReachTheListener() throws Exception {
        UnityPlayerActivity game = game();
        MiCommplatform.getInstance().setLoginResult(-12, null);
        // For Mi results -12 and -102 the codes 4 and 3 are set as soon as login returns; -102
        // yields a message ending in -3.
        game.userManager.login(game, null);
        assertEquals(4, game.loginCode);

        MiCommplatform.getInstance().setLoginResult(-102, null);
        game.userManager.login(game, null);
        assertEquals(3, game.loginCode);
        assertEquals("小米登录失败：-3", game.user.getLoginMsg());

        // Reset so that await waits for this attempt; the empty session makes the server answer
        // 1001 session invalid, which reaches the listener as code 3.
        game.loginCode = 0;
        MiCommplatform.getInstance().setLoginResult(0, new MiAccountInfo("u1", "", "n"));
        game.userManager.login(game, null);
        await(() -> game.loginCode != 0);
        assertEquals(3, game.loginCode);
        assertEquals("小米账号验证异常：session invalid：-1", game.user.getLoginMsg());
    }

    @Test
    public void loginClosedByControlSettings() throws Exception {
        platform.isLogin = 0;
        UnityPlayerActivity game = game();
        game.userManager.login(game, null);
        assertEquals("该游戏已限制登陆了，谢谢！", ShadowToast.getTextOfLatestToast());
        assertNull(platform.last("/user/xiaomi/login"));
        assertEquals(0, game.loginCode);
    }
}
