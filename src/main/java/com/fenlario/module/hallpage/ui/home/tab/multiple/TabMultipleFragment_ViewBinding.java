/*
 * Binds six views of a TabMultipleFragment layout into the fragment's fields and clears them
 * again, through Butter Knife's Unbinder contract. The constructor looks up each view by id under
 * the given root view and casts it to the field's type. unbind must then be called exactly once;
 * it nulls the same six fields and drops the target.
 */
package com.fenlario.module.hallpage.ui.home.tab.multiple;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talmero.ui.indicateView.MagicIndicator;
import com.qualara.module.hallpage.hallimpl.R;
import com.google.android.material.appbar.AppBarLayout;

public class TabMultipleFragment_ViewBinding implements Unbinder {
    private TabMultipleFragment target;

    /**
     * Utils.findRequiredViewAsType throws when an id is absent or the view has another type, and
     * puts the quoted field name in the message, so a layout change that drops one of these ids
     * fails at bind time.
     */
    public TabMultipleFragment_ViewBinding(TabMultipleFragment tabMultipleFragment, View view) {
        this.target = tabMultipleFragment;
        tabMultipleFragment.indicatorLayout = Utils.findRequiredViewAsType(view, R.id.hall_sub_nav_indicate_layout, "field 'indicatorLayout'", RelativeLayout.class);
        tabMultipleFragment.magicIndicator = Utils.findRequiredViewAsType(view, R.id.hall_sub_nav_indicate, "field 'magicIndicator'", MagicIndicator.class);
        tabMultipleFragment.subNavViewPager = Utils.findRequiredViewAsType(view, R.id.hall_sub_nav_viewpager, "field 'subNavViewPager'", ViewPager.class);
        tabMultipleFragment.bannerContainer = Utils.findRequiredViewAsType(view, R.id.container_banner, "field 'bannerContainer'", LinearLayout.class);
        tabMultipleFragment.appBarLayout = Utils.findRequiredViewAsType(view, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        tabMultipleFragment.subNavRightView = Utils.findRequiredViewAsType(view, R.id.hall_sub_nav_right_view, "field 'subNavRightView'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        TabMultipleFragment tabMultipleFragment = this.target;
        // A null target means unbind already ran, so a second call falls through to the exception
        // below instead of passing silently.
        if (tabMultipleFragment != null) {
            this.target = null;
            tabMultipleFragment.indicatorLayout = null;
            tabMultipleFragment.magicIndicator = null;
            tabMultipleFragment.subNavViewPager = null;
            tabMultipleFragment.bannerContainer = null;
            tabMultipleFragment.appBarLayout = null;
            tabMultipleFragment.subNavRightView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
