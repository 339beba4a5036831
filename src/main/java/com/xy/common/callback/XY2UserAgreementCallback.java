/*
 * Told of the agreement dialog's choice: XYUtils.SdkUserAgreement calls success on agree and fail
 * on disagree.
 */
package com.xy.common.callback;

public interface XY2UserAgreementCallback {
    void success();

    void fail();
}
