/*
 * Receives the android Messages that the dispatch handlers build, through a single send method.
 */
package com.galdador.downloadcenter.backgroundprocess.service.core.dispatch.handler;

import android.os.Message;

public interface MessageSink {
    void send2(Message message);
}
