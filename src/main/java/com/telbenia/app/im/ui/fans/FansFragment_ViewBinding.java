/*
 * Fills FansFragment's refresh layout, list and empty view from its content view and clears them
 * on unbind. Each lookup fails with an error naming the quoted field when the id is absent or the
 * view has another type. unbind drops the fragment reference first, so a second call throws.
 */
package com.telbenia.app.im.ui.fans;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.telbenia.app.im.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FansFragment_ViewBinding implements Unbinder {
    private FansFragment target;

    public FansFragment_ViewBinding(FansFragment fansFragment, View view) {
        this.target = fansFragment;
        fansFragment.refreshLayout = Utils.findRequiredViewAsType(view, R.id.fans_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        fansFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        fansFragment.emptyView = Utils.findRequiredViewAsType(view, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        FansFragment fansFragment = this.target;
        if (fansFragment != null) {
            // After unbind the fragment's bound fields are null, so its later accesses throw
            // uninitialized-property exceptions.
            this.target = null;
            fansFragment.refreshLayout = null;
            fansFragment.recyclerView = null;
            fansFragment.emptyView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
