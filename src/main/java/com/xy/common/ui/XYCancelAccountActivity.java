/*
 * Opens CANCEL_ACCOUNT_URL in the full-screen WebView that XYWebActivity builds on create.
 */
package com.xy.common.ui;

import com.xy.common.data.XYConfig;

/**
 * The account cancellation page.
 */
public class XYCancelAccountActivity extends XYWebActivity {

    @Override
    String pageUrl() {
        return XYConfig.CANCEL_ACCOUNT_URL;
    }
}
