/*
 * Builds one SubNavTabFragment per NavSection entry for the sub-navigation pager.
 */
package com.telbenia.app.hall.hall.yule.page

import androidx.fragment.app.FragmentManager
import com.dalvenix.core.ui.baseview.BaseFragment
import app.trends.ConfigProtos.NavSection

class SubNavPagerAdapter(
    fm: FragmentManager, navId: Int,
    navName: String, homeType: Int,
    entries: List<Any>?
) : com.fenlario.module.hallpage.ui.home.adapter.SubNavPagerAdapter(fm, navId, navName, homeType, entries) {
    override fun getItem(position: Int): BaseFragment? {
        val value = entries ?: return null
        // Returns null when entries or the entry at position is null; a non-NavSection entry
        // throws on the cast. navType is passed as the child's homeType.
        val subNav = (value[position] ?: return null) as NavSection
        return SubNavTabFragment.factory
            .create(navId, subNav.id, navName, subNav.name, navType)
    }
}
