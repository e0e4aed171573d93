/*
 * Shows one sub-navigation section's content with pull-to-refresh headers and footers. It reports
 * a module's exposure only when ModelReporter has no record of its JSON form. Loading timing and
 * presenter reuse both depend on homeType, and the presenter is always obtained through
 * newPresenter.
 */
package com.telbenia.app.hall.hall.yule.page

import android.content.Context
import android.os.Bundle
import com.fenlario.module.hallpage.hallapi.api.bean.HallModParam
import com.dalvenix.core.util.JsonUtils
import com.dalvenix.core.ui.mvp.BasePresenter
import com.telbenia.app.hall.hall.util.ModelReporter
import com.telbenia.app.hall.tab.TabSimplePresenter
import com.telbenia.app.widgets.refresh.RefreshFooterView
import com.telbenia.app.widgets.refresh.RefreshHeaderView
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.fenlario.module.hallpage.ui.home.tab.simple.BaseTabFragment

class SubNavTabFragment : BaseTabFragment() {
    override fun showModParam(modBean: HallModParam) {
        // The module's JSON string is the key that decides whether exposure was already reported.
        val json = JsonUtils.toJson(modBean)
        val isReported = ModelReporter.isReported(json)
        if (!isReported) {
            ModelReporter.reportModel("exposure", modBean)
        }
    }

    override fun newPresenter(): TabSimplePresenter? {
        // With homeType 0, shouldLoadOnVisible(false) is true, so super always builds a new
        // presenter; for other home types an existing mPresenter is kept.
        return if (mPresenter != null && !shouldLoadOnVisible(false)) (mPresenter as TabSimplePresenter) else super.newPresenter()
    }

    override fun createHeader(context: Context?): RefreshFooter {
        return RefreshFooterView(context)
    }

    override fun createFooter(context: Context?): RefreshHeader {
        val footer = RefreshHeaderView(this.context)
        // Pulling is enabled on this refresh view.
        footer.setPullEnabled(true)
        return footer
    }

    override fun shouldLoadOnVisible(isVisible: Boolean): Boolean {
        // homeType 0 loads regardless of visibility; other home types load only once visible.
        return homeType == 0 || isVisible
    }

    class SubNavFragmentFactory {
        fun create(
            navId: Int,
            subNavId: Int,
            navName: String,
            subNavName: String,
            homeType: Int
        ): BaseTabFragment {
            val fragment = SubNavTabFragment()
            val bundle = Bundle()
            // Ids, names and home type are stored in the arguments under these keys.
            bundle.putInt("tab_nav_id", navId)
            bundle.putInt("tab_sub_nav_id", subNavId)
            bundle.putString("arg_nav_name", navName)
            bundle.putString("arg_sub_nav_name", subNavName)
            bundle.putInt("home_type", homeType)
            fragment.arguments = bundle
            return fragment
        }
    }

    companion object {
        val factory = SubNavFragmentFactory()
    }

    override fun createPresenter(): BasePresenter<*>? {
        return newPresenter()
    }
}
