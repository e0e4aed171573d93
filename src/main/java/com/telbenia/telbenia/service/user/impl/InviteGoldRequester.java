/*
 * Requests invite-gold data for the current player and publishes the outcome as CoreEvents.
 * onStart fetches the gold total and onSizeChanged fetches one page of the gold log; both choose
 * the player id the same way and post a result from the response callback as well as from the
 * error callback.
 */
package com.telbenia.telbenia.service.user.impl;

import app.account.AccountMessages;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.api.ActionListener2;
import com.telbenia.telbenia.service.user.model.ResultWrappers;
import com.telbenia.rpc.AuthExtRequest;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.cache.PrioritizedRequestHandler;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.service.ServiceHelper;

public class InviteGoldRequester implements ActionListener2 {
    @Override
    public void onStart() {
        // Uses getId2 when it is positive and falls back to getId otherwise; for example, with id2
        // 0 and id 42 the request is for player 42.
        long id = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId2() > 0L ? ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId2() : ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();
        AccountMessages.PlayerExtendMessage playerExtendMessage = new AccountMessages.PlayerExtendMessage();
        playerExtendMessage.playerId = id;
        (new AuthExtRequest.GetInviteGoldTotalRequest(playerExtendMessage) {
            @Override
            public void onResponse(AccountMessages.GoldStatsMessage response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.debug("GetInviteGoldTotal success->" + response);
                // The response object is posted unchanged with the success flag true.
                CoreEvents.post(new ResultWrappers.RequestResult(response, true));
            }


            @Override
            public void onError(CoreException error, PrioritizedRequestHandler<?, ?> handler) {
                super.onError(error, handler);
                Logger.debug("GetInviteGoldTotal error->" + error);
                // On error an empty GoldStatsMessage is posted with false, so the error path never
                // posts a null message.
                CoreEvents.post(new ResultWrappers.RequestResult(new AccountMessages.GoldStatsMessage(), false));
            }
        }).execute();
    }


    @Override
    public void onSizeChanged(final int pageNo, final int pageSize) {
        long id = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId2() > 0L ? ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId2() : ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();
        AccountMessages.PageQueryMessage queryMessage = new AccountMessages.PageQueryMessage();
        // pageNo and pageSize are copied as given, without range checks.
        queryMessage.pageNo = pageNo;
        queryMessage.pageSize = pageSize;
        queryMessage.playerId = id;
        (new AuthExtRequest.GetInviteGoldLogRequest(queryMessage) {
            @Override
            public void onResponse(AccountMessages.InviteGoldListMessage response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.debug("GetInviteGoldLog success");
                CoreEvents.post(new ResultWrappers.ItemsResult(response.inviteGolds, true));
            }


            @Override
            public void onError(CoreException error, PrioritizedRequestHandler<?, ?> handler) {
                super.onError(error, handler);
                Logger.warn("GetInviteGoldLog error");
                // An empty array rather than null is posted on error, so subscribers can iterate
                // the result without a null check.
                CoreEvents.post(new ResultWrappers.ItemsResult(new AccountMessages.FriendGoldInfo[0], false));
            }
        }).execute();
    }
}
