/*
 * Brings the app from launch to UnityPlayerActivity: a black full-screen frame is shown, the
 * user-agreement step runs, then the SDK is asked whether an update is required. If none is
 * required, the SDK launcher is created and goToMainActivity shows up to two loading images before
 * starting the game and finishing. WaitForUpdate decides whether permission results go to the SDK
 * or to the local switch. The static isStartGame lets a later launch in the same process skip the
 * splash. Calls run in this order: agreement, checkUpdate, onLauncherCreate, goToMainActivity,
 * goGameToMainActivity.
 */
package com.velnevel.game.api.xy.proxy;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.cilugame.h1.UnityPlayerActivity;
import com.xy.common.R;
import com.xy.common.XYSdk;
import com.xy.common.callback.XY2UserAgreementCallback;
import com.xy.common.callback.XYCallback;
import com.xy.common.data.XYConfig;
import com.xy.common.util.PermissionsTime;
import com.xy.common.util.PreferenceUtils;
import com.xy.common.util.XYUtils;

public class SplashActivity extends Activity {
    private static final String ACTION_ACTIVITY_CONTROL = "activity_control";
    private static final int XYYOU_PERMISSIONS_REQUEST_READ_PHONE_STATE = 10101;
    private static final int XYYOU_PERMISSIONS_REQUEST_EXTERNAL_STORAGE = 10102;
    /**
     * Set only after UnityPlayerActivity has been started; it is never reset here, so it stays
     * true for the life of the process.
     */
    static boolean isStartGame;
    /**
     * Built lazily by showHelp and reused, so repeated denials reuse one dialog instead of
     * stacking new ones.
     */
    private AlertDialog dialog;
    FrameLayout mainView;
    /**
     * A value of 0 means the drawable is absent, because getIdentifier returns 0 for an unknown
     * name; the loading steps check for this.
     */
    int loadingId;
    int gameloadingId;

    // True while an update is required; permission results then go to the SDK
    private boolean WaitForUpdate = true;

    private Bundle savedInstanceState;

    // Looks up a resource id by its type and name
    public static int getResourcesId(Context context, String type, String name) {
        // getIdentifier searches this app's package by name at run time, so these images can be
        // added or removed without changing code.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mainView = new FrameLayout(this);
        mainView.setBackgroundColor(Color.BLACK);
        showUI();
        // The window flags are set in showUI before the content view is attached.
        setContentView(mainView);

        gameloadingId = getResourcesId(this, "drawable", "gameloading");
        loadingId = getResourcesId(this, "drawable", "loading");
        Log.i("SplashActivity", "loadingId = "+loadingId);
        this.savedInstanceState = savedInstanceState;
        //用户协议
        XYUtils.SdkUserAgreement(this);
        // A stored value of 0 makes checkUpdate wait for the SDK's agreement callback; success
        // continues and fail closes the splash. Any other value continues at once.
        if(PreferenceUtils.getUserAgreem(this) == 0) {
            XYConfig.xy2UserAgreementCallback = new XY2UserAgreementCallback() {
                @Override
                public void success() {
                    Log.i("=======XYSdk", "initGamesuccess ");
                    //checkUpdate
                    checkUpdate();
                }

                @Override
                public void fail() {
                    Log.i("=======XYSdk", "initGamefail ");
                    //退出游戏
                    SplashActivity.this.finish();
                }
            };
        }else{
            //checkUpdate
            checkUpdate();
        }
    }

    private void showUI() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                Window window = getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                // On API 28 and later, this lets the black frame extend into the display cutout on
                // the short edges.
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                window.setAttributes(lp);
                View decorView = window.getDecorView();
                // Content is laid out behind the system bars while the insets stay stable.
                int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                decorView.setSystemUiVisibility(option);
            } catch (Exception e) {
            }
        }
    }

    private void checkUpdate() {
        // OAID setup runs before the update check is sent.
        XYUtils.XYInitOaid(this);
        XYSdk.getInstance().checkUpdate(this, new XYCallback() {
            @Override
            public void onSuccess(Bundle data) {
                WaitForUpdate = true;

                Toast.makeText(SplashActivity.this, "请更新到最新版本", Toast.LENGTH_LONG).show();
                Log.i("=======XYSdk", "initGame请更新到最新版本 ");
            }

            @Override
            public void onFail(int code, String msg) {
                // A later launch finishes below and starts the game there; it must not start it twice.
                if (isStartGame) return;
                // From here on, permission results go to the local switch in
                // onRequestPermissionsResult rather than to the SDK.
                WaitForUpdate = false;
                //动态权限检查
                if (PermissionsTime.getInstance().isThanOneHours(SplashActivity.this)) {
                    initGame(savedInstanceState);
                } else {
                    XYSdk.getInstance().onLauncherCreate(SplashActivity.this, savedInstanceState);
                    goToMainActivity();
                }
                Log.i("=======XYSdk", "initGame不需要最新版本 ");
            }
        });
        // isStartGame is static, so it outlives this activity. Once the game has been started, a
        // new launch goes straight to UnityPlayerActivity and finishes here; the update callback
        // registered above then starts nothing.
        if (isStartGame) {
            Intent intent = new Intent(this, UnityPlayerActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.xyyou_fade_in, R.anim.xyyou_fade_out);
            finish();
        }
    }

    private void initGame(Bundle savedInstanceState) {
        XYSdk.getInstance().onLauncherCreate(this, savedInstanceState);
        goToMainActivity();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For as long as an update is required, the SDK owns every permission result.
        if (WaitForUpdate) {
            XYSdk.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        } else {
            switch (requestCode) {
                case XYYOU_PERMISSIONS_REQUEST_READ_PHONE_STATE: {
                    // The phone-state result starts the SDK launcher and records the time; it does
                    // not start the game itself.
                    XYSdk.getInstance().onLauncherCreate(SplashActivity.this, savedInstanceState);
                    PermissionsTime.getInstance().setintTime(SplashActivity.this);
                    break;
                }
                case XYYOU_PERMISSIONS_REQUEST_EXTERNAL_STORAGE: {
                    PermissionsTime.getInstance().setintTime(SplashActivity.this);
                    PreferenceUtils.setPermissionsWriteTime(SplashActivity.this);
                    // Activity.checkSelfPermission is only available from API 23.
                    int readPermission = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
                    int writePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    // The game continues only when both storage permissions are granted; otherwise
                    // the help dialog is shown, and both of its buttons also continue.
                    if (readPermission == PackageManager.PERMISSION_GRANTED
                            && writePermission == PackageManager.PERMISSION_GRANTED) {
                        goToMainActivity();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    } else {
                        showHelp();
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Running the fade after super.finish gives every call to finish, including the system
        // back path, the same transition.
        overridePendingTransition(R.anim.xyyou_fade_in, R.anim.xyyou_fade_out);
    }




    private void goToMainActivity() {
        // The game-loading image is shown for 1500 ms before the loading step. For example, with
        // both drawables present the game starts about 3.5 s later, with only the loading drawable
        // after 2 s, and with neither at once.
        if (gameloadingId > 0) {
            ImageView imageView = new ImageView(SplashActivity.this);
            imageView.setImageResource(gameloadingId);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mainView.addView(imageView
                    , new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // The Handler uses the looper of the calling thread, which here is the main thread, so
            // the delayed step can touch views.
            new Handler().postDelayed(new Runnable() {
                @Override
                    public void run() {
                        goGameToMainActivity();
                    }
                }, 1500);
        } else {
            goGameToMainActivity();
        }
    }

    private void goGameToMainActivity() {
        if (loadingId > 0) {
            ImageView imageView = new ImageView(SplashActivity.this);
            imageView.setImageResource(loadingId);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mainView.addView(imageView
                    , new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(SplashActivity.this, UnityPlayerActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.xyyou_fade_in, R.anim.xyyou_fade_out);
                    finish();
                    // The flag is set only after the game activity has been started, so a relaunch
                    // during the 2000 ms wait still goes through checkUpdate.
                    isStartGame = true;
                }
            }, 2000);

        } else {
            Intent intent = new Intent(SplashActivity.this, UnityPlayerActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.xyyou_fade_in, R.anim.xyyou_fade_out);
            finish();
            isStartGame = true;
        }
    }


    private void showHelp() {
        if (dialog == null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
			builder.setTitle("帮助");
			// The dialog cannot be cancelled, so the user must press a button, and either button
			// moves on to the game.
			builder.setCancelable(false);
			builder.setMessage("请进入 软件设置 -> 权限管理 中开启存储 权限");

			builder.setPositiveButton("获取", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					goToMainActivity();
					if (dialog != null) {
						dialog.dismiss();
					}
				}
			});
			builder.setNegativeButton("继续", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					goToMainActivity();
					if (dialog != null) {
						dialog.dismiss();
					}
				}
			});

			dialog = builder.create();
        }
		// This check stops a second storage denial from showing the dialog again while it is still
		// on screen.
		if (dialog != null && !dialog.isShowing()) {
			dialog.show();
		}
	}

}
