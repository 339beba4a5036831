/*
 * Builds the encrypted GET url for XY platform calls.
 */
package com.xy.common.network;

import android.content.Context;

import com.xy.common.data.XYConfig;
import com.xy.common.util.AESUtil;

import java.net.URLEncoder;

public class StringUtils {

    /**
     * Builds the GET url: the game id, a time stamp and the params of sb ("&k=v" pairs), all
     * encrypted with key into the one query param "p".
     */
    public static String AESencryption(Context context, StringBuilder sb, String url, String key) {
        // Time is in seconds, so 12345 ms gives time=12. context is never read, so callers may
        // pass null.
        String params = "gid=" + XYConfig.gameId + "&time=" + System.currentTimeMillis() / 1000 + sb;
        try {
            // Base64 may hold +, / and =, hence the URL encoding; a url that already has ? gets
            // &p=.
            return url + (url.contains("?") ? "&" : "?") + "p=" + URLEncoder.encode(AESUtil.Encrypt(params, key, ""), "UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
