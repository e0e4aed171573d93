/*
 * Router action that maps any path to the group detail activity and, when a postcard is given,
 * passes the uri's groupid value as the long extra group_id.
 */
package com.telbenia.telbenia.community.page;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.dalvenix.core.router.UriUtils;
import com.dalvenix.core.router.action.RouterAction;

/**
 * 圈子详情
 */

public final class GroupDetailRoute extends RouterAction {


    @Override
    protected String mapPath(String path) {
        return "/community/group/GroupDetailActivity";
    }
    @Override
    protected void applyParams(Postcard postcard, Uri uri) {
        if (postcard != null) {
            postcard.withLong("group_id", UriUtils.getLong(uri, "groupid"));
        }
    }

}
