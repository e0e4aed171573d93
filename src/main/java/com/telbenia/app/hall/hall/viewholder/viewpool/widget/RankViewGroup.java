/*
 * Layout holding a horizontal rank list. initDelegate finds the RecyclerView, and setView wires a
 * RankAdapter fed from rankItemList with a reversed LinearLayoutManager. No presenter is bound,
 * and dismissal does nothing.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.modules.hall.R;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseLayout;

import app.trends.ConfigProtos;

import java.util.List;

public class RankViewGroup extends MVPBaseLayout {

    RecyclerView rankRecyclerView;
    RankAdapter rankAdapter;
    /**
     * Read once in setView. The list must be set before setView runs, because later
     * setRankItemList calls do not reach the adapter.
     */
    List<ConfigProtos.RankItem> rankItemList;

    public RankViewGroup(Context context) {
        super(context);
    }

    public RankViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RankViewGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected BasePresenter bindContent() {
        return null;
    }

    @Override
    protected void initDelegate() {
        rankRecyclerView = findViewById(R.id.rank_rv);
    }

    @Override
    protected void setView() {

        // reverseLayout true places position 0 at the end edge and later items toward the start.
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL,true);
        rankAdapter = new RankAdapter(getContext());
        rankAdapter.setItems(rankItemList);
        rankRecyclerView.setAdapter(rankAdapter);
        rankRecyclerView.setLayoutManager(llm);
    }

    @Override
    public int getContentViewId() {
        return R.layout.hall_card_rank_viewgroup;
    }

    @Override
    protected void onDismissed() {

    }

    /**
     * Only stores the reference; it does not rebind or notify.
     */
    public void setRankItemList(List<ConfigProtos.RankItem> rankItemList) {
        this.rankItemList = rankItemList;
    }
}
