/*
 * Butter Knife view binding for HallPageFragment. The constructor looks up seven views under the
 * source view and stores them in the fragment's fields. unbind is allowed once and sets those same
 * fields back to null.
 */
package com.fenlario.module.hallpage.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualara.module.hallpage.hallimpl.R;

public class HallPageFragment_ViewBinding implements Unbinder {
    private HallPageFragment target;

    /**
     * findRequiredViewAsType throws if an id is absent under source or the view is not of the
     * given class. The quoted field name appears in that error.
     */
    public HallPageFragment_ViewBinding(HallPageFragment target, View source) {
        this.target = target;

        target.magicIndicatorContainer = Utils.findRequiredViewAsType(source, R.id.flt_nav_container, "field 'magicIndicatorContainer'", FrameLayout.class);
        target.hallViewPager = Utils.findRequiredViewAsType(source, R.id.hall_view_pager, "field 'hallViewPager'", ViewPager.class);
        target.mHeadRightContainer = Utils.findRequiredViewAsType(source, R.id.flt_hallpage_head_right_container, "field 'mHeadRightContainer'", FrameLayout.class);
        target.mYoungLayout = Utils.findRequiredViewAsType(source, R.id.flt_hallpage_young_container, "field 'mYoungLayout'", FrameLayout.class);
        target.mBackIcon = Utils.findRequiredViewAsType(source, R.id.flt_hallpage_back_icon, "field 'mBackIcon'", FrameLayout.class);
        target.mFlNavigation = Utils.findRequiredViewAsType(source, R.id.ll_navigation, "field 'mFlNavigation'", LinearLayout.class);
        target.mLtBelowView = Utils.findRequiredViewAsType(source, R.id.llt_want_below, "field 'mLtBelowView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        HallPageFragment target = this.target;
        // The first unbind nulls this.target, so any second call fails here instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field drops the fragment's references to the old view tree, so those views
        // are not kept alive after unbinding.
        target.magicIndicatorContainer = null;
        target.hallViewPager = null;
        target.mHeadRightContainer = null;
        target.mYoungLayout = null;
        target.mBackIcon = null;
        target.mFlNavigation = null;
        target.mLtBelowView = null;
    }
}
