/*
 * Process-wide store for the game's init callback and user listener, reached through getInstance.
 * Each setter keeps the last value given, and each getter returns null until its setter has run,
 * so code that delivers a result later must read the listener at that moment and check it.
 */
package com.velnevel.game.api.common;

import com.velnevel.game.api.connector.IInitCallback;
import com.velnevel.game.api.connector.IUserListener;

/**
 * Keeps the game's listeners so that results arriving later can reach them.
 */
public class LHCallbackListener {
    private static final LHCallbackListener instance = new LHCallbackListener();
    private IInitCallback initCallback;
    private IUserListener userListener;

    public static LHCallbackListener getInstance() {
        return instance;
    }

    public IInitCallback getInitCallback() {
        return initCallback;
    }

    public void setInitListener(IInitCallback pCallback) {
        initCallback = pCallback;
    }

    public IUserListener getUserListener() {
        return userListener;
    }

    public void setUserListener(IUserListener pListener) {
        userListener = pListener;
    }
}
