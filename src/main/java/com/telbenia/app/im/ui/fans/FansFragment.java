/*
 * Shows the user's fans in a pull-to-refresh list backed by FansAdapter and driven by
 * FansPresenter. findView binds the refresh layout, list and empty view; setView creates the
 * adapter and configures them; setListener wires refresh and load-more to the presenter and row
 * taps to user profiles or room entry. These must run in that order, since each reads what the
 * previous one set. The presenter answers through showFans or showLoadFailed, and each time the
 * page becomes visible it posts a visibility event and refreshes.
 */
package com.telbenia.app.im.ui.fans;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbenia.telbenia.service.im.bean.FriendItem;
import com.telbenia.telbenia.service.im.c.MessageWrappers;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.session.RoomBaseInfo;
import com.telbenia.telbenia.service.room.session.RoomStateProvider;
import com.telbenia.app.im.R;
import com.telbenia.app.user.model.UserModels;
import com.telbenia.app.room.enter.RoomNavigator;
import com.telbenia.app.widgets.WrapContentLinearLayoutManager;
import com.telbenia.app.widgets.refresh.RefreshFooterView;
import com.telbenia.app.widgets.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPCacheFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class FansFragment extends MVPCacheFragment implements FansView {
    /**
     * Lazily created map from view id to view for _$_findCachedViewById, emptied in onDestroyView.
     */
    private HashMap _$_findViewCache;
    /**
     * Null until setView runs; every access goes through a check that throws if it is still unset.
     */
    private FansAdapter adapter;
    @BindView(R.id.empty_view)
    public LinearLayout emptyView;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.fans_refresh_layout)
    public SmartRefreshLayout refreshLayout;

    public FansFragment() {
    }

    @Override
    public BasePresenter createPresenter() {
        // The cast in getPresenter relies on this returning a FansPresenter.
        return newPresenter();
    }

    public int getContainerViewId() {
        return 0;
    }

    public int getContentViewId() {
        return R.layout.im_fragment_fans;
    }

    public void initBefore() {
    }

    public boolean needCacheInMemory() {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Static accessor used by the listeners below; throws an uninitialized-property exception if
     * called before setView.
     */
    public static final FansAdapter getAdapter(FansFragment fansFragment) {
        FansAdapter fansAdapter = fansFragment.adapter;
        if (fansAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fansAdapter");
        }
        return fansAdapter;
    }

    public static final void forwardEnterRoom(FansFragment fansFragment, FriendItem friendItem) {
        fansFragment.enterRoom(friendItem);
    }

    /**
     * Casts the base class's presenter field; returns null when no presenter is attached, which
     * every caller checks.
     */
    public static final FansPresenter getPresenter(FansFragment fansFragment) {
        return (FansPresenter) fansFragment.mPresenter;
    }

    protected FansPresenter newPresenter() {
        return new FansPresenter();
    }

    @Override
    public void findView() {
        // Must run before setView and setListener, which read the three bound fields.
        ButterKnife.bind(this, this.mContentView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing empties the adapter's list and drops its listener; if setView never ran, the
        // check below throws instead.
        FansAdapter fansAdapter = this.adapter;
        if (fansAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fansAdapter");
        }
        fansAdapter.release();
    }

    @Override
    public void setView() {
        this.adapter = new FansAdapter();
        SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
        if (smartRefreshLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
        }
        // Pull-down refresh and pull-up load-more both use the app's own header and footer views.
        smartRefreshLayout.setRefreshHeader(new RefreshHeaderView(this.mActivity).setPullEnabled(true));
        SmartRefreshLayout smartRefreshLayout2 = this.refreshLayout;
        if (smartRefreshLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
        }
        smartRefreshLayout2.setRefreshFooter(new RefreshFooterView(this.mActivity));
        SmartRefreshLayout smartRefreshLayout3 = this.refreshLayout;
        if (smartRefreshLayout3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
        }
        // Content moves at 0.3 times the finger's travel, so a 100 px drag shifts it about 30 px.
        smartRefreshLayout3.setDragRate(0.3f);
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        }
        recyclerView2.setLayoutManager(new WrapContentLinearLayoutManager(this.mActivity));
        RecyclerView recyclerView3 = this.recyclerView;
        if (recyclerView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        }
        FansAdapter fansAdapter = this.adapter;
        if (fansAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fansAdapter");
        }
        recyclerView3.setAdapter(fansAdapter);
    }

    @Override
    public void setListener() {
        SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
        if (smartRefreshLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
        }
        // Both callbacks do nothing if no presenter is attached; otherwise the presenter later
        // calls showFans or showLoadFailed to end the animation.
        smartRefreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public final void onLoadMore(RefreshLayout layout) {
                FansPresenter fansPresenter = FansFragment.getPresenter(FansFragment.this);
                if (fansPresenter != null) {
                    fansPresenter.loadMoreFans();
                }
            }
        });
        SmartRefreshLayout smartRefreshLayout2 = this.refreshLayout;
        if (smartRefreshLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
        }
        smartRefreshLayout2.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public final void onRefresh(RefreshLayout layout) {
                FansPresenter fansPresenter = FansFragment.getPresenter(FansFragment.this);
                if (fansPresenter != null) {
                    fansPresenter.refreshFans();
                }
            }
        });
        FansAdapter fansAdapter = this.adapter;
        if (fansAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fansAdapter");
        }
        // Positions come from getAdapterPosition and may be -1, in which case getItem returns
        // null.
        fansAdapter.setListener(new FansAdapter.FriendItemListener() {
            @Override
            public void onFollowRoomClick(int position) {
                FansFragment fragment = FansFragment.this;
                // A null item reaches enterRoom, which ignores it.
                FansFragment.forwardEnterRoom(fragment, FansFragment.getAdapter(fragment).getItem(position));
            }

            @Override
            public void onAvatarClick(int position) {
                FriendItem item = FansFragment.getAdapter(FansFragment.this).getItem(position);
                if (item != null) {
                    Logger.info("im_log", "friendFragment onClickAvatar mController.show + %d ",
                            Long.valueOf(item.getId()));
                    // Posts a user request for the fan's id on the core event bus; a tap on the
                    // row below does the same.
                    CoreEvents.post(new UserModels.UserRequest(item.getId(), false));
                }
            }

            @Override
            public void onItemClick(int position) {
                FriendItem item = FansFragment.getAdapter(FansFragment.this).getItem(position);
                if (item != null) {
                    Logger.info("im_log", "friendFragment onClickAvatar mController.show + %d ",
                            Long.valueOf(item.getId()));
                    CoreEvents.post(new UserModels.UserRequest(item.getId(), false));
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
    }

    /**
     * Compares the room the user is in with the fan's scene id: a match shows a toast, otherwise
     * the room navigator enters the fan's room. With current room 42, scene id 42 shows the toast
     * and scene id 43 opens room 43.
     */
    private final void enterRoom(FriendItem friendItem) {
        if (friendItem != null) {
            Object roomService = ServiceHelper.getService(RoomServiceApi.class);
            Intrinsics.checkExpressionValueIsNotNull(roomService, "SC.get(IRoomService::class.java)");
            RoomStateProvider roomSession = ((RoomServiceApi) roomService).getRoomSession();
            Intrinsics.checkExpressionValueIsNotNull(roomSession, "SC.get(IRoomService::class.java).roomSession");
            RoomBaseInfo roomBaseInfo = roomSession.getRoomBaseInfo();
            Intrinsics.checkExpressionValueIsNotNull(roomBaseInfo, "SC.get(IRoomService::cla\u2026.roomSession.roomBaseInfo");
            if (roomBaseInfo.getRoomId() == friendItem.getSceneId()) {
                ToastUtil.showToast(getString(R.string.at_same_room));
            } else {
                ServiceHelper.getService(RoomNavigator.class).enterRoom(friendItem.getSceneId());
            }
        }
    }

    @Override
    public void showFans() {
        // Called by the presenter after a load; without a presenter the list is cleared. Both the
        // refresh and load-more indicators are stopped before the empty check.
        FansAdapter fansAdapter = this.adapter;
        if (fansAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fansAdapter");
        }
        FansPresenter fansPresenter = (FansPresenter) this.mPresenter;
        fansAdapter.setData(fansPresenter != null ? fansPresenter.getSortedFans() : null);
        SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
        if (smartRefreshLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
        }
        smartRefreshLayout.finishRefresh();
        SmartRefreshLayout smartRefreshLayout2 = this.refreshLayout;
        if (smartRefreshLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
        }
        smartRefreshLayout2.finishLoadMore();
        FansAdapter fansAdapter2 = this.adapter;
        if (fansAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fansAdapter");
        }
        // Counting after setData means a null or empty result swaps the list for the empty view,
        // and any rows bring the list back.
        if (fansAdapter2.getItemCount() == 0) {
            RecyclerView recyclerView2 = this.recyclerView;
            if (recyclerView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            }
            recyclerView2.setVisibility(View.GONE);
            LinearLayout linearLayout = this.emptyView;
            if (linearLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("emptyView");
            }
            linearLayout.setVisibility(View.VISIBLE);
            return;
        }
        RecyclerView recyclerView3 = this.recyclerView;
        if (recyclerView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        }
        recyclerView3.setVisibility(View.VISIBLE);
        LinearLayout linearLayout2 = this.emptyView;
        if (linearLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("emptyView");
        }
        linearLayout2.setVisibility(View.GONE);
    }

    @Override
    public void showLoadFailed() {
        // Only the refresh indicator is stopped, and a request-error toast is shown; the rows
        // already shown stay.
        SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
        if (smartRefreshLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
        }
        smartRefreshLayout.finishRefresh();
        ToastUtil.showToastRes(R.string.request_error);
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each switch to visible posts FansVisibleEvent and refreshes, so returning to the page
        // always reloads the fans.
        if (isVisibleToUser) {
            CoreEvents.post(new MessageWrappers.FansVisibleEvent());
            FansPresenter fansPresenter = (FansPresenter) this.mPresenter;
            if (fansPresenter != null) {
                fansPresenter.refreshFans();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views that belong to the destroyed view hierarchy.
        _$_clearFindViewByIdCache();
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
