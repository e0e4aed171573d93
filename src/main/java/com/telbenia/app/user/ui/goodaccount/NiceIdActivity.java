/*
 * Activity that inflates activity_id_num and adds no view lookups or listeners of its own; its
 * only work is tinting the status bar with COLOR_NB2 when setView runs, and it creates no
 * presenter.
 */
package com.telbenia.app.user.ui.goodaccount;

import com.telbenia.app.modules.user.R;
import com.lansabex.utils.ActivityStatusBar;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;

/**
 * 靓号
 */
public class NiceIdActivity extends MVPBaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_id_num;
    }

    @Override
    public void findView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void setView() {
        ActivityStatusBar.setStatusBarColor(this, R.color.COLOR_NB2);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


}
