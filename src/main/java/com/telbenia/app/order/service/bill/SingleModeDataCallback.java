/*
 * Handles the nav data reply that requestOrderList asks for. When the reply's data type is 3, its
 * byte payload is parsed as an entry list and the entries are posted as an OrderListResult. On
 * failure an OrderListResult holding null is posted, so listeners can tell an error from a result.
 */
package com.telbenia.app.order.service.bill;

import com.telbenia.app.order.model.OrderModels;
import com.fenlario.module.hallpage.service.request.HallBaseRequest;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.log.Logger;

import app.trends.ConfigProtos;

import java.util.ArrayList;
import java.util.Collection;

final class SingleModeDataCallback extends HallBaseRequest.HomeCtrlBtnRequest {

    @Override
    public void onResponse(ConfigProtos.RouteItem request, boolean isFormCache) {
        handleResponse(request, isFormCache);
    }

    public void handleResponse(final ConfigProtos.RouteItem response,
                               final boolean isFormCache) {
        try {
            // Inside the try as well, so exceptions from the base class also pass through rethrow.
            super.onResponse(response, isFormCache);
            Logger.info("OrderSvr_", "requestSingleModeData onResponse !");
            // A null reply or any other data type posts nothing.
            if (response != null && response.dataType == 3) {
                ConfigProtos.EntryList bannerEntry = ConfigProtos.EntryList.parseFrom(response.dataByte);
                ArrayList result = new ArrayList();
                Collection entries = result;
                // Copies the parsed entries into a fresh list before it is posted.
                kotlin.collections.CollectionsKt.addAll(entries, bannerEntry.list);
                CoreEvents.post(new OrderModels.OrderListResult(result));
            }
        } catch (Throwable thrown) {
            // rethrow never returns; this throw is only there for flow analysis, and the original
            // Throwable escapes unwrapped.
            throw rethrow(thrown);
        }

    }

    @Override
    public void onError(final CoreException error, final boolean isFormCache) {
        super.onError(error, isFormCache);
        // Reads the code and message from error directly before the null result is posted.
        Logger.warn("OrderSvr_", "requestSingleModeData error code:%d, errorMsg:%s", error.getErrorCode(), error.getMessage());
        CoreEvents.post(new OrderModels.OrderListResult(null));
    }

    SingleModeDataCallback(ConfigProtos.NavEntry request) {
        super(request);
    }

    // The parse call declares a checked exception; it is passed on unchecked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any Throwable, checked or not, is thrown as it
        // is.
        throw (T) thrown;
    }
}
