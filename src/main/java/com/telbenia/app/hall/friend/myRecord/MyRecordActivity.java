/*
 * Shows one player's record in a ViewPager with two tabs and a MagicIndicator tab strip. playerId
 * and playerName are public so the generated ARouter injector can fill them from the intent.
 * setupViewPager hands playerId to RecordPagerAdapter, which passes it to every page fragment, and
 * the header title is built from playerName. tabTitles is filled before setupViewPager because the
 * adapter and the navigator both read that list. The back button finishes the activity.
 */
package com.telbenia.app.hall.friend.myRecord;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dalvenix.core.util.DensityUtil;
import com.telbenia.app.modules.hall.R;
import com.talmero.ui.indicateView.MagicIndicator;
import com.talmero.ui.indicateView.ViewPagerHelper;
import com.talmero.ui.indicateView.buildins.commonnavigator.CommonNavigator;
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.NavigatorAdapter;
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerIndicator;
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerTitleView;
import com.talmero.ui.indicateView.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.talmero.ui.indicateView.buildins.commonnavigator.titles.PagerTitleView;
import com.lansabex.utils.ActivityStatusBar;
import com.dalsarel.ResUtil;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;
import com.dalvenix.core.ui.mvp.MVPCacheFragment;
import com.dalvenix.core.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MyRecordActivity extends MVPBaseActivity {
    private ViewPager viewPager;
    private List<Fragment> fragments;
    private List<String> titles = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    private TextView titleView;
    private ImageView backButton;
    private MagicIndicator indicator;
    private RecordPagerAdapter adapter;
    /**
     * Stays 0 when the launch intent carries no "playerid" extra.
     */
    public long playerId = 0;
    /**
     * May be null after injection; setView uses the generic title whenever StringUtils.isEmpty
     * reports it empty.
     */
    public String playerName = "";
    private View titleLineView;

    @Override
    protected int getContentViewId() {
        return R.layout.hall_activity_my_record;
    }

    @Override
    public void findView() {
        // Applies the default status bar styling before the views are looked up.
        ActivityStatusBar.setDefaultStatusBar(this);
        viewPager = findViewById(R.id.makefriend_viewpager);
        titleView = findViewById(R.id.txtTitle);
        backButton = findViewById(R.id.btnBack);
        indicator = findViewById(R.id.indicate);
        titleLineView = findViewById(R.id.title_line_view);
        titleLineView.setVisibility(View.GONE);
    }

    @Override
    public void setView() {
        // Clearing before adding keeps a second setView from giving four tabs instead of two.
        tabTitles.clear();
        addTabTitles();
        setupViewPager();
        if (StringUtils.isEmpty(playerName)) {
            titleView.setText("我的全服记录");
        } else {
            // E.g. a playerName of X gives the title "X的全服记录".
            titleView.setText(playerName + "的全服记录");
        }
        fragments = new ArrayList<>();
        fragments.clear();
        titles.clear();
    }

    private void addTabTitles() {
        tabTitles.add(ResUtil.getString(R.string.hall_fragment_date));
        tabTitles.add(ResUtil.getString(R.string.hall_fragment_price));
    }

    private void setupViewPager() {
        // The adapter is created once, so the playerId read here is fixed for its lifetime, and it
        // must already be injected when setView runs.
        if (null == adapter) {
            // The activity's own fragment manager holds the page fragments.
            adapter = new RecordPagerAdapter(getSupportFragmentManager(), tabTitles, playerId);
        }
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (null != adapter) {
                    MVPCacheFragment fragment = adapter.getFragment(viewPager.getCurrentItem());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //设置背景颜色
        indicator.setBackgroundColor(Color.WHITE);
        // The navigator is built with the activity as its context.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new NavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows tabTitles and is zero when the list is null.
                return null == tabTitles ? 0 : tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                PagerTitleView pagerTitleView = new PagerTitleView(context);
                pagerTitleView.setContentView(R.layout.hall_tab_view);
                TextView textView = pagerTitleView.findViewById(R.id.tv_title);
                textView.setText(tabTitles.get(index));
                textView.setTextColor(Color.parseColor("#575757"));
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab selects the matching page; ViewPagerHelper.bind handles
                        // the other direction.
                        viewPager.setCurrentItem(index);
                    }
                });
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // The indicator sizes are dp values converted to pixels: a radius of 2, a height
                // of 4 and a width of 20.
                linePagerIndicator.setRoundRadius(DensityUtil.dpToPx(context, 2));
                linePagerIndicator.setLineHeight(DensityUtil.dpToPx(context, 4));
                linePagerIndicator.setLineWidth(DensityUtil.dpToPx(context, 20));
                linePagerIndicator.setMode(2);
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                // The single indicator color comes from the COLOR_A1 resource.
                linePagerIndicator.setColors(getResources().getColor(R.color.COLOR_A1));
                return linePagerIndicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Ties the tab strip to the pager so it tracks page changes.
        ViewPagerHelper.bind(indicator, viewPager);
        // Page 0 is selected once the indicator is bound.
        viewPager.setCurrentItem(0);
    }

    @Override
    public void setListener() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the activity directly, unlike MyGiftFragment, which posts a PauseEvent
                // for the dialog that hosts it.
                finish();
            }
        });
    }

    @Override
    protected com.dalvenix.core.ui.mvp.BasePresenter createPresenter() {
        return null;
    }
}
