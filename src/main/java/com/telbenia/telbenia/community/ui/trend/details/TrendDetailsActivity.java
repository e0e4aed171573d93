/*
 * Displays one trend (author header, text, tags, media grid, likes and comments) with a reply box,
 * and relays like-list, comment and refresh actions to a TrendDetailsPresenter. setView reads
 * enterByComment and trendDetails, so those extras must be injected before it runs. When
 * trendDetails holds bytes, the trend is parsed and drawn at once, and showTrendDetails later
 * rebinds it with presenter data. detailsData holds the current trend and is shared by the click
 * handlers, the refresh listener and showCondition. Focus on the reply field drives the reply
 * panel: gaining it shows the send button and mask, and losing it hides them and resets the reply
 * target.
 */
package com.telbenia.telbenia.community.ui.trend.details;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telbenia.telbenia.community.R;
import com.telbenia.telbenia.community.b.CommunityDataModels;
import com.telbenia.telbenia.community.ui.trend.comment.CommentView;
import com.telbenia.telbenia.community.ui.trend.view.TrendHeaderView;
import com.telbenia.telbenia.community.ui.trend.view.TrendLikeView;
import com.telbenia.telbenia.community.ui.trend.view.TrendOperateView;
import com.telbenia.telbenia.community.view.TrendTagView;
import com.telbenia.telbenia.community.view.nineGrid.NineGridView;
import com.telbenia.telbenia.service.report.ReportEntry;
import com.telbenia.app.CommonBaseActivity;
import com.telbenia.app.common.util.KeyboardUtil;
import com.telbenia.app.common.util.StringUtil;
import com.telbenia.app.widgets.refresh.RefreshHeaderView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.lansabex.utils.ActivityStatusBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.util.DensityUtil;
import com.dalvenix.core.util.ThrottleHelper;

import app.trends.FeedMessages;

import kotlin.collections.ArraysKt;

/**
 * Implements TrendDetailsView so the presenter can push loaded details, comment results and
 * deletion back into this screen.
 */
public final class TrendDetailsActivity extends CommonBaseActivity implements TrendDetailsView {

    public TextView titleView;

    @BindView(R.id.trend_content_tv)
    public TextView mTrendContentTv;

    @BindView(R.id.trend_like_view)
    public TrendLikeView mTrendLikeView;

    @BindView(R.id.trendItemHeaderView)
    public TrendHeaderView mHeaderView;

    @BindView(R.id.trendItemNineGridView)
    public NineGridView mNineGridView;

    @BindView(R.id.trendItemTagView)
    public TrendTagView mTrendTagView;

    @BindView(R.id.trendOperateView)
    public TrendOperateView mOperateView;

    @BindView(R.id.trend_comments_view)
    public CommentView mTrendCommentView;

    @BindView(R.id.trendsAppBarLayout)
    public AppBarLayout mAppBarLayout;

    @BindView(R.id.comment_send)
    public TextView mSendTv;

    @BindView(R.id.reply_et)
    public EditText mReplyEt;

    @BindView(R.id.trendsComplaintFL)
    public FrameLayout mReplyMaskFl;

    @BindView(R.id.trendDetailsRefreshLl)
    public SmartRefreshLayout mRefreshLl;


    /**
     * These three fields are filled from launch extras by the ARouter injector. trendId defaults
     * to 0 and is only used by showCondition while no trend is loaded.
     */
    public boolean enterByComment;
    public Long trendId = 0L;
    public byte[] trendDetails;

    /**
     * Set once media from the launch bytes has been drawn. It keeps showTrendDetails from
     * rebinding the grid and makes setView skip the placeholder comment setup.
     */
    private boolean trendRendered;
    /**
     * 0 means a comment on the trend itself, and a value set by showReplyComment targets a
     * comment. It is sent with each comment and reset to 0 by hideReplyPanel.
     */
    private int replyPosition;
    /**
     * Starts as an empty holder so detailsData.trends can be null-checked everywhere instead of
     * the holder itself.
     */
    private FeedMessages.TrendsDetail detailsData = new FeedMessages.TrendsDetail();
    /**
     * Shared by both click handlers and keyed by view id, so each button has its own 500 ms
     * window.
     */
    private final ThrottleHelper clickFilter = new ThrottleHelper();

    @Override
    protected int getContentViewId() {
        return R.layout.community_activity_trend_details;
    }

    protected TrendDetailsPresenter newPresenter() {
        return new TrendDetailsPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public final EditText getMReplyEt() {
        return mReplyEt;
    }

    @Override
    public void findView() {
        ActivityStatusBar.setStatusBarColor(this, R.color.white);
        // Binding must come before any use of the annotated view fields below and in setView.
        ButterKnife.bind(this);

        titleView = findViewById(R.id.txtTitle);
        titleView.setText(R.string.trend_details);
        // The author's community page (OtherTrendActivity), which nothing else opens.
        findViewById(R.id.trend_author_page).setOnClickListener(v -> {
            // Before a trend has been parsed or loaded, clicks on the author link do nothing.
            if (detailsData.trends != null && detailsData.trends.publisher != null) {
                startActivity(new android.content.Intent(this, com.telbenia.telbenia.community.ui.trend.othertrend.OtherTrendActivity.class)
                        .putExtra("playerid", detailsData.trends.publisher.id));
            }
        });

    }


    @Override
    public void setView() {

        // Caps the media grid at 270 dp in each direction, converted to pixels for this screen's
        // density.
        mNineGridView.setMMaxWidth(DensityUtil.dp2px(this, 270));
        mNineGridView.setMMaxHeight(DensityUtil.dp2px(this, 270));

        mOperateView.setMType(1);
        mOperateView.setHasShare(false);
        mOperateView.setMReportEntry(new ReportEntry("dynamicDetail0101"));

        mHeaderView.setMType(1);

        //渲染上一次界面内容
        if (trendDetails != null && trendDetails.length != 0) {
            FeedMessages.Trend trend;
            try {
                trend = FeedMessages.Trend.parseFrom(trendDetails);
            } catch (Throwable e) {
                // A parse failure is rethrown unchecked, so bad bytes abort setView rather than
                // falling back to the network load.
                throw sneakyThrow(e);
            }
            bindTrend(trend);
            bindMedia(trend);
            trendRendered = true;
        }

        if (!trendRendered) {
            // With no cached trend, detailsData.trends is still null, so the comment view gets the
            // trendId extra (or 0) and zero counts.
            mTrendCommentView.setup(showCondition(), 0, 0, 0);
        }

        if (enterByComment) {
            // Collapses the app bar on entry; showTrendDetails repeats this after each load.
            mAppBarLayout.setExpanded(false);
        }

        mRefreshLl.setRefreshHeader((RefreshHeader) new RefreshHeaderView(this).setPullEnabled(true));

    }

    @Override
    public void setListener() {
        this.findViewById(R.id.btnBack).setOnClickListener(v -> onBackPressed());

        mAppBarLayout.addOnOffsetChangedListener(AppBarOffsetListener.INSTANCE);

        mReplyEt.setOnFocusChangeListener((v, hasFocused) -> {
            if (hasFocused) {
                showReplyPanel();
            } else {
                hideReplyPanel();
            }
        });

        mReplyEt.addTextChangedListener(new TextWatcher() {
            private String lastText = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field is skipped and lastText keeps its old value.
                if (TextUtils.isEmpty(mReplyEt.getText())) {
                    return;
                }
                // Text wider than the limit is replaced by the last accepted text
                String newText = s.toString().trim();
                // Example: if a keystroke takes the display width to 121, the field is reset to
                // the previous accepted text with the caret at its end. Because lastText is
                // trimmed, the restored text also loses leading and trailing spaces. The reset
                // fires this watcher again with text within the limit, which is stored once more.
                if (StringUtil.getDisplayWidth(newText) > 120.0F) {
                    mReplyEt.setText(lastText);
                    mReplyEt.setSelection(lastText.length());
                } else {
                    lastText = newText;
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The mask consumes every touch by returning true, so the content beneath gets none while
        // the reply panel is open. On lift it hides the keyboard and clears focus, and the focus
        // listener then calls hideReplyPanel.
        mReplyMaskFl.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (mReplyEt.hasFocus()) {
                    KeyboardUtil.toggleKeyboard(mReplyEt, false);
                    mReplyEt.clearFocus();
                }
            }
            return true;
        });


        mRefreshLl.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(RefreshLayout refreshKernel) {
                super.onRefresh(refreshKernel);
                FeedMessages.Trend trend = detailsData.trends;
                // Refresh reloads only once a trend id is known. The refresh indicator is finished
                // in showTrendDetails.
                if (trend != null) {
                    ((TrendDetailsPresenter) getPresenter()).loadTrendDetails(trend.id);
                    // Posts an IdScorePair of the trend id and 0 on the CoreEvents bus.
                    CoreEvents.post(new CommunityDataModels.IdScorePair(detailsData.trends.id, 0));
                }
            }
        });


    }

    @OnClick(R.id.trendLikeMoreTv)
    @SuppressLint("InvalidR2Usage")
    public final void onGotoLikeList() {
        // A repeat tap within 500 ms of the last accepted one is ignored.
        if (clickFilter.isThrottled(R.id.trendLikeMoreTv, 500)) {
            return;
        }
        FeedMessages.Trend trend = detailsData.trends;
        if (trend != null) {
            ARouter.getInstance()
                    .build("/ui/trend/TrendLikeListActivity")
                    .withLong("trendId", trend.id)
                    .navigation(this);
        }
    }

    @OnClick(R.id.comment_send)
    @SuppressLint("InvalidR2Usage")
    public final void onCommentSend() {
        if (clickFilter.isThrottled(R.id.comment_send, 500)) {
            return;
        }
        // Emptiness is checked on the trimmed text, but the field text is sent unchanged
        // together with the reply target.
        if (TextUtils.isEmpty(kotlin.text.StringsKt.trim(mReplyEt.getText()))) {
            ToastUtil.showToast(getString(R.string.trend_comment_no_input_prompt));
        } else {
            ((TrendDetailsPresenter) getPresenter()).sendComment(mReplyEt.getText().toString(), replyPosition);
        }
    }

    @Override
    public void showReplyComment(int position, String playerName) {
        this.replyPosition = position;
        // Requesting focus fires the focus listener, which opens the reply panel and collapses the
        // app bar.
        mReplyEt.requestFocus();
        KeyboardUtil.toggleKeyboard(mReplyEt, true);
        // The reply hint is set only for a positive position with a non-empty name; otherwise the
        // current hint stays.
        if (position > 0 && !TextUtils.isEmpty(playerName)) {
            mReplyEt.setHint(getString(R.string.trend_comment_reply_input_hint, playerName));
        }
    }

    @Override
    public long showCondition() {
        // Prefers the loaded trend's id, then the trendId extra, then 0.
        return detailsData.trends != null ? detailsData.trends.id :
                (trendId != null ? trendId : 0);
    }

    @Override
    public void showTrendDetails(FeedMessages.TrendsDetail details) {
        // Replaces the holder entirely; bindTrend then writes the same trend back into it.
        detailsData = details;
        FeedMessages.Trend trend = detailsData.trends;
        if (trend != null) {
            bindTrend(trend);
            mTrendLikeView.setTrendId(trend.id);
            // The third argument flags that more likers exist. For example, 3 returned likers with
            // likeNum 10 gives true.
            if ((detailsData.likers != null ? detailsData.likers.length : 0) > 0) {
                mTrendLikeView.setLikeUsers(
                        detailsData.likers,
                        detailsData.likers.length < trend.likeNum,
                        trend.likeNum, trend.id);
            } else {
                mTrendLikeView.clearLikes();
            }
            // Media is bound only when it was not drawn from the launch bytes. This flag is never
            // set here, so without launch bytes each load rebinds the grid.
            if (!trendRendered) {
                bindMedia(trend);
            }
        }
        if (enterByComment) {
            mAppBarLayout.setExpanded(false);
        }

        // Ends a pull-to-refresh started by the refresh listener, if one is running.
        if (mRefreshLl.isRefreshing()) {
            mRefreshLl.finishRefresh();
        }
    }

    @Override
    public void onLikeUpdated() {
        // Despite the name, the presenter calls this for operation code 4, a deleted comment, so
        // the shown comment count drops by one.
        mTrendCommentView.decreaseCommentCount();
        mOperateView.hideLoading();
    }

    @Override
    public void showAddCommentSuccess() {
        ToastUtil.showToast(getString(R.string.trend_comment_success));
        // Both the comment list and the operate bar count are bumped locally after a successful
        // send.
        mTrendCommentView.onCommentAdded();
        mOperateView.addCommentCount();
        // The field is cleared only through hideReplyPanel, which runs here when the field still
        // had focus.
        if (mReplyEt.hasFocus()) {
            KeyboardUtil.toggleKeyboard(mReplyEt, false);
            mReplyEt.clearFocus();
            hideReplyPanel();
        }
    }

    @Override
    public void showAddCommentFailure(String string) {
        // Puts the given text back into the field with the caret at its end.
        mReplyEt.setText(string);
        mReplyEt.setSelection(mReplyEt.getText().length());
    }

    @Override
    public void onTrendDeleted() {
        onBackPressed();
    }


    private void showReplyPanel() {
        mSendTv.setVisibility(View.VISIBLE);
        mReplyMaskFl.setVisibility(View.VISIBLE);
        mAppBarLayout.setExpanded(false);
    }

    private void hideReplyPanel() {
        mSendTv.setVisibility(View.GONE);
        mReplyMaskFl.setVisibility(View.GONE);
        // Restores the default hint and clears the text and reply target. The empty text makes the
        // watcher return early.
        mReplyEt.setHint(getString(R.string.trend_details_comment_input_hint));
        mReplyEt.setText("");
        replyPosition = 0;
    }

    private void bindTrend(FeedMessages.Trend trend) {
        if (trend != null) {
            // Storing the trend here lets the click handlers, refresh and showCondition use it
            // afterwards.
            detailsData.trends = trend;
            mHeaderView.setData(trend);
            if (TextUtils.isEmpty(trend.content)) {
                mTrendContentTv.setVisibility(View.GONE);
            } else {
                mTrendContentTv.setVisibility(View.VISIBLE);
                mTrendContentTv.setText(trend.content);
            }
            bindExtraInfo(trend);
            // trend.tags must be non-null, since it is both converted and read for its length.
            mTrendTagView.setDataList(ArraysKt.toList(trend.tags));
            if (trend.tags.length != 0) {
                mTrendTagView.setVisibility(View.VISIBLE);
            } else {
                mTrendTagView.setVisibility(View.GONE);
            }
            mOperateView.bindData(trend);
            // Re-setup of the comment view uses the trend's real id and comment count, replacing
            // the placeholder set up in setView.
            mTrendCommentView.setup(trend.id, 0, trend.commentNum, 0);
        }
    }

    private void bindMedia(FeedMessages.Trend trend) {
        if (trend != null) {
            // An empty media list hides the grid instead of leaving stale images.
            if (trend.mediaUrls.length != 0) {
                mNineGridView.setVisibility(View.VISIBLE);
                mNineGridView.setMediaUrls(trend.mediaUrls);
            } else {
                mNineGridView.setVisibility(View.GONE);
            }
        }
    }

    private void bindExtraInfo(FeedMessages.Trend trend) {
    }

    // Rethrows the given throwable unchanged without declaring or wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
