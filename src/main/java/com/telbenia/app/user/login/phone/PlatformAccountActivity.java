/*
 * Lets the user pick one of several platform accounts and log in with it, acting as the
 * PhoneLoginView of a PhoneLoginPresenter. The presenter delivers the accounts through
 * showPlatformAccounts, which fills the adapter and preselects the first. Tapping a row moves the
 * selection and refreshes the header image and name. The login text sends the selected account's
 * id to loginWithUid, and onLoginSuccess closes the page.
 */
package com.telbenia.app.user.login.phone;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.app.modules.user.R;
import com.telbenia.app.widgets.base.SimpleRecyclerAdapter;
import com.telbenia.app.widgets.view.CircleImageView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lansabex.utils.ActivityStatusBar;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;

import app.room.ImageProtos;

import java.util.Arrays;

public class PlatformAccountActivity extends MVPBaseActivity<PhoneLoginView, PhoneLoginPresenter> implements PhoneLoginView {

    private RecyclerView accountListView;

    private TextView platformNameText;
    private CircleImageView platformHeadView;

    private TextView loginPhoneText;

    private PlatformAccountAdapter accountAdapter;
    private TextView userProtocolText;
    private TextView privacyText;

    @Override
    protected PhoneLoginPresenter createPresenter() {
        return newPresenter();
    }

    protected PhoneLoginPresenter newPresenter() {
        return new PhoneLoginPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.user_activity_platform_account_login;
    }

    @Override
    public void findView() {
        ActivityStatusBar.setDefaultStatusBar(this);
        // The adapter is created here because setView attaches its click listener to it, so
        // findView must run before setView.
        accountAdapter = new PlatformAccountAdapter(this);
        platformNameText = findViewById(R.id.platform_name_tv);
        platformHeadView = findViewById(R.id.platform_head_iv);

        accountListView = findViewById(R.id.platform_account_rv);

        loginPhoneText = findViewById(R.id.user_login_phone_tv);
        userProtocolText = findViewById(R.id.user_protocol_tv);
        privacyText = findViewById(R.id.tv_privacy);


        LinearLayoutManager accountLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        accountListView.setLayoutManager(accountLayoutManager);
        accountListView.setAdapter(accountAdapter);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the protocol pages, so the accounts
        // bound to the phone are asked for again each time the page comes back.
        getPresenter().cancelLogin();
    }

    @Override
    public void setView() {
        accountAdapter.setItemClickListener(new SimpleRecyclerAdapter.ItemClickListener<ImageProtos.PlatformAccount>() {
            @Override
            public void onItemClick(ImageProtos.PlatformAccount data, int position, View view) {
                // The selection is updated before the header, so the id sent at login matches the
                // row that is shown.
                accountAdapter.setSelectedPosition(position);
                showPlatform(data);
            }
        });
    }

    private void showPlatform(ImageProtos.PlatformAccount data) {
        ImageLoaderHolder.getInstance().loadImageUrl(platformHeadView, ImageUrls.buildThumbnailUrl(data.icon, 2), 0);
        platformNameText.setText(data.name);
    }

    @Override
    public void setListener() {
        loginPhoneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the id the adapter holds as selected, which after showPlatformAccounts
                // starts as the first account.
                getPresenter().loginWithUid(accountAdapter.getSelectedId());
            }
        });
        userProtocolText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "user" is 0 from the protocol text and 1 from the privacy text, the same values
                // PhoneRegisterActivity sends, but here the route is navigated without an Activity
                // argument.
                ARouter.getInstance().build("/login/UserProtocolActivity")
                        .withInt("user", 0).greenChannel().navigation();
            }
        });
        privacyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/login/UserProtocolActivity")
                        .withInt("user", 1).greenChannel().navigation();
            }
        });
    }

    @Override
    public void showPlatformAccounts(ImageProtos.PlatformAccount[] ptAccounts) {
        // Clearing first makes each call replace the list instead of appending to it.
        accountAdapter.clear();
        accountAdapter.addItems(Arrays.asList(ptAccounts));
        // Each new list starts with position 0 selected and shown in the header.
        accountAdapter.setSelectedPosition(0);
        showPlatform(accountAdapter.getSelectedItem());
    }

    @Override
    public void onLoginSuccess() {
        finish();
    }


}
