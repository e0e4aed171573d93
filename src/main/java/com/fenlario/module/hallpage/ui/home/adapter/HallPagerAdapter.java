/*
 * Adapter that turns each tab in a HallBean's navigation list into a page fragment built by
 * HallTabFactory. Tabs that report a data module get the banner view and all others get the float
 * view. The page count and titles come from the same list, and the bean is fixed at construction.
 */
package com.fenlario.module.hallpage.ui.home.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.fenlario.module.hallpage.tab.HallTabFactory;
import com.fenlario.module.hallpage.hallapi.api.bean.HallBean;
import com.fenlario.module.hallpage.hallapi.api.bean.HallTabBean;
import com.dalvenix.core.ui.baseview.BaseFragment;

import java.util.List;

public final class HallPagerAdapter extends BaseFragmentPagerAdapter {

    private HallBean navigation;

    private HallTabFactory fragmentFactory;

    public HallPagerAdapter(FragmentManager fm, HallBean navigation, HallTabFactory fragmentFactory) {
        super(fm);
        this.navigation = navigation;
        this.fragmentFactory = fragmentFactory;
    }


    @Override
    public BaseFragment getItem(int pos) {
        // If the bean, the list or the tab entry at pos is null, getItem returns null; get(pos)
        // itself still throws for an index outside the list.
        if (null != navigation && null != navigation.getNavList() && null != navigation.getNavList().get(pos)) {
            BaseFragment fragment = null;
            if (navigation.getNavList().get(pos).getHasDataMod()) {
                fragment = fragmentFactory.createBannerView(navigation.getNavList().get(pos));
            } else {
                fragment = fragmentFactory.createFloatView(navigation.getNavList().get(pos));
            }

            return fragment;
        }
        return null;
    }

    @Override
    public int getCount() {
        // A null bean yields no pages. Otherwise the count is the list size, so three tabs give
        // three pages.
        if (null == navigation) {
            return 0;
        }

        return navigation.getNavList().size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Adds nothing to the base behaviour: the fragment comes from the soft cache or from
        // getItem.
        Object object = super.instantiateItem(container, position);
        return object;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // The title stays null when the bean, the list or the tab is missing.
        String finalTitle = null;
        if (null != navigation && null != navigation.getNavList()) {
            HallTabBean tab = navigation.getNavList().get(position);
            if (null != tab) {
                finalTitle = tab.getName();
            }
        }
        return finalTitle;
    }


    /**
     * Returns the tab bean at this position from the navigation list, not a fragment. It is
     * separate from the base class's private fragment cache.
     */
    public HallTabBean getCachedFragment(int position) {
        if (null == navigation || null == navigation.getNavList()) {
            return null;
        }

        return navigation.getNavList().get(position);

    }

}
