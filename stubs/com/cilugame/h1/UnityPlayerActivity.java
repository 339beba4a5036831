package com.cilugame.h1;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.velnevel.game.api.common.LHResult;
import com.velnevel.game.api.common.LHUser;
import com.velnevel.game.api.connector.IInitCallback;
import com.velnevel.game.api.connector.IUserListener;
import com.velnevel.game.api.xy.proxy.LHActivityProxy;
import com.velnevel.game.api.xy.proxy.LHExitProxy;
import com.velnevel.game.api.xy.proxy.LHExtendProxy;
import com.velnevel.game.api.xy.proxy.LHPayProxy;
import com.velnevel.game.api.xy.proxy.LHUserManagerProxy;

/**
 * Stand-in for the game's Unity player activity (the game itself is not part of this project). It
 * does only the game's part towards the channel: builds the five proxies, starts the channel init,
 * hands over its user listener, forwards its lifecycle, and keeps what the callbacks report.
 */
public class UnityPlayerActivity extends Activity {
    public final LHActivityProxy activityProxy = new LHActivityProxy();
    public final LHUserManagerProxy userManager = new LHUserManagerProxy();
    public final LHPayProxy pay = new LHPayProxy();
    public final LHExtendProxy extend = new LHExtendProxy();
    public final LHExitProxy exit = new LHExitProxy();

    public LHResult initResult;
    public int loginCode;
    public int logoutCode;
    public LHUser user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userManager.setUserListener(this, new IUserListener() {
            @Override
            public void onLogin(int pCode, LHUser pUser) {
                loginCode = pCode;
                user = pUser;
            }

            @Override
            public void onLogout(int pCode, LHUser pUser) {
                logoutCode = pCode;
                user = pUser;
            }
        });
        activityProxy.onCreate(this, new IInitCallback() {
            @Override
            public void onFinished(LHResult pResult) {
                initResult = pResult;
            }
        }, null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        activityProxy.onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        activityProxy.onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityProxy.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        activityProxy.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        activityProxy.onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activityProxy.onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        activityProxy.onNewIntent(this, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        activityProxy.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        activityProxy.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        activityProxy.onConfigurationChanged(this, newConfig);
    }
}
