/*
 * Lists friends or follows, chosen by the 'type' argument, in a pull-to-refresh list backed by
 * FriendAdapter and a FriendPresenter built with that type. onAttach reads the arguments, setView
 * binds views and builds the adapter, and setListener wires refresh, load-more and row actions to
 * the presenter and to navigation. The FriendView callbacks copy the presenter's display items
 * into the adapter and keep the empty view in step with the item count. onDestroy detaches and
 * releases the list before unbinding the views.
 */
package com.telbenia.app.im.ui.friend;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telbenia.telbenia.service.im.bean.FriendItem;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.app.im.R;
import com.telbenia.app.im.ui.main.fragment.ImFragment;
import com.telbenia.app.im.ui.people.PeopleManageFragment;
import com.telbenia.app.room.enter.EnterRoomKit;
import com.telbenia.app.room.enter.RoomNavigator;
import com.telbenia.app.widgets.WrapContentLinearLayoutManager;
import com.telbenia.app.widgets.refresh.RefreshFooterView;
import com.telbenia.app.widgets.refresh.RefreshHeaderView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPCacheFragment;

import java.util.List;

public class FriendFragment extends MVPCacheFragment implements FriendView {
    public static final String TAG = "FriendFragment";
    /**
     * Created in setView and nulled in onDestroy; setListener and the notify callbacks expect it
     * to exist.
     */
    FriendAdapter adapter;
    Context context;
    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;
    @BindView(R.id.empty_image)
    ImageView mEmptyImage;
    @BindView(R.id.empty_text)
    TextView mEmptyText;
    @BindView(R.id.empty_view)
    LinearLayout mEmptyView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private int manageType;
    private SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    /**
     * Read from the 'type' argument; 1 selects the friend wording and delete action, any other
     * value the follow wording and unfollow.
     */
    int type;

    @Override
    public boolean needCacheInMemory() {
        return false;
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Passes type as onAttach read it; before onAttach it is still 0.
     */
    protected FriendPresenter newPresenter() {
        return new FriendPresenter(this.type);
    }

    public static FriendFragment newInstance(Bundle bundle) {
        FriendFragment fragment = new FriendFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initBefore() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context is set because onAttach runs before onCreate in the fragment lifecycle.
        Logger.info("im_log", "FriendFragment onCreate = %s  mType = %d", new Object[]{this.context.getClass().getSimpleName(), Integer.valueOf(this.type)});
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (getArguments() != null) {
            // Missing keys read as 0 from the Bundle, and with no arguments both fields stay 0.
            this.type = getArguments().getInt("type");
            this.manageType = getArguments().getInt("manageType");
        }
    }

    @Override
    public int getContainerViewId() {
        return 0;
    }

    @Override
    public void findView() {
        // The refresh layout is not bound by ButterKnife, so it stays null until this runs.
        this.refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
    }

    @Override
    public int getContentViewId() {
        return R.layout.im_fragment_friend;
    }

    @Override
    public void setView() {
        // Binding fills the @BindView fields through FriendFragment_ViewBinding; the returned
        // Unbinder is kept for onDestroy.
        this.unbinder = ButterKnife.bind(this, this.mContentView);

        this.mEmptyImage.setImageResource(this.type == 1 ? R.drawable.skin_ic_default_page_no_follow : R.drawable.skin_ic_defaul_page_follow_empty);
        this.mEmptyText.setText(this.type == 1 ? R.string.im_not_friend : R.string.im_not_follow);
        this.refreshLayout.setRefreshHeader(new RefreshHeaderView(this.mActivity).setPullEnabled(true));
        this.refreshLayout.setRefreshFooter(new RefreshFooterView(this.mActivity));
        this.refreshLayout.setDragRate(0.3f);
        this.adapter = new FriendAdapter(this.type);
        this.mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this.context));
        this.mRecyclerView.setAdapter(this.adapter);
        // The adapter was just created empty, so the empty view always starts visible here.
        if (this.adapter.getItemCount() == 0) {
            this.mEmptyView.setVisibility(View.VISIBLE);
        } else {
            this.mEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isCanBackDrawView() {
        return false;
    }

    @Override
    public void setListener() {
        // Pull-down and pull-up go to the presenter; both animations are ended only in
        // notifyListLoaded.
        this.refreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout kernel) {
                if (FriendFragment.this.mPresenter != null) {
                    ((FriendPresenter) FriendFragment.this.mPresenter).loadFirstPage();
                }
            }
        });
        this.refreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout kernel) {
                if (FriendFragment.this.mPresenter != null) {
                    ((FriendPresenter) FriendFragment.this.mPresenter).loadNextPage();
                }
            }
        });
        // Row callbacks turn positions back into items through getItem, which is null for headers
        // and stale positions, so each branch checks for null before acting.
        this.adapter.setListener(new FriendAdapter.ItemActionListener() {
            @Override
            public void onItemClick(int pos) {
                FriendItem info = FriendFragment.this.adapter.getItem(pos);
                if (info != null) {
                    Logger.info("im_log", "friendFragment onClickAvatar mController.show + %d ", new Object[]{Long.valueOf(info.getId())});
                    // The item travels to the chat screen as a Serializable extra under
                    // 'FriendBean'.
                    ARouter.getInstance().build("/im/ui/ChatActivity").withSerializable("FriendBean", info).navigation();
                }
            }

            @Override
            public void onAvatarClick(int pos) {
                FriendItem info = FriendFragment.this.adapter.getItem(pos);
                if (info != null) {
                    CoreEvents.post(new EnterRoomKit.EnterOptions(info.getId(), false));
                }
            }

            @Override
            public void onRoomClick(int pos) {
                FriendFragment.this.enterFriendRoom(FriendFragment.this.adapter.getItem(pos));
            }

            @Override
            public void onItemLongClick(View view, final int position) {
                // The menu holds one entry whose label depends on type, so any menu click means
                // that action.
                PopupMenu popupMenu = new PopupMenu(FriendFragment.this.mActivity, view);
                popupMenu.setGravity(Gravity.CENTER);
                Menu m = popupMenu.getMenu();
                m.add(FriendFragment.this.type == 1 ? FriendFragment.this.getResources().getString(R.string.common_delete) : FriendFragment.this.getResources().getString(R.string.common_unfollow));
                popupMenu.show();
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // position was fixed at long-press time and is looked up again here, so if
                        // the list reloaded in between it may name another item or a header, the
                        // latter giving null and no action.
                        FriendItem friendItem = FriendFragment.this.adapter.getItem(position);
                        if (friendItem == null) {
                            return false;
                        }
                        ((FriendPresenter) FriendFragment.this.getPresenter()).addFriend(friendItem.getId());
                        return false;
                    }
                });
            }
        });
    }

    private void enterFriendRoom(FriendItem item) {
        if (item != null) {
            // Picking the room the user is already in only shows a toast; otherwise the navigator
            // enters the item's scene id.
            if (ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomId() == item.getSceneId()) {
                ToastUtil.showToast(getString(R.string.at_same_room));
            } else {
                ServiceHelper.getService(RoomNavigator.class).enterRoom(item.getSceneId());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void notifyListLoaded() {
        this.adapter.setItems(((FriendPresenter) this.mPresenter).getDisplayItems());
        // Both the refresh and the load-more animation are ended, whichever one started the load.
        this.refreshLayout.finishRefresh();
        this.refreshLayout.finishLoadMore();
        if (this.adapter.getItemCount() == 0) {
            this.mEmptyView.setVisibility(View.VISIBLE);
        } else {
            this.mEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void notifyOnlineStatusChanged() {
        // Rebinds every row from the adapter's current list without pulling a new list from the
        // presenter.
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void notifyFriendsChanged() {
        // Same as notifyListLoaded but leaves the refresh animations running.
        this.adapter.setItems(((FriendPresenter) this.mPresenter).getDisplayItems());
        if (this.adapter.getItemCount() == 0) {
            this.mEmptyView.setVisibility(View.VISIBLE);
        } else {
            this.mEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void notifyNameChanged(long id) {
        int i;
        // The item is found by id in the presenter's list, then located in the adapter's list with
        // indexOf, which uses FriendItem.equals; if either search misses, nothing is redrawn.
        List<FriendItem> infos = ((FriendPresenter) getPresenter()).getDisplayItems();
        FriendItem info = null;
        for (i = 0; i < infos.size(); i++) {
            FriendItem item = infos.get(i);
            if (item.getId() == id) {
                info = item;
                break;
            }
        }
        if (info != null) {
            List<FriendItem> items = this.adapter.getItems();
            i = items.indexOf(info);
            if (i >= 0 && i < items.size()) {
                this.adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Fragment fragment = getParentFragment();
        // Nested inside PeopleManageFragment or ImFragment the list gets a white background,
        // anywhere else a transparent one.
        if ((fragment instanceof PeopleManageFragment) || (fragment instanceof ImFragment)) {
            this.contentLayout.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        } else {
            this.contentLayout.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the adapter first stops the RecyclerView from calling it after release below
        // empties and nulls its lists.
        if (this.mRecyclerView != null) {
            this.mRecyclerView.setAdapter(null);
            ViewGroup parent = (ViewGroup) this.mRecyclerView.getParent();
            if (parent != null) {
                parent.removeView(this.mRecyclerView);
            }
            this.mRecyclerView = null;
        }
        // Unbinding nulls the bound view fields; a second unbind would throw, hence the null check
        // and reset.
        if (this.unbinder != null) {
            this.unbinder.unbind();
            this.unbinder = null;
        }
        if (this.adapter != null) {
            this.adapter.release();
            this.adapter = null;
        }
        Logger.info("im_log", "FriendFragment onDestroy = %s  mType = %d", new Object[]{this.context.getClass().getSimpleName(), Integer.valueOf(this.type)});
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

}
