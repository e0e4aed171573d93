/*
 * Accepts every message, so by default all notification messages pass.
 */
package com.fenlario.lib.push.handler;

import com.umeng.message.entity.UMessage;

public class DefaultMessageFilter implements MessageFilter {
    @Override
    public boolean accept(UMessage message) {
        return true;
    }
}
