/*
 * Shows uncertified skills in a three-column grid under a title. The constructor creates the
 * adapter, setView attaches it with a grid layout and spacing, and setUncertifiedData sets the
 * visibility of the title and container before passing both lists to the adapter. Views come from
 * a lazily filled cache that maps view ids to views.
 */
package com.telbenia.app.order.ui.skill;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.order.R;
import com.telbenia.app.widgets.recyclerview.GridSpacingItemDecoration;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseView;
import com.dalvenix.core.util.DensityUtil;

import java.util.HashMap;
import java.util.List;

import app.room.GameMessages2.GiftConfig;
import app.room.GameMessages2.SkillStatus;

public final class OrderSkillsUnCertifiedView extends MVPBaseView {
    private HashMap _$_findViewCache;
    private final UncertifiedSkillAdapter adapter;

    public OrderSkillsUnCertifiedView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Throws ClassCastException unless the context is an Activity.
        this.adapter = new UncertifiedSkillAdapter((Activity) context);
    }

    @Override
    public BasePresenter initLifecycle() {
        return newPresenter();
    }

    protected SkillBasePresenter newPresenter() {
        return new SkillBasePresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.order_skills_uncertified_view;
    }

    @Override
    protected void findView() {
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void setView() {
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rvOderSkillsUnCertified);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Both spacing arguments use the same dpToPx conversion of 12.5, so rows and columns get
        // equal gaps.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(DensityUtil.dpToPx(getContext(), 12.5f), DensityUtil.dpToPx(getContext(), 12.5f), false));
        recyclerView.setAdapter(this.adapter);
    }

    public final void setUncertifiedData(List<SkillStatus> list, List<GiftConfig> allSkillsUnCertified) {
        // Visibility depends only on allSkillsUnCertified, which must be non-null; the statuses
        // list has no effect on it. Example: an empty config list hides both the title and the
        // container even when statuses has entries.
        if (allSkillsUnCertified.isEmpty()) {
            TextView titleView = (TextView) _$_findCachedViewById(R.id.tvTitle);
            titleView.setVisibility(View.GONE);
            FrameLayout container = (FrameLayout) _$_findCachedViewById(R.id.fl_container);
            container.setVisibility(View.GONE);
        } else {
            TextView titleView = (TextView) _$_findCachedViewById(R.id.tvTitle);
            titleView.setVisibility(View.VISIBLE);
            FrameLayout container = (FrameLayout) _$_findCachedViewById(R.id.fl_container);
            container.setVisibility(View.VISIBLE);
        }
        // Both lists reach the adapter in every case, including when the section is hidden.
        this.adapter.setData(list, allSkillsUnCertified);
    }

        public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A null lookup result is cached as null and retried on the next call.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            view = findViewById(viewId);
            this._$_findViewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }
}
