/*
 * Collects a feedback text and submits it either through the user service's chat listener or
 * through FeedPresenter, chosen by the isLogin intent extra. Fields and clicks are wired by
 * FeedActivity_ViewBinding when findView calls ButterKnife.bind, so the view fields are set only
 * after findView. After a send, the screen waits a fixed second, then hides the spinner, shows a
 * thank-you toast and closes.
 */
package com.telbenia.app.user.ui.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.modules.user.R;
import com.lansabex.utils.ActivityStatusBar;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;

public class FeedActivity extends MVPBaseActivity {

    @BindView(R.id.et_content)
    EditText mEtContent;

    @BindView(R.id.tv_sumbit)
    TextView mTvSumbit;

    @BindView(R.id.ll_pb_loading)
    LinearLayout mLlPbLoading;

    @BindView(R.id.txtTitle)
    TextView mTitleTv;

    // 已登录时通过用户服务提交反馈，否则交给 presenter
    boolean loggedIn = true;

    @Override
    protected BasePresenter createPresenter() {
        return createFeedPresenter();
    }

    protected FeedPresenter createFeedPresenter() {
        return new FeedPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feed;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
        ActivityStatusBar.setStatusBarColor(this, R.color.COLOR_NB2);
        // A missing extra counts as logged in, so callers that pass nothing, such as
        // AboutActivity, take the user-service path.
        loggedIn = getIntent().getBooleanExtra("isLogin", true);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setView() {
        mTitleTv.setText(getString(R.string.player_feed_title));
    }


    @OnClick(R.id.tv_sumbit)
    public void onSumbit() {
        // Trimming first means whitespace-only input counts as empty and gets the fill-in prompt
        // instead of being sent.
        String content = mEtContent.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            // Disabling the button stops a second tap from resending during the delay; nothing in
            // this class re-enables it.
            mTvSumbit.setClickable(false);
            mLlPbLoading.setVisibility(View.VISIBLE);
            if (loggedIn) {
                ServiceHelper.getService(UserServiceApi.class).getUserBasicMgr().getChatListener().onChatNotice(content, 0);
            } else {
                if (mPresenter != null) {
                    ((FeedPresenter) mPresenter).sendFeedback(content);
                }
            }

            // The close is scheduled 1000 ms after either send call returns, without waiting on
            // any result from the service or the presenter.
            BaseApp.gMainHandle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // mLlPbLoading is null once the binding's unbind has run; in that case the
                    // toast and finish are skipped.
                    if (mLlPbLoading != null) {
                        mLlPbLoading.setVisibility(View.GONE);
                        ToastUtil.showToast("反馈成功，谢谢您");
                        finish();
                    }
                }
            }, 1000);
        } else {
            ToastUtil.showToast("请您填写反馈内容");
        }
    }

    @OnClick(R.id.btnBack)
    public void onBack() {
        onBackPressed();
    }
}
