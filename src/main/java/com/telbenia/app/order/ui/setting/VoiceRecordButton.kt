/*
 * A hold-to-record button that reports the gesture to voiceRecordCallback and toggles the
 * visibility of its text. On press, once the microphone permission check passes, it calls
 * onStartRecord and hides the text. On release or cancel, it shows the text again and calls
 * onStopRecord. stopRecording is the method run on press, and startRecording is the one run on
 * release or cancel.
 */
package com.telbenia.app.order.ui.setting

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.telbenia.app.order.R
import com.telbenia.app.order.R2
import com.telbenia.app.utils.PermissionDialogUtil
import pub.devrel.easypermissions.EasyPermissions

class VoiceRecordButton: LinearLayout {

    @BindView(R2.id.tv_setting_voice_record_content) lateinit var voiceRecordContent: TextView

    /**
     * This must be set before the first touch, or the lateinit access throws.
     */
    lateinit var voiceRecordCallback: SkillStatusFlags

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
        initTouchListener()
    }

    /**内部方法**/

    private fun initTouchListener() {
        setOnTouchListener {_, motionEvent ->
            when {
                motionEvent.action == MotionEvent.ACTION_DOWN -> when {
                    // Without the permission, this listener does not consume the press, and no
                    // recording callback fires.
                    !checkAudioPermission() -> false
                    else -> {
                        stopRecording()
                        true
                    }
                }
                // A cancel is handled the same as lifting the finger, so an interrupted gesture
                // still ends with onStopRecord.
                motionEvent.action == MotionEvent.ACTION_CANCEL -> {
                    startRecording()
                    true
                }
                motionEvent.action == MotionEvent.ACTION_UP -> {
                    startRecording()
                    true
                }
                else -> false
            }
        }
    }

    private fun initView() {
        inflate(context, R.layout.order_view_voice_record, this)
        orientation = HORIZONTAL
        ButterKnife.bind(this)
    }

    private fun checkAudioPermission() = when {
        // Runtime permissions exist only from API 23, so older versions always count as granted.
        // The dialog call casts the view's context to Activity, so the context must be an
        // Activity.
        android.os.Build.VERSION.SDK_INT >= 23 -> {
            val perms = arrayOf("android.permission.RECORD_AUDIO")
            when {
                EasyPermissions.hasPermissions(context, *perms) -> true
                else -> {
                    PermissionDialogUtil.showPermissionDialog(context as Activity, "\u9700\u8981\u7533\u8bf7\u9ea6\u514b\u98ce", 0x1c0, *perms)
                    false
                }
            }
        }
        else -> true
    }

    private fun startRecording() {
        voiceRecordContent.visibility = View.VISIBLE
        voiceRecordCallback.onStopRecord()
    }

    private fun stopRecording() {
        voiceRecordCallback.onStartRecord()
        voiceRecordContent.visibility = View.GONE
    }

}
