/*
 * Checks the paths that leave or cover the game: the exit proxy and the back key, which must kill
 * the process only when the exit answer is confirmed; the XY SDK screens, each started as an
 * activity whose WebView loads a page from the local server; and the stored time that limits
 * permission requests to one per hour. Every test starts from game(), so the config answer has
 * arrived before the call under test.
 */
package com.velnevel.game.api.xy.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Process;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cilugame.h1.UnityPlayerActivity;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xy.common.XYSDKInterface;
import com.xy.common.XYSdk;
import com.xy.common.util.PermissionsTime;
import com.xy.common.util.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowProcess;

/** Exit, back key, the XY SDK screens and the permission-time rule. */
public class ExitAndScreensTest extends JobTest {

    @Test
    public void exitEndsProcessOnlyWhenConfirmed() throws Exception {
        UnityPlayerActivity game = game();
        // 10002 is tried first because ShadowProcess keeps a recorded kill for the rest of the
        // test, so the negative check would prove nothing after the 10001 case.
        MiCommplatform.getInstance().setExitCode(10002);
        game.exit.onExit(game, null);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        MiCommplatform.getInstance().setExitCode(10001);
        game.exit.onExit(game, null);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void backPressedExits() throws Exception {
        UnityPlayerActivity game = game();
        // With the exit code at JobTest's default 10001, the back key must both finish the game
        // activity and kill the process.
        XYSdk.getInstance().onBackPressed(game);
        assertTrue(game.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    private static String page(Activity from) throws Exception {
        // Takes the next intent off the queue, so each page() call reads the screen started by the
        // show call just before it; two show calls in a row would make it read the older one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The screen's first content child must be a WebView or the cast throws; ShadowWebView
        // records the URL passed to loadUrl without fetching anything.
        return shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl();
    }

    @Test
    public void screensShowTheirPages() throws Exception {
        UnityPlayerActivity game = game();
        String host = "https://sdk-gateway.example/publishsdk/page/";
        XYSdk.getInstance().showUserAgrement(game);
        assertEquals(host + "agreement?code=1", page(game));
        XYSDKInterface.showUserAgreementPrivac(game, "2");
        assertEquals(host + "agreement?code=2", page(game));
        XYSdk.getInstance().showHelpService(game);
        assertEquals(host + "service", page(game));
        XYSdk.getInstance().showRaiders(game);
        assertEquals(host + "raiders", page(game));
        XYSdk.getInstance().SDKShowCancelAccount(game);
        assertEquals(host + "cancel", page(game));
    }

    @Test
    public void permissionsAskedAtMostHourly() throws Exception {
        UnityPlayerActivity game = game();
        // Nothing stored counts as over an hour; once setintTime stores the current time it is
        // under; a stored time 61 minutes back (3,660,000 ms) is over again, one minute past the
        // limit.
        assertTrue(PermissionsTime.getInstance().isThanOneHours(game));
        PermissionsTime.getInstance().setintTime(game);
        assertFalse(PermissionsTime.getInstance().isThanOneHours(game));
        PreferenceUtils.setPermissionsTime(game, System.currentTimeMillis() - 61 * 60 * 1000L);
        assertTrue(PermissionsTime.getInstance().isThanOneHours(game));
    }
}
