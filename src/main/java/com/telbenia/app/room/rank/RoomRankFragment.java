/*
 * Room rank screen made of a swipeable pager with three child pages and a tab strip: online users,
 * charm rank and prestige rank. Titles and page classes line up by index, and onLazyInitView
 * builds the adapter and the navigator from them. Title clicks move the pager, and pager
 * selections move the tab indicator. The attached RankViewPresenter calls refresh, which jumps to
 * the prestige page at index 2. A rule icon opens a help dialog.
 */
package com.telbenia.app.room.rank;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import com.telbenia.app.hall.hall.yule.widget.SubNavTitleView;
import com.telbenia.app.hall.rank.RankPagerAdapter;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.common.RoomBaseFragment;
import com.telbenia.app.room.user.RoomUserFragment;
import com.telbenia.app.widgets.SViewPager;
import com.telbenia.app.widgets.dialog.BaseDialog2;
import com.telbenia.app.widgets.dialog.ViewHolder;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.util.DensityUtil;
import com.talmero.ui.indicateView.MagicIndicator;

import java.util.ArrayList;
import java.util.List;

public class RoomRankFragment extends RoomBaseFragment implements RoomRankRefreshListener {

    private SViewPager viewPager;
    private MagicIndicator tabIndicator;
    private RankPagerAdapter pagerAdapter;
    /**
     * Order must match titles: index 0 online, 1 charm, 2 prestige. refresh() relies on the
     * prestige page being at index 2.
     */
    private Class[] pageClasses = {
        RoomUserFragment.class,
        RoomCharmRankFragment.class,
        PrestigeRankFragment.class
    };
    private List<String> titles = new ArrayList<>();
    private View rankRuleView;
    /**
     * Public flag set to true by onResume; nothing shown here ever sets it back to false.
     */
    public boolean hasResumed = false;

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to newPresenter so a subclass can supply a different RankViewPresenter.
        return newPresenter();
    }

    protected RankViewPresenter newPresenter() {
        return new RankViewPresenter();
    }

    @Override
    public int getContainerViewId() {
        return 0;
    }

    @Override
    public int getContentViewId() {
        return R.layout.room_rank_fragment_view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is retained across configuration changes, so fields such as titles and
        // pagerAdapter can outlive the views. That is why onLazyInitView resets them before
        // rebuilding.
        setRetainInstance(true);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        viewPager.setCanScroll(true);
        // Clearing titles and dropping the adapter stops a repeated lazy init from adding
        // duplicate tabs, and forces initAdapter to build a new adapter on the current child
        // fragment manager.
        titles.clear();
        pagerAdapter = null;
        titles.add("在线榜");
        titles.add("魅力榜");
        titles.add("威望榜");
        initAdapter();
        bindIndicator();
    }

    @Override
    public void findView() {
        viewPager = (SViewPager) findViewById(R.id.viewPager);
        tabIndicator = (MagicIndicator) findViewById(R.id.layoutTab);
        rankRuleView = findViewById(R.id.iv_rank_rule);
    }

    @Override
    public void initBefore() {
    }

    @Override
    public void setView() {
        super.setView();
    }

    private void initAdapter() {
        if (pagerAdapter == null) {
            pagerAdapter = new RankPagerAdapter(getChildFragmentManager(), titles, pageClasses);
        }

        viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count (3 here), so every page stays alive once created instead
        // of being destroyed while offscreen.
        viewPager.setOffscreenPageLimit(titles.size());

    }

    private void bindIndicator() {
        tabIndicator.setNavigator(createNavigator());
    }

    private com.talmero.ui.indicateView.IPagerNavigator createNavigator() {
        com.talmero.ui.indicateView.buildins.commonnavigator.CommonNavigator commonNavigator = new com.talmero.ui.indicateView.buildins.commonnavigator.CommonNavigator(mActivity);
        commonNavigator.setTitleSpace(DensityUtil.dip2px(mActivity, 6.0F));
        // Adjust mode spreads the tabs over the available width, which suits this fixed set of
        // three titles.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.22f);
        commonNavigator.setAdapter(new com.talmero.ui.indicateView.buildins.commonnavigator.abs.NavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads the same titles list as the pager adapter, so the tab count always matches
                // the page count.
                return titles.size();
            }

            @Override
            public com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, int index) {
                return createTitleView(index);
            }

            @Override
            public com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                com.talmero.ui.indicateView.buildins.commonnavigator.indicators.LinePagerIndicator indicator = new com.talmero.ui.indicateView.buildins.commonnavigator.indicators.LinePagerIndicator(context);
                indicator.setRoundRadius(DensityUtil.dip2px(context, 4.0F));
                indicator.setLineHeight(DensityUtil.dip2px(context, 1.5f));
                indicator.setLineWidth(DensityUtil.dip2px(context, 14.0F));
                indicator.setMode(2);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setColors(getResources().getColor(R.color.white));
                return indicator;
            }
        });

        return commonNavigator;
    }

    private com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerTitleView createTitleView(final int index) {
        // Each tab shows titles[index] and switches the pager to that same index when clicked. The
        // index is final so that the click listener can capture it.
        SubNavTitleView simplePagerTitleView = new SubNavTitleView(getContext());
        simplePagerTitleView.setText(titles.get(index));
        simplePagerTitleView.setTextNormalSize(13.0F);
        simplePagerTitleView.setTextSelectSize(14.0F);
        simplePagerTitleView.setNormalColor(Color.parseColor("#8A96B8"));
        simplePagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
        simplePagerTitleView.setPadding(0, 0, 0, 0);
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(index);
            }
        });
        return simplePagerTitleView;
    }

    @Override
    public void setListener() {
        // Only page selection is forwarded to the indicator; scroll offsets and scroll state
        // changes are ignored.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        rankRuleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The help dialog is created anew on each click. Its 0.87 width ratio is set once
                // before show and again in bindView.
                BaseDialog2 dialog = new BaseDialog2(getContext()) {
                    @Override
                    public int getLayoutId() {
                        return R.layout.rankfragment_help;
                    }

                    @Override
                    public void bindView(ViewHolder holder) {
                        setWidthRatio(0.87F);
                    }
                };

                dialog.setWidthRatio(0.87F);
                dialog.show();
            }

        });
    }


    @Override
    public boolean needCacheInMemory() {
        return false;
    }

    @Override
    public boolean isCanBackDrawView() {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Calls onResume again when the fragment becomes visible while already resumed, so
        // hasResumed is set even if the fragment resumed while hidden. This also repeats the
        // superclass onResume work.
        if (isVisibleToUser && isResumed()) {
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        hasResumed = true;
    }

    // 切换到威望榜，页面未就绪时延迟切换
    @Override
    public void refresh() {
        // getChildCount counts the page views currently attached to the pager, so more than 2
        // means the third page view exists. Otherwise a single retry runs after 300 ms without
        // checking the count again.
        if (viewPager.getChildCount() > 2) {
            viewPager.setCurrentItem(2);
        } else {
            viewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewPager.setCurrentItem(2);
                }
            }, 300);
        }
    }
}
