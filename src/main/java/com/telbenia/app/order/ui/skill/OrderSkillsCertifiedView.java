/*
 * Shows a titled vertical list of skill bills inside an MVPBaseView. The constructor builds the
 * adapter, setView puts that adapter into the RecyclerView from the inflated layout, and setData
 * toggles the title and passes the list to the same adapter. Both methods fetch views through a
 * lazily built cache that maps view ids to views.
 */
package com.telbenia.app.order.ui.skill;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.order.R;
import com.telbenia.app.widgets.recyclerview.MarginItemDecoration;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseView;

import java.util.HashMap;
import java.util.List;

import app.room.GameMessages2.SkillBillInfo;

public final class OrderSkillsCertifiedView extends MVPBaseView {
    private HashMap _$_findViewCache;
    private final CertifiedSkillAdapter adapter;

    public OrderSkillsCertifiedView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        this.adapter = new CertifiedSkillAdapter((Activity) context);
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
        return R.layout.order_skills_certified_view;
    }

    @Override
    protected void findView() {
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void setView() {
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rvOderSkillsCertified);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new MarginItemDecoration(15, 16, 15, 16));
        // The adapter already exists from the constructor, so setData can feed it whether or not
        // this method has run.
        recyclerView.setAdapter(this.adapter);
    }

    public final void setData(List<SkillBillInfo> list) {
        TextView textView = (TextView) _$_findCachedViewById(R.id.tvTitle);
        // Title is hidden when there is nothing to show
        int i = 1;
        // Example: null or an empty list leaves i at 1 and the title GONE, while a one-item list
        // sets i to 0 and shows the title.
        if (list != null) {
            if (!list.isEmpty()) {
                i = 0;
            }
        }
        textView.setVisibility(i != 0 ? View.GONE : View.VISIBLE);
        this.adapter.setData(list);
    }

        public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // An id whose lookup returned null is stored as null, so it is searched again on each
        // call.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
