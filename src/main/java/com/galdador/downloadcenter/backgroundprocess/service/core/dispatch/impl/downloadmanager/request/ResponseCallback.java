/*
 * Receives a request's outcome: onReset on reset, onFailure on errors, onFinish(null) on
 * completion and onSuccess with delivered progress.
 */
package com.galdador.downloadcenter.backgroundprocess.service.core.dispatch.impl.downloadmanager.request;

import com.galdador.downloadcenter.backgroundprocess.common.DownloadProgress;

public interface ResponseCallback {

    void onReset();

    void onFailure(Exception e);

    void onFinish(Object o);

    void onSuccess(DownloadProgress downloadProgress);
}
