package com.fenlario.lib.push.handler;

import com.umeng.message.entity.UMessage;

/**
 * 消息过滤器
 */
public interface MessageFilter {

    /**
     * @return true 表示接受，false表示过滤
     */
    boolean accept(UMessage message);

}
