/*
 * Router action that maps every path to the group creation step-one activity; applyParams adds
 * nothing, so the uri's query values are dropped.
 */
package com.telbenia.telbenia.community.page;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.dalvenix.core.router.action.RouterAction;

public final class GroupCreateRoute extends RouterAction{
    @Override
    protected String mapPath(String path) {
        return "/community/group/GroupCreateStepOneActivity";
    }

    @Override
    protected void applyParams(Postcard postcard, Uri uri) {

    }
}
