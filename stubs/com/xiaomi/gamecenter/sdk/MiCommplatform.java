package com.xiaomi.gamecenter.sdk;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

/**
 * Stand-in for the Xiaomi game-center SDK's sign-in, payment and exit dialog; nothing is shown and
 * no Xiaomi service is reached. Sign-in answers the result and account that a run sets (default:
 * success with a local account); payment answers unpaid (-18003) unless a test's own call sets 0;
 * the exit dialog answers 10001 (confirmed) unless a run sets another code.
 */
public class MiCommplatform {
    private static final MiCommplatform instance = new MiCommplatform();
    private int loginResult = 0;
    private MiAccountInfo account = new MiAccountInfo("mi_local", "session_local", "小米玩家");
    private int payResult = -18003;
    private int exitCode = 10001;
    private MiBuyInfo lastBuyInfo;

    public static MiCommplatform getInstance() {
        return instance;
    }

    public void setLoginResult(int result, MiAccountInfo accountInfo) {
        loginResult = result;
        account = accountInfo;
    }

    public void setPayResult(int result) {
        payResult = result;
    }

    public void setExitCode(int code) {
        exitCode = code;
    }

    /** The purchase that miUniPay was last asked for. */
    public MiBuyInfo getLastBuyInfo() {
        return lastBuyInfo;
    }

    public void onUserAgreed(Activity activity) {
    }

    /**
     * Answers at once on the caller's thread, before miLogin returns, as miUniPay and miAppExit
     * below also do; the Xiaomi SDK answers later, after its own screens.
     */
    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        listener.finishLoginProcess(loginResult, loginResult == 0 ? account : null);
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        lastBuyInfo = buyInfo;
        listener.finishPayProcess(payResult);
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        listener.onExit(exitCode);
    }
}
