/*
 * Supplies the pages of another user's profile pager. Fragments are built from a class array, and
 * the two known profile fragment types receive the userId. Every instantiated fragment is tracked
 * weakly by position so callers can reach the live page, and the entry is dropped when the page is
 * destroyed. The page count comes from the titles list, not from the class array.
 */
package com.telbenia.telbenia.community.ui.trend.othertrend

import android.util.SparseArray
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.telbenia.app.widgets.base.SoftReferenceFragmentPagerAdapter
import com.telbenia.telbenia.community.ui.trend.othertrend.group.OtherTrendGroupFragment
import com.telbenia.telbenia.community.ui.trend.othertrend.list.OtherTrendFragment
import com.dalvenix.core.ui.baseview.BaseFragment

import java.lang.ref.WeakReference

class OtherTrendPagerAdapter : SoftReferenceFragmentPagerAdapter {

    private val fragments = SparseArray<WeakReference<Fragment>>()
    private val fragmentClasses: Array<Class<*>>
    private val userId: Long
    private val titles: List<String>?

    constructor(fm: FragmentManager, titles: List<String>?, mFragmentClass: Array<Class<*>>, userId: Long) : super(fm) {
        this.titles = titles
        this.fragmentClasses = mFragmentClass
        this.userId = userId
    }

    /**
     * Chooses the factory by exact class match; any other class is created through its no-argument
     * constructor and cast to BaseFragment.
     */
    override fun createFragment(position: Int): BaseFragment? {
        try {
            if (fragmentClasses[position] == OtherTrendFragment::class.java) {
                return OtherTrendFragment.newInstance(userId)
            } else if (fragmentClasses[position] == OtherTrendGroupFragment::class.java) {
                return OtherTrendGroupFragment.newInstance(userId)
            } else {
                return fragmentClasses[position].newInstance() as BaseFragment
            }
        } catch (e: InstantiationException) {
            // A class that cannot be instantiated is logged, and the method returns null.
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        return null
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The superclass may return an existing fragment instead of a new one, so the reference is
        // refreshed on every call.
        val fragment = super.instantiateItem(container, position) as Fragment
        fragments.put(position, WeakReference(fragment))
        return fragment
    }

    fun getCachedFragment(position: Int): Fragment? {
        val reference = fragments.get(position)
        // Null if the page was never instantiated, has been destroyed, or its fragment has been
        // garbage-collected.
        return reference?.get()
    }

    override fun getCount(): Int {
        // With null titles the pager shows no pages, whatever fragmentClasses holds.
        return titles?.size ?: 0
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        fragments.remove(position)
        super.destroyItem(container, position, obj)
    }

}
