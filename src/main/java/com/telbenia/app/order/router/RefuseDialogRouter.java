/*
 * Routes a URI to the refuse-order dialog, copying the bill id and status from the URI into
 * Postcard extras.
 */
package com.telbenia.app.order.router;

import android.net.Uri;
import com.alibaba.android.arouter.facade.Postcard;
import com.dalvenix.core.router.UriUtils;
import com.dalvenix.core.router.action.RouterAction;

public final class RefuseDialogRouter extends RouterAction {

    @Override
    protected String mapPath(String s) {
        return "/order/ui/im/RefuseOrderDialog";
    }

    @Override
    protected void applyParams(Postcard postcard, Uri uri) {
        if (postcard != null) {
            // Unlike AppealActivityRouter, the URI names "billid" and "status" are kept unchanged
            // as the extra names.
            Postcard withBillId = postcard.withString("billid", UriUtils.getString(uri, "billid"));
            if (withBillId != null) {
                withBillId.withInt("status", UriUtils.getInt(uri, "status"));
            }
        }
    }

}
