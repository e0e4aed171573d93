/*
 * Shows the About screen: a white status bar, a titled header with a back button, and six rows
 * that open protocol, contact, community and feedback pages. Some rows route through ARouter to
 * the protocol or feedback activities. Others start XWebViewActivity with a title and a URL from
 * WebUrlProvider. Row views are fetched through a per-activity cache keyed by view id, which
 * findView fills as it wires the listeners.
 */
package com.telbenia.app.user.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbenia.telbenia.service.app.config.WebUrlProvider;
import com.telbenia.app.activitys.webview.XWebViewActivity;
import com.telbenia.app.modules.user.R;
import com.telbenia.app.user.ui.setting.about.AboutPresenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lansabex.utils.ActivityStatusBar;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;

import java.util.HashMap;

/**
 * 关于我们页面
 */
public final class AboutActivity extends MVPBaseActivity {
    /**
     * Maps a boxed view id to the View found for it; created on first lookup and emptied by
     * _$_clearFindViewByIdCache.
     */
    private HashMap _$_findViewCache;
    private View backView;
    private TextView titleView;

    @Override
    public BasePresenter createPresenter() {
        // AboutPresenter adds no members, so all of this screen's logic lives in the activity
        // itself.
        return createAboutPresenter();
    }

    protected AboutPresenter createAboutPresenter() {
        return new AboutPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.user_activity_about;
    }

    @Override
    public void findView() {
        ActivityStatusBar.setStatusBarColor(this, com.telbenia.app.R.color.color_FFFFFF);
        backView = findViewById(R.id.btnBack);
        titleView = findViewById(R.id.txtTitle);

        // Back and title are null-checked, but the six rows after them are cast and used directly.
        // Each of those ids must exist in user_activity_about as a RelativeLayout, or findView
        // throws.
        if (titleView != null) {
            titleView.setText(getString(R.string.about_us));
        }

        if (backView != null) {
            backView.setOnClickListener(v -> onBackPressed());
        }

        ((RelativeLayout) _$_findCachedViewById(R.id.llPrivacy)).setOnClickListener(v -> openProtocol());
        ((RelativeLayout) _$_findCachedViewById(R.id.playerLayout_userprotocol)).setOnClickListener(v -> onSelectTwoClick());
        ((RelativeLayout) _$_findCachedViewById(R.id.child_privacy)).setOnClickListener(v -> onUserProtocolClick());
        ((RelativeLayout) _$_findCachedViewById(R.id.playerLayout_community)).setOnClickListener(v -> onSelectFourClick());
        ((RelativeLayout) _$_findCachedViewById(R.id.playerLayout_connectUs)).setOnClickListener(v -> onSelectOneClick());
        ((RelativeLayout) _$_findCachedViewById(R.id.playerLayout_feed)).setOnClickListener(v -> onFeedClick());
    }

    /**
     * 打开用户协议
     */
    private final void openProtocol() {
        // Both protocol rows open the same routed screen and differ only in the int extra "user":
        // 1 here, 4 for the child_privacy row. greenChannel skips ARouter interceptors for this
        // navigation.
        ARouter.getInstance().build("/login/UserProtocolActivity")
                .withInt("user", 1).greenChannel().navigation((Context) this);
    }


    private final void onUserProtocolClick() {
        ARouter.getInstance().build("/login/UserProtocolActivity")
                .withInt("user", 4).greenChannel().navigation((Context) this);
    }

    private final void onSelectTwoClick() {

        openSelect2Page();
    }


    private final void onSelectFourClick() {

        openSelect4Page();
    }

    private final void onSelectOneClick() {

        openSelect1Page();
    }

    private final void onFeedClick() {
        openFeedPage();
    }


    private final void openSelect1Page() {
        // The three web rows share this shape: XWebViewActivity gets a "title" string extra and a
        // "url" string extra. This one uses the contact-us URL.
        Intent intent = new Intent(this, XWebViewActivity.class);
        intent.putExtra("title", getString(R.string.player_about_select_1));
        intent.putExtra("url", WebUrlProvider.getContactUsUrl());
        startActivity(intent);
    }

    private final void openSelect2Page() {
        Intent intent = new Intent(this, XWebViewActivity.class);
        intent.putExtra("title", getString(R.string.player_about_select_2));
        intent.putExtra("url", WebUrlProvider.getUserProtocolUrl());
        startActivity(intent);
    }

    private final void openSelect4Page() {
        Intent intent = new Intent(this, XWebViewActivity.class);
        intent.putExtra("title", getString(R.string.player_about_select_4));
        intent.putExtra("url", WebUrlProvider.getCommunityUrl());
        startActivity(intent);
    }


    private final void openFeedPage() {
        // No extras are passed, so FeedActivity falls back to isLogin = true and submits through
        // the user service.
        ARouter.getInstance().build("/user/ui/setting/FeedActivity").navigation((Context) this);

    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int id) {
        // The map is created lazily, so clearing the cache before any lookup does nothing.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        // A null result from findViewById is stored too. Because get also returns null for it, the
        // next call for that id searches the view tree again instead of reusing the entry.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }
}
