/*
 * Maps any URI to the order dialog fragment path, whatever string mapPath receives.
 */
package com.telbenia.app.order.router;

import android.net.Uri;
import com.alibaba.android.arouter.facade.Postcard;
import com.dalvenix.core.router.action.RouterAction;

public class OrderDialogRouter extends RouterAction {
    @Override // com.dalvenix.core.router.action.RouterAction
    protected String mapPath(String str) {
        return "/order/OrderDialogFragment";
    }

    /**
     * Adds no extras, so the fragment receives nothing from the URI.
     */
    @Override // com.dalvenix.core.router.action.RouterAction
    protected void applyParams(Postcard postcard, Uri uri) {
    }
}
