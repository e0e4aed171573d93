/*
 * Shows room search results in a vertical RecyclerView and replaces them wholesale through
 * updateRooms. setView builds the adapter that updateRooms needs, so setView must run first. Views
 * are looked up through an id cache that onDestroyView clears so stale views from a destroyed
 * layout are not reused.
 */
package com.telbenia.app.hall.search.result;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.hall.search.RoomSearchAdapter;
import com.telbenia.app.modules.hall.R;
import com.dalvenix.core.ui.baseview.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import app.room.EffectGroup;

import java.util.HashMap;
import java.util.List;

public final class RoomSearchFragment extends BaseFragment {
    private HashMap _$_findViewCache;
    private RoomSearchAdapter roomAdapter;

    /**
     * Returns the cached view for an id, or searches the root view and caches the result. It
     * yields null while the fragment has no view.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View rootView = getView();
        if (rootView == null) {
            return null;
        }
        View foundView = rootView.findViewById(id);
        this._$_findViewCache.put(Integer.valueOf(id), foundView);
        return foundView;
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_search_result;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here makes the next view hierarchy resolve its ids again.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void setView() {
        super.setView();
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.search_result_rv);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "search_result_rv");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.roomAdapter = new RoomSearchAdapter();
        RecyclerView sameRecyclerView = (RecyclerView) _$_findCachedViewById(R.id.search_result_rv);
        Intrinsics.checkExpressionValueIsNotNull(sameRecyclerView, "search_result_rv");
        if (this.roomAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("roomAdapter");
        }
        sameRecyclerView.setAdapter(this.roomAdapter);
    }

    /**
     * Swaps the adapter's data for the given rooms; it throws if called before setView assigned
     * roomAdapter.
     */
    public final void updateRooms(List<EffectGroup.RoomInfo> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        if (this.roomAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("roomAdapter");
        }
        this.roomAdapter.replaceData(list);
    }
}
