/*
 * Sends the feedback text to the server as a client-log upload request, pairing it with the
 * client's user-agent string. Responses and errors go to the request's base handlers, and nothing
 * is reported back to FeedActivity.
 */
package com.telbenia.app.user.ui.setting;

import com.telbenia.rpc.IndexExtRequest;
import com.dalvenix.core.CoreEnv;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.ui.mvp.BasePresenter;
import app.room.ApiMessages;

public class FeedPresenter extends BasePresenter<Object> {
    public void sendFeedback(String txt) {
        ApiMessages.ShareInfo shareInfo = new ApiMessages.ShareInfo();
        shareInfo.text = txt;
        shareInfo.clientInfo = CoreEnv.getUserAgent();
        new IndexExtRequest.GetUploadClientLogRequest(shareInfo) {
            @Override
            public void onResponse(Object response, boolean fromCache) {
                // The response is taken to be an EmptyAck; any other type makes this cast throw.
                onEmptyAck((ApiMessages.EmptyAck) response, fromCache);
            }

            public void onEmptyAck(ApiMessages.EmptyAck response, boolean fromCache) {
                super.onResponse(response, fromCache);

            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                // Failures are only logged here, and the activity still shows its success toast on
                // its timer.
                Logger.d("activity_event", "queryActivityInfoConfig error %s", error.getMessage());
            }
        }.execute();
    }
}
