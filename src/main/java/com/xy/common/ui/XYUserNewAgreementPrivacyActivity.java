/*
 * Loads AGREEMENT_URL plus the "code" extra; a missing extra appends the text null.
 */
package com.xy.common.ui;

import com.xy.common.data.XYConfig;

/**
 * The agreement page for the "code" extra.
 */
public class XYUserNewAgreementPrivacyActivity extends XYWebActivity {

    @Override
    String pageUrl() {
        return XYConfig.AGREEMENT_URL + getIntent().getStringExtra("code");
    }
}
