/*
 * Shows the user's invite reward history as a paged list. The presenter loads a page and calls
 * onBillsLoaded, which appends the rows, advances page and clears loading. When scrolling stops on
 * the last row, the next page is requested only if no load is running and the last page has not
 * been reached. getPage lets the presenter read the page number to fetch.
 */
package com.telbenia.app.user.ui.invite;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telbenia.telbenia.service.user.bean.InviteBillBean;
import com.telbenia.app.modules.user.R;
import com.telbenia.app.widgets.base.BindingAdapter;
import com.telbenia.app.widgets.base.ViewHolder;
import com.lansabex.utils.ActivityStatusBar;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class InviteBillActivity extends MVPBaseActivity implements InviteBillView {
    @BindView(R.id.txtTitle)
    TextView mTitleTv;
    @BindView(R.id.bill_list)
    ListView mBillList;
    @BindView(R.id.prompt_tv)
    TextView mPromptTv;

    /**
     * The next page to request. It starts at 1 and rises by one for each delivered page.
     */
    private int page = 1;
    private List<InviteBillBean> bills;
    private boolean lastPage;
    private boolean loading;
    public BindingAdapter<InviteBillBean> adapter;

    @Override
    protected BasePresenter createPresenter() {
        return createBillPresenter();
    }

    protected InviteBillPresenter createBillPresenter() {
        return new InviteBillPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.pay_activity_alipay_bill;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
        ActivityStatusBar.setDefaultStatusBar(this);
        bills = new ArrayList<>();
    }

    @Override
    public void setView() {
        mTitleTv.setText(getString(R.string.invite_title));
        adapter = new BindingAdapter<InviteBillBean>(this, R.layout.invite_bill_item) {
            @Override
            public void bind(ViewHolder holder, InviteBillBean entry, int position) {
                // createAt is in seconds, so it is scaled to milliseconds; for example, 60 becomes
                // 60000.
                holder.setText(R.id.time_Tv, formatTime(entry.getCreateAt() * 1000L));
                String dec = "";
                // Type 40 is an invite row, which shows gold only when the amount is positive.
                // Type 41 is a recharge row, and any other type shows empty text.
                if (entry.getType() == 40) {
                    dec = (entry.getGold() > 0) ? "邀请 " + entry.getFriendName() + " +" + entry.getGold() + "金币" : "邀请 " + entry.getFriendName();
                } else if (entry.getType() == 41) {
                    dec = entry.getFriendName() + " 充值 +" + entry.getGold() + "金币";
                }
                holder.setText(R.id.dec_Tv, dec);
            }
        };
        mBillList.setAdapter(adapter);
        // The first page is in flight; the scroll listener requests a page only while this flag is false and lastPage is false.
        loading = true;
    }

    @Override
    public void setListener() {
        mBillList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    // The bottom is reached when the last visible position equals the count minus
                    // one, for example position 9 with 10 rows.
                    if (mBillList.getLastVisiblePosition() == mBillList.getCount() - 1) {
                        if (!loading && !lastPage) {
                            loading = true;
                            ((InviteBillPresenter) getPresenter()).loadInviteBills(page);
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    @OnClick
    void onBack() {
        onBackPressed();
    }

    @Override
    public void onBillsLoaded(List<InviteBillBean> bills) {
        // The page advances on every delivery; for example, after page 1 arrives, the next scroll
        // requests page 2.
        page++;
        // Fewer than 10 rows, including an empty page, marks the last page: the presenter asks
        // for 10 rows a page.
        if (bills.size() < 10) {
            lastPage = true;
        }
        // The field list collects every page, and the adapter is given the whole list each time.
        this.bills.addAll(bills);
        // The prompt replaces the list only when no rows have arrived at all.
        if (this.bills.size() == 0) {
            mPromptTv.setVisibility(View.VISIBLE);
            mBillList.setVisibility(View.GONE);
        } else {
            mPromptTv.setVisibility(View.GONE);
            mBillList.setVisibility(View.VISIBLE);
            adapter.setItems(this.bills);
        }
        loading = false;
    }

    @Override
    public void onLoadComplete() {
        // Clears the flag without changing page, so a later scroll to the bottom requests the same
        // page again.
        loading = false;
    }

    @Override
    public int getPage() {
        return page;
    }

    //时间日期格式化
    private String formatTime(long time) {
        Date date = new Date(time);
        // Formats in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(date);
    }
}
