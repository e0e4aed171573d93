/*
 * Hosts the community home screen. In setView it fetches a hall page fragment from ARouter by
 * path, with page_id 0 and home_type 1, and places it into frameLayout under a fixed tag. It also
 * marks the publish view as a community entry and wires the notice entry button. Each time the
 * fragment becomes visible, the status bar is switched to dark mode.
 */
package com.telbenia.telbenia.community.ui.homepage

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.telbenia.telbenia.community.R
import com.telbenia.telbenia.community.view.publish.CommunityTrendPublishView
import com.lansabex.utils.StatusBarUtil
import com.dalvenix.core.ui.baseview.BaseFragment

/**
 * 社区
 */
class CommunityMainFragment : BaseFragment() {
    override fun onSupportVisible() {
        super.onSupportVisible()
        // This runs on every onSupportVisible rather than once in setup, so dark mode is set again
        // whenever this fragment is shown.
        StatusBarUtil.setDarkMode(mActivity)
    }

    override fun findView() {

    }

    override fun setListener() {

    }

    override fun initBefore() {

    }

    override fun getContentViewId(): Int {
        return R.layout.community_main_fragment
    }

    override fun getContainerViewId(): Int {
        return 0
    }

    override fun needCacheInMemory(): Boolean {
        return false
    }

    override fun setView() {
        // The tag lookup stops a child fragment that the manager restored from being added a
        // second time when the view is rebuilt.
        if (childFragmentManager.findFragmentByTag(FRAG_TAG_COMMUNITY_HALL_PAGE) == null) {
            // navigation returns an untyped result, and the cast throws if the path yields null or
            // something other than a Fragment.
            val fragment = ARouter.getInstance().build("/hall/yule/HallYulePageFragment")
                    .withInt("page_id", 0)
                    .withInt("home_type", 1)
                    .navigation(mActivity) as Fragment
            // commitAllowingStateLoss lets the add go through even after state has been saved.
            childFragmentManager.beginTransaction()
                    .add(R.id.frameLayout, fragment, FRAG_TAG_COMMUNITY_HALL_PAGE)
                    .commitAllowingStateLoss()
        }
        (findViewById(R.id.trend_publish) as CommunityTrendPublishView).markCommunityEntry()
        // The community notices (CommunityMessageActivity), which nothing else opens.
        findViewById(R.id.community_msg_entry).setOnClickListener {
            startActivity(android.content.Intent(mActivity, com.telbenia.telbenia.community.ui.message.CommunityMessageActivity::class.java))
        }
    }

    override fun onBackPressed(): Boolean {
        return false
    }


    companion object {
        const val FRAG_TAG_COMMUNITY_HALL_PAGE = "community_hall_page"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
