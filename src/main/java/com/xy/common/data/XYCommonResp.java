/*
 * Generic response envelope; T is the result's type, such as a Map or XY2ControlSettings in
 * XYUtils.
 */
package com.xy.common.data;

/**
 * The XY platform's answer: code 0 with a result, or another code with msg.
 */
public class XYCommonResp<T> {
    public int code;
    public String msg;
    public T result;

    public boolean isSuccess() {
        return code == 0;
    }
}
