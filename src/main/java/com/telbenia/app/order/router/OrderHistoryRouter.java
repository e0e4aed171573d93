/*
 * Routes a URI to the order history list activity, passing its "type" parameter on as an int.
 */
package com.telbenia.app.order.router;

import android.net.Uri;
import com.alibaba.android.arouter.facade.Postcard;
import com.dalvenix.core.router.UriUtils;
import com.dalvenix.core.router.action.RouterAction;

public final class OrderHistoryRouter extends RouterAction {

    @Override
    protected String mapPath(String s) {
        return "/order/history/OrderHistoryListActivity";
    }

    @Override
    protected void applyParams(Postcard postcard, Uri uri) {
        if (postcard != null) {
            // The URI name "type" becomes the extra name "order_history_type".
            postcard.withInt("order_history_type", UriUtils.getInt(uri, "type"));
        }
    }

}
