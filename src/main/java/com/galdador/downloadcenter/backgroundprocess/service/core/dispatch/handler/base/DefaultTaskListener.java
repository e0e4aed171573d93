/*
 * Concrete BaseTaskListener with no overrides, so every dispatch hook does nothing and returns
 * false; it only hands the manager and sink to the base constructor.
 */
package com.galdador.downloadcenter.backgroundprocess.service.core.dispatch.handler.base;

import com.galdador.downloadcenter.backgroundprocess.service.download.dispatch.DispatchListener;
import com.galdador.downloadcenter.backgroundprocess.service.core.dispatch.handler.MessageSink;

public class DefaultTaskListener extends BaseTaskListener {
    public DefaultTaskListener(DispatchListener manager, MessageSink listener) {
        super(manager, listener);
    }
}
