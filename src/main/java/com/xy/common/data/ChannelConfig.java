/*
 * Static channel values read into the request params of XYUtils; they are null or false until
 * initChannelConfig runs.
 */
package com.xy.common.data;

/**
 * The channel values that the Application hands over; see XYUtils.initChannelConfig.
 */
public class ChannelConfig {
    public static String channelId;
    public static String channelFlag;
    public static boolean isXYPlat;
}
