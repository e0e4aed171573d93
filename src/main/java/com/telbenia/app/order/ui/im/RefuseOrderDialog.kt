/*
 * A bottom-sheet dialog that lets the user pick a preset refusal reason or type one, then sends it
 * to the order manager. The bill id and status come from the arguments before the views are set
 * up. Tapping a tag clears the editor, and focusing the editor clears the tags. The submit button
 * prefers a checked tag over typed text. The dialog listens on the event bus from onCreate to
 * onDestroy and closes itself on a matching OrderBadgeInfo event; if its view is destroyed any
 * other way, it posts a CancelMarker.
 */
package com.telbenia.app.order.ui.im

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import androidx.fragment.app.FragmentManager
import com.telbenia.app.common.util.StringUtil
import com.telbenia.app.order.R
import com.telbenia.app.order.OrderCenter
import com.telbenia.app.order.model.OrderModels
import com.telbenia.app.order.view.RefuseTagView
import com.telbenia.app.widgets.button.GradientButton
import com.google.protobuf.nano.MessageNano
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.baseview.BaseDialogFragment
import com.dalvenix.core.util.DensityUtil
import com.dalvenix.core.util.StringUtils
import proto.order.OrderProto
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RefuseOrderDialog : BaseDialogFragment() {

    companion object

    /**
     * Read from the arguments and passed as the first argument to operateOrder; other code can
     * read it, but only this class sets it.
     */
    var status = 0
        private set

    private var billId = ""

    private var refuseContent = ""

    /**
     * Set only by onOperationEvent just before it dismisses, so onDestroyView can tell that close
     * from any other.
     */
    private var dismissed = false

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.attributes = window.attributes.apply {
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
                // Fixed height of 387 dp, converted to pixels for the current screen density.
                height = DensityUtil.dp2px(mActivity, 387f)
                windowAnimations = R.style.visitingAnim
            }
            window.setBackgroundDrawable(resources.getDrawable(R.drawable.im_dialog_bg))
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.im_refuse_order_dialog
    }

    override fun findView() {
    }

    override fun initBefore() {
        // Missing arguments fall back to an empty bill id and status 0.
        billId = arguments?.getString("billid") ?: ""
        status = arguments?.getInt("status") ?: 0

    }

    override fun setView() {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        //设置默认的标签内容
        val tags = ArrayList<RefuseTagView.Tag>()
        tags.add(RefuseTagView.Tag(getString(R.string.order_refuse_dialog_content1)))
        tags.add(RefuseTagView.Tag(getString(R.string.order_refuse_dialog_content2)))
        tags.add(RefuseTagView.Tag(getString(R.string.order_refuse_dialog_content3)))
        // Three preset reasons from string resources fill the tag view.
        view?.findViewById<RefuseTagView>(R.id.refuse_content_tag)?.setDataList(tags)
    }

    override fun setListener() {
        view?.findViewById<RefuseTagView>(R.id.refuse_content_tag)?.setOnTagClickListener(object : RefuseTagView.OnTagClickListener {
            // Picking a tag wipes any typed text and drops the editor's focus, so the submit
            // handler sees only the tag.
            override fun onTagClick() {
                //清空编辑框里面原来的内容
                view?.findViewById<EditText>(R.id.refuse_order_et)?.setText("")
                //去编辑框失去焦点
                view?.findViewById<EditText>(R.id.refuse_order_et)?.clearFocus()
            }
        })

        view?.findViewById<EditText>(R.id.refuse_order_et)?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Trimming removes every character at or below a space from both ends before the
                // width is measured.
                val input = s.toString().trim { it <= ' ' }
                val max = 15
                // When StringUtil reports a display width above 15, the first 15 characters of the
                // trimmed text are written back. That write fires this watcher again with the
                // shorter text. The cursor is then moved to its end.
                if (StringUtil.getDisplayWidth(input) > max) {
                    refuseContent = input.substring(0, max)
                    view?.findViewById<EditText>(R.id.refuse_order_et)?.setText(refuseContent)
                    view?.findViewById<EditText>(R.id.refuse_order_et)?.setSelection(refuseContent.length)
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        // Focusing the editor unchecks every tag, so typed text is not overridden by an earlier
        // tag choice.
        view?.findViewById<EditText>(R.id.refuse_order_et)?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                //清空标签内容的选择
                view?.findViewById<RefuseTagView>(R.id.refuse_content_tag)?.clearChecked()
            }
        }

        view?.findViewById<GradientButton>(R.id.refuse_order_btn)?.setOnClickListener {
            //得到被选中的标签内容
            val checked = view?.findViewById<RefuseTagView>(R.id.refuse_content_tag)?.checked
            //得到编辑框的内容
            val editStr = view?.findViewById<EditText>(R.id.refuse_order_et)?.text.toString()
            var content: String = ""
            // A checked tag wins. Otherwise the editor text is used untrimmed. If both are empty,
            // the user gets a toast and nothing is sent.
            if (StringUtils.isNotEmpty(checked)) {
                content = checked.toString()
            } else {
                if (editStr.isEmpty()) {
                    content = ""
                } else {
                    content = editStr
                }
            }
            if (content.isNotEmpty()) {
                val contentMsg = OrderProto.RefuseMsg()
                contentMsg.msg = content
                // The reason is wrapped in a RefuseMsg and serialized to bytes before it is handed
                // to operateOrder.
                ServiceHelper.getService(OrderCenter::class.java).orderMgr.operateOrder(status, billId, 1, MessageNano.toByteArray(contentMsg))
            } else {
                ToastUtil.showToast(mActivity?.getString(R.string.order_refuse_no_content_prompt))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here and unregistering in onDestroy keeps the subscriber alive across view
        // recreation.
        CoreEvents.register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (!dismissed) {
            // Any close not caused by the badge event, such as a back press or an outside tap, is
            // reported as a cancel.
            CoreEvents.post(OrderModels.CancelMarker())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        CoreEvents.unregister(this)
        CoreEvents.removeSticky(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOperationEvent(event: OrderModels.OrderBadgeInfo) {
        // Only an event with count 1 and selected true closes the dialog. dismissAllowingStateLoss
        // lets it close even after the host has saved its state.
        if (event.count == 1 && event.selected) {
            dismissed = true
            dismissAllowingStateLoss()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // A destroyed manager is logged and skipped. Any exception thrown by super.show is
            // caught and logged, so callers never see it.
            if (manager.isDestroyed) {
                Logger.error("RefuseOrderDialog", "activity is not valid when show called!")
                return
            }
            super.show(manager, tag)
            Logger.info("im_log", "ImFragmentDialog show()")
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.warn("im_log", "ImFragmentDialog has exception in show :" + e.message)
        }

    }

}
