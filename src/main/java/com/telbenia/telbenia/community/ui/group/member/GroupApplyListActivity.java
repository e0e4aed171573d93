/*
 * Screen listing pending join applications for one group, built on a presenter created with
 * groupId. Pull-to-refresh and load-more on the layout call refreshList and loadMore, and the
 * adapter's agree and refuse buttons send verify requests. The presenter answers through the view
 * callbacks here, which update the adapter, the footer's paging state, the empty label and the
 * clear button. A finished leave sets result code 4096 for the caller.
 */
package com.telbenia.telbenia.community.ui.group.member;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.trends.FeedMessages.MemberInfo;
import com.telbenia.telbenia.community.R;
import com.telbenia.app.CommonBaseActivity;
import com.telbenia.app.widgets.recyclerview.MarginItemDecoration;
import com.telbenia.app.widgets.refresh.RefreshFooterView;
import com.telbenia.app.widgets.refresh.RefreshHeaderView;
import com.lansabex.utils.ActivityStatusBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.util.DensityUtil;

import java.util.List;

public final class GroupApplyListActivity extends CommonBaseActivity implements MemberListView {

    /**
     * Public so the router injector can set it from the "group_id" extra; it is read when the
     * presenter is created.
     */
    public long groupId;

    private final ApplyListAdapter applyAdapter = new ApplyListAdapter();

    @Override
    public BasePresenter createPresenter() {
        return showCondition();
    }

    protected GroupApplyPresenter showCondition() {
        // The constructor receives the current groupId value, so a later change to the field does
        // not reach this presenter.
        return new GroupApplyPresenter(groupId);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.group_apply_list_activity;
    }

    @Override
    public void findView() {
    }

    @Override
    public void setView() {
        ActivityStatusBar.setDefaultStatusBar(this);

        SmartRefreshLayout layout = findViewById(R.id.sm_layout);
        Context context = this;
        layout.setRefreshHeader(new RefreshHeaderView(context));
        // The footer can show a no-more-data state and follows the list when paging ends, so the
        // setNoMoreData calls below change what it shows.
        layout.setRefreshFooter(new RefreshFooterView(context).setNoMoreDataFlag(true));
        layout.setEnableFooterFollowWhenNoMoreData(true);
        // The header moves about 0.3 of the finger's drag distance.
        layout.setDragRate(0.3f);

        RecyclerView recyclerView = findViewById(R.id.rv_join);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // 12 dp is converted to pixels for the device density and used on all four sides of each
        // item.
        int p = DensityUtil.dp2px(context, 12.0F);
        MarginItemDecoration decoration = new MarginItemDecoration(p, p, p, p);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(this.applyAdapter);
    }

    @Override
    public void setListener() {
        findViewById(R.id.btnBack).setOnClickListener(e -> finish());
        TextView tvTitle = findViewById(R.id.txtTitle);
        tvTitle.setText(getString(R.string.group_apply_list));
        TextView tvClear = findViewById(R.id.tv_clear);
        // The clear button goes through the presenter's static default-argument helper rather than
        // sendVerifyApply, passing this group id.
        tvClear.setOnClickListener(e -> GroupApplyPresenter.sendVerifyApplyDefault((GroupApplyPresenter) getPresenter(), groupId, 0L, 3, 2, null));


        SmartRefreshLayout layout = findViewById(R.id.sm_layout);
        layout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner started by the pull is stopped by showFirstPage or by showError with
                // refresh set.
                super.onRefresh(refreshLayout);
                ((GroupApplyPresenter) getPresenter()).refreshList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                ((GroupApplyPresenter) getPresenter()).loadMore();
            }
        });

        // Agree sends code 1 and refuse sends 2, each passing the uid first and the apply id
        // second, the reverse of the listener's order.
        applyAdapter.getListener(new ApplyListAdapter.OnVerifyClickListener() {
            @Override
            public void onAgree(long applyid, long uid) {
                ((GroupApplyPresenter) getPresenter()).sendVerifyApply(uid, applyid, 1);
            }

            @Override
            public void onRefuse(long applyid, long uid) {
                ((GroupApplyPresenter) getPresenter()).sendVerifyApply(uid, applyid, 2);
            }
        });
    }

    @Override
    public void showError(String message, boolean refresh) {
        // The refresh flag picks which spinner to stop, the pull-down header or the load-more
        // footer, before the message is toasted.
        if (refresh) {
            ((SmartRefreshLayout) findViewById(R.id.sm_layout)).finishRefresh();
        } else {
            ((SmartRefreshLayout) findViewById(R.id.sm_layout)).finishLoadMore();
        }
        ToastUtil.showToast(message);
    }

    @Override
    public void showFirstPage(List<MemberInfo> members, boolean hasMore) {
        ((SmartRefreshLayout) findViewById(R.id.sm_layout)).finishRefresh();
        // A null or empty first page shows the empty label and disables clear and paging;
        // otherwise paging is enabled, and hasMore false marks the footer as having no more data.
        if (members != null && !members.isEmpty()) {
            ((TextView) findViewById(R.id.tv_empty)).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.tv_clear)).setEnabled(true);
            ((SmartRefreshLayout) findViewById(R.id.sm_layout)).setEnableLoadMore(true);
            ((SmartRefreshLayout) findViewById(R.id.sm_layout)).setNoMoreData(!hasMore);
        } else {
            ((TextView) findViewById(R.id.tv_empty)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_clear)).setEnabled(false);
            ((SmartRefreshLayout) findViewById(R.id.sm_layout)).setEnableLoadMore(false);
        }
        applyAdapter.setData(members);
    }

    @Override
    public void showMoreMembers(List<MemberInfo> members, boolean hasMore) {
        ((SmartRefreshLayout) findViewById(R.id.sm_layout)).finishLoadMore();
        // Only the load-more spinner is stopped; the footer state and the clear button keep their
        // current values.
        applyAdapter.appendData(members);
    }

    @Override
    public void refreshMembers(List<MemberInfo> members, boolean isMore) {
        // Works like showFirstPage for a list redrawn without a pull: it neither stops the refresh
        // spinner nor touches the empty label.
        if (members != null && !members.isEmpty()) {
            ((TextView) findViewById(R.id.tv_clear)).setEnabled(true);
            ((SmartRefreshLayout) findViewById(R.id.sm_layout)).setEnableLoadMore(true);
            ((SmartRefreshLayout) findViewById(R.id.sm_layout)).setNoMoreData(!isMore);
        } else {
            ((TextView) findViewById(R.id.tv_clear)).setEnabled(false);
            ((SmartRefreshLayout) findViewById(R.id.sm_layout)).setEnableLoadMore(false);
        }
        applyAdapter.setData(members);
    }

    @Override
    public void showMembers(List<MemberInfo> infos) {
        ((SmartRefreshLayout) findViewById(R.id.sm_layout)).setEnableLoadMore(false);
        applyAdapter.setData(infos);
        ((TextView) findViewById(R.id.tv_clear)).setEnabled(false);
    }

    @Override
    public void onLeaveFinished() {
        // Only the result code is set; the activity is not finished here.
        setResult(4096);
    }
}
