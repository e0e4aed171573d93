/*
 * A custom layout where the user picks one of two sex options and then submits a phone login that
 * carries the choice. The private sex field holds the choice and setView mirrors it into the
 * selected state of each container, icon and label pair, then recomputes btn_next. Click handlers
 * installed in onDismissed change sex and re-render, and btn_next calls hideLoading, which
 * combines presenter fields with the nickname and password inputs. Every constructor calls
 * onCreate2.
 */
package com.telbenia.app.user.login.login.view

import android.content.Context
import android.util.AttributeSet
import com.telbenia.telbenia.service.report.ReportTracker
import com.telbenia.telbenia.service.user.UserServiceApi
import com.telbenia.app.modules.user.R
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.mvp.MVPBaseLayout
import kotlinx.android.synthetic.main.inspect_confirm_sex.view.*

class SelectSexInfoView : MVPBaseLayout<SelectSexView, SelectSexPresenter>,
    SelectSexView {

    // Choice code: 1 selects the boy views, 2 the girl views, and any other value selects neither;
    // initDelegate resets it to 1.
    private var sex = 1

    constructor(context: Context) : super(context) {
        onCreate2()
    }

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        onCreate2()
    }

    constructor(context: Context, attr: AttributeSet?, style: Int) : super(context, attr, style) {
        onCreate2()
    }


    protected fun refreshRechargeDialog(): SelectSexPresenter {
        return SelectSexPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.inspect_confirm_sex
    }

    override fun setView() {

        // Each branch sets all six views explicitly, so switching from 1 to 2 also clears the
        // previous selection; for example sex = 2 leaves only ll_girl_select, iv_girl and tv_gril
        // selected.
        if (sex == 1) {
            ll_boy_select.isSelected = true
            ll_girl_select.isSelected = false
            iv_boy.isSelected = true
            iv_girl.isSelected = false
            tv_boy.isSelected = true
            tv_gril.isSelected = false
            updateNextButton()
        } else if (sex == 2) {
            ll_boy_select.isSelected = false
            ll_girl_select.isSelected = true
            iv_boy.isSelected = false
            iv_girl.isSelected = true
            tv_boy.isSelected = false
            tv_gril.isSelected = true
            updateNextButton()
        } else {
            ll_boy_select.isSelected = false
            ll_girl_select.isSelected = false
            iv_boy.isSelected = false
            iv_girl.isSelected = false
            tv_boy.isSelected = false
            tv_gril.isSelected = false
            updateNextButton()
        }
    }

    // Derives the button from the containers' selected state rather than from sex, so it must run
    // after setView has updated them.
    private fun updateNextButton() {
        if (ll_boy_select.isSelected || ll_girl_select.isSelected) {
            btn_next.isEnabled = true
            btn_next.setTextColor(context.resources.getColor(R.color.white))
        } else {
            btn_next.isEnabled = false
            btn_next.setTextColor(context.resources.getColor(R.color.white))
        }
    }

    override fun bindContent(): SelectSexPresenter {
        return refreshRechargeDialog()
    }

    override fun initDelegate() {
        sex = 1
        // Starts each show from option 1 and reports the page view through ReportTracker.
        ReportTracker.INSTANCE.showPerfectingPage()

    }

    override fun onDismissed() {

        // The listeners are attached here rather than at construction, so the option and next
        // clicks work only after onDismissed has run.
        ll_boy_select.setOnClickListener {
            sex = 1
            setView()
        }
        ll_girl_select.setOnClickListener {
            sex = 2
            setView()
        }
        btn_next.setOnClickListener {
            hideLoading()
        }
    }

    fun hideLoading() {
    // Sends presenter.phone, presenter.message and presenter.password plus the trimmed nickname,
    // the numeric sex code and the trimmed et_password text, in that order.
    SC.get(UserServiceApi::class.java).loginManager.loginWithPhone(presenter.phone
        , presenter.message, presenter.password, nick_name.text.toString().trim(),
        sex, et_password.text.toString().trim()
        )
    }
}
