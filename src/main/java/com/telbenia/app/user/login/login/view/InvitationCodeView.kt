/*
 * Input screen that reports a page view, opens the keyboard on its text field and lets either of
 * two buttons submit a login. Both buttons call the user service's loginWithPassword with the same
 * five values: phone, smsCode, the trimmed field text, thirdValue and thirdLoginType. Edits that
 * empty the field hide the error label. A touch that starts outside the field closes the soft
 * keyboard.
 */
package com.telbenia.app.user.login.login.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import com.telbenia.telbenia.service.report.ReportTracker
import com.telbenia.telbenia.service.user.UserServiceApi
import com.telbenia.app.modules.user.R
import com.telbenia.app.utils.KeyboardHelper
import com.telbenia.app.utils.ext.gone
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.ui.mvp.MVPBaseViewGroup
import kotlinx.android.synthetic.main.inspect_confirm_invitation.view.*

class InvitationCodeView : MVPBaseViewGroup<Any, EmptyPresenter> {

    // Sent unchanged as the fourth and fifth login arguments; they stay an empty string and 0
    // unless a caller assigns them.
    var thirdValue ="";
    var thirdLoginType =0;

    // Every constructor runs onCreate2 after the superclass setup.
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        onCreate2()
    }

    // The presenter comes from onRoomReset, which returns a fresh EmptyPresenter on each call.
    override fun createPresenter(): EmptyPresenter {
        return onRoomReset()
    }

    override fun getContentViewId(): Int {
        return R.layout.inspect_confirm_invitation
    }

    protected fun onRoomReset(): EmptyPresenter {
        return EmptyPresenter()
    }

    override fun setView() {

        ReportTracker.INSTANCE.showInvtCdPage()
        //设置下一步按钮的可点击状态
        btn_next.isEnabled = true
        KeyboardHelper.showKeyboard(et_phone_number)

    }

    // Read when a button is tapped, so values assigned after the view is built are the ones sent.
    var phone = ""
    var smsCode = ""

    override fun initDelegate() {

    }

    override fun setListener() {
        //监听输入框改变
        et_phone_number.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(editable: Editable?) {
                onRoomRefresh()
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        btn_next.setOnClickListener {
            ServiceHelper.getService(UserServiceApi::class.java).loginManager.loginWithPassword(
                phone,
                smsCode,
                et_phone_number.text.toString().trim(),
                thirdValue,
                thirdLoginType
            )
        }

        login_pass_btn.setOnClickListener{
            ServiceHelper.getService(UserServiceApi::class.java).loginManager.loginWithPassword(
                phone,
                smsCode,
                et_phone_number.text.toString().trim(),
                thirdValue,
                thirdLoginType
            )
        }
    }

    // Only ever hides the label. Text such as "  " trims to empty and sets error_tv gone, while
    // non-empty text leaves the label as it was.
    private fun onRoomRefresh() {
        val phoneNumber = et_phone_number.text.toString().trim()
        val isErrorVisible = phoneNumber.isEmpty()

        if (isErrorVisible) {
            error_tv.gone()
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        onCreate2()
    }

    constructor(context: Context) : super(context) {
        onCreate2()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            // Checked only on ACTION_DOWN, so a drag that starts inside the field and moves out
            // does not close the keyboard.
            if (KeyboardHelper.isTouchOutside(et_phone_number, ev)) {

                ((context.getSystemService(Context.INPUT_METHOD_SERVICE)) as InputMethodManager).hideSoftInputFromWindow(
                    et_phone_number.windowToken,
                    0
                )
                et_phone_number?.clearFocus()
            }
        }
        // The event is always passed on, so the touch that closes the keyboard still reaches the
        // child that was tapped.
        return super.dispatchTouchEvent(ev)
    }
}
