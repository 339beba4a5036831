/*
 * Opens SERVICE_URL in the full-screen WebView that XYWebActivity builds.
 */
package com.xy.common.ui;

import com.xy.common.data.XYConfig;

/**
 * The help and service page.
 */
public class XYServiceNewActivity extends XYWebActivity {

    @Override
    String pageUrl() {
        return XYConfig.SERVICE_URL;
    }
}
