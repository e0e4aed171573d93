/*
 * Pager adapter that creates each page by reflection from a class array and keeps a weak reference
 * to the fragment the base class returns for each position. RankFragment reads that cache through
 * getCachedFragment to reach the live page. Entries are added in instantiateItem and dropped in
 * destroyItem, and the page count follows the shared titles list.
 */
package com.telbenia.app.hall.rank;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.telbenia.app.widgets.base.SoftReferenceFragmentPagerAdapter;
import com.dalvenix.core.ui.baseview.BaseFragment;

import java.lang.ref.WeakReference;
import java.util.List;

public class RankPagerAdapter extends SoftReferenceFragmentPagerAdapter {
    private List<String> titles;
    private Class[] fragmentClasses;
    private SparseArray<WeakReference<Fragment>> fragmentCache = new SparseArray<>();

    public RankPagerAdapter(FragmentManager fm, List<String> titles, Class[] fragmentClasses) {
        super(fm);
        this.titles = titles;
        this.fragmentClasses = fragmentClasses;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Whatever the base class returns, new or restored, is what gets cached.
        Fragment ref = (Fragment) super.instantiateItem(container, position);
        fragmentCache.put(position, new WeakReference<>(ref));
        return ref;
    }

    @Override
    public BaseFragment createFragment(int position) {
        try {
            return (BaseFragment) fragmentClasses[position].newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Null when the class cannot be instantiated.
        return null;
    }

    /**
     * Null if the position was never instantiated, was destroyed, or its fragment was collected.
     */
    public Fragment getCachedFragment(int position) {
        WeakReference<Fragment> reference = fragmentCache.get(position);
        if (reference != null) {
            return reference.get();
        }
        return null;
    }

    @Override
    public int getCount() {
        return titles != null ? titles.size() : 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragmentCache.remove(position);
        super.destroyItem(container, position, object);
    }
}
