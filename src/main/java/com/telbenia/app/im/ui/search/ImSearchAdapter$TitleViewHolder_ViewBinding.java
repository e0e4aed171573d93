/*
 * Binds the title and "more" TextViews of a search section header from its item view, and unbind
 * clears both. Each lookup throws if the id is absent or the view is not a TextView, and a second
 * unbind throws IllegalStateException.
 */
package com.telbenia.app.im.ui.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.app.im.R;

public final class ImSearchAdapter$TitleViewHolder_ViewBinding implements Unbinder {
    private ImSearchAdapter.TitleViewHolder target;

    public ImSearchAdapter$TitleViewHolder_ViewBinding(ImSearchAdapter.TitleViewHolder target, View source) {
        this.target = target;
        target.title = Utils.findRequiredViewAsType(source, R.id.im_search_title, "field 'title'", TextView.class);
        target.more = Utils.findRequiredViewAsType(source, R.id.im_search_more_tv, "field 'more'", TextView.class);
    }

    @Override
    public void unbind() {
        ImSearchAdapter.TitleViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.title = null;
        target.more = null;
    }
}
