/*
 * Calling-card decoration screen built on the MVP cache fragment. It supplies its layout id and a
 * presenter through newPresenter, which subclasses can override. Its view cache is tied to the
 * fragment's root view: before that view exists, lookups return null without storing anything, and
 * onDestroyView clears the cache so a new view never gets old children.
 */
package com.telbenia.app.user.ui.decorate.callingcard;

import android.view.View;

import com.telbenia.app.modules.user.R;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPCacheFragment;

import java.util.HashMap;

public final class CallingCardDecorateFragment extends MVPCacheFragment {
    private HashMap _$_findViewCache;

    @Override
    public BasePresenter createPresenter() {
        return this.newPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_calling_card_decortor_layout;
    }

    /**
     * Factory that createPresenter delegates to.
     */
    protected CallingCardDecoratePresenter newPresenter() {
        return new CallingCardDecoratePresenter();
    }

    @Override
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view;
        if ((view = (View)this._$_findViewCache.get(viewId)) == null) {
            View root = this.getView();
            // With no root view yet, nothing is cached, so a call made after the view exists
            // searches again.
            if (root == null) {
                return null;
            }

            view = root.findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the view is torn down so later lookups bind to the next view's children.
        this._$_clearFindViewByIdCache();
    }
}
