/*
 * Yes-or-no feature questions the channel answers; LHCheckSupport keeps the registered instance.
 */
package com.velnevel.game.api.connector;

public interface ICheckSupport {
    boolean isSupportOfficialPlacard();

    boolean isSupportShowOrHideToolbar();

    boolean isSupportLogout();

    boolean isSupportBBS();

    boolean isSupportUserCenter();

    boolean isAntiAddictionQuery();
}
