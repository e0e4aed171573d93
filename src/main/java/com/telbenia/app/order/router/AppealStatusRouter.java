/*
 * Routes a URI to the appeal status activity, passing only the bill id from the URI as the
 * "orderId" extra.
 */
package com.telbenia.app.order.router;

import android.net.Uri;
import com.alibaba.android.arouter.facade.Postcard;
import com.dalvenix.core.router.UriUtils;
import com.dalvenix.core.router.action.RouterAction;

public final class AppealStatusRouter extends RouterAction {

    @Override
    protected String mapPath(String s) {
        return "/order/appeal/OrderAppealStatusActivity";
    }

    @Override
    protected void applyParams(Postcard postcard, Uri uri) {
        if (postcard != null) {
            // The "status" parameter is not copied here.
            postcard.withString("orderId", UriUtils.getString(uri, "billid"));
        }
    }

}
