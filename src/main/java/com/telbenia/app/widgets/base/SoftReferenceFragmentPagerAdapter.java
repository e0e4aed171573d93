/*
 * Pages fragments that createFragment builds on demand, batching the adds and removes of one pager
 * update into a single transaction that finishUpdate commits. A page that leaves is removed from
 * the FragmentManager but kept through a soft reference keyed by position. Coming back reuses that
 * instance while memory allows and builds a new one otherwise. setPrimaryItem tracks the shown
 * fragment to switch menu visibility and the user-visible hint. saveState returns null, so nothing
 * is carried across a saved state.
 */
package com.telbenia.app.widgets.base;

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

public abstract class SoftReferenceFragmentPagerAdapter extends PagerAdapter {
    /**
     * The fragment that setPrimaryItem last made visible; any other fragment is added hidden.
     */
    private BaseFragment curFragment = null;
    private FragmentTransaction curTransaction = null;
    private final FragmentManager fragmentManager;
    // Detached fragments, held softly so they can be re-attached while still in memory
    private SparseArray<SoftReference<Fragment>> fragmentRefs = new SparseArray<>();

    public abstract BaseFragment createFragment(int i);

    public SoftReferenceFragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void startUpdate(ViewGroup container) {
        // -1 is View.NO_ID. Fragments are added into the container by its id, so the container
        // must have one.
        if (container.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    public Object instantiateItem(ViewGroup container, int position) {
        // Opened lazily and shared by every instantiateItem and destroyItem call until
        // finishUpdate.
        if (this.curTransaction == null) {
            this.curTransaction = this.fragmentManager.beginTransaction();
        }
        long itemId = getItemId(position);
        BaseFragment fragment = (BaseFragment) getCachedFragment(position);
        if (fragment != null) {
            Logger.log("SoftReferencePagerAdapter", "Attaching item #" + itemId + ": f=" + fragment + " #added:" + fragment.isAdded());
            // A cached instance is added again only when the FragmentManager no longer holds it.
            if (!fragment.isAdded()) {
                this.curTransaction.add(container.getId(), fragment, makeFragmentTag(container.getId(), itemId));
            }
        } else {
            fragment = createFragment(position);
            Logger.log("SoftReferencePagerAdapter", "Adding item #" + itemId + ": f=" + fragment);
            this.curTransaction.add(container.getId(), fragment, makeFragmentTag(container.getId(), itemId));
        }
        if (fragment != this.curFragment) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    /**
     * Returns null when the position was never removed or its soft reference has been cleared.
     */
    private Fragment getCachedFragment(int position) {
        SoftReference<Fragment> refer = this.fragmentRefs.get(position);
        if (refer != null) {
            return refer.get();
        }
        return null;
    }

    private void cacheFragment(int position, Fragment fragment) {
        this.fragmentRefs.put(position, new SoftReference<>(fragment));
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        if (this.curTransaction == null) {
            this.curTransaction = this.fragmentManager.beginTransaction();
        }
        long itemId = getItemId(position);
        String valueOf = String.valueOf(object);
        BaseFragment fragment = (BaseFragment) object;
        Logger.log("SoftReferencePagerAdapter", "Detaching item #" + itemId + ": f=" + valueOf + " v=" + fragment.getView());
        // The fragment is cached before its remove is queued, so the same instance can be added
        // again later; entries are only overwritten, never evicted.
        cacheFragment(position, (Fragment) object);
        this.curTransaction.remove(fragment);
    }

    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        BaseFragment fragment = (BaseFragment) object;
        if (fragment != this.curFragment) {
            if (this.curFragment != null) {
                this.curFragment.setMenuVisibility(false);
                this.curFragment.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            this.curFragment = fragment;
        }
    }

    public void finishUpdate(ViewGroup container) {
        if (this.curTransaction != null) {
            // Runs synchronously so the fragments' views exist when the pager calls
            // isViewFromObject. It allows state loss so that a commit after the host saved its
            // state does not throw.
            this.curTransaction.commitNowAllowingStateLoss();
            this.curTransaction = null;
        }
    }

    public boolean isViewFromObject(View view, Object object) {
        return ((BaseFragment) object).getView() == view;
    }

    public Parcelable saveState() {
        return null;
    }

    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    public long getItemId(int position) {
        return (long) position;
    }

    /**
     * Builds tags of the form android:switcher:<viewId>:<itemId>; view id 5 and position 3 give
     * android:switcher:5:3.
     */
    private static String makeFragmentTag(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }
}
