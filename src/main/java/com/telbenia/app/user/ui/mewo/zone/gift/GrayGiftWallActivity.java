/*
 * Displays one player's gift list in a three-column grid, and swaps to an empty-state layout when
 * the list is empty. onCreate asks GrayGiftWallPresenter to load gifts for playerId. The presenter
 * later calls showGifts with the reply, so the activity never reads the result directly. The
 * adapter is built in setView, so setView must have run before a reply reaches showGifts.
 */
package com.telbenia.app.user.ui.mewo.zone.gift;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.room.GiftMessages;

import com.telbenia.app.modules.user.R;
import com.telbenia.app.user.ui.mewo.adapter.GrayGiftAdapter;
import com.telbenia.app.widgets.recyclerview.GridSpacingItemDecoration;
import com.lansabex.utils.ActivityStatusBar;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;
import com.dalvenix.core.util.DensityUtil;

import java.util.List;

/**
 * 未点亮的礼物墙
 */
public class GrayGiftWallActivity extends MVPBaseActivity
        implements GrayGiftWallView {
    /**
     * Player whose gifts are requested; the ARouter injector overwrites it from the "playerid"
     * intent extra.
     */
    public long playerId = 0;

    private TextView titleView;
    private RecyclerView recyclerView;
    private ImageView backButton;
    private LinearLayout emptyView;
    private GrayGiftAdapter adapter;


    @Override
    protected BasePresenter createPresenter() {
        // Built through newPresenter, which onCreate later casts to GrayGiftWallPresenter, so any
        // override of newPresenter must return that type.
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The request is only a trigger; the gifts come back asynchronously through showGifts.
        super.onCreate(savedInstanceState);

        ((GrayGiftWallPresenter) getPresenter()).requestGrayGiftWall(playerId);
    }

    protected GrayGiftWallPresenter newPresenter() {
        return new GrayGiftWallPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.user_zone_no_light_gift_wall;
    }

    @Override
    public void findView() {
        titleView = findViewById(R.id.txtTitle);
        backButton = findViewById(R.id.btnBack);
        recyclerView = findViewById(R.id.rv_data);
        emptyView = findViewById(R.id.ll_empty);
    }

    @Override
    public void setView() {
        ActivityStatusBar.setStatusBarColor(this, R.color.COLOR_NB2);

        titleView.setText( "未点亮礼物");

        recyclerView.setLayoutManager(new GridLayoutManager(this,3));
        // Cell gap of 10 dp, converted to pixels for the screen's density.
        int space = DensityUtil.dp2px(this, 10.0F);
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(space, 10,false);
        recyclerView.addItemDecoration(gridSpacingItemDecoration);
        adapter = new GrayGiftAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setListener() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void showGifts(List<GiftMessages.Gift> items) {
        // An empty list hides the grid but leaves the adapter's previous items in place.
        if (!items.isEmpty()) {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            adapter.setItems((List) items);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }



}
