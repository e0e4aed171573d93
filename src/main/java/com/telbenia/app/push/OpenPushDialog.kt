/*
 * Asks the user to turn on notifications and, on acceptance, opens the system notification
 * settings for this app. bindView applies a width ratio of 0.74 and the window settings. It then
 * fills the title and content as HTML from the DialogContent, styles the action button from its
 * first button entry with fallbacks, and loops a bundled Lottie animation. Back presses and
 * outside touches do not close it, so only the action button or the close icon dismisses it. The
 * action button also sends a report event.
 */
package com.telbenia.app.push

import com.telbenia.app.R
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.room.ProtoMessages
import com.airbnb.lottie.LottieAnimationView
import com.telbenia.telbenia.service.report.ReportTracker
import com.telbenia.app.widgets.dialog.BaseDialog2
import com.telbenia.app.widgets.dialog.ViewHolder
import com.telbenia.app.widgets.view.HtmlSimpleTextView
import com.lansabex.utils.lottie.LottieUtils
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.util.DensityUtil

class OpenPushDialog(context: Context,  private val notice: ProtoMessages.DialogContent) :
    BaseDialog2(context) {
    private val lottieAsset: String = "open_lottie_main/data.json"

    override fun getLayoutId(): Int {
        return R.layout.open_push_dialog_layout
    }

    override fun bindView(holder: ViewHolder) {
        setWidthRatio(0.74f)
        setupWindow()
        bindContent3()
    }

    private fun bindContent3() {
        (findViewById<View>(R.id.open_push_dialog_title) as HtmlSimpleTextView).setHtmlText(notice.title)
        (findViewById<View>(R.id.open_push_dialog_content) as HtmlSimpleTextView).setHtmlText(notice.content)
        val mOpenStyle = findViewById<TextView>(R.id.open_push_dialog_button)!!
        // Only the first button entry is read. A null or empty list, or an entry with empty text,
        // falls back to the default label; for example, buttons = [{text: ""}] shows the default.
        val btnName =
            if ((notice.buttons == null || notice.buttons.size == 0)) "立刻开启" else if ((notice.buttons[0].text.length > 0)) notice.buttons[0].text else "立刻开启"
        mOpenStyle.setText(btnName)
        // The text colour uses the same fallback. Color.parseColor throws IllegalArgumentException
        // on a malformed value, and nothing here catches it.
        val textColor =
            if ((notice.buttons == null || notice.buttons.size == 0)) "#FF6451" else if ((notice.buttons[0].textColor.length > 0)) notice.buttons[0].textColor else "#FF6451"
        mOpenStyle.setTextColor(Color.parseColor(textColor))

        // 2 设置 背景
        val shape = GradientDrawable()
        // The 22dp corner radius is converted to pixels for the device density, giving the button
        // rounded ends.
        shape.setCornerRadius(DensityUtil.dp2px(mContext, 22f).toFloat())
        val btnBgColor =
            if ((notice.buttons == null || notice.buttons.size == 0)) "#FF6451" else if ((notice.buttons[0].backgroundColor.length > 0)) notice.buttons[0].backgroundColor else "#FF6451"
        shape.setColor(Color.parseColor(btnBgColor))
        mOpenStyle.setBackground(shape)
        val mOpenPic = findViewById<View>(R.id.open_push_dialog_pic) as LottieAnimationView
        LottieUtils.playAnimation(mOpenPic, mContext, lottieAsset, -1, 1, 40, true)
        (findViewById<View>(R.id.open_push_dialog_button) as TextView).setOnClickListener(View.OnClickListener({ view: View? ->
            var intent = Intent()
            // This catch covers only failures while filling the intent; a missing settings screen
            // is handled by the catch around startActivity below.
            try {
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS")
                intent.putExtra(
                    Settings.EXTRA_APP_PACKAGE,
                    BaseApp.getApplication().getPackageName()
                )
                intent.putExtra(
                    Settings.EXTRA_CHANNEL_ID,
                    BaseApp.getApplication().getApplicationInfo().uid
                )
                // These package and uid extras are set alongside the standard Settings extras, so
                // the intent carries both sets of keys.
                intent.putExtra("app_package", BaseApp.getApplication().getPackageName())
                intent.putExtra("app_uid", BaseApp.getApplication().getApplicationInfo().uid)
            } catch (e: Exception) {
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.setData(Uri.fromParts("package", BaseApp.getApplication().getPackageName(), null))
            }
            val activity = BaseApp.gStack.resumedActivity
            // With no resumed activity nothing is launched, but the dialog is still dismissed and
            // the click is still reported.
            if (activity != null) {
                try {
                    // If no activity handles the notification settings action, the same intent is
                    // turned into an app-details request. A failure on that second attempt is not
                    // caught.
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
                    intent.setData(Uri.fromParts("package", BaseApp.getApplication().getPackageName(), null))
                    activity.startActivity(intent)
                }
            }
            // Dismissal and reporting run after the launch attempt, whether or not a screen was
            // opened.
            this@OpenPushDialog.dismiss()
            //上报
            ReportTracker.INSTANCE.reportSystemOnOffClick()
        }))
        (findViewById<View>(R.id.open_push_dialog_close) as ImageView)
            .setOnClickListener(View.OnClickListener({ view: View? -> this@OpenPushDialog.dismiss() }))
    }

    private fun setupWindow() {
        window ?: return
        val window = window
        setCancelable(false)
        // An outside touch does not cancel, and the key listener below blocks the back key.
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawable(ColorDrawable(0))
        setOnKeyListener(BackKeyListener)
    }

    /** Swallows the back key so the dialog can only be closed by its buttons. */
    private object BackKeyListener : DialogInterface.OnKeyListener {
        override fun onKey(dialogInterface: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            // Returning true consumes both the down and up events of the back key, while every
            // other key returns false and is handled as usual.
            return keyCode == KeyEvent.KEYCODE_BACK
        }
    }
}
