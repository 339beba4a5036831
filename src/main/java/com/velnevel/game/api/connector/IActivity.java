/*
 * Lifecycle hooks the game forwards from its main Activity to the channel code, one per Android
 * callback with the same arguments. onCreate also carries the init callback. needAfterCreate
 * answers whether afterOnCreate should run too, and because it returns a boxed Boolean it can be
 * null, which unboxing turns into a NullPointerException.
 */
package com.velnevel.game.api.connector;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

public interface IActivity {
    void onCreate(Activity pMainActivity, IInitCallback pCallback, Object pObj);

    void afterOnCreate(Activity pMainActivity, IInitCallback pCallback, Object pObj);

    Boolean needAfterCreate();

    void onResume(Activity pActivity);

    void onPause(Activity pActivity);

    void onStop(Activity pActivity);

    void onStart(Activity pActivity);

    void onDestroy(Activity pActivity);

    void onConfigurationChanged(Activity pActivity, Configuration pNewConfig);

    void onActivityResult(Activity pActivity, int pRequestCode, int pResultCode, Intent pData);

    void onRequestPermissionsResult(Activity pActivity, int pRequestCode, String[] pPermissions, int[] pGrantResults);

    void onNewIntent(Activity pActivity, Intent pIntent);

    void onRestart(Activity pActivity);
}
