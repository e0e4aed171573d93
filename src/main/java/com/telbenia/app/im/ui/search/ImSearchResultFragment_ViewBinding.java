/*
 * Binds the fragment's search view, list and empty view by id, failing at construction if any view
 * is missing or has the wrong type. unbind sets all three fields back to null.
 */
package com.telbenia.app.im.ui.search;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.app.im.R;
import com.telbenia.app.im.weight.SearchView;

public final class ImSearchResultFragment_ViewBinding implements Unbinder {
    private ImSearchResultFragment target;

    public ImSearchResultFragment_ViewBinding(ImSearchResultFragment target, View source) {
        this.target = target;
        target.searchView = Utils.findRequiredViewAsType(source, R.id.im_search_view, "field 'searchView'", SearchView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.im_search_recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ImSearchResultFragment target = this.target;
        if (target == null) {
            // The target is cleared on the first unbind, so a second call always throws here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.searchView = null;
        target.recyclerView = null;
        target.emptyView = null;
    }
}
