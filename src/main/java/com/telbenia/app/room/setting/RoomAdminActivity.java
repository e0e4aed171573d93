/*
 * Screen that lists a room's super admins and admins and lets the user remove one. setView builds
 * the list and its adapter. List data arrives later through onAdminListLoaded. A confirmed removal
 * comes back from the adapter's dialog through cancelAdmin, which hands the player id to the
 * AdminSettingPresenter. View lookups by id go through a small per-activity cache.
 */
package com.telbenia.app.room.setting;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.modules.room.R;
import com.lansabex.utils.ActivityStatusBar;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;

import app.room.RoomMessages;

import java.util.HashMap;

public final class RoomAdminActivity extends MVPBaseActivity implements RoomAdminCallback, CancelRoomAdminListener {
    /**
     * Maps view ids to looked-up views; it is created lazily on the first cached lookup.
     */
    private HashMap _$_findViewCache;
    /**
     * Null until initRecyclerView runs from setView.
     */
    private RoomAdminAdapter adminAdapter;

    protected AdminSettingPresenter newPresenter() {
        return new AdminSettingPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_room_admin;
    }

    @Override
    public void setView() {
        super.setView();
        ActivityStatusBar.setStatusBarColor(this, R.color.COLOR_NB2);
        View titleView = findViewById(R.id.txtTitle);
        ((TextView) titleView).setText("管理员");
        initRecyclerView();
    }

    private final void initRecyclerView() {
        // Both lookups of this id return the same view, because the second one is served from the
        // cache.
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.layoutRoomAdmin);
        recyclerView.setLayoutManager(new LinearLayoutManager((Context) this));
        this.adminAdapter = new RoomAdminAdapter(this);
        RecyclerView adminListView = (RecyclerView) _$_findCachedViewById(R.id.layoutRoomAdmin);
        adminListView.setAdapter(this.adminAdapter);
    }

    @Override
    public void setListener() {
        super.setListener();
        ((ImageView) findViewById(R.id.btnBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RoomAdminActivity.this.finish();
            }
        });
    }

    @Override
    public void onAdminListLoaded(RoomMessages.RoomAdminList adminList) {
        // A null list is dropped, and so is one that arrives before setView has created the
        // adapter; in both cases the adapter keeps what it showed before.
        if (adminList != null) {
            RoomAdminAdapter roomAdminAdapter = this.adminAdapter;
            if (roomAdminAdapter != null) {
                roomAdminAdapter.setAdmins(adminList);
            }
        }
    }

    /**
     * Called after the user confirms in the adapter's dialog; every removal passes the same fixed
     * second argument, 10, to the presenter.
     */
    @Override
    public void cancelAdmin(long playerId) {
        ((AdminSettingPresenter) getPresenter()).setAdmin(playerId, 10);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null)
            this._$_findViewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null)
            this._$_findViewCache = new HashMap();
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // A miss calls findViewById and stores the result even when it is null, so an id with no
        // view is looked up again on the next call.
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public BasePresenter createPresenter() {
        return (BasePresenter) newPresenter();
    }
}
