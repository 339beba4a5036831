/*
 * Defines the base adapter between a game and a channel SDK: the game forwards its Activity
 * lifecycle, account, payment and role-reporting calls here, and a subclass implements the
 * abstract methods and may override the defaults. The default initApplication loads channel
 * configuration from the application and bundle. onResume and onDestroy start and stop message 0
 * on the shared XYUtils.sSDKTask handler, and onDestroy also refreshes the SDK config when the
 * stored last-config time falls on an earlier calendar day. Other defaults report that no update
 * is needed, exit on back press, ask for confirmation before quitting, and open the agreement,
 * help, raiders and cancel-account screens.
 */
package com.xy.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.xy.common.callback.XYCallback;
import com.xy.common.data.ChannelConfig;
import com.xy.common.data.XYConfigJson;
import com.xy.common.ui.XYCancelAccountActivity;
import com.xy.common.ui.XYRaidersActivity;
import com.xy.common.ui.XYServiceNewActivity;
import com.xy.common.ui.XYUserNewAgreementPrivacyActivity;
import com.xy.common.util.AppUtil;
import com.xy.common.util.PreferenceUtils;
import com.xy.common.util.XYUtils;

import java.util.Calendar;

public abstract class XYSDKInterface {
    public XYConfigJson config;
    private ChannelConfig channelConfig=new ChannelConfig();

    /**
     * Reads only the application and bundle for channel configuration; isDebug and callback are
     * not touched here, so an override must call super to keep that setup.
     */
    public void initApplication(Application application, Boolean isDebug,Bundle bundle,XYCallback callback){
        XYUtils.initChannelConfig(application,bundle);
    }

    public void appTerminate(Application application){}

    public void attachBaseContext(Application application){}

    public abstract void init(Activity activity, Boolean isDebug,Bundle bundle, XYCallback callback);

    public abstract void onCreate(Activity activity, Bundle bundle);

    public abstract void login(Activity activity, XYCallback callback);

    public abstract void logout(Activity activity, XYCallback callback);

    public abstract void switchAccount(Activity activity, XYCallback callback);

    public abstract void recharge(Activity activity, Bundle bundle, XYCallback callback);

    public abstract void registerInfo(Activity activity, Bundle bundle);

    public abstract void createRoleInfo(Activity activity, Bundle params);

    public abstract void loadGameInfo(Activity activity, Bundle params);

    public abstract void upgradeRoleInfo(Activity activity, Bundle params);


    /**
     * Always answers through onFail with code -1 and a "no update needed" message, so callers
     * should treat -1 as "nothing to update"; callback must not be null.
     */
    public void checkUpdate(Activity activity, XYCallback callback){
        callback.onFail(-1,"无需更新Apk");
    }

    public abstract void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    public abstract void onNewIntent(Activity activity, Intent intent);

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public abstract void onRestart(Activity activity);

    public abstract void onStop(Activity activity);

    public abstract void onSaveInstanceState(Activity activity, Bundle outState);

    public abstract void onPause(Activity activity);

    /**
     * Posts empty message 0 only when none is already queued, so repeated resumes never stack
     * duplicates; nothing happens if the task handler was never created.
     */
    public void onResume(Activity activity){
        if (XYUtils.sSDKTask != null){
            if (!XYUtils.sSDKTask.hasMessages(0))
                XYUtils.sSDKTask.sendEmptyMessage(0);
        }
    }

    public abstract void onStart(Activity activity);

    /**
     * Drops any pending message 0 first so the task stops with the activity. The YEAR test is
     * needed because DAY_OF_YEAR restarts each year: a last time on day 365 of one year against
     * day 1 of the next passes on YEAR alone, while day 120 against day 120 of the same year skips
     * the refresh.
     */
    public void onDestroy(Activity activity){
        if (XYUtils.sSDKTask != null){
            XYUtils.sSDKTask.removeMessages(0);
            Context context = activity.getApplicationContext();
            Calendar currentCalendar = Calendar.getInstance();
            Calendar lastCalendar = Calendar.getInstance();
            lastCalendar.setTimeInMillis(PreferenceUtils.getLastTimeOfSDKConfig(context));
            if (currentCalendar.get(Calendar.YEAR) > lastCalendar.get(Calendar.YEAR) || (currentCalendar.get(Calendar.YEAR) == lastCalendar.get(Calendar.YEAR) && currentCalendar.get(Calendar.DAY_OF_YEAR) > lastCalendar.get(Calendar.DAY_OF_YEAR))){
                XYUtils.getConfig(activity,2,"");
            }
        }
    }

    public abstract void onWindowFocusChanged(Activity activity, boolean hasFocus);

    /**
     * Default exit path through AppUtil; subclasses replace it to use a channel's own exit flow.
     */
    public void onBackPressed(Activity activity){
        AppUtil.exit(activity);
    }

    public abstract void onConfigurationChanged(Activity activity, Configuration newConfig);

    /**
     * Shows a quit-confirmation dialog, using the Material light alert theme on API 21 and above,
     * and always returns false; the user's choice is handled later in the button listeners.
     */
    public boolean onKeyDown(Activity activity){
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(activity);
        }
        builder.setMessage("确定退出游戏？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Once the dialog closes, re-applies immersive mode with the navigation
                        // bar hidden on API 19 and above, on the UI thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    View decorView = activity.getWindow().getDecorView();
                                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                                }
                            }
                        });
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 点击"确定"按钮之后的操作
                        dialog.dismiss();
                        // Reports the player as going offline through XYUtils.gameonlineout,
                        // passing "0" and true.
                        XYUtils.gameonlineout(activity, "0", true);
                    }
                });
        builder.create();
        builder.show();
        return false;
    }

    /**
     * Both dispatch hooks return false by default, leaving the event for the caller to handle.
     */
    public boolean dispatchKeyEvent(KeyEvent event){return false;}

    public boolean dispatchTouchEvent(MotionEvent ev){return false;}

    public boolean onLauncherCreate(Activity activity, Bundle savedInstanceState) {
        return false;
    }

    public void onSplashDestroy(Activity activity) {

    }

    public void attachBaseContext(Activity activity, Context newBase) {

    }
    public void showUserAgrement(final Activity activity) {
        activity.startActivity(new Intent(activity, XYUserNewAgreementPrivacyActivity.class).putExtra("code", "1"));
    }

    /**
     * Static, so it can be called without an adapter instance; the caller picks the code that
     * showUserAgrement fixes at "1", and each call logs at error level.
     */
    public static void showUserAgreementPrivac(Activity activity,String code) {
        Log.e("XYSDK","XYUserAgreementPrivacyActivity");
        activity.startActivity(new Intent(activity, XYUserNewAgreementPrivacyActivity.class).putExtra("code", code));

    }
    public void showHelpService(final Activity activity) {
        activity.startActivity(new Intent(activity, XYServiceNewActivity.class));
    }


    public void showRaiders(final Activity activity) {
        activity.startActivity(new Intent(activity, XYRaidersActivity.class));
    }

    /**
     * Each of these screen launchers starts its Activity from the given one with no extras.
     */
    public void SDKShowCancelAccount(final Activity activity) {
        activity.startActivity(new Intent(activity, XYCancelAccountActivity.class));
    }



    /**
     * Float-ball account actions must be supplied by each channel, while showing and hiding the
     * float ball default to doing nothing.
     */
    public abstract void floatBallLogout(Activity activity, XYCallback callback);

    public abstract void floatBallSwitchAccount(Activity activity, XYCallback callback);

    public void showFloatball(Activity activity) {
    }

    public void hideFloatball(Activity activity) {
    }

}
