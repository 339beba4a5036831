/*
 * Base for the platform pages: onCreate makes a WebView, sets it as the content and loads pageUrl.
 * Because pageUrl runs inside onCreate, it may read getIntent.
 */
package com.xy.common.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows one XY platform page, full screen.
 */
abstract class XYWebActivity extends Activity {

    abstract String pageUrl();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(pageUrl());
    }
}
