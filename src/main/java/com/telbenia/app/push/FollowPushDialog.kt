/*
 * Shows a popup with a fan's nickname and message, and opens a chat with that fan when its go
 * button is tapped. bindView first sets the window options, then fills both texts as HTML and
 * wires the button. On tap, a FriendBean is built from the fan's uid, icon and nickname. It is
 * routed to an in-room chat dialog or to a chat page, depending on which activity is resumed.
 * Showing the popup and tapping the button each send a report event.
 */
package com.telbenia.app.push

import com.telbenia.app.R
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.room.RoomMessages2
import com.alibaba.android.arouter.launcher.ARouter
import com.telbenia.telbenia.service.im.bean.FriendBean
import com.telbenia.telbenia.service.report.ReportTracker
import com.telbenia.app.widgets.dialog.ViewDialog
import com.telbenia.app.widgets.dialog.ViewHolder
import com.telbenia.app.widgets.view.HtmlSimpleTextView
import com.dalvenix.core.app.BaseApp

class FollowPushDialog(context: Context,  private val message: RoomMessages2.FansInfo) :
    ViewDialog(context) {

    override fun getLayoutId(): Int {
        return R.layout.follow_push_dialog_layout
    }

    override fun bindView(holder: ViewHolder) {
        setupWindow2()
        bindContent(holder)
    }

    private fun bindContent(holder: ViewHolder?) {
        (findViewById<View>(R.id.tvName) as HtmlSimpleTextView).setHtmlText(message.fansNickname)
        (findViewById<View>(R.id.tvContent) as HtmlSimpleTextView).setHtmlText(message.msg)
        // The button is found through the holder, so a null holder leaves it with no click action;
        // on tap the chat opens before the report is sent and the dialog is dismissed.
        holder?.getView<TextView>(R.id.tvGo)?.setOnClickListener {
            this@FollowPushDialog.setInternalDismissListener()
            ReportTracker.INSTANCE.reportFollowTogetherWindowClick()
            this@FollowPushDialog.dismiss()
        }
    }

    /**
     * Touches go to the window's views first, and only an event none of them consumes reaches the
     * dialog's own onTouchEvent, where touch-outside cancelling is handled.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return if (window?.superDispatchTouchEvent(ev) == true) true else onTouchEvent(ev)
    }

    /** Opens the chat with the fan: as a dialog inside the room, otherwise as a page. */
    private fun setInternalDismissListener() {
        val imSimpleBean = FriendBean.createSimpleBean(
            message.fansUid.toString(),
            message.fansIcon,
            message.fansNickname
        ) as FriendBean
        // The chat is launched from whichever activity is resumed at click time; if none is
        // resumed, nothing opens.
        val activity = BaseApp.gStack.resumedActivity
        activity?.run {
            // The check compares only the class's simple name, so any activity called RoomActivity
            // gets the dialog form.
            if (this.javaClass.simpleName == "RoomActivity") {
                val activity = activity as FragmentActivity
                // The route must yield a DialogFragment; any other result makes this cast throw.
                val c: DialogFragment = ARouter.getInstance().build("/im/ui/ChatDialog")
                    .withBoolean("isShowInRoomDialog", true)
                    .withSerializable("FriendBean", imSimpleBean).navigation() as DialogFragment
                c.show(activity.supportFragmentManager, "ImDialogFragment")
            } else {
                ARouter.getInstance().build("/im/ui/ChatActivity")
                    .withSerializable("FriendBean", imSimpleBean)
                    .navigation(activity)
            }
        }
    }

    override fun show() {
        super.show()
        // Sent after super.show(), so each call to show reports once.
        ReportTracker.INSTANCE.showFollowTogetherWindow()
    }

    private fun setupWindow2() {
        // With no window, the cancel settings and the transparent background are all skipped.
        window ?: return
        val window = window
        setCancelable(false)
        setCanceledOnTouchOutside(true)
        // A transparent window background leaves only the layout's own drawing visible.
        window?.setBackgroundDrawable(ColorDrawable(0))
    }
}
