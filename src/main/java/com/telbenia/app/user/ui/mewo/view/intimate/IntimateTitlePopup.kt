/*
 * Shows a focused popup where the user types a title for a friend, with the friend's name in the
 * heading, a money figure and a length-limited input. The constructor inflates the layout, sets
 * the window size and flags, binds the views, focuses the input and asks for the soft keyboard,
 * then installs a touch interceptor. Confirm hands the typed text to the OnConfirmListener; cancel
 * hides the keyboard and dismisses the popup.
 */
package com.telbenia.app.user.ui.mewo.view.intimate

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import android.widget.TextView
import app.room.RoomMessages2
import com.telbenia.app.common.util.KeyboardUtil
import com.telbenia.app.modules.user.R
import com.telbenia.app.widgets.button.GradientButton
import com.telbenia.app.widgets.view.ClearEditText
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.util.DensityUtil

class IntimateTitlePopup(mContext: Context, mFriend: RoomMessages2.FriendIntimacyInfo, maxTitleLength: Int, money: Int) : PopupWindow() {

    private val context :Context
    private val friend : RoomMessages2.FriendIntimacyInfo
    private var maxTitleLength :Int = 0
    private var money :Int = 0

    init {
        this.context = mContext
        this.friend = mFriend
        this.maxTitleLength = maxTitleLength
        this.money = money
        val view = View.inflate(context, R.layout.user_intimate_title_popup_layout, null)
        contentView = view
        applyWindowSettings()
        bindViews(view)
        setupTouchInterceptor()
        // Lets the window take keyboard input and resize its content when the soft keyboard
        // appears.
        inputMethodMode = INPUT_METHOD_NEEDED
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
    }

    private fun applyWindowSettings() {
        isFocusable = true
        isOutsideTouchable = true
        isTouchable = true
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Fixed 285 dp width converted to pixels; the height follows the content, and
        // ColorDrawable(0) gives a transparent background.
        width = DensityUtil.dp2px(context, 285f)
        setBackgroundDrawable(ColorDrawable(0))
    }

    /**
     * Runs after applyWindowSettings, so its setOutsideTouchable(false) replaces the true value
     * set there.
     */
    private fun setupTouchInterceptor() {
        // 设置能够获取焦点
        setFocusable(true)
        // 设置弹出窗体可点击
        setTouchable(true)
        // 设置弹窗外不可点击
        setOutsideTouchable(false)
        // 拦截触摸事件
        setTouchInterceptor(object : View.OnTouchListener {
            // Reads the flags when each event arrives. With the current settings, every event is
            // passed to the content view and then consumed, so nothing reaches the window behind.
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // 窗外不可点击时把事件交给内容视图
                if (!isOutsideTouchable && contentView != null) {
                    contentView.dispatchTouchEvent(event)
                }
                // 可获取焦点且窗外不可点击时拦截事件，不让事件透出
                return isFocusable && !isOutsideTouchable
            }
        })
    }

    fun setMaxTitleLength(maxTitleLength: Int) {
        this.maxTitleLength = maxTitleLength;
        // Updates only the stored value and the hint; the input limit is applied once, through
        // setMaxLimit in bindViews.
        titleEditText?.hint = (context.getString(R.string.user_intimate_max_title_len,maxTitleLength))
    }

    fun setMoney(money: Int) {
        this.money = money;
        moneyView?.text = (this.money.toString())
    }

    private fun bindViews(view: View) {
        view.findViewById<View>(R.id.btn_cancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                hideKeyboard()
                dismiss()
            }
        })
        val textView = view.findViewById<TextView>(R.id.tv_title)
        textView.text = (context.getString(R.string.user_intimate_title, friend.friendName))
        moneyView = view.findViewById(R.id.tv_money) as TextView?
        moneyView?.text = money.toString()
        titleEditText = view.findViewById(R.id.et_title) as ClearEditText?
        titleEditText?.setMaxLimit(maxTitleLength)
        titleEditText?.hint = (context.getString(R.string.user_intimate_max_title_len, maxTitleLength))
        view.findViewById<GradientButton>(R.id.btn_sure).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (listener != null) {
                    // Does not dismiss the popup; of the two buttons, only cancel does.
                    listener?.onConfirm(titleEditText?.text.toString())
                }
            }
        })
        // Called last, after titleEditText is assigned above, because it dereferences that field.
        focusEditTextAndShowKeyboard()
    }

    private var moneyView :TextView? = null

    private var titleEditText :ClearEditText? = null

    fun getDecoratedWindowView(): View? {
        // Null when the popup was built with a context that is not an Activity.
        return if (context is Activity) (context as Activity).window?.decorView else null
    }


    private fun focusEditTextAndShowKeyboard() {
        titleEditText!!.requestFocus()
        // 延迟弹出软键盘
        BaseApp.gMainHandle.postDelayed(object : Runnable {
            override fun run() {
                (titleEditText!!.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(titleEditText, 0)
            }
        }, 100)
    }

    fun hideKeyboard() {
        KeyboardUtil.toggleKeyboard(titleEditText, false)
    }

    private var listener :OnConfirmListener? = null

    interface OnConfirmListener {
        fun onConfirm(text :String?)
    }

    fun setListener(listener: OnConfirmListener) {
        this.listener = listener
    }
}
