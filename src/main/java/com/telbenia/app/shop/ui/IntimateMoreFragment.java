/*
 * Shows an intimate relation's backgrounds as a vertical list and turns a preview tap into a
 * purchase request. findView reads intimateId from the arguments that newInstance stored. setView
 * builds the adapter and asks IntimateMorePresenter to load data. The presenter answers through
 * showBackgroundList when it has cached info, or through showIntimateData after a store query. A
 * preview tap posts a BuyParams.BuyInfo event on CoreEvents, which IntimateShopActivity subscribes
 * to and answers by opening its goods list dialog. The fragment registers with CoreEvents before
 * its views are set and unregisters on destroy.
 */
package com.telbenia.app.shop.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.im.view.ListDividerDecoration;
import com.telbenia.app.shop.R;
import com.telbenia.app.shop.ui.adapter.ShopBigBackgroundAdapter;
import com.telbenia.app.shop.ui.buy.BuyParams;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPCacheFragment;

import app.room.RoomMessages2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IntimateMoreFragment extends MVPCacheFragment implements IntimateMoreView {

    private RecyclerView backgroundRecycler;
    private ShopBigBackgroundAdapter backgroundAdapter;
    /**
     * Stays 0 when the fragment has no arguments, and that 0 is then passed to the presenter.
     */
    private long intimateId = 0L;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The argument key "intimate" must match the one read back in findView. Otherwise intimateId
     * falls back to 0.
     */
    public static IntimateMoreFragment newInstance(long intimateId) {
        Bundle args = new Bundle();
        args.putLong("intimate", intimateId);
        IntimateMoreFragment fragment = new IntimateMoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    protected IntimateMorePresenter newPresenter() {
        return new IntimateMorePresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.more_background_layout;
    }

    @Override
    public void initBefore() {
        CoreEvents.register(this);
    }

    @Override
    public void onDestroy() {
        CoreEvents.unregister(this);
        // Releases the adapter and drops it, so later presenter callbacks find backgroundAdapter
        // null rather than a released adapter.
        if (backgroundAdapter != null) {
            backgroundAdapter.release();
            backgroundAdapter = null;
        }
        super.onDestroy();
    }

    @Override
    public void findView() {
        backgroundRecycler = (RecyclerView) findViewById(R.id.recyclerView);
        if (getArguments() != null) {
            intimateId = getArguments().getLong("intimate");
        }
    }

    @Override
    public void setView() {
        backgroundAdapter = new ShopBigBackgroundAdapter(getActivity());
        backgroundRecycler.setAdapter(backgroundAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        backgroundRecycler.setLayoutManager(linearLayoutManager);

        // The divider is 16dp high in #F6F6F6. applyDimension turns dp into pixels and the cast
        // truncates, so at density 2.0 it is 32 px, and at density 1.5 it is 24 px.
        ListDividerDecoration listDividerDecoration = ListDividerDecoration.createVertical(getActivity(),
                Color.parseColor("#F6F6F6"), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getActivity().getResources().getDisplayMetrics()));
        backgroundRecycler.addItemDecoration(listDividerDecoration);

        backgroundAdapter.setOnPreviewClickListener(new ShopBigBackgroundAdapter.OnPreviewClickListener() {
            @Override
            public void onPreviewClick(RoomMessages2.GoodsBundle goodsBundle) {
                if (getActivity() != null) {
                    // The count is fixed at 1, and the event carries this fragment's host activity
                    // for the dialog. Taps arriving while the fragment is detached are dropped.
                    CoreEvents.post(new BuyParams.BuyInfo(goodsBundle, 1, getActivity()));
                }
            }
        });

        ((IntimateMorePresenter) getPresenter()).loadIntimateData(intimateId);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void showBackgroundList(List<RoomMessages2.GoodsBundle> backgroundList) {
        // The cached path passes its list straight through with the same mode 2 as
        // showIntimateData, so both paths render alike.
        backgroundAdapter.setData(backgroundList, 2);
    }

    @Override
    public void showIntimateData(RoomMessages2.IntimateInfo intimateInfo) {
        // The presenter's store response is copied into a fresh mutable list rather than handing
        // the adapter a view backed by the array.
        List<RoomMessages2.GoodsBundle> backgroundList = new ArrayList<>();
        backgroundList.clear();
        // An empty background array leaves the adapter untouched, so earlier data, if any, stays
        // on screen. A null array throws NullPointerException.
        if (intimateInfo.background.length > 0) {
            List bgroundList = Arrays.asList(intimateInfo.background);
            backgroundList.addAll(bgroundList);
            backgroundAdapter.setData(backgroundList, 2);
        }
    }

    @Override
    public int getContainerViewId() {
        return 0;
    }

    @Override
    public boolean needCacheInMemory() {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
