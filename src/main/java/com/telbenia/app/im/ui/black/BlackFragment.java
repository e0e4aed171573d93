/*
 * Shows the blacklist screen as a pull-to-refresh list backed by BlackAdapter, with the data
 * fetched and held by BlackPresenter. When a page arrives the presenter calls showList, which
 * pulls the rebuilt sorted list into the adapter, stops the spinners and toggles the empty view;
 * refreshItems only redraws. Row and avatar taps post an EnterOptions event with the person's id,
 * the room badge enters their room, and the remove button goes through the presenter. onStart
 * reloads from page one.
 */
package com.telbenia.app.im.ui.black;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telbenia.telbenia.service.im.bean.FriendItem;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.app.im.R;
import com.telbenia.app.room.enter.EnterRoomKit.EnterOptions;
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
import com.dalvenix.core.ui.mvp.MVPCacheFragment;

public class BlackFragment extends MVPCacheFragment<BlackView, BlackPresenter> implements BlackView {

    BlackAdapter adapter;
    Unbinder unbinder;
    /**
     * Stored in onAttach and used for the layout manager.
     */
    Context context;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_view)
    LinearLayout mEmptyView;
    /**
     * Found in findView rather than by binding. setView uses it, so it must already be set when
     * setView runs.
     */
    private SmartRefreshLayout refreshLayout;
    public static final String TAG = "BlackFragment";
    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void initBefore() {
    }

    @Override
    public void findView() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
    }

    @Override
    public int getContentViewId() {
        return R.layout.im_fragment_black;
    }

    @Override
    public int getContainerViewId() {
        return 0;
    }

    @Override
    public void setView() {
        // Binds the annotated views into this fragment. The returned unbinder is released in
        // onDestroy.
        unbinder = ButterKnife.bind(this, mContentView);
        refreshLayout.setRefreshHeader(new RefreshHeaderView(mActivity).setPullEnabled(true));
        refreshLayout.setRefreshFooter(new RefreshFooterView(mActivity));
        // The content moves 0.3 times the distance the finger drags.
        refreshLayout.setDragRate(0.3f);
        adapter = new BlackAdapter();
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);

        // The adapter starts empty, so the empty view shows until the first showList.
        if (adapter.getItemCount() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mPresenter != null) {
            // Each start restarts paging at page one, so the list is fetched again whenever the
            // fragment starts.
            mPresenter.resetAndLoad();
        }

    }

    @Override
    protected BlackPresenter createPresenter() {
        return newPresenter();
    }

    protected BlackPresenter newPresenter() {
        return new BlackPresenter();
    }


    @Override
    public void setListener() {
        // pull to refresh: reload from the first page
        refreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                if (mPresenter != null) {
                    mPresenter.resetAndLoad();
                }
            }
        });

        // load more: request the current page
        refreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                if (null != mPresenter) {
                    // Requests the presenter's current page, which appendPage has already moved
                    // past the last page that returned entries.
                    mPresenter.reloadPage();
                }
            }
        });

        // Uses the adapter created in setView, so setView must have run first or this fails on a
        // null adapter.
        adapter.setOnItemClickListener(new BlackAdapter.OnItemActionListener() {
            @Override
            public void onItemClick(int position) {
                FriendItem item = adapter.getItem(position);
                if (item == null) {
                    return;
                }
                Logger.log("im_log", "friendFragment onClickAvatar mController.show + %d ", item.getId());
                CoreEvents.post(new EnterOptions(item.getId(), false));
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }

            @Override
            public void onAvatarClick(int position) {
                FriendItem item = adapter.getItem(position);
                if (item == null) {
                    return;
                }

                CoreEvents.post(new EnterOptions(item.getId(), false));
            }

            @Override
            public void onRoomClick(int position) {
                // getItem may return null; enterRoom5 checks for it.
                enterRoom5(adapter.getItem(position));
            }

            @Override
            public void onRemoveClick(int position) {
                FriendItem item = adapter.getItem(position);
                if (item == null) {
                    return;
                }

                getPresenter().removeFromBlack(item.getId());
            }
        });
    }

    /**
     * Enters the person's room unless it is the room already joined. When the current room id
     * equals the person's scene id, a toast is shown instead.
     */
    private void enterRoom5(FriendItem item) {
        if (item == null) {
            return;
        }
        if (ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomInfo().getRoomId() == item.getSceneId()) {
            ToastUtil.showToast(getString(R.string.at_same_room));
        } else {
            ServiceHelper.getService(RoomNavigator.class).enterRoom(item.getSceneId());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showList() {
        // Pulls a freshly built sorted list instead of reusing the last one, then stops both
        // spinners, so each refresh or load-more ends here.
        adapter.setData(mPresenter.getFriendList());
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        if (adapter.getItemCount() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshItems() {
        // Redraws without rebuilding the list. The adapter holds the presenter's own FriendItem
        // objects, so field changes such as online state still show.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The adapter is detached before release below nulls its lists, so the RecyclerView can no
        // longer call into them.
        if (mRecyclerView != null) {
            mRecyclerView.setAdapter(null);

            ViewGroup parrent = (ViewGroup) mRecyclerView.getParent();
            if (parrent != null) {
                parrent.removeView(mRecyclerView);
            }

            mRecyclerView = null;
        }

        // Clears the bound view fields. unbind throws if called twice, so the reference is dropped
        // afterwards.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }

        if (adapter != null) {
            adapter.release();
            adapter = null;
        }
    }

    @Override
    public boolean needCacheInMemory() {
        return false;
    }

    @Override
    public boolean isCanBackDrawView() {
        return false;
    }
}
