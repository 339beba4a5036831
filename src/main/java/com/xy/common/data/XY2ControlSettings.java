/*
 * Gson fills these three public fields from the JSON keys named in each annotation.
 */
package com.xy.common.data;

import com.google.gson.annotations.SerializedName;

public class XY2ControlSettings {

    @SerializedName("is_login")
    public int is_login;

    @SerializedName("is_pay")
    public int is_pay;

    @SerializedName("huawei_setp")
    public String huawei_setp;

}
