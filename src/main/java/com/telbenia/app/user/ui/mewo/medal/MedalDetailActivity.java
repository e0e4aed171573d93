/*
 * Shows the medals a player owns in a three-column grid, or an empty layout when there are none.
 * onCreate hands playerId to MedalDetailPresenter, which starts the effect query and later calls
 * showMedals with the result. The title uses playerName when one is given, and otherwise a prefix
 * picked by the presenter's isSelf. setView installs a vlayout DelegateAdapter that holds a single
 * MedalAdapter, and showMedals either fills that adapter or switches to the empty layout.
 */
package com.telbenia.app.user.ui.mewo.medal;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telbenia.telbenia.service.effect.bean.EffectBean;
import com.telbenia.app.CommonBaseActivity;
import com.telbenia.app.modules.user.R;
import com.telbenia.app.user.ui.mewo.adapter.MedalAdapter;
import com.telbenia.app.user.ui.mewo.view.MyRecyclerView;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.lansabex.utils.ActivityStatusBar;
import com.lansabex.utils.TextUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.util.DensityUtil;

import java.util.ArrayList;

public class MedalDetailActivity extends CommonBaseActivity implements MedalDetailView {
    private MyRecyclerView recyclerView;
    private TextView titleView;
    private DelegateAdapter delegateAdapter;
    private MedalAdapter medalAdapter;
    private TextView emptyView;
    private View emptyLayout;
    /**
     * These are filled from the intent extras by MedalDetailActivity$$ARouter$$Autowired, and they
     * keep the defaults 0 and "" when no value is injected.
     */
    public long playerId = 0;
    public String playerName = "";

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The code below uses titleView, so findView must already have run inside super.onCreate;
        // setPlayerId then stores the id and starts the medal query for it.
        super.onCreate(savedInstanceState);
        ((MedalDetailPresenter) getPresenter()).setPlayerId(playerId);
        // A non-empty playerName is used in the title directly; otherwise the prefix depends on
        // whether playerId equals the logged-in user's id.
        if (TextUtil.isEmpty(playerName)) {
            titleView.setText((((MedalDetailPresenter) getPresenter()).isSelf() ? "我" : "TA") + "的荣誉");
        } else {
            titleView.setText(playerName + "的荣誉");
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_medal_detail;
    }

    protected MedalDetailPresenter newPresenter() {
        return new MedalDetailPresenter();
    }

    @Override
    public void findView() {
        // The status bar colour is set here, during view lookup, rather than in onCreate.
        ActivityStatusBar.setStatusBarColor(this, R.color.COLOR_NB2);
        recyclerView = findViewById(R.id.rv_data);
        titleView = findViewById(R.id.txtTitle);
        emptyView = findViewById(R.id.empty_view);
        emptyLayout = findViewById(R.id.ll_empty);
    }

    @Override
    public void setView() {
        // The layout manager must be shared by both the DelegateAdapter and the RecyclerView so
        // that the sub-adapter's layout helper controls item placement.
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(delegateAdapter);
        initAdapter();
        emptyView.setText(R.string.empty_medal);
    }

    private void initAdapter() {
        // Three items per row, with an 18 dp gap converted to pixels for the device density, so
        // the gap in pixels varies by screen.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
        //设置间距
        gridLayoutHelper.setAutoExpand(false);
        gridLayoutHelper.setGap(DensityUtil.dip2px(this, 18.0F));
        //添加到总适配器中
        medalAdapter = new MedalAdapter(this, gridLayoutHelper, R.layout.meow_medal_item, 60, playerId);
        // The MedalAdapter is built with the grid helper, the item layout, the value 60 and the
        // playerId current during setView, and it is the only sub-adapter registered.
        delegateAdapter.addAdapter(medalAdapter);
    }

    @Override
    public void setListener() {
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back goes through onBackPressed, so any back handling in the base activity also
                // applies.
                onBackPressed();
            }
        });
    }


    @Override
    public void showMedals(ArrayList<EffectBean> effects) {
        // A null or empty list shows the empty layout and hides the grid, leaving the adapter's
        // previous items untouched; for example, a player with no medal-type effects lands here.
        if (effects == null || effects.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return;
        }
        // Both visibility flags are set on each call, so a later non-empty result recovers from an
        // earlier empty state.
        emptyLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        medalAdapter.setItems(effects);
    }
}
