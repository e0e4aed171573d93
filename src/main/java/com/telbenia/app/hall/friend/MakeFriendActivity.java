/*
 * Hosts the make-friend screen. findView makes the status bar transparent, and setView attaches a
 * single MakeFriendFragment under a fixed tag and reports the page view to ReportTracker. The view
 * cache maps view ids to looked-up views so repeated lookups skip findViewById. The presenter is a
 * MakeFriendPresenter.
 */
package com.telbenia.app.hall.friend;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.telbenia.telbenia.service.report.ReportTracker;
import com.telbenia.app.modules.hall.R;
import com.lansabex.utils.StatusBarUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;

import java.util.HashMap;

public final class MakeFriendActivity extends MVPBaseActivity {
    private HashMap _$_findViewCache;

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * The map is created on first use. A miss calls findViewById and stores the result. A null
     * result is stored too, so it is looked up again next time.
     */
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            view = findViewById(viewId);
            this._$_findViewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    protected MakeFriendPresenter buildPresenter() {
        return new MakeFriendPresenter();
    }

    protected int getContentViewId() {
        return R.layout.hall_activity_make_friend;
    }

    public void findView() {
        StatusBarUtil.setTransparent(this);
    }

    public void setListener() {
    }

    public void setView() {
        // The lookup by tag finds a fragment that was restored after recreation, so no second copy
        // is stacked on rootView.
        Fragment makeFriendFragment = getSupportFragmentManager().findFragmentByTag("MakeFriendFragment.TAG");
        if (makeFriendFragment == null) {
            makeFriendFragment = new MakeFriendFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.rootView, makeFriendFragment, "MakeFriendFragment.TAG").commit();
        }
        // Runs on every setView call, whether or not the fragment was reused.
        ReportTracker.INSTANCE.showMakeFriendsPage();
    }
}
