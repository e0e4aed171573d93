/*
 * Shows a centered dialog for writing, or only viewing, a short note attached to a gift.
 * initBefore copies the fragment arguments into fields, and setView and setListener read those
 * fields, so they must be filled first. When showCard is true, the note is read-only and a title
 * template is filled with sender and receiver names, which are made clickable. Otherwise the field
 * is editable, with a live counter and a 24-character cap. Sending checks for text, reports
 * through the presenter and passes the text to the ContentListener; closing goes through
 * onSuccess.
 */
package com.telbenia.app.gift.notice.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.telbenia.telbenia.service.gift.GiftService2
import com.telbenia.app.common.util.ColorUtil
import com.telbenia.app.common.util.KeyboardUtil
import com.telbenia.app.gift.R
import com.telbenia.app.room.enter.EnterRoomKit
import com.dalsarel.image2.ImageLoaderHolder
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.BasePresenter
import com.dalvenix.core.ui.mvp.MVPBaseFragment
import com.dalvenix.core.util.DensityUtil
import com.dalvenix.core.util.ThrottleHelper

import app.room.GiftMessages

/**
 * 礼物小卡片送出对话框
 */
class NoticeGiftInputDialog : MVPBaseFragment<NoticeGiftInputView, NoticeGiftInputPresenter>(), NoticeGiftInputView {
    companion object

    /**
     * Keyed by an id in onSendNoticeGift, so repeated send taps inside its window are dropped.
     */
    private val clickFilter = ThrottleHelper()

    @BindView(R.id.gift_notice_close_iv)
    lateinit var gift_notice_close_iv: View

    @BindView(R.id.gift_notice_bg_iv)
    lateinit var mBackgroundIv: ImageView

    @BindView(R.id.gift_notice_count_tv)
    lateinit var mContentCountTv: TextView

    @BindView(R.id.gift_notice_logo_iv)
    lateinit var mGiftLogoIv: ImageView

    @BindView(R.id.gift_notice_content_et)
    lateinit var mContentEt: EditText

    @BindView(R.id.gift_notice_send_iv)
    lateinit var mSendIv: ImageView

    @BindView(R.id.gift_notice_name_tv)
    lateinit var mGiftNameTv: TextView

    @BindView(R.id.gift_notice_title_tv)
    lateinit var mNoticeTitleTv: TextView

    private var showCard = false
    private var giftId = 0
    private var noticeContent = ""
    private var fromName = ""
    private var toName = ""
    private var fromId: Long = 0
    private var toId: Long = 0
    /**
     * Default 2 matches the fallback used in initBefore when the argument is absent.
     */
    private var fromType = 2

    override fun createPresenter(): NoticeGiftInputPresenter {
        return newPresenter()
    }

    override fun getContentViewId(): Int = R.layout.gift_notice_input_dialog

    protected fun newPresenter(): NoticeGiftInputPresenter {
        return NoticeGiftInputPresenter()
    }

    /**
     * Sizes the window to 285dp wide with wrap-content height and a transparent background, so
     * only the layout's own background shows. Touches outside the dialog do not dismiss it.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            val attrParams = window.attributes
            attrParams.gravity = Gravity.CENTER
            attrParams.width = DensityUtil.dip2px(mActivity, 285f)
            attrParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = attrParams
            window.setBackgroundDrawable(ColorDrawable(0))
        }
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun findView() {
        // The !! throws if the content view has not been inflated yet.
        ButterKnife.bind(this, mContentView!!)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    /**
     * If no gift config exists for giftId, every view keeps its layout defaults, but the presenter
     * report at the end still runs.
     */
    override fun setView() {
        val giftCfg = ServiceHelper.getService(GiftService2::class.java).getIdGiftBean(giftId)
        giftCfg?.let {
            val imageLoader = ImageLoaderHolder.getInstance()
            imageLoader.loadUrlWithPlaceholder(mGiftLogoIv, it.giftIcon, R.drawable.mysterious)
            mGiftNameTv.text = it.name
            mContentCountTv.visibility = if (showCard) View.GONE else View.VISIBLE
            mSendIv.visibility = if (showCard) View.GONE else View.VISIBLE
            mContentEt.isEnabled = !showCard
            val theme = it.getNoticeData()
            // Theme fields apply only when the gift has notice data; in card mode the editor is
            // disabled and the counter and send button are hidden.
            theme?.let { t ->
                if (!TextUtils.isEmpty(t.inputTitleColor)) {
                    mGiftNameTv.setTextColor(ColorUtil.parseColor(t.inputTitleColor, R.color.COLOR_T9))
                }
                if (showCard) {
                    applyNoticePrefix(t)
                } else {
                    applyBlankNotice(t)
                }
                mContentEt.hint = t.inputPlaceholder
            }
        }
        presenter.reportSendResult(giftId, fromType, showCard)
    }

    /**
     * Listeners are attached only in edit mode, because card mode shows fixed content.
     */
    override fun setListener() {
        if (!showCard) {
            mContentEt.addTextChangedListener(
                    object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                            val length = s.toString().length
                            //超过24个字符时截断并提示
                            if (length <= 24) {
                                mContentCountTv.text = getString(R.string.gift_notice_limit, length)
                            } else {
                                ToastUtil.showToast(getString(R.string.gift_card_text_limit_prompt))
                                // Example: pasting 30 characters shows the toast and keeps the
                                // first 24. The setText call fires onTextChanged again with length
                                // 24, which refreshes the counter.
                                val oldContent = s.toString().substring(0, 24)
                                mContentEt.setText(oldContent)
                                mContentEt.setSelection(oldContent.length)
                            }
                        }

                        override fun afterTextChanged(s: Editable?) {

                        }
                    })
            mContentEt.setOnEditorActionListener(EnterKeyListener)
        }
    }

    /**
     * Consumes hardware Enter key events, both down and up, so Enter adds no new line. IME actions
     * that arrive without a KeyEvent get false and are handled normally.
     */
    private object EnterKeyListener : TextView.OnEditorActionListener {
        override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
            if (event == null) {
                return false
            }
            if (event.keyCode == KeyEvent.KEYCODE_ENTER) {
                return true
            }
            return false
        }
    }

    @OnClick(R.id.gift_notice_close_iv)
    fun onCloseDialog() {
        // The close button reuses onSuccess, so both paths dismiss the same way.
        onSuccess()
    }

    @SuppressLint("InvalidR2Usage")
    @OnClick(R.id.gift_notice_send_iv)
    fun onSendNoticeGift() {
        if (clickFilter.isThrottled(R.id.send_iv)) return
        // Empty text only shows a toast. Otherwise the pick is reported and the text is handed on,
        // but the dialog stays open. If no listener was set, the text goes nowhere.
        if (TextUtils.isEmpty(mContentEt.text.toString())) {
            ToastUtil.showToast(getString(R.string.gift_notcie_no_content_prompt))
        } else {
            presenter.reportGiftPicked(giftId)
            contentListener?.onNoticeContent(mContentEt.text.toString())
            KeyboardUtil.toggleKeyboard(mContentEt, false)
        }
    }

    override fun onSuccess() {
        // Allowing state loss avoids an IllegalStateException when the host has already saved its
        // state.
        dismissAllowingStateLoss()
    }

    /**
     * Replaces the field text and puts the caret at the end. In edit mode the watcher then
     * recounts and re-applies the 24-character cap.
     */
    override fun showInvalidContent(content: String) {
        mContentEt.setText(content)
        mContentEt.setSelection(content.length)
    }

    /**
     * Worked example: template "%to_name got gift from %from_name" with fromName "Al" and toName
     * "Bo". fromIndex is 23 in the raw template, toIndex is 0, and after "%to_name" is replaced
     * fromIndex shifts by 2 - 8 to 17, where "Al" sits in "Bo got gift from Al". Spans cover only
     * the first occurrence of each name, though replace substitutes every occurrence.
     */
    private fun applyNoticePrefix(first: GiftMessages.Theme) {
        if (!TextUtils.isEmpty(first.contentPrefix)) {
            //替换模板中的用户占位符
            val str = first.contentPrefix.replace("%from_id", fromId.toString()).replace("%to_id", toId.toString())
            var fromIndex = str.indexOf("%from_name")
            var newStr = str
            if (fromIndex != -1) {
                newStr = str.replace("%from_name", fromName)
            }
            val toIndex = newStr.indexOf("%to_name")
            if (toIndex != -1) {
                newStr = newStr.replace("%to_name", toName)
                if (fromIndex > toIndex) fromIndex += toName.length - "%to_name".length
            }
            val sb = SpannableStringBuilder(newStr)
            val color = if (TextUtils.isEmpty(first.nameColor)) {
                ContextCompat.getColor(mActivity!!, R.color.color_F6435B)
            } else {
                // Color.parseColor throws IllegalArgumentException if nameColor is not a valid
                // color string.
                Color.parseColor(first.nameColor)
            }
            if (fromIndex != -1) {
                setClickSpan(sb, color, fromId, fromIndex, fromIndex + fromName.length)
            }
            if (toIndex != -1) {
                setClickSpan(sb, color, toId, toIndex, toIndex + toName.length)
            }
            mNoticeTitleTv.highlightColor = Color.TRANSPARENT
            // LinkMovementMethod is what delivers taps to the ClickableSpans. The transparent
            // highlight hides the pressed-state background.
            mNoticeTitleTv.movementMethod = LinkMovementMethod()
            mNoticeTitleTv.text = sb
        }
        // Runs even when the template is empty, so the received note is always shown.
        mContentEt.setText(noticeContent)
    }

    /**
     * Puts the receiver name in the title hint, clears the field and resets the counter to 0.
     */
    private fun applyBlankNotice(first: GiftMessages.Theme) {
        mNoticeTitleTv.hint = getString(R.string.gift_notice_send_title_hint, toName)
        val versionStr = ServiceHelper.getService(GiftService2::class.java).giftDataManager.giftConfigVersion
        mContentEt.setText("")
        mContentCountTv.text = getString(R.string.gift_notice_limit, mContentEt.text.length)
    }

    private fun setClickSpan(sb: SpannableStringBuilder, color: Int, uid: Long, start: Int, end: Int) {
        // Exclusive bounds keep text inserted at either edge outside the clickable name.
        sb.setSpan(UserNameSpan(uid, color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Null until setContentListener is called.
     */
    private var contentListener: ContentListener? = null

    /**
     * Absent arguments fall back to false, 0 or an empty string; fromType falls back to 2.
     */
    override fun initBefore() {
        this.showCard = arguments?.getBoolean("showCard") ?: false
        this.giftId = arguments?.getInt("giftId") ?: 0
        this.noticeContent = arguments?.getString("noticeContent") ?: ""
        this.fromName = arguments?.getString("fromName") ?: ""
        this.toName = arguments?.getString("toName") ?: ""
        this.fromId = arguments?.getLong("fromId") ?: 0
        this.toId = arguments?.getLong("toId") ?: 0
        this.fromType = arguments?.getInt("fromType", 2) ?: 2
    }

    fun setContentListener(listener: ContentListener) {
        this.contentListener = listener
    }

    /**
     * Taps post a room-entry event only for positive ids, so the default id 0 does nothing. Names
     * are drawn in the given color without an underline.
     */
    private class UserNameSpan(private val userId: Long, private val color: Int) : ClickableSpan() {
        override fun onClick(widget: View) {
            if (userId > 0) {
                CoreEvents.post(EnterRoomKit.EnterOptions(userId, false))
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
            ds.color = color
        }
    }

    /**
     * Receives the field text when send passes the empty check.
     */
    interface ContentListener {
        fun onNoticeContent(str: String?)
    }
}
