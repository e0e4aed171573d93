/*
 * Routes the appeal deep link to the order appeal activity, copying the bill id and status from
 * the URI into the ARouter Postcard extras.
 */
package com.telbenia.app.order.router;

import android.net.Uri;
import com.alibaba.android.arouter.facade.Postcard;
import com.dalvenix.core.router.UriUtils;
import com.dalvenix.core.router.action.RouterAction;

public final class AppealActivityRouter extends RouterAction {

    @Override
    protected String mapPath(String s) {
        return "/order/appeal/OrderAppealActivity";
    }

    @Override
    protected void applyParams(Postcard postcard, Uri uri) {
        if (postcard != null) {
            // The URI names are renamed here: "billid" is delivered as "orderId" and "status" as
            // "orderAppealStatus", so the target must read the extra names.
            Postcard withOrderId = postcard.withString("orderId", UriUtils.getString(uri, "billid"));
            if (withOrderId != null) {
                withOrderId.withInt("orderAppealStatus", UriUtils.getInt(uri, "status"));
            }
        }
    }

}
