/*
 * Bottom dialog whose content is inflated from getLayoutId with no parent; its views are bound in
 * onShowPrepare rather than when the content is created.
 */
package com.telbenia.app.widgets.dialog;

import android.content.Context;
import android.view.View;

public abstract class BottomViewDialog extends BottomDialogBase implements DialogLayoutProvider {

    protected ViewHolder viewHolder;

    public BottomViewDialog(Context context) {
        super(context);
    }

    @Override
    public View createContentView() {
        viewHolder = new ViewHolder(context,getLayoutId());
        return viewHolder.getRootView();
    }

    @Override
    public void onShowPrepare() {
        bindView(viewHolder);
    }

}
