/*
 * Handles the reply to a bill-flags request for one player. The base request class sees each reply
 * and error first. A non-null reply is then posted as an order result holding the reply's player
 * and check fields, and a failure is posted as an order result holding only the error text.
 */
package com.telbenia.app.order.service.bill;

import com.telbenia.app.order.model.OrderModels;
import com.telbenia.app.order.service.request.UserExtRequest;

import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.log.Logger;

import app.room.GameMessages2;

final class AnchorOrderSetCallback extends UserExtRequest.GetBillPlayerRequest {

    @Override
    public void onResponse(GameMessages2.PlayerSkillCheck request, boolean isFormCache) {
        handleResponse(request, isFormCache);
    }

    public void handleResponse(final GameMessages2.PlayerSkillCheck response,
                               final boolean isFormCache) {
        super.onResponse(response, isFormCache);
        Logger.info("OrderSvr_SettingMgr", "requestAnchorOrderSet response: response is null = " +
                (response == null) + ", fromCache = " + isFormCache);
        // A null reply is only logged, so listeners get no event at all in that case.
        if (response == null) {
            return;
        }
        CoreEvents.post(new OrderModels.OrderResult(response.player, response.check));
    }

    @Override
    public void onError(final CoreException error, final boolean isFormCache) {
        super.onError(error, isFormCache);
        Logger.error("OrderSvr_SettingMgr", "requestAnchorOrderSet error: " + (error == null ? null : error.getMessage()) + ", fromCache = " + isFormCache);
        String errorMsg = null;
        if (error != null) {
            errorMsg = error.getMessage();
        }

        // Posted even when error is null; the result then carries a null message.
        CoreEvents.post(new OrderModels.OrderResult(errorMsg));
    }

    /**
     * Built by OrderSettingManager.resetSettings with a flags request holding the current user's
     * id.
     */
    AnchorOrderSetCallback(GameMessages2.BillFlags request) {
        super(request);
    }
}
