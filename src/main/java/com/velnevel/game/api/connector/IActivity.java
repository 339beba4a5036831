package com.velnevel.game.api.connector;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

public interface IActivity {
    void onCreate(Activity pMainActivity, IInitCallback pCallback, Object pObj);

    void afterOnCreate(Activity pMainActivity, IInitCallback pCallback, Object pObj);

    Boolean needAfterCreate();

    void onResume(Activity pObj);

    void onPause(Activity pObj);

    void onStop(Activity pObj);

    void onStart(Activity pObj);

    void onDestroy(Activity pObj);

    void onConfigurationChanged(Activity pObj, Configuration pArg1);

    void onActivityResult(Activity pObj, int pArg1, int pArg2, Intent pArg3);

    void onRequestPermissionsResult(Activity pObj, int pArg1, String[] pArg2, int[] pArg3);

    void onNewIntent(Activity pObj, Intent pArg1);

    void onRestart(Activity pObj);
}
