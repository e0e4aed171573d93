/*
 * Base tab factory that supplies the hall page's default tab-strip pieces: a rounded line
 * indicator, colour-transition tab titles and a gradient tab background. The toolbar and
 * young-mode views are placeholder TextViews meant to be overridden, and the banner and float
 * fragments are left abstract for subclasses. Each tab view reads its title from the ViewPager's
 * adapter and moves the pager to its own position when clicked.
 */
package com.fenlario.module.hallpage.tab;

import android.view.Gravity;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerIndicator;
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerTitleView;
import com.talmero.ui.indicateView.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.talmero.ui.indicateView.buildins.commonnavigator.titles.ColorTransitionTitleView;
import com.qualara.module.hallpage.hallimpl.R;
import com.fenlario.module.hallpage.hallapi.api.bean.HallBean;
import com.dalvenix.core.util.DensityUtil;

import kotlin.jvm.internal.Intrinsics;

public abstract class DefaultHallTabFactory implements HallTabFactory {
    @Override
    public View createYoungModeView(Context context) {
        TextView view = new TextView(context);
        view.setText("default young mode view, return your view");
        return view;
    }

    @Override
    public View createToolbarView(Context context, HallBean hallBean) {
        TextView view = new TextView(context);
        view.setText("default ToobarView ,return your view");
        return view;
    }

    @Override
    public IPagerIndicator createIndicator(Context context, ViewPager hallViewPager) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(hallViewPager, "hallViewPager");
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // The sizes are given as dp values and go through DensityUtil.dp2px, so the indicator
        // keeps the same physical size on screens of different density.
        indicator.setRoundRadius(DensityUtil.dp2px(context, 2.5f));
        indicator.setLineHeight(DensityUtil.dp2px(context, 4f));
        indicator.setLineWidth(DensityUtil.dp2px(context, 20f));
        indicator.setMode(2);
        // The start and end interpolators shape how the indicator line moves between tabs. The end
        // interpolator decelerates with a factor of 2.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        // Using the selected-tab colour keeps the indicator matching the highlighted title that
        // createTabView sets up.
        indicator.setColors(context.getResources().getColor(R.color.hall_tab_text_color_selected));
        return indicator;
    }

    @Override
    public IPagerTitleView createTabView(final int position, final ViewPager hallViewPager,
                                         final Context context) {
        Intrinsics.checkParameterIsNotNull(hallViewPager, "hallViewPager");
        Intrinsics.checkParameterIsNotNull(context, "context");
        ColorTransitionTitleView colorTransitionTitleView = new ColorTransitionTitleView(context);
        PagerAdapter adapter = hallViewPager.getAdapter();
        // Before an adapter is set, the title is null. Otherwise it is the adapter's page title
        // for this position.
        colorTransitionTitleView.setText(null != adapter ? adapter.getPageTitle(position) : null);
        colorTransitionTitleView.setTextSize(20f);
        colorTransitionTitleView.setNormalColor(context.getResources().getColor(R.color.hall_tab_text_color_normal));
        colorTransitionTitleView.setSelectedColor(context.getResources().getColor(R.color.hall_tab_text_color_selected));
        colorTransitionTitleView.setGravity(Gravity.TOP);
        colorTransitionTitleView.setPadding(0, 0, 0, 0);
        // Each tab gets its own listener holding its position, so a tap selects that tab's page.
        colorTransitionTitleView.setOnClickListener(new TabClickListener(hallViewPager, position));
        return colorTransitionTitleView;
    }

    @Override
    public int getTabBackgroundRes() {
        return R.drawable.hall_nav_label_gradient_back;
    }
}
