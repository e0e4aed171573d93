/*
 * Handles the answer to a per-player account request. The response is cast to FirstFlagMessage,
 * passed to the base handler, then posted as a sticky event so subscribers that register later
 * still receive the last value. Errors go only to the base handler.
 */
package com.telbenia.telbenia.service.room.control;

import app.account.AccountMessages;
import com.telbenia.rpc.AuthExtRequest;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.exception.CoreException;

public final class PlayerInfoCallback extends AuthExtRequest.IsFirstChargeRequest {
    final AccountMessages.PlayerDayMessage request;

    PlayerInfoCallback(AccountMessages.PlayerDayMessage keptRequest, AccountMessages.PlayerDayMessage sentRequest) {
        super(sentRequest);
        this.request = keptRequest;
    }

    @Override
    public void onResponse(Object response, boolean fromCache) {
        handleResponse((AccountMessages.FirstFlagMessage) response, fromCache);
    }

    public void handleResponse(AccountMessages.FirstFlagMessage response, boolean fromCache) {
        super.onResponse(response, fromCache);
        CoreEvents.postSticky(response);
    }

    @Override
    public void onError(CoreException error, boolean fromCache) {
        super.onError(error, fromCache);
    }
}
