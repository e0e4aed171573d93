/*
 * Builds the two-page rank screen, with the star page and the rich page, and a tab indicator above
 * a ViewPager. setView reads the rank switch flag from the app session, then builds the titles,
 * the pager adapter and the indicator in that order. setOnOffStatus, which RankPresenter calls
 * when the switch changes, discards the adapter and rebuilds all three. RankPresenter also calls
 * showRankType, which moves the pager to the matching page and asks that page's fragment to select
 * a sub-tab. The title list, the fragment class array and the adapter share index positions, so
 * page 0 is the star rank and page 1 the rich rank.
 */
package com.telbenia.app.hall.rank;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telbenia.app.hall.hall.yule.view.TabTextView;
import com.telbenia.app.hall.rank.star.StarRankFragment;
import com.telbenia.app.hall.rank.mvp.RichRankFragment;
import com.telbenia.app.modules.hall.R;
import com.telbenia.telbenia.service.app.AppProvider;
import com.telbenia.telbenia.service.app.config.WebUrlProvider;
import com.talmero.ui.indicateView.IPagerNavigator;
import com.talmero.ui.indicateView.MagicIndicator;
import com.talmero.ui.indicateView.buildins.commonnavigator.CommonNavigator;
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerIndicator;
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerTitleView;
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.NavigatorAdapter;
import com.talmero.ui.indicateView.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.dalvenix.core.util.DensityUtil;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPCacheFragment;
import com.dalvenix.core.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class RankFragment extends MVPCacheFragment implements RankView {
    private MagicIndicator magicIndicator;
    private ViewPager viewPager;
    private FrameLayout helpLayout;
    private RankPagerAdapter pagerAdapter;

    /**
     * Shared by reference with the adapter and the navigator, and both read its size as the page
     * count; it is cleared before every refill.
     */
    private List<String> titles = new ArrayList<>();
    private boolean online = false;

    /**
     * Page classes by position; they must stay aligned with the titles that addTitles adds.
     */
    private Class[] fragmentClasses = {StarRankFragment.class, RichRankFragment.class};

    @Override
    public void findView() {
        magicIndicator = (MagicIndicator) findViewById(R.id.main_tab_layout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        helpLayout = (FrameLayout) findViewById(R.id.fl_help);
    }

    @Override
    public void setView() {
        // 70 is the on/off switch key for the rank page
        online = ServiceHelper.getService(AppProvider.class).getAppSession().getFlag(70);
        // Cleared first, so a repeated setView does not append the two titles again.
        titles.clear();
        addTitles();
        setupPager();
        setupIndicator();
    }

    /**
     * Optional hook that runs each time the fragment becomes visible; the dispatch methods reset
     * it to null.
     */
    private VisibleListener visibleListener;

    public interface VisibleListener {
        void onVisible();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (visibleListener != null) {
            visibleListener.onVisible();
        }
    }

    @Override
    public void setListener() {
        // Back closes the hosting activity rather than popping the fragment.
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        helpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openHelpPage();
            }
        });
    }

    /**
     * Opens the in-app web view route and passes the rank rules address as the url extra.
     */
    private void openHelpPage() {
        ARouter.getInstance()
                .build("/common/webview/XWebViewActivity")
                .withString("url", WebUrlProvider.getRankRuleUrl())
                .navigation();
    }

    @Override
    protected BasePresenter createPresenter() {
        return createRankPresenter();
    }

    /**
     * A subclass can override this to supply a different presenter while keeping the fragment's
     * setup.
     */
    protected RankPresenter createRankPresenter() {
        return new RankPresenter();
    }

    @Override
    public void initBefore() {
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
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public int getContentViewId() {
        return R.layout.hall_activity_rankfragment;
    }

    @Override
    public int getContainerViewId() {
        return 0;
    }

    @Override
    public void setOnOffStatus(boolean online) {
        this.online = online;
        resetPages();
        addTitles();
        setupPager();
        setupIndicator();
    }

    /**
     * Dropping the adapter forces setupPager to build a new one over the refilled title list.
     */
    private void resetPages() {
        titles.clear();
        pagerAdapter = null;
    }

    private void addTitles() {
        titles.add("明星榜");
        titles.add("富豪榜");
    }

    private void setupPager() {
        // Reuses the existing adapter unless resetPages dropped it. With only two pages, an
        // offscreen limit of 2 keeps both fragments alive, so the dispatch methods can usually
        // find them in the adapter's cache.
        if (pagerAdapter == null) {
            pagerAdapter = new RankPagerAdapter(getChildFragmentManager(), titles, fragmentClasses);
        }
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(2);
    }

    /**
     * Builds a navigator that stretches the tab titles across the width and reads its count from
     * the titles list. It also draws a white underline, 26 dp wide and 4 dp high with 2 dp rounded
     * corners, that uses an accelerate interpolator at its start.
     */
    private IPagerNavigator createNavigator() {
        CommonNavigator indicator = new CommonNavigator(mActivity);
        indicator.setTitleSpace(ScreenUtil.dp2px(mActivity, 10.0F));
        indicator.setAdjustMode(true);
        indicator.setScrollPivotX(0.22f);
        indicator.setAdapter(new NavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                return createTitleView(index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setRoundRadius(DensityUtil.dp2px(context, 2.0F));
                indicator.setLineHeight(DensityUtil.dp2px(context, 4.0F));
                indicator.setLineWidth(DensityUtil.dp2px(context, 26.0F));
                indicator.setMode(2);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setColors(getResources().getColor(R.color.white));

                return indicator;
            }
        });
        return indicator;
    }

    /**
     * The normal and selected sizes are equal, so selection changes only the colour; tapping a
     * title moves the pager to that index.
     */
    private IPagerTitleView createTitleView(final int index) {
        TabTextView view = new TabTextView(getContext());
        view.setText(titles.get(index));

        view.setTextNormalSize(18.0F);
        view.setTextSelectSize(18.0F);
        view.setNormalColor(getContext().getResources().getColor(R.color.color_FFF4E7FC));
        view.setSelectedColor(getContext().getResources().getColor(R.color.white));
        view.setPadding(0, 0, 0, 0);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(index);
            }
        });
        return view;
    }

    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * The previous listener is removed before a new one is added, so repeated setup through
     * setView and setOnOffStatus never stacks listeners. Only page selection is forwarded to the
     * indicator.
     */
    private void setupIndicator() {
        magicIndicator.setNavigator(createNavigator());
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void showRankType(int type) {
        // Maps a rank code to a page and a sub-tab. Codes 1, 2, 11 and 3 open the star page with
        // sub-tab 0, 1, 2 and 3, and codes 4, 5, 12 and 6 do the same on the rich page. Code 7
        // moves the pager to index 2, and any other code is ignored.
        switch (type) {
            case 1:
                dispatchToStarRank(0);
                break;
            case 4:
                dispatchToWealthRank(0);
                break;
            case 2:
                dispatchToStarRank(1);
                break;
            case 5:
                dispatchToWealthRank(1);
                break;
            case 3:
                dispatchToStarRank(3);
                break;
            case 6:
                dispatchToWealthRank(3);
                break;
            case 7:
                viewPager.setCurrentItem(2);
                break;
            case 11:
                dispatchToStarRank(2);
                break;
            case 12:
                dispatchToWealthRank(2);
                break;
            default:
        }
    }

    /**
     * Moves to page 1, then uses the live fragment that the adapter has cached there. If none is
     * cached, it creates a fresh instance by reflection and tells that instance the tab instead.
     * Reflection failures are only printed, and the visibility hook is cleared afterwards.
     */
    private void dispatchToWealthRank(int tabIndex) {
        viewPager.setCurrentItem(1);
        RichRankFragment fragment = null;
        try {
            if (pagerAdapter != null && pagerAdapter.getCachedFragment(1) instanceof RichRankFragment) {
                fragment = (RichRankFragment) pagerAdapter.getCachedFragment(1);
            } else {
                fragment = (RichRankFragment) fragmentClasses[1].newInstance();
            }
            fragment.selectTab(tabIndex);
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        visibleListener = null;
    }

    /**
     * Same steps as dispatchToWealthRank, but for page 0, calling selectRankType on the star rank
     * fragment.
     */
    private void dispatchToStarRank(int tabIndex) {
        viewPager.setCurrentItem(0);
        StarRankFragment fragment = null;
        try {
            if (pagerAdapter != null && pagerAdapter.getCachedFragment(0) instanceof StarRankFragment) {
                fragment = (StarRankFragment) pagerAdapter.getCachedFragment(0);
            } else {
                fragment = (StarRankFragment) fragmentClasses[0].newInstance();
            }
            fragment.selectRankType(tabIndex);
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        visibleListener = null;
    }

}
