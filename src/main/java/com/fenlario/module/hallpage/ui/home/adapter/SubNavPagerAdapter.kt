/*
 * Serves as a pager adapter over a nullable list of sub-nav entries, with page count equal to the
 * list size or zero when the list is null. Titles and ids are read by casting the entry at a
 * position to PHomeEntrySubNav.
 */
package com.fenlario.module.hallpage.ui.home.adapter

import androidx.fragment.app.FragmentManager
import com.dalvenix.core.log.Logger
import app.trends.ConfigProtos.NavSection as PHomeEntrySubNav

abstract class SubNavPagerAdapter(fragmentManager: FragmentManager, val navId: Int, val navName: String, val navType: Int, val entries: List<Any>?) :
        BaseFragmentPagerAdapter(fragmentManager) {

    override fun getCount(): Int {
        return entries?.size ?: 0
    }

    override fun getPageTitle(position: Int): CharSequence? {
        val item = entries?.get(position)
        item?.apply {
            // Any entry that is not a PHomeEntrySubNav throws ClassCastException here, and a
            // position outside the list throws from get.
            item as PHomeEntrySubNav
            Logger.info("HallFunc", "page title name: ${item.name}")
            return item.name
        }
        return null
    }

    /**
     * Returns the id of the entry at the position, or null only when the list itself is null.
     */
    fun getCachedFragment(position: Int): Int? {
        val item = entries?.get(position)
        item?.apply {
            item as PHomeEntrySubNav
            Logger.info("HallFunc", "page title id: ${item.id}")
            return item.id
        }
        return null
    }
}
