/*
 * Hosts the rank screen. It makes the status bar transparent, loads the fragment registered under
 * the rank route into the root view, and on destroy tells the hall service to clear its rank data
 * session.
 */
package com.telbenia.app.hall.rank;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telbenia.app.modules.hall.R;
import com.telbenia.serviceapi.hall.HallService;
import com.lansabex.utils.StatusBarUtil;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;

public class RankActivity extends MVPBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparent(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_rank;
    }

    @Override
    public void findView() {

    }

    @Override
    public void setView() {
        // The route must resolve to a RankFragment, or the cast fails.
        RankFragment rankFragment = (RankFragment) ARouter.getInstance().build("/hall/RankFragment").navigation();
        loadRootFragment(R.id.rootView, rankFragment);
    }

    @Override
    public void setListener() {

    }

    @Override
    protected void onDestroy() {
        // Session cleanup runs before the base class teardown.
        ServiceHelper.getService(HallService.class).clearRankDataSession();
        super.onDestroy();
    }

}
