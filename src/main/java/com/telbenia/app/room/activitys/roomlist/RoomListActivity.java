/*
 * Shows a list of rooms. The list arrives as serialized bytes in the launch intent, is parsed once
 * in setView, and is handed to a lazily built RoomListAdapter inside a vertical RecyclerView.
 * Clicking a row enters that room through RoomNavigator, and users whose profile has a clan id
 * above 0 also get a menu entry that opens the add-room dialog. Rooms added later come in through
 * addRoom, which RoomListPresenter calls on a successful add-room response. Activity results are
 * forwarded to the add-room dialog, found by its fragment tag.
 */
package com.telbenia.app.room.activitys.roomlist;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.ProfileInfo;
import com.telbenia.telbenia.service.user.session.UserSession;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.activitys.addroom.AddRoomDialog;
import com.lansabex.utils.ActivityStatusBar;
import com.dalsarel.DensityUtils;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;

import app.room.RoomMessages3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;

import java.util.HashMap;

public final class RoomListActivity extends MVPBaseActivity implements RoomListView {
    /**
     * View-by-id cache, filled by _$_findCachedViewById and emptied by _$_clearFindViewByIdCache.
     */
    private HashMap _$_findViewCache;

    /**
     * Serialized RoomInfoList taken from the launch intent by the injector; null or empty means
     * the list starts empty.
     */
    public byte[] roomListRes;
    /**
     * The adapter is created on the first getAdapter call and reused afterwards, so setView and
     * setListener share one instance.
     */
    private final kotlin.Lazy adapter$delegate = LazyKt.lazy((kotlin.jvm.functions.Function0) RoomListActivity$adapter$1.INSTANCE);

    static final /* synthetic */ KProperty[] $$delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RoomListActivity.class), "adapter", "getAdapter()Lcom/telbenia/app/room/activitys/roomlist/RoomListAdapter;"))};

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    protected RoomListPresenter newPresenter() {
        return new RoomListPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_room_list;
    }

    @Override
    public void findView() {
        ActivityStatusBar.setWhiteBarColor((Activity) this);
    }

    @Override
    public void setView() {
        // Any failure in this block, including a parse error on bad bytes, is rethrown unchanged
        // through rethrow.
        try {
            TextView tvTitle = (TextView) findViewById(R.id.txtTitle);
            Intrinsics.checkExpressionValueIsNotNull(tvTitle, "findViewById<TextView>(R.id.txtTitle)");
            tvTitle.setText(getString(R.string.room_list));
            TextView tvMenu = (TextView) findViewById(R.id.tv_menu);
            UserServiceApi userService = ServiceHelper.getService(UserServiceApi.class);
            Intrinsics.checkExpressionValueIsNotNull(userService, "SC.get(IUserService::class.java)");
            UserSession userSession = userService.getUserSession();
            Intrinsics.checkExpressionValueIsNotNull(userSession, "SC.get(IUserService::class.java).userSession");
            ProfileInfo profile = userSession.getProfile();
            Intrinsics.checkExpressionValueIsNotNull(profile, "SC.get(IUserService::cla\u2026userSession.masterProfile");
            // Profiles with a clan id above 0 see the add-room menu; 0 or below hides it, though
            // its text and click listener are still set.
            if (profile.getClanId() > 0) {
                Intrinsics.checkExpressionValueIsNotNull(tvMenu, "tvMenu");
                tvMenu.setVisibility(View.VISIBLE);
            } else {
                Intrinsics.checkExpressionValueIsNotNull(tvMenu, "tvMenu");
                tvMenu.setVisibility(View.GONE);
            }
            tvMenu.setText(getString(R.string.add_new_room));
            tvMenu.setTextColor(Color.parseColor("#FFB400"));
            tvMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    showAddRoomDialog();
                }
            });
            ((ImageView) findViewById(R.id.btnBack)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    finish();
                }
            });
            RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rvRoomList);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvRoomList");
            recyclerView.setAdapter(getAdapter());
            RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.rvRoomList);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "rvRoomList");
            recyclerView2.setLayoutManager(new LinearLayoutManager((Context) this));
            ((RecyclerView) _$_findCachedViewById(R.id.rvRoomList)).addItemDecoration(new com.telbenia.app.hall.ListDividerDecoration((Context) this, 1, DensityUtils.dip2px(10), 0));
            byte[] roomListBytes = this.roomListRes;
            if (roomListBytes != null) {
                // Null or zero-length bytes skip parsing and leave the adapter empty.
                if (!(roomListBytes.length == 0)) {
                    RoomMessages3.RoomInfoList roomInfoListRes = RoomMessages3.RoomInfoList.parseFrom(roomListBytes);
                    RoomListAdapter adapter = getAdapter();
                    RoomMessages3.RoomInfo2[] roomInfoExt = roomInfoListRes.roomInfoExt;
                    Intrinsics.checkExpressionValueIsNotNull(roomInfoExt, "roomInfoListRes.roomInfoExt");
                    // Appends the parsed rooms in their array order.
                    adapter.addData(kotlin.collections.ArraysKt.toList(roomInfoExt));
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void addRoom(RoomMessages3.RoomInfo2 roomInfoExt) {
        Intrinsics.checkParameterIsNotNull(roomInfoExt, "roomInfoExt");
        // Appends one room to the end of the list.
        getAdapter().addItem(roomInfoExt);
    }

    /**
     * Shows the dialog for creating a new room.
     */
    private void showAddRoomDialog() {
        AddRoomDialog dialog = new AddRoomDialog();
        dialog.setWidthRatio(0.8F);
        if (!dialog.isAdded()) {
            // This tag must match the lookup in onActivityResult, or results would not reach the
            // dialog.
            dialog.show(getSupportFragmentManager(), "addRoomFragment");
        }
    }

    /** The picker is started by the activity: its cover goes on to the add-room dialog. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        androidx.fragment.app.Fragment dialog = getSupportFragmentManager().findFragmentByTag("addRoomFragment");
        // If no dialog with the tag is attached, the result goes no further.
        if (dialog != null) {
            dialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void setListener() {
        // Row clicks enter the clicked room; this is separate from the label click that the
        // adapter sets itself.
        getAdapter().setItemClickListener((RoomListAdapter.OnItemClickListener) new RoomListActivity$setListener$1());
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // On a miss, findViewById is called and the result stored. A null result is stored too,
        // but it is looked up again next time, since get returns null for it.
        View view = (View) this._$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }

    public final RoomListAdapter getAdapter() {
        kotlin.Lazy delegate = this.adapter$delegate;
        KProperty property = $$delegatedProperties[0];
        return (RoomListAdapter) delegate.getValue();
    }

    // Rethrows checked exceptions unchanged without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
