/*
 * Drives the app's launch under Robolectric and checks each hand-off in turn: the Application's
 * static channel settings, the splash screen's agreement dialog and timed views, the intent that
 * starts UnityPlayerActivity, and that activity's init and config answers from the local XY
 * server. The main looper runs posted work only when idle or idleFor is called, so each click or
 * delay is followed by one of them. The stored agreement flag and statics such as
 * XYUtils.controlSettings carry state from the splash to the game inside a single test.
 */
package com.velnevel.game.api.xy.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.cilugame.h1.UnityPlayerActivity;
import com.xy.common.data.ChannelConfig;
import com.xy.common.data.XYConfig;
import com.xy.common.util.PreferenceUtils;
import com.xy.common.util.XYUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The app's start: Application, splash with the agreement, then the game activity's channel init.
 * The README's start command runs startReachesGame.
 */
public class AppStartTest extends JobTest {

    @Test
    public void applicationHandsChannelConfig() {
        // Robolectric creates the Application class named in the manifest, so this checks that
        // LHApplication is the declared one and that its start has already filled these statics
        // before any activity exists.
        assertTrue(RuntimeEnvironment.getApplication() instanceof LHApplication);
        assertEquals("2913038", ChannelConfig.channelId);
        assertEquals("xy", ChannelConfig.channelFlag);
        assertTrue(ChannelConfig.isXYPlat);
        assertEquals("307", XYConfig.gameId);
    }

    @Test
    public void startReachesGame() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog agreement = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button runs the dialog's accept handler; the idle below runs what that
        // handler posted, after which the stored agreement flag must read 1.
        agreement.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, PreferenceUtils.getUserAgreem(splash));
        assertEquals(1, splash.mainView.getChildCount());
        // idleFor moves the looper clock on and runs the tasks due within it: at 1500 ms a second
        // view is in mainView but nothing has started, and 2000 ms later (3500 ms from the click)
        // the game intent is out and the splash is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(2, splash.mainView.getChildCount());
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Cleared first so the await below waits for the value this game activity fetches, not one
        // left from earlier.
        XYUtils.controlSettings = null;
        // Built with the splash's own intent, so the game activity receives exactly what the
        // splash sent.
        UnityPlayerActivity game = Robolectric.buildActivity(UnityPlayerActivity.class, next).setup().get();
        assertEquals(0, game.initResult.getCode());
        assertEquals("2913038", LHActivityProxy.PlatId);
        await(() -> XYUtils.controlSettings != null);
        // The server answers /init with "app" plus the gid it received, so gid 307 comes back as
        // app307.
        assertEquals("app307", XYConfig.appId);
        System.out.println("splash -> " + game.getClass().getName() + ", init code " + game.initResult.getCode()
                + ", PlatId " + LHActivityProxy.PlatId + ", appId " + XYConfig.appId);
    }

    @Test
    public void refusedAgreementFinishesAndLaterRunSkipsIt() {
        ActivityController<SplashActivity> first = Robolectric.buildActivity(SplashActivity.class).setup();
        // Refusing must finish the splash and leave the stored flag at 0.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.get().isFinishing());
        assertEquals(0, PreferenceUtils.getUserAgreem(first.get()));

        // ShadowDialog.getShownDialogs counts every dialog shown in this test, and the first
        // splash's agreement is already one, so a size of 1 after a second launch with the flag
        // stored as 1 means that launch showed no dialog.
        PreferenceUtils.setUserAgreem(first.get(), 1);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void laterLaunchStartsGameOnce() {
        // Set before launch; JobTest sets it back to false before every test.
        SplashActivity.isStartGame = true;
        PreferenceUtils.setUserAgreem(RuntimeEnvironment.getApplication(), 1);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), next.getComponent().getClassName());
        // getNextStartedActivity takes intents off a queue, so null after 3500 ms means the splash
        // started the game exactly once.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
