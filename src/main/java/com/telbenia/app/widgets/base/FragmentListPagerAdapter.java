/*
 * Pages a growing list of fragments: addFragment appends one and notifies the pager, getItem
 * returns the fragment at that index, and getCount returns the list size. Nothing in this class
 * removes or reorders fragments.
 */
package com.telbenia.app.widgets.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class FragmentListPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments = new ArrayList<>();

    public FragmentListPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
    }

    /**
     * Out-of-range positions throw IndexOutOfBoundsException from the list.
     */
    public Fragment getItem(int position) {
        ArrayList<Fragment> arrayList = this.fragments;
        if (arrayList == null) {
            Intrinsics.throwNpe();
        }
        Object obj = arrayList.get(position);
        Intrinsics.checkExpressionValueIsNotNull(obj, "list!![position]");
        return (Fragment) obj;
    }

    public int getCount() {
        ArrayList<Fragment> arrayList = this.fragments;
        if (arrayList == null) {
            Intrinsics.throwNpe();
        }
        return arrayList.size();
    }

    /**
     * A fragment's page position is its insertion order; for example, the third call fills
     * position 2.
     */
    public final void addFragment(Fragment fragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        ArrayList<Fragment> arrayList = this.fragments;
        if (arrayList == null) {
            Intrinsics.throwNpe();
        }
        arrayList.add(fragment);
        notifyDataSetChanged();
    }
}
