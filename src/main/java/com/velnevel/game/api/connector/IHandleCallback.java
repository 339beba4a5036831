/*
 * Gets one LHResult through onFinished when an operation ends.
 */
package com.velnevel.game.api.connector;

import com.velnevel.game.api.common.LHResult;

public interface IHandleCallback {
    void onFinished(LHResult pResult);
}
