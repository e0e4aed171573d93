/*
 * RecyclerView that lists crack records vertically, filling its RewardListAdapter from event-bus
 * messages. It registers with CoreEvents only while attached to a window, so events sent while it
 * is detached are not delivered to it. Each EggDataHolder event passes its records to the adapter,
 * turns paging off after an empty page and shows or hides an optional empty view. setLoadData
 * gives the adapter the callback it runs when the last row is bound.
 */
package com.telbenia.app.egg.ui.myrewards;

import kotlin.collections.ArraysKt;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.egg.serviceapi.EggBeans;
import com.dalvenix.core.CoreEvents;

import app.room.RoomMessages;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class MyRewardListView extends RecyclerView {
    private View emptyView;
    private RewardListAdapter adapter;

    public MyRewardListView(Context context) {
        super(context);
        // The adapter is created before initView in every constructor, because initView attaches
        // it and would otherwise attach null.
        this.adapter = new RewardListAdapter();
        initView();
    }

    public final View getEmptyView() {
        return this.emptyView;
    }

    /**
     * Setting the view does not change its visibility; only onNewCrackLogEvent shows or hides it.
     */
    public final void setEmptyView(View view) {
        this.emptyView = view;
    }

    public final void initView() {
        setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(this.adapter);
    }

    public final void setLoadData(Function0<Unit> loadMoreListener) {
        this.adapter.setLoadMoreListener(loadMoreListener);
    }

    public MyRewardListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.adapter = new RewardListAdapter();
        initView();
    }

    public MyRewardListView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.adapter = new RewardListAdapter();
        initView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        CoreEvents.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CoreEvents.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onNewCrackLogEvent(EggBeans.EggDataHolder event) {
        // An empty page sets loadMoreEnabled to false, so binding the last row stops asking for
        // more. A non-empty page turns paging back on.
        List<RoomMessages.CrackRecord> records = ArraysKt.toList(event.getData().crackLog);
        this.adapter.addData(records);
        this.adapter.setLoadMoreEnabled(!records.isEmpty());
        // The test uses the adapter's total count after addData. For example, an empty first page
        // with no earlier rows shows the empty view, while an empty later page keeps the rows and
        // hides it.
        if (this.adapter.getItemCount() == 0) {
            if (this.emptyView != null) {
                this.emptyView.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        if (this.emptyView != null) {
            this.emptyView.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRewardPoolRes(EggBeans.EggCancelEvent event) {
    }
}
