/*
 * Hall home page fragment that uses its own layout with a toolbar view and listens on the core
 * event bus. It registers in findView before the base view setup. In onDestroyView it calls
 * removeSticky and unregisters, so the subscription is tied to the view's lifetime. getLtBelowView
 * returns the toolbar, and for home type 3 it first turns the toolbar's home icon into a rank
 * button. View lookups use the same lazy id cache as the other hall fragments.
 */
package com.telbenia.app.hall.hall.yule.page;

import android.os.Bundle;
import android.view.View;

import com.telbenia.app.hall.hall.yule.customview.pagetoolbarview.HallHomePageToolbarView;
import com.telbenia.app.modules.hall.R;
import com.fenlario.module.hallpage.hallapi.api.result.HallResult;
import com.dalsarel.KerryEnvironment;
import com.dalvenix.core.CoreEvents;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class HallHomeFragment extends HallNewFragment {
    public static final Companion COMPANION = new Companion((DefaultConstructorMarker) null);
    private HashMap viewCache;

    @Override
    public void findView() {
        // Paired with the unregister in onDestroyView, and done before the base setup runs.
        CoreEvents.register(this);
        super.findView();
    }

    @Override
    public boolean isNavCenter() {
        return false;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_hall_home;
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onRvScroll(HallResult.IntBoolResult hallRvMoveEvent) {
        Intrinsics.checkParameterIsNotNull(hallRvMoveEvent, "hallRvMoveEvent");
        if (hallRvMoveEvent.getValue() != this.getHomeType()) {
        }
    }

    @Override
    public View getLtBelowView() {
        // Home type 3 only: the home icon becomes the rank icon, sized 22.5 dp converted to
        // pixels. Tapping it runs RankClickAction, which opens the rank screen and reports the
        // tap.
        if (this.getHomeType() == 3) {
            ((HallHomePageToolbarView) this._$_findCachedViewById(R.id.ll_home_toolbar)).setNavHomeIcon(R.drawable.hall_page_rank_icon, KerryEnvironment.dp2px(22.5F));
            ((HallHomePageToolbarView) this._$_findCachedViewById(R.id.ll_home_toolbar)).setHomeClickListener((Function0) RankClickAction.INSTANCE);
        }

        HallHomePageToolbarView toolbarView = (HallHomePageToolbarView) this._$_findCachedViewById(R.id.ll_home_toolbar);
        // Throws if the toolbar lookup returned null, for example when called before the view
        // exists, instead of passing null to the base class.
        Intrinsics.checkExpressionValueIsNotNull(toolbarView, "ll_home_toolbar");
        return toolbarView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Event bus cleanup comes after super.onDestroyView and before the view cache is cleared.
        CoreEvents.removeSticky(this);
        CoreEvents.unregister(this);
        this._$_clearFindViewByIdCache();
    }

    public static final HallHomeFragment newInstance(int pageId, int homeType) {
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

        // A miss falls back to the root view, and a missing root returns null without caching.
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

    public static final class Companion {
        private Companion() {
        }

        public final HallHomeFragment newInstance(int pageId, int homeType) {
            Bundle arguments = new Bundle();
            arguments.putInt("page_id", pageId);
            // Same argument keys as the other hall fragments' newInstance.
            arguments.putInt("home_type", homeType);
            HallHomeFragment hallPageFragment = new HallHomeFragment();
            hallPageFragment.setArguments(arguments);
            return hallPageFragment;
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
