/*
 * A single shared click listener that opens the web view screen on the create-group URL. The URL
 * is read from WebUrlProvider on each click, not once.
 */
package com.telbenia.telbenia.community.ui.group.create;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telbenia.telbenia.service.app.config.WebUrlProvider;

final class GroupCreateTempActivity$b implements View.OnClickListener {
    public static final GroupCreateTempActivity$b INSTANCE = new GroupCreateTempActivity$b();

    @Override
    public final void onClick(View view) {
        ARouter.getInstance().build("/common/webview/XWebViewActivity").withString("url",
                WebUrlProvider.getCreateGroupUrl()).navigation();
    }
}
