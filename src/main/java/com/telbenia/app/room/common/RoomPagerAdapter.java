/*
 * Supplies room page fragments to a ViewPager from a list of RoomPageInfo. Each fragment is built
 * by reflection from its class and given that page's arguments. Titles come from the same list,
 * and the page count is fixed when the adapter is constructed.
 */
package com.telbenia.app.room.common;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

public class RoomPagerAdapter extends FragmentPagerAdapter {

    private List<RoomPageInfo> pageInfos;
    private int pageCount;

    public RoomPagerAdapter(FragmentManager fm, List<RoomPageInfo> pageInfoList) {
        super(fm);
        this.pageInfos = pageInfoList;
        // The count is captured once, so later changes to the list do not change getCount.
        this.pageCount = pageInfoList.size();
    }

    @Override
    public Fragment getItem(int position) {
        try {
            // The position is taken modulo the count, so with 3 pages position 4 maps to page 1.
            // An empty list makes the modulo throw ArithmeticException.
            RoomPageInfo roomPageInfo = pageInfos.get(position % pageCount);
            Class<? extends RoomBaseFragment> roomBaseFragmentClass = roomPageInfo.fragmentClass;
            // getConstructor finds only a public no-argument constructor. Without one,
            // NoSuchMethodException is caught and rethrown as an IllegalStateException.
            Constructor<? extends RoomBaseFragment> constructor = roomBaseFragmentClass.getConstructor();
            RoomBaseFragment roomBaseFragment = constructor.newInstance();
            // Every fragment built for a page gets that page's args Bundle, which holds its
            // pageIndex.
            roomBaseFragment.setArguments(roomPageInfo.args);
            return roomBaseFragment;
        } catch (java.lang.InstantiationException e) {
            throw new IllegalStateException("Cannot create fragment for page " + position, e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot create fragment for page " + position, e);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Cannot create fragment for page " + position, e);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException("Cannot create fragment for page " + position, e);
        }
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles wrap by the same modulo as getItem.
        return pageInfos.get(position % pageCount).title;
    }
}
