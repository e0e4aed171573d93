/*
 * Creates the pages for the record screens and keeps weak references to the ones currently
 * instantiated. Each page is chosen by comparing its title with localized resource strings, so
 * titles must come from the same strings. Every page receives the userId given at construction.
 * fragmentRefs is filled in instantiateItem and cleared in destroyItem, so getFragment returns the
 * live page or null.
 */
package com.telbenia.app.hall.friend.myRecord;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.telbenia.app.hall.friend.myRecord.fragment.GiftRecordFragment;
import com.telbenia.app.hall.friend.myRecord.fragment.LimitedRecordFragment;
import com.telbenia.app.modules.hall.R;
import com.dalsarel.ResUtil;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.ui.mvp.MVPCacheFragment;

import java.lang.ref.WeakReference;
import java.util.List;

public class RecordPagerAdapter extends FragmentStatePagerAdapter {
    private List<String> titles;
    private long userId;

    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }

    public RecordPagerAdapter(FragmentManager fm, List<String> list, long id) {
        super(fm);
        this.titles = list;
        userId = id;
    }

    /**
     * A date title gives GiftRecordFragment, a price title gives LimitedRecordFragment, and any
     * other title falls back to GiftRecordFragment. An exception, such as a position past the end
     * of the titles list, is reported through crashIfDebug and yields null.
     */
    public MVPCacheFragment createFragment(int position) {
        try {
            MVPCacheFragment fragment = null;
            String title = titles.get(position);
            if (ResUtil.getString(R.string.hall_fragment_date).equals(title)) {
                fragment = GiftRecordFragment.newInstance(userId);
            } else if (ResUtil.getString(R.string.hall_fragment_price).equals(title)) {
                fragment = LimitedRecordFragment.newInstance(userId);
            } else {
                fragment = GiftRecordFragment.newInstance(userId);
            }
            return fragment;
        } catch (Exception e) {
            CoreEvents.crashIfDebug(e, "getItem: %d", position);
            return null;
        }
    }

    private SparseArray<WeakReference<MVPCacheFragment>> fragmentRefs = new SparseArray<>();

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // 记录fragment的弱引用，destroyItem()时移除
        MVPCacheFragment fragment = (MVPCacheFragment) super.instantiateItem(container, position);
        WeakReference<MVPCacheFragment> reference = new WeakReference<>(fragment);
        fragmentRefs.put(position, reference);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragmentRefs.remove(position);
        super.destroyItem(container, position, object);
    }

    public MVPCacheFragment getFragment(int position) {
        // Returns null for a position that was never instantiated, is already destroyed, or whose
        // fragment was garbage collected.
        WeakReference<MVPCacheFragment> reference = fragmentRefs.get(position);
        if (reference != null) {
            return reference.get();
        }
        return null;
    }

    @Override
    public int getCount() {
        if (titles != null) {
            return titles.size();
        }
        return 0;
    }
}
