/*
 * PagerAdapter that manages page fragments through one pending FragmentTransaction per pager
 * update. instantiateItem and destroyItem open it lazily, and finishUpdate commits it. A destroyed
 * fragment is removed from the manager but kept by soft reference under its position.
 * instantiateItem reuses that fragment unless the garbage collector has cleared it, and only then
 * calls getItem. setPrimaryItem makes only the selected fragment menu-visible and user-visible,
 * and no adapter state is saved.
 */
package com.fenlario.module.hallpage.ui.home.adapter;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.dalvenix.core.log.Logger;
import com.dalvenix.core.ui.baseview.BaseFragment;

import java.lang.ref.SoftReference;

public abstract class BaseFragmentPagerAdapter extends PagerAdapter {

    /**
     * Called only when no cached fragment remains for the position. The returned fragment is added
     * to the container at once and is cast and dereferenced without a null check.
     */
    public abstract BaseFragment getItem(int pos);

    private final FragmentManager mFragmentManager;
    /**
     * Shared by instantiateItem and destroyItem so that all adds and removes in one pager update
     * go into a single commit in finishUpdate.
     */
    private FragmentTransaction mCurTransaction = null;
    private BaseFragment mCurrentPrimaryItem = null;
    /**
     * Keyed by position. Soft references let the garbage collector reclaim removed fragments under
     * memory pressure, in which case getItem builds a new one.
     */
    private SparseArray<SoftReference<Fragment>> mFragmentCache = new SparseArray<>();

    public BaseFragmentPagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }

    @Override
    public void startUpdate(ViewGroup container) {
        // Fragments are added into the container by its id, so a container without an id cannot
        // host them.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this
                    + " requires a view id");
        }
    }

    /**
     * Identity mapping: position 3 gives item id 3, which becomes part of the fragment tag.
     */
    public long getItemId(int position) {
        return position;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }

        final long itemId = getItemId(position);

        BaseFragment f = (BaseFragment)getCachedFragment(position);
        if (null != f) {
            Logger.debug("BaseFragmentPagerAdapter",
                    "Attaching item #" + itemId + ": f=" + f + " #added:" + f.isAdded());

            // Re-adds the cached instance under the same tag only when the manager no longer holds
            // it, so one instance is never added twice.
            if(!f.isAdded()){
                mCurTransaction.add(container.getId(), f,
                        makeFragmentName(container.getId(), itemId));
            }

        } else {
            // If it doesn't exist yet, create it.
            f = getItem(position);
            Logger.debug("BaseFragmentPagerAdapter",
                    "Adding item #" + itemId + ": f=" + f);
            mCurTransaction.add(container.getId(), f,
                    makeFragmentName(container.getId(), itemId));
        }
        // Every page except the current primary starts with its menu hidden and its user-visible
        // hint false; setPrimaryItem switches both on for the selected page.
        if (f != mCurrentPrimaryItem) {
            f.setMenuVisibility(false);
            f.setUserVisibleHint(false);
        }

        return f;
    }

    private Fragment getCachedFragment(int position) {
        SoftReference<Fragment> ref = mFragmentCache.get(position);
        return ref == null ? null : ref.get();
    }

    private void cacheFragment(int position, Fragment fragment) {
        mFragmentCache.put(position, new SoftReference<Fragment>(fragment));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        final long itemId = getItemId(position);

        String fName = String.valueOf(object);
        Logger.debug("BaseFragmentPagerAdapter",
                "Detaching item #" + itemId + ": f=" + fName
                        + " v=" + ((BaseFragment)object).getView());

        // Cached before removal so that a later instantiateItem at the same position can reuse
        // this instance instead of calling getItem.
        cacheFragment(position, (Fragment) object);
        // remove, not detach, takes the fragment out of the manager entirely, which is why
        // instantiateItem must add it again.
        mCurTransaction.remove((BaseFragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        BaseFragment fragment = (BaseFragment) object;
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            mCurrentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            // commitAllowingStateLoss lets the commit go through even after the host's state was
            // saved, with the risk that these changes are not restored.
            mCurTransaction.commitAllowingStateLoss();
            mCurTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((BaseFragment) object).getView() == view;
    }

    @Override
    public Parcelable saveState() {
        // Nothing is saved, and restoreState ignores its input, so a recreated adapter starts with
        // an empty cache.
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    private static String makeFragmentName(int viewId, long id) {
        // For example, container id 100 and item id 2 give the tag android:switcher:100:2.
        return "android:switcher:" + viewId + ":" + id;
    }
}
