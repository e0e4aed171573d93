/*
 * Binding that looks up the comment indicator and view pager inside the source view and stores
 * them in the target's fields. unbind clears those fields and the target reference, and can
 * succeed only once.
 */
package com.telbenia.telbenia.community.ui.trend.comment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.telbenia.community.R;
import com.talmero.ui.indicateView.MagicIndicator;

public final class CommentView_ViewBinding implements Unbinder {
    private CommentView target;

    public CommentView_ViewBinding(CommentView target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the layout has no view with this id or the view is of
        // the wrong type, so the layout must contain both views.
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.trend_comment_indicate, "field 'mIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.trend_comment_viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CommentView target = this.target;
        // A second unbind finds the target already null and throws instead of clearing it again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mIndicator = null;
            target.mViewPager = null;
        }
    }
}
