/*
 * Shows the room's online users in a list with pull-to-refresh and load-more, and lets a tap on a
 * row seat a user on a chosen chair. Loads go from loadUsers to the presenter, which answers
 * through showUserList and showOnlineNum. mIsRefresh and mPageIndex are set by the refresh
 * listener or by resetPaging before a load, and they decide whether a result replaces the list or
 * extends it. setView builds the adapter once over mUserList. setOperationChairId arms the row
 * tap, and while it is -1 row taps do nothing.
 */
package com.telbenia.app.room.user;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.room.RoomMessages3.PlayerInfo3;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbenia.telbenia.service.effect.EffectApi;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.app.image.IconLoader;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.utils.LevelImageUtil;
import com.telbenia.app.widgets.base.BindingAdapter;
import com.telbenia.app.widgets.base.ViewHolder;
import com.telbenia.app.widgets.refresh.RefreshFooterView;
import com.telbenia.app.widgets.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.MVPBaseViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RoomUserView extends MVPBaseViewGroup<RoomUserContract, RoomUserListPresenter> implements RoomUserContract {
    /**
     * Chair that the next row tap seats a user on; -1 means no chair is chosen and row taps are
     * ignored.
     */
    private int mOperationChairId = -1;
    @BindView(R.id.lv_room_userlist_listview)
    public ListView mUserListview;
    private TextView mOnlineNumView;
    private SmartRefreshLayout mRefreshLayout;
    private EffectApi mEffectService;
    /**
     * Sent with each listener-driven load and also used as the threshold in showUserList, where a
     * shorter page means there is no more data.
     */
    private int mPageSize = 50;
    /**
     * 1-based page number; a refresh sets it back to 1 and each load-more adds one before loading.
     */
    private int mPageIndex = 1;
    private BindingAdapter<PlayerInfo3> mAdapter;
    /**
     * True when the next result should replace the list, false when it should be appended.
     */
    private boolean mIsRefresh = true;
    /**
     * Backing list handed to the adapter when the adapter is built.
     */
    private List<PlayerInfo3> mUserList = new ArrayList();

    public RoomUserView(Context context) {
        super(context);
    }

    public RoomUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoomUserView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected RoomUserListPresenter onRoomReset() {
        return new RoomUserListPresenter();
    }

    @Override
    protected RoomUserListPresenter createPresenter() {
        return onRoomReset();
    }

    @Override
    protected void initDelegate() {
        mEffectService = ServiceHelper.getService(EffectApi.class);
        // Fills mUserListview, which setView needs for the adapter and which is not found any
        // other way.
        ButterKnife.bind(this);
        mOnlineNumView = findViewById(R.id.tv_online_num);
        mRefreshLayout = findViewById(R.id.layoutRefresh);
    }


    @Override
    protected void setView() {
        mRefreshLayout.setRefreshHeader(new RefreshHeaderView(getContext()));
        Object footer = new RefreshFooterView(getContext());
        ((RefreshFooterView) footer).setNoMoreDataFlag(true);
        mRefreshLayout.setRefreshFooter((RefreshFooterView) footer);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        // The guard keeps a repeated setView from building and attaching a second adapter.
        if (mAdapter == null) {
            mAdapter = new BindingAdapter<PlayerInfo3>(getContext(), R.layout.room_line_item, mUserList) {
                @Override
                public void bind(ViewHolder holder, PlayerInfo3 info, int position) {
                    // A null entry skips binding and leaves the row view showing whatever it
                    // showed before.
                    if (info == null) {
                        return;
                    }
                    holder.setText(R.id.tv_nick, info.name);
                    ImageView wealthView = holder.getView(R.id.iv_wealth);
                    ImageView charmView = holder.getView(R.id.iv_charm);
                    // Each branch sets visibility explicitly, so the row never keeps a badge state
                    // from earlier data; a level of 0 or below hides the badge.
                    if (info.charmLevel > 0) {
                        charmView.setVisibility(View.VISIBLE);
                        IconLoader.loadImageUrl(LevelImageUtil.charmThumbUrl(info.charmLevel), charmView, 0);
                    } else {
                        charmView.setVisibility(View.GONE);
                    }
                    if (info.wealthLevel > 0) {
                        wealthView.setVisibility(View.VISIBLE);
                        IconLoader.loadImageUrl(LevelImageUtil.wealthThumbUrl(info.wealthLevel), wealthView, 0);
                    } else {
                        wealthView.setVisibility(View.GONE);
                    }
                    ImageView icon = holder.getView(R.id.iv_avatar);
                    ImageView newIcon = holder.getView(R.id.iv_new_icon);
                    if (info.isNew) {
                        newIcon.setVisibility(View.VISIBLE);
                    } else {
                        newIcon.setVisibility(View.GONE);
                    }
                    // A user with no icon gets the default round head picture.
                    if (!TextUtils.isEmpty(info.icon) && info.icon != null) {
                        IconLoader.loadAvatar(BaseApp.gContext, info.icon, icon, true);
                    } else {
                        IconLoader.loadRoundedResource(BaseApp.gContext, R.drawable.skin_ic_default_round_head, icon);
                    }
                    ((ImageView) holder.getView(R.id.iv_sex)).setImageResource(info.sex == 1 ? R.drawable.gender_man : R.drawable.gender_girl);
                    TextView chair = holder.getView(R.id.tv_chair);
                    // chairNo -1 means not seated; any other value is put into the room_chair_name
                    // format, for example 3 for chair 3.
                    if (info.chairNo == -1) {
                        chair.setVisibility(View.GONE);
                    } else {
                        chair.setVisibility(View.VISIBLE);
                        chair.setText(RoomUserView.this.getContext().getString(R.string.room_chair_name, info.chairNo));
                    }
                    // Listeners are set again on every bind so that each one captures this row's
                    // info. An avatar tap only posts a user-info event and never seats anyone.
                    holder.getView(R.id.iv_avatar).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getPresenter().postUserInfoEvent(info);
                        }
                    });
                    holder.getItemView().setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With no chair chosen the tap does nothing. A user the presenter
                            // already finds on a chair (getChairId not -1) gets a toast and is not
                            // moved. Otherwise the presenter is asked to seat them on
                            // mOperationChairId.
                            if (mOperationChairId == -1) {
                                return;
                            }
                            if (getPresenter().getChairId(info.id) != -1) {
                                ToastUtil.showToast("已在麦上");
                            } else if (mOperationChairId != -1) {
                                getPresenter().sitChair(mOperationChairId, info.id);
                            }
                        }
                    });

                }
            };
            // Attached only when the adapter is first built.
            mUserListview.setAdapter(mAdapter);
        }
    }

    /**
     * 数据刷新监听器
     */
    @Override
    protected void setListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {

            // Load the next page.
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more appends: after page 1 the index becomes 2, and its users are added
                // after the first 50 rows.
                mIsRefresh = false;
                mPageIndex += 1;
                loadUsers(mPageIndex, mPageSize);
            }

            // Reload from the first page.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh starts again at page 1, and the result will replace the list.
                mIsRefresh = true;
                mPageIndex = 1;
                loadUsers(mPageIndex, mPageSize);
            }
        });
    }

    public void setOperationChairId(int id){
        // Any value other than -1 makes a row tap try to seat the tapped user on this chair.
        mOperationChairId = id;
    }
    @Override
    public int getContentViewId() {
        return R.layout.room_user_list_view;
    }

    @Override
    public void showOnlineNum(int onlineNum) {
        mOnlineNumView.setText(getContext().getString(R.string.online_num_current, onlineNum));
    }

    @Override
    public void resetPaging() {
        // Sets up the next load to replace the list from page 1. The no-more-data state is left
        // alone here; showUserList sets it again after the next load.
        mIsRefresh = true;
        mPageIndex = 1;
        mRefreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void showUserList(List<PlayerInfo3> userList) {
        // Both finish calls run whichever action started the load, so the indicator that is
        // showing gets closed.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // The count comes from the room session's base info, not from the list size or the loaded
        // page.
        mOnlineNumView.setText(getContext().getString(R.string.online_num_current, ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getOnlineCount()));
        // mIsRefresh is read when the result arrives, so the mode set before the request decides
        // between replacing and appending.
        if (mIsRefresh) {
            mAdapter.clearItems();
        }
        mAdapter.addItems(userList);
        // A short page ends paging. With mPageSize 50, a page of 30 (or an empty one) sets
        // no-more-data, and a full page of 50 leaves load-more on.
        mRefreshLayout.setNoMoreData(userList.size() < mPageSize);
    }

    public void loadUsers(int pageIndex, int pageSize) {
        // Requests one page from the presenter; the result arrives later through showUserList.
        getPresenter().loadPlayerList(pageIndex, pageSize);
    }
}
