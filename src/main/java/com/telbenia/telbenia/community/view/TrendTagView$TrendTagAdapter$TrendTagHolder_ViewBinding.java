/*
 * Binder for TrendTagHolder that finds its layout, tag text, delete icon and label icon by id in
 * the item view, and sets them back to null on unbind. ButterKnife.bind in the holder's
 * constructor creates it.
 */
package com.telbenia.telbenia.community.view;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.telbenia.community.R;

public final class TrendTagView$TrendTagAdapter$TrendTagHolder_ViewBinding implements Unbinder {
    private TrendTagView.TrendTagAdapter.TrendTagHolder target;

    public TrendTagView$TrendTagAdapter$TrendTagHolder_ViewBinding(TrendTagView.TrendTagAdapter.TrendTagHolder trendTagHolder, View source) {
        this.target = trendTagHolder;
        // Each lookup throws if the inflated trend_tag_view item lacks the id or holds a view of
        // another type, so a holder that finishes construction has all four fields set.
        trendTagHolder.tagLayout = Utils.findRequiredViewAsType(source, R.id.trend_tag_view_layout, "field 'tagLayout'", LinearLayout.class);
        trendTagHolder.tag = Utils.findRequiredViewAsType(source, R.id.trend_tag, "field 'tag'", CheckedTextView.class);
        trendTagHolder.del = Utils.findRequiredViewAsType(source, R.id.trend_tag_del, "field 'del'", ImageView.class);
        trendTagHolder.tagLabel = Utils.findRequiredViewAsType(source, R.id.trend_tag_label, "field 'tagLabel'", ImageView.class);
    }

    @Override
    public void unbind() {
        TrendTagView.TrendTagAdapter.TrendTagHolder trendTagHolder = this.target;
        if (trendTagHolder != null) {
            this.target = null;
            // After this, the holder's getters for layout, tag and delete icon throw, because they
            // treat a null field as uninitialized.
            trendTagHolder.tagLayout = null;
            trendTagHolder.tag = null;
            trendTagHolder.del = null;
            trendTagHolder.tagLabel = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
