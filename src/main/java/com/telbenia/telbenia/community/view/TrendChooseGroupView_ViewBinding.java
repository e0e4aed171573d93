/*
 * Binder that fills TrendChooseGroupView's two TextView fields by id from a root view and clears
 * them again on unbind. ButterKnife.bind in that view's constructor supplies the instance.
 */
package com.telbenia.telbenia.community.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.telbenia.community.R;

public final class TrendChooseGroupView_ViewBinding implements Unbinder {
    private TrendChooseGroupView target;

    public TrendChooseGroupView_ViewBinding(TrendChooseGroupView trendChooseGroupView, View view) {
        this.target = trendChooseGroupView;
        // findRequiredViewAsType throws if the id is missing or the view is not a TextView, so
        // both fields are set once construction succeeds.
        trendChooseGroupView.chooseGroup = Utils.findRequiredViewAsType(view, R.id.choose_content, "field 'chooseGroup'", TextView.class);
        trendChooseGroupView.defaultGroup = Utils.findRequiredViewAsType(view, R.id.default_content, "field 'defaultGroup'", TextView.class);
    }

    @Override
    public void unbind() {
        // A second unbind finds target already null and throws, so each binder can be cleared only
        // once.
        TrendChooseGroupView trendChooseGroupView = this.target;
        if (trendChooseGroupView != null) {
            this.target = null;
            trendChooseGroupView.chooseGroup = null;
            trendChooseGroupView.defaultGroup = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
