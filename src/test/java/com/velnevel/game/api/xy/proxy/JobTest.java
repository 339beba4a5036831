/*
 * Sets up and tears down what every test class here shares: a fresh local XY server for each test,
 * the Xiaomi answers put back to their defaults, and the static splash flag cleared. Subclasses
 * reach the server through platform, get a ready game activity from game(), and use await for
 * answers that arrive on HTTP threads and are then posted to the main looper.
 */
package com.velnevel.game.api.xy.proxy;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cilugame.h1.UnityPlayerActivity;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xy.common.util.XYUtils;
import com.xy.platform.XYPlatformServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

/**
 * Runs each test against the XY platform stand-in on 127.0.0.1, with the Xiaomi stand-in at its
 * defaults.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    protected XYPlatformServer platform;

    @Before
    public void startPlatform() throws Exception {
        // Static, and set to true by laterLaunchStartsGameOnce, so it is put back to false before
        // each test.
        SplashActivity.isStartGame = false;
        platform = XYPlatformServer.start();
        // The singleton keeps whatever an earlier test set, so each answer is restored to its
        // default here.
        MiCommplatform.getInstance().setLoginResult(0, new MiAccountInfo("mi_local", "session_local", "小米玩家"));
        MiCommplatform.getInstance().setPayResult(-18003);
        MiCommplatform.getInstance().setExitCode(10001);
    }

    @After
    public void stopPlatform() {
        platform.stop();
    }

    /** Runs the main looper until done holds, for at most five seconds. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        // 250 rounds of 20 ms give the five-second limit; each round idles the main looper so that
        // callbacks posted from background threads actually run.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The game activity, created and resumed, with the control settings loaded. */
    protected static UnityPlayerActivity game() throws InterruptedException {
        // Cleared so the await sees this activity's config answer, not a value left by an earlier
        // activity.
        XYUtils.controlSettings = null;
        UnityPlayerActivity game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        await(() -> XYUtils.controlSettings != null);
        return game;
    }
}
