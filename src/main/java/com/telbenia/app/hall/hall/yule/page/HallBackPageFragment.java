/*
 * Hall page variant shown as a pushed screen. It swaps the rank icon for a back arrow, finishes
 * the host activity on back, centers the navigation and builds its tabs with
 * ToolbarPageViewFactory. initPage registers the shared view styles before installing the page
 * helper. Instances come from newInstance, which packs page id and home type into the arguments.
 * Views looked up by id are kept in viewCache until onDestroyView clears it.
 */
package com.telbenia.app.hall.hall.yule.page;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.telbenia.app.modules.hall.R;
import com.fenlario.module.hallpage.tab.HallTabFactory;
import com.fenlario.module.hallpage.style.HallStyleManager;
import com.fenlario.module.hallpage.style.HallStyleRegister;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class HallBackPageFragment extends HallNewFragment {
    public static final Companion COMPANION = new Companion((DefaultConstructorMarker) null);
    /**
     * Lazily created map from view id to view. _$_findCachedViewById fills it and view destruction
     * empties it.
     */
    private HashMap viewCache;


    @Override
    public void initPage() {
        // Registration runs on every initPage call, before the page helper is set.
        HallStyleManager.Companion.getInstance().register2((HallStyleRegister) (new HallViewStyleRegister()));
        this.setPageHelper((HallTabFactory) (new ToolbarPageViewFactory(this.getHomeType())));
    }

    @Override
    public int getRankIconRes() {
        return R.drawable.skin_ic_back;
    }

    @Override
    public void onBackClick(View view) {
        FragmentActivity mActivity = this.getActivity();
        // With no attached activity this throws a null pointer error instead of reaching finish.
        if (mActivity == null) {
            Intrinsics.throwNpe();
        }

        mActivity.finish();
    }

    public static final HallBackPageFragment newInstance(int pageId, int homeType) {
        return COMPANION.newInstance(pageId, homeType);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A miss searches the current root view and stores the result. Before the view exists, or
        // after it is gone, getView is null and null is returned without caching. A stored null is
        // looked up again on the next call.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public boolean isNavCenter() {
        return true;
    }

    @Override
    public boolean hasBackIcon() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the view is destroyed, so a recreated view never gets views from the old
        // layout.
        this._$_clearFindViewByIdCache();
    }

    public static final class Companion {
        private Companion() {
        }

        public final HallBackPageFragment newInstance(int pageId, int homeType) {
            Bundle arguments = new Bundle();
            // Keys are page_id and home_type. An instance created without newInstance has no
            // arguments.
            arguments.putInt("page_id", pageId);
            arguments.putInt("home_type", homeType);
            HallBackPageFragment hallPageFragment = new HallBackPageFragment();
            hallPageFragment.setArguments(arguments);
            return hallPageFragment;
        }

        /**
         * The COMPANION field builds its instance through this constructor, passing a null marker.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
