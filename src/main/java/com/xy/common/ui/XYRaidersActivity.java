/*
 * Opens RAIDERS_URL in the full-screen WebView that XYWebActivity builds.
 */
package com.xy.common.ui;

import com.xy.common.data.XYConfig;

/**
 * The game guide page.
 */
public class XYRaidersActivity extends XYWebActivity {

    @Override
    String pageUrl() {
        return XYConfig.RAIDERS_URL;
    }
}
