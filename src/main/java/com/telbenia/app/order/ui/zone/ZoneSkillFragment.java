package com.telbenia.app.order.ui.zone;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telbenia.app.order.R;
import com.telbenia.app.widgets.base.SimpleRecyclerAdapter;
import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPCacheFragment;

import kotlin.collections.CollectionsKt;

import app.room.GameMessages2;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows a player's listed skills, or an empty view when none remain after filtering. Data comes
 * from fragment arguments or from the presenter.
 */
public final class ZoneSkillFragment extends MVPCacheFragment implements ZoneSkillView {
    private HashMap _$_findViewCache;
    private ZoneSkillAdapter adapter;
    @BindView(R.id.zone_skill_empty_ll)
    public LinearLayout mEmptyLl;
    @BindView(R.id.zone_skill_rv)
    public RecyclerView mSkillRv;
    private long otherPlayerId;
    private long playerId;
    private GameMessages2.PlayerInfo2 userBean;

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
        // A stored null counts as a miss, so ids not yet present are looked up again on every
        // call.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public int getContainerViewId() {
        return 0;
    }

    @Override
    public int getContentViewId() {
        return R.layout.order_fragment_zone_skill;
    }

    @Override
    public boolean needCacheInMemory() {
        return false;
    }

    protected ZoneSkillPresenter newPresenter() {
        return new ZoneSkillPresenter();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed hierarchy, so they are dropped here.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void findView() {
        ButterKnife.bind(this, this.mContentView);
    }

    @Override
    public void setListener() {
    }

    @Override
    public void setView() {
        Activity activity = this.mActivity;
        Context context = activity;
        this.adapter = new ZoneSkillAdapter(context);
        ZoneSkillAdapter zoneSkillAdapter = this.adapter;
        zoneSkillAdapter.setItemClickListener(new SimpleRecyclerAdapter.ItemClickListener<GameMessages2.SkillBillInfo>() {
            @Override
            public void onItemClick(GameMessages2.SkillBillInfo skillBillInfo, int i, View view) {
                GameMessages2.PlayerInfo2 playerInfo;
                playerInfo = ZoneSkillFragment.this.userBean;
                // Clicks do nothing until a player is known. The detail screen receives skillid,
                // playerid2 and the whole player serialised as bytes.
                if (playerInfo != null && skillBillInfo != null) {
                    ARouter.getInstance().build("/order/skill/SkillDetailsActivity").withInt("skillid", skillBillInfo.skillId).withLong("playerid2", ZoneSkillFragment.this.otherPlayerId).withByteArray("playerBean", MessageNano.toByteArray(playerInfo)).navigation();
                }
            }
        });
        RecyclerView recyclerView = this.mSkillRv;
        Context context2 = this.mActivity;
        recyclerView.setLayoutManager(new LinearLayoutManager(context2));
        RecyclerView recyclerView2 = this.mSkillRv;
        recyclerView2.setNestedScrollingEnabled(false);
        RecyclerView recyclerView3 = this.mSkillRv;
        recyclerView3.setAdapter(this.adapter);
        // A player parsed in initBefore arrived before the adapter existed, so it is replayed
        // here.
        GameMessages2.PlayerInfo2 playerInfo = this.userBean;
        if (playerInfo != null) {
            showUserBean(playerInfo);
        }
    }

    @Override
    public long getPlayerId() {
        return this.playerId;
    }

    @Override
    public void showUserBean(GameMessages2.PlayerInfo2 playerInfo) {
        this.userBean = playerInfo;
        // A null skillInfos array leaves the adapter's current items untouched.
        GameMessages2.SkillBillInfo[] skillBillInfoArr = playerInfo.skillInfos;
        if (skillBillInfoArr != null) {
            ZoneSkillAdapter zoneSkillAdapter = this.adapter;
            if (zoneSkillAdapter != null) {
                GameMessages2.SkillBillInfo[] skillBillInfoArr2 = playerInfo.skillInfos;
                ArrayList arrayList = new ArrayList();
                // Only skills with status 1 are listed
                for (GameMessages2.SkillBillInfo skillBillInfo : skillBillInfoArr2) {
                    if (skillBillInfo.status == 1) {
                        arrayList.add(skillBillInfo);
                    }
                }
                // Replaces the adapter contents with the filtered copy rather than appending to
                // them.
                zoneSkillAdapter.setItems(CollectionsKt.toList((Iterable) arrayList));
            }
        }
        LinearLayout linearLayout = this.mEmptyLl;
        ZoneSkillAdapter zoneSkillAdapter2 = this.adapter;
        // The empty view is VISIBLE (0) when there is no adapter or no item, and GONE (8)
        // otherwise.
        linearLayout.setVisibility((zoneSkillAdapter2 != null ? zoneSkillAdapter2.getItemCount() : 0) > 0 ? 8 : 0);
    }

    @Override
    public void initBefore() {
        try {
            Bundle arguments = getArguments();
            // Missing arguments leave both ids at 0.
            this.playerId = arguments != null ? arguments.getLong("playerid") : 0L;
            Bundle arguments2 = getArguments();
            this.otherPlayerId = arguments2 != null ? arguments2.getLong("playerid2") : 0L;
            Bundle arguments3 = getArguments();
            byte[] byteArray = arguments3 != null ? arguments3.getByteArray("playerBean") : null;
            if (byteArray != null) {
                // parseFrom declares a checked exception; it is rethrown unchecked, so malformed
                // bytes abort initBefore.
                this.userBean = GameMessages2.PlayerInfo2.parseFrom(byteArray);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates unchanged. The
        // method never returns normally.
        throw (T) thrown;
    }
}
