/*
 * Returns the channel value from the app's meta-data, caching it in a static field so later calls
 * skip the lookup once it is non-empty.
 */
package com.dalvenix.core.util;

import android.content.Context;
import android.text.TextUtils;

import com.dalvenix.core.log.Logger;

/**
 * 返回渠道
 */
public class ChannelUtils {

    /**
     * Empty means unresolved, so an empty result is looked up again on the next call.
     */
    private static String channel = "";

    public static String getChannel(Context mContext) {
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }

        channel = DeviceUtils.getAltDeviceId(mContext);
        if(channel == null){
            channel = "";
        }
        channel = MetaDataUtils.getMetaDataOrDefault(mContext, "UMENG_CHANNEL", "");
        Logger.log("渠道 启动：channel：" + channel);

        return channel;
    }

}
