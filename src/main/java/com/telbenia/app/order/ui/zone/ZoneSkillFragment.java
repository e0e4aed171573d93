/*
 * Shows the skill listings of one player along with an empty-state layout. initBefore reads the
 * player ids and a serialized PlayerInfo2 from the fragment arguments. setView builds the adapter
 * and list, then shows that cached player if there is one. After that, the presenter pushes fresh
 * player data through showUserBean. showUserBean keeps only listed skills, replaces the adapter's
 * items and toggles the empty view from the resulting count. Tapping a row routes to the skill
 * details screen with the skill id, the second player id and the serialized player.
 */
package com.telbenia.app.order.ui.zone;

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

public final class ZoneSkillFragment extends MVPCacheFragment implements ZoneSkillView {
    /**
     * Maps view id to view for _$_findCachedViewById; it is emptied in onDestroyView so views from
     * a destroyed hierarchy are not returned.
     */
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
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(viewId));
        // A null stored for a missing id reads the same as absent, so that id is looked up again
        // on the next call.
        if (view == null) {
            View rootView = getView();
            // Before the fragment has a view, or after it is gone, there is nothing to search and
            // null is returned uncached.
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(viewId);
            this._$_findViewCache.put(Integer.valueOf(viewId), view);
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
        _$_clearFindViewByIdCache();
    }

    @Override
    public void findView() {
        // Fills mSkillRv and mEmptyLl from the content view; setView and showUserBean dereference
        // both fields, so they depend on this binding.
        ButterKnife.bind(this, this.mContentView);
    }

    @Override
    public void setListener() {
    }

    @Override
    public void setView() {
        this.adapter = new ZoneSkillAdapter(this.mActivity);
        // The click does nothing until a player is known or when the item is null. The route
        // carries the clicked skill's id, otherPlayerId as playerid2 (not playerId), and the
        // player re-serialized to bytes.
        this.adapter.setItemClickListener(new SimpleRecyclerAdapter.ItemClickListener<GameMessages2.SkillBillInfo>() {
            @Override
            public void onItemClick(GameMessages2.SkillBillInfo skillBillInfo, int position, View view) {
                GameMessages2.PlayerInfo2 playerInfo;
                playerInfo = ZoneSkillFragment.this.userBean;
                if (playerInfo != null && skillBillInfo != null) {
                    ARouter.getInstance().build("/order/skill/SkillDetailsActivity").withInt("skillid", skillBillInfo.skillId).withLong("playerid2", ZoneSkillFragment.this.otherPlayerId).withByteArray("playerBean", MessageNano.toByteArray(playerInfo)).navigation();
                }
            }
        });
        this.mSkillRv.setLayoutManager(new LinearLayoutManager(this.mActivity));
        // With nested scrolling off, scroll gestures go to an enclosing scrolling parent rather
        // than being consumed by this list.
        this.mSkillRv.setNestedScrollingEnabled(false);
        this.mSkillRv.setAdapter(this.adapter);
        // The player parsed from the arguments can only be shown once the adapter exists, so it is
        // replayed here.
        if (this.userBean != null) {
            showUserBean(this.userBean);
        }
    }

    @Override
    public long getPlayerId() {
        return this.playerId;
    }

    @Override
    public void showUserBean(GameMessages2.PlayerInfo2 playerInfo) {
        this.userBean = playerInfo;
        // When skillInfos is null, the adapter keeps its current items, and the empty view below
        // still follows the current count.
        if (playerInfo.skillInfos != null) {
            ZoneSkillAdapter zoneSkillAdapter = this.adapter;
            // If this runs before setView, only userBean is stored, and setView applies it later.
            if (zoneSkillAdapter != null) {
                ArrayList listedSkills = new ArrayList();
                // Only skills with status 1 are listed
                for (GameMessages2.SkillBillInfo skillBillInfo : playerInfo.skillInfos) {
                    if (skillBillInfo.status == 1) {
                        listedSkills.add(skillBillInfo);
                    }
                }
                // For example, skills with statuses 1, 0 and 1 yield two rows, so the empty layout
                // is hidden; all statuses other than 1 yield zero rows and show it.
                zoneSkillAdapter.setItems(CollectionsKt.toList(listedSkills));
            }
        }
        this.mEmptyLl.setVisibility((this.adapter != null ? this.adapter.getItemCount() : 0) > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initBefore() {
        try {
            Bundle arguments = getArguments();
            // Missing arguments or a missing key give 0.
            this.playerId = arguments != null ? arguments.getLong("playerid") : 0L;
            Bundle arguments2 = getArguments();
            this.otherPlayerId = arguments2 != null ? arguments2.getLong("playerid2") : 0L;
            Bundle arguments3 = getArguments();
            byte[] byteArray = arguments3 != null ? arguments3.getByteArray("playerBean") : null;
            if (byteArray != null) {
                // parseFrom declares a checked parse exception, which leaves this method through
                // sneakyThrow unchanged, without being wrapped.
                this.userBean = GameMessages2.PlayerInfo2.parseFrom(byteArray);
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword only lets the compiler treat this
            // branch as ending.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
