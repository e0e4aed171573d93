/*
 * Supplies search tab fragments and their titles to a fragment pager from two parallel lists that
 * are indexed by the same position.
 */
package com.telbenia.app.hall.search;

import androidx.fragment.app.FragmentManager;

import com.fenlario.module.hallpage.ui.home.adapter.BaseFragmentPagerAdapter;
import com.dalvenix.core.ui.baseview.BaseFragment;

import java.util.List;

public final class SearchPagerAdapter extends BaseFragmentPagerAdapter {
    private List<? extends BaseFragment> pages;
    private List<String> titles;

    public SearchPagerAdapter(FragmentManager fragmentManager, List<? extends BaseFragment> pages, List<String> titles) {
        super(fragmentManager);
        this.pages = pages;
        this.titles = titles;
    }

    @Override
    public BaseFragment getItem(int position) {
        // A null page list yields null; otherwise an out-of-range position throws from List.get.
        List list = this.pages;
        BaseFragment baseFragment = list != null ? (BaseFragment) list.get(position) : null;
        return baseFragment != null ? baseFragment : null;
    }

    @Override
    public int getCount() {
        // The page count comes from pages alone, so titles needs an entry for every page position.
        List list = this.pages;
        return list != null ? list.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null title list or a null entry gives an empty title instead of null.
        List list = this.titles;
        CharSequence charSequence = list != null ? (String) list.get(position) : null;
        return charSequence != null ? charSequence : "";
    }
}
