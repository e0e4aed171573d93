/*
 * Assigns the fragment's recycler, content layout and empty view from the inflated layout by id.
 * Each is a required lookup that fails if the view is missing, and unbind clears all three.
 * ButterKnife.bind in BlackFragment.setView creates this binding, and onDestroy calls unbind once.
 */
package com.telbenia.app.im.ui.black;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.app.im.R;

public class BlackFragment_ViewBinding implements Unbinder {
    private BlackFragment target;

    public BlackFragment_ViewBinding(BlackFragment target, View source) {
        this.target = target;


        target.mRecyclerView = Utils
                .findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);

        target.contentLayout = Utils
                .findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);

        target.mEmptyView = Utils
                .findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BlackFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mRecyclerView = null;

        target.contentLayout = null;

        target.mEmptyView = null;
    }
}
