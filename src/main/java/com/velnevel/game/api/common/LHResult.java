/*
 * Outcome passed to IHandleCallback and IInitCallback: an int code with optional string data,
 * which read as 0 and null until set.
 */
package com.velnevel.game.api.common;

public class LHResult {
    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int pCode) {
        code = pCode;
    }

    public String getData() {
        return data;
    }

    public void setData(String pData) {
        data = pData;
    }
}
