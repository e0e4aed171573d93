/*
 * Sends the user's yes or no answer to a shared-chair request and handles the server reply. A
 * successful reply goes to the base call and is logged. A failure is logged with its code and
 * message, and that message is posted as a text event.
 */
package com.telbenia.app.room.service;

import app.room.RoomMessages3;

import com.telbenia.telbenia.service.user.model.TextDefaults;
import com.telbenia.rpc.RoomCall;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.log.Logger;

public final class ShareZeroChairAnswerCallback extends RoomCall.AnswerShareZeroChairCall {
    final RoomMessages3.ShareAgreeReply request;

    /**
     * The second argument goes to the base call and the first is only kept in request;
     * ShareZeroChairService passes the same object for both.
     */
    ShareZeroChairAnswerCallback(RoomMessages3.ShareAgreeReply sourceRequest, RoomMessages3.ShareAgreeReply response) {
        super(response);
        this.request = sourceRequest;
    }

    @Override
    public void onResponse(Object response, boolean fromCache) {
        // Any reply that is not an EmptyNotice8 throws ClassCastException here.
        onAnswerResponse((RoomMessages3.EmptyNotice8) response, fromCache);
    }

    public void onAnswerResponse(RoomMessages3.EmptyNotice8 emptyNotice, boolean fromCache) {
        super.onResponse(emptyNotice, fromCache);
        Logger.info("PkPluginService", "reqAnswerShareZeroChair success.");
    }

    @Override
    public void onError(CoreException error, boolean fromCache) {
        super.onError(error, fromCache);
        StringBuilder logBuilder = new StringBuilder().append("reqAnswerShareZeroChair: code(");
        String message = null;
        // A null error gives "code(null), msg(null)" in the log and a null text in the posted
        // event.
        Integer errorCode = error != null ? Integer.valueOf(error.getErrorCode()) : null;
        StringBuilder logWithCode = logBuilder.append(errorCode).append("), msg(");
        if (error != null) {
            message = error.getMessage();
        }
        Logger.error("PkPluginService", logWithCode.append(message).append(')').toString());
        CoreEvents.post(new TextDefaults.DefaultedText(error != null ? error.getMessage() : null));
    }
}
