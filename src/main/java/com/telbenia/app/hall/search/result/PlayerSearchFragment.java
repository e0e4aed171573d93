/*
 * Hosts a vertical list of player search results and refills it through updatePlayers. setView
 * must run first, because it creates the adapter that updatePlayers feeds. View lookups go through
 * a per-fragment id cache, and onDestroyView empties that cache so views from a destroyed layout
 * are never returned. Rows are spaced by a transparent divider.
 */
package com.telbenia.app.hall.search.result;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.hall.ListDividerDecoration;
import com.telbenia.app.hall.search.PlayerSearchAdapter;
import com.telbenia.app.modules.hall.R;
import com.dalsarel.AppEnvironment;
import com.dalvenix.core.ui.baseview.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import app.room.EffectGroup;

import java.util.HashMap;
import java.util.List;

public final class PlayerSearchFragment extends BaseFragment {
    /**
     * Maps view id to the view found for it; it is created lazily on the first lookup.
     */
    private HashMap _$_findViewCache;
    private PlayerSearchAdapter playerAdapter;

    /**
     * Returns the cached view for an id, or searches the fragment's root view and remembers the
     * result. It returns null before the view is created or after it is gone.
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
        // A failed search stores null, and null counts as a miss, so that id is searched again
        // next time.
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
        // Runs after the layout is torn down so a recreated view hierarchy is looked up afresh
        // instead of from the old views.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void setView() {
        super.setView();
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.search_result_rv);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "search_result_rv");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.playerAdapter = new PlayerSearchAdapter();
        Context context = getContext();
        Context context2 = getContext();
        if (context2 == null) {
            Intrinsics.throwNpe();
        }
        // The decoration gets 10 dp converted to pixels and the transparent colour, so rows are
        // separated by empty space. The second context lookup throws if the fragment is no longer
        // attached.
        ListDividerDecoration divider = new ListDividerDecoration(context, 1, AppEnvironment.dip2px(10), context2.getResources().getColor(R.color.transparent));
        ((RecyclerView) _$_findCachedViewById(R.id.search_result_rv)).addItemDecoration(divider);
        RecyclerView sameRecyclerView = (RecyclerView) _$_findCachedViewById(R.id.search_result_rv);
        Intrinsics.checkExpressionValueIsNotNull(sameRecyclerView, "search_result_rv");
        if (this.playerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerAdapter");
        }
        sameRecyclerView.setAdapter(this.playerAdapter);
    }

    /**
     * Replaces the whole adapter content with the given list. It throws if setView has not created
     * the adapter yet.
     */
    public final void updatePlayers(List<EffectGroup.PlayerInfo3> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        if (this.playerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerAdapter");
        }
        this.playerAdapter.replaceData(list);
    }
}
