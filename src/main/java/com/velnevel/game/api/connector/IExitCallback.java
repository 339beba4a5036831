package com.velnevel.game.api.connector;

/**
 * Handed to IExit.onExit by the game; the XY proxies never call it.
 */
public interface IExitCallback {
}
