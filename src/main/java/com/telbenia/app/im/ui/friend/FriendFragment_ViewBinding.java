/*
 * Fills FriendFragment's five @BindView fields from its content view when ButterKnife.bind runs in
 * setView, and nulls them in unbind, which FriendFragment calls from onDestroy. Each lookup fails
 * with an error naming the field if the id is absent or the view has a different type. The refresh
 * layout is not among them, since FriendFragment finds it itself in findView.
 */
package com.telbenia.app.im.ui.friend;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.app.im.R;

public class FriendFragment_ViewBinding implements Unbinder {
    private FriendFragment target;

    public FriendFragment_ViewBinding(FriendFragment target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
        target.mEmptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'mEmptyImage'", ImageView.class);
        target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyText'", TextView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FriendFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so any later unbind call reaches the exception
        // above instead of clearing twice.
        this.target = null;
        target.mRecyclerView = null;
        target.contentLayout = null;
        target.mEmptyImage = null;
        target.mEmptyText = null;
        target.mEmptyView = null;
    }
}
