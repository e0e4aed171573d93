/*
 * Builds the tab bar pieces of a hall page for one tab type: toolbar, young mode widget, line
 * indicator, bold tab titles, and the fragments for banner and floating tabs. The type given to
 * the constructor picks the toolbar and is passed on to both fragment factories. The constructor
 * also writes the OSS host into the static HallPageStrings.defaultText, so every new factory
 * overwrites that shared value.
 */
package com.telbenia.app.hall.hall.yule.page;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telbenia.telbenia.service.app.config.HostConfigProvider;
import com.telbenia.app.hall.activities.youngmode.YoungModeWidget;
import com.telbenia.app.hall.hall.yule.view.BoldTabTextView;
import com.telbenia.app.hall.hall.yule.customview.pagetoolbarview.SubPageToolbarView;
import com.telbenia.app.modules.hall.R;
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerIndicator;
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerTitleView;
import com.talmero.ui.indicateView.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.fenlario.module.hallpage.common.HallPageStrings;
import com.fenlario.module.hallpage.tab.DefaultHallTabFactory;
import com.fenlario.module.hallpage.hallapi.api.bean.HallBean;
import com.fenlario.module.hallpage.hallapi.api.bean.HallTabBean;
import com.dalvenix.core.ui.baseview.BaseFragment;
import com.dalvenix.core.util.DensityUtil;

import java.util.List;

public class PageViewFactory extends DefaultHallTabFactory {
    /**
     * This is the tab type passed to the constructor; values 1 and 3 are singled out by
     * isFirstType and isThirdType.
     */
    private final int tabType;

    public PageViewFactory(int type) {
        tabType = type;
        HallPageStrings.defaultText = HostConfigProvider.getOssHost();
    }

    @Override
    public View createToolbarView(Context context, HallBean hall) {

        // Types 1 and 3 always get an empty TextView in place of a toolbar.
        if(isFirstType() || isThirdType()){
            return new TextView(context);
        }

        // isToolbarEnabled returns false here, so the SubPageToolbarView branch runs only in a
        // subclass that overrides it.
        if (isToolbarEnabled()){
            List hallActions = hall.getButtons();
            return new SubPageToolbarView(context, hallActions, null, 0, 12, null);
        }else {
            return new TextView(context);
        }
    }

    @Override
    public View createYoungModeView(Context context) {
        YoungModeWidget youngModeWidget = new YoungModeWidget(context, null, 0, 6, null);
        return youngModeWidget;
    }

    public boolean isToolbarEnabled(){
       return false;
    }

    private boolean isFirstType() {
        return this.tabType == 1;
    }

    private boolean isThirdType() {
        return this.tabType == 3;
    }

    /**
     * Returns a rounded line indicator whose sizes are given in dp and converted to pixels for the
     * context, for example a 10 dp line width and a 3 dp line height.
     */
    @Override
    public IPagerIndicator createIndicator(Context context, ViewPager vp) {

        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setRoundRadius((float)DensityUtil.dp2px(context, 2.5F));
        linePagerIndicator.setLineWidth((float)DensityUtil.dp2px(context, 10.0F));
        linePagerIndicator.setMode(2);
        linePagerIndicator.setStartInterpolator((Interpolator)(new AccelerateInterpolator()));
        linePagerIndicator.setEndInterpolator((Interpolator)(new DecelerateInterpolator(2.0F)));
        linePagerIndicator.setLineHeight(DensityUtil.dp2px(context, 3.0F));
        linePagerIndicator.setColors(Color.parseColor("#FFCA04"));
        // When the toolbar is enabled and there are fewer than two pages, the indicator is hidden
        // and its height set to zero. getAdapter must then return an adapter.
        if (isToolbarEnabled()){
            PagerAdapter pagerAdapter = vp.getAdapter();
            if (pagerAdapter.getCount() < 2){
                linePagerIndicator.setVisibility(View.GONE);
                linePagerIndicator.setLineHeight(0.0F);
            }
        }
        return linePagerIndicator;
    }

    @Override
    public IPagerTitleView createTabView(int index, ViewPager vp, Context context) {

        // Each title reads its text from the pager adapter, or has no text when the pager has no
        // adapter. BoldTabTextView switches between size 18 and size 23 as it is deselected and
        // selected.
        BoldTabTextView titleView = new BoldTabTextView(context);
        PagerAdapter pagerAdapter = vp.getAdapter();
        titleView.setText(pagerAdapter != null ? pagerAdapter.getPageTitle(index) : null);
        titleView.setTextSelectSize(23.0F);
        titleView.setTextNormalSize(18.0F);
        titleView.setNormalColor(context.getResources().getColor(R.color.COLOR_99333333));
        titleView.setSelectedColor(context.getResources().getColor(R.color.COLOR_333333));
        titleView.setPadding(0,0,0,0);
        // Tapping a title moves the pager to that title's index.
        titleView.setOnClickListener((View.OnClickListener)(new TabClickListener(vp, index)));

        return titleView;
    }

    @Override
    public int getTabBackgroundRes() {
        return R.drawable.hall_home_toolbar_bg3;
    }

    @Override
    public BaseFragment createBannerView(HallTabBean tabBean) {
        // Both fragment factories receive this factory's tabType. The float view also gets the nav
        // id, tab type, name and key from the tab bean.
        return MultiTabFragment.Companion.getFactory().create(tabBean, this.tabType);
    }

    @Override
    public BaseFragment createFloatView(HallTabBean tabBean) {
        return SubNavTabFragment.Companion.getFactory().create(tabBean.getNavId(), tabBean.getTabType(), tabBean.getName(), tabBean.getKey(), tabType);
    }

    /**
     * This inner listener holds the pager and the fixed position it selects.
     */
    final class TabClickListener implements View.OnClickListener {
        final ViewPager pager;
        final int position;

        @Override
        public final void onClick(View view) {
            this.pager.setCurrentItem(this.position);
        }

        TabClickListener(ViewPager pager, int position){
            this.pager = pager;
            this.position = position;
        }
    }

}
