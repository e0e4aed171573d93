/*
 * A route action that always maps to the system-message controller path and adds no parameters to
 * the postcard.
 */
package com.telbenia.app.im.router;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.dalvenix.core.router.action.RouterAction;

public class SysMsgRouteAction extends RouterAction {
    @Override
    protected String mapPath(String host) {
        return "/im/ui/SysMsgController";
    }

    @Override
    protected void applyParams(Postcard postcard, Uri uri) {
    }
}
