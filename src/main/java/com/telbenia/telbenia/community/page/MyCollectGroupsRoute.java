/*
 * Router action that maps every path to the collected-groups activity; applyParams adds no extras,
 * so uri query values are not passed on.
 */
package com.telbenia.telbenia.community.page;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.dalvenix.core.router.action.RouterAction;

public final class MyCollectGroupsRoute extends RouterAction{

    @Override
    protected String mapPath(String path) {
        return "/community/group/MyCollectGroupsActivity";
    }

    @Override
    protected void applyParams(Postcard postcard, Uri uri) {
    }
}
