/*
 * Handles the reply to a switch-state request and reports it as a ValidationInfo event: true with
 * no message when a non-null reply comes back, and false with the error text on failure. The base
 * request class sees each reply and error before the event is posted.
 */
package com.telbenia.app.order.service.bill;

import com.telbenia.rpc.UserExtRequest2;
import com.telbenia.app.order.model.OrderModels;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.log.Logger;

import app.room.GameMessages2;

final class ReceiveDispatchCallback extends UserExtRequest2.SendOrderReceiveMsgSetRequest {

    @Override
    public void onResponse(Object request, boolean isFormCache) {
        handleResponse((GameMessages2.EmptyReply3) request, isFormCache);
    }

    public void handleResponse(final GameMessages2.EmptyReply3 response,
                               final boolean isFormCache) {
        super.onResponse(response, isFormCache);
        // A null reply posts nothing, so listeners see neither success nor failure.
        if (response != null) {
            Logger.info("OrderSvr_SettingMgr", "requestChangeReciveDispatchOrderStatus response: response is null = false, fromCache = " + isFormCache);
            CoreEvents.post(new OrderModels.ValidationInfo(true, null));
        }
    }

    @Override
    public void onError(final CoreException error, final boolean isFormCache) {
        super.onError(error, isFormCache);
        Logger.error("OrderSvr_SettingMgr", "requestChangeReciveDispatchOrderStatus error: " + (error == null ? null : error.getMessage()) + ", fromCache = " + isFormCache);

        // The message stays null when error is null, and the failure event is still posted.
        String errorMsg = null;
        if (error != null) {
            errorMsg = error.getMessage();
        }
        CoreEvents.post(new OrderModels.ValidationInfo(false, errorMsg));
    }

    /**
     * Built by OrderSettingManager.setSettingEnabled with the requested on/off value.
     */
    ReceiveDispatchCallback(GameMessages2.SwitchState request) {
        super(request);
    }
}
