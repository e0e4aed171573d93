/*
 * Contract that the hall page uses to build its chrome: a toolbar from a HallBean, the pager
 * indicator and per-position tab titles bound to a ViewPager, a young-mode view, and banner and
 * float fragments for each HallTabBean. DefaultHallTabFactory fills in the view-based parts.
 */
package com.fenlario.module.hallpage.tab;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerIndicator;
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerTitleView;
import com.fenlario.module.hallpage.hallapi.api.bean.HallBean;
import com.fenlario.module.hallpage.hallapi.api.bean.HallTabBean;
import com.dalvenix.core.ui.baseview.BaseFragment;

public interface HallTabFactory {

    /**
     * 创建Toobar
     */
    View createToolbarView(Context context, HallBean hallBean);

    /**
     * 创建指示器
     */
    IPagerIndicator createIndicator(Context context, ViewPager hallViewPager);

    /**
     * 创建Tab
     */
    IPagerTitleView createTabView(int position, ViewPager hallViewPager, Context context);

    /**
     * 创建少年模式
     */
    View createYoungModeView(Context context);

    /**
     * 创建Banner
     */
    BaseFragment createBannerView(HallTabBean hall);

    /**
     * 创建悬浮窗
     */
    BaseFragment createFloatView(HallTabBean hall);

    /**
     * Returns a drawable resource id for the tab background. DefaultHallTabFactory returns
     * R.drawable.hall_nav_label_gradient_back.
     */
    int getTabBackgroundRes();

}
