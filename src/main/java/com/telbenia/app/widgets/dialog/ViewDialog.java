/*
 * Animated dialog whose content comes from a layout id. createContentView builds a ViewHolder from
 * getLayoutId, and onShowPrepare passes that holder to bindView, so the content must be created
 * before the show is prepared.
 */
package com.telbenia.app.widgets.dialog;

import android.content.Context;
import android.view.View;

/**
 * dialog视图
 */
public abstract class ViewDialog extends AnimatedDialog implements DialogLayoutProvider {

    protected ViewHolder contentHolder;

    public ViewDialog(Context context) {
        super(context);
    }

    @Override
    public View createContentView() {
        contentHolder = new ViewHolder(context, getLayoutId());
        return contentHolder.getRootView();
    }

    @Override
    public void onShowPrepare() {
        bindView(contentHolder);
    }

}
