/*
 * Records a voice clip for skill certification and lets the user audition it, switching between a
 * record state and a playback state. Holding ivRecord starts recording on a bound
 * ChatAudioPanelView; releasing stops it and cancelling aborts it. The panel reports back through
 * onRecordFinished or onRecordTooShort. Tapping the voice row toggles playback through
 * SoundPlayerManager and starts an SVGA animation, which is parsed the first time it is needed.
 * isAuditioning and svgaIsLoade keep that asynchronous parse and the lifecycle callbacks in step
 * with playback.
 */
package com.telbenia.app.order.ui.certification

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.telbenia.app.common.SoundPlayerManager
import com.telbenia.app.order.R
import com.telbenia.app.utils.PermissionDialogUtil
import com.telbenia.app.widgets.voice.ChatAudioPanelView
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.MVPBaseView
import kotlinx.android.synthetic.main.order_skill_certification_voice_view.view.*
import pub.devrel.easypermissions.EasyPermissions

class OrderSkillCertificationVoiceView(context: Context, attrs: AttributeSet? = null) :
        MVPBaseView<Any, SkillCertificationEmptyPresenter>(context, attrs),
        ChatAudioPanelView.RecordListener {

    /**
     * Stays null until bindRecordPanel is called; until then every recording call here does
     * nothing.
     */
    private var recordPanel: ChatAudioPanelView? = null
    private var voiceUrl: String? = null
    private var voiceDuration: Long = 0
    private var recordFinishListener: RecordFinishListener? = null
    /**
     * Set only when the SVGA parse completes. Until then pause and resume leave svgaSkill alone,
     * and hidePanel parses the asset again.
     */
    private var svgaIsLoade: Boolean = false
    /**
     * True from the start of an audition until it completes, fails or is stopped. A parse that
     * finishes later starts the animation only while this holds.
     */
    private var isAuditioning: Boolean = false

    interface RecordFinishListener {
        fun onRecordFinish(voiceUrl: String?, voiceDuration: Long)
    }

    override fun getContentViewId(): Int {
        return R.layout.order_skill_certification_voice_view
    }

    override fun onLoad() {

    }

    override fun onPause() {
        super.onPause()
        if (svgaIsLoade) {
            svgaSkill.pauseAnimation()
        }
    }

    /**
     * The animation restarts only if SoundPlayerManager still reports this voiceUrl as playing.
     */
    override fun onResume() {
        super.onResume()
        if (SoundPlayerManager.getInstance().isPlaying(voiceUrl) && svgaIsLoade) {
            svgaSkill.startAnimation()
        }
    }

    override fun initLifecycle(): SkillCertificationEmptyPresenter {
        return SkillCertificationEmptyPresenter()
    }

    override fun setView() {
        refreshViewState()
        svgaSkill.setImageResource(R.drawable.common_icon_sound_quiet)
    }

    override fun setListener() {
        tvOderSkillVoiceRerecord.setOnClickListener {
            stopAudition()
            showRecordState()
        }
        // Returns true for every event so that this view keeps receiving the UP and CANCEL events
        // of the gesture.
        ivRecord.setOnTouchListener { v: View?, event: MotionEvent ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Without permission, the DOWN event is consumed but no recording starts, so
                    // the later UP only calls stopRecording on a panel that is not recording.
                    if (!requestRecordPermission()) {
                        return@setOnTouchListener true
                    }
                    // Stops parent views from taking the gesture, so the release still reaches
                    // this listener and ends the recording.
                    requestDisallowInterceptTouchEvent(true)
                    showRecordPanel()
                }
                MotionEvent.ACTION_UP -> {
                    recordPanel?.stopRecording()
                }
                MotionEvent.ACTION_CANCEL -> {
                    recordPanel?.cancelRecording()
                }
            }
            true
        }
        llOderVoiceIntroduce.setOnClickListener {
            onVoiceIntroClick()
        }
    }

    private fun refreshViewState() {
        // Both a null and an empty URL lead to the record state.
        if (TextUtils.isEmpty(voiceUrl)) {
            showRecordState()
        } else {
            showPlaybackState()
        }
        ivRecord.isLongClickable = true
    }

    fun setVoice(voiceUrl: String, voiceDuration: Long) {
        this.voiceUrl = voiceUrl
        this.voiceDuration = voiceDuration
        refreshViewState()
    }

    /**
     * 展示录音前的样式
     */
    private fun showRecordState() {
        tvOderSkillVoiceRerecord.visibility = View.GONE
        ivRecord.visibility = View.VISIBLE
        llOderVoiceIntroduce.visibility = View.GONE
        tvRecordHint.text = context.getString(R.string.order_skill_certification_voice_time_range_hint)
    }

    /**
     * 显示录音面板
     */
    private fun showRecordPanel() {
        recordPanel?.run {
            visibility = View.VISIBLE
            startRecording()
        }
    }

    /**
     * 展示录音后的样式
     */
    private fun showPlaybackState() {
        tvOderSkillVoiceRerecord.visibility = View.VISIBLE
        ivRecord.visibility = View.GONE
        llOderVoiceIntroduce.visibility = View.VISIBLE
        // A duration of 12 is shown as "12 ＇".
        tvOrderVoiceIntroduceTime.text = "$voiceDuration ＇"
        ivOderVoiceIntroduce.setImageResource(R.drawable.order_icon_voice_play)
        tvRecordHint.text = context.getString(R.string.order_click_audition)
    }

    /**
     * Changes only the icon, hint and re-record button, so it expects showPlaybackState to have
     * already set up the layout.
     */
    private fun showPlayingState() {
        tvOderSkillVoiceRerecord.visibility = View.VISIBLE
        ivOderVoiceIntroduce.setImageResource(R.drawable.order_icon_voice_stop)
        tvRecordHint.text = context.getString(R.string.order_record_playing)
    }

    /**
     * voice试听点击事件
     */
    private fun onVoiceIntroClick() {
        // Toggles playback: if this URL is playing it stops, otherwise hidePanel starts it.
        if (!TextUtils.isEmpty(voiceUrl)) {
            if (SoundPlayerManager.getInstance().isPlaying(voiceUrl)) {
                stopAudition()
            } else {
                hidePanel()
            }
        } else {
            ToastUtil.showToast(context.resources.getString(R.string.order_data_err))
        }
    }

    /**
     * 绑定录音面板
     * @param chatAudioPanelView
     */
    fun bindRecordPanel(chatAudioPanelView: ChatAudioPanelView) {
        recordPanel = chatAudioPanelView
        // Sets 5 as the panel's minimum record time.
        chatAudioPanelView.setMinRecordTime(5)
        chatAudioPanelView.setListener(this)
    }


    private fun requestRecordPermission(): Boolean {
        // Below API 23 the permission is assumed and true is returned.
        if (Build.VERSION.SDK_INT >= 23) {
            val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
            if (!EasyPermissions.hasPermissions(context, *permissions)) {
                // The view's context must be an Activity here, or the cast throws.
                val activity = context as Activity
                // 1024 shl 2 is 4096, used as the request code for the dialog.
                PermissionDialogUtil.showPermissionDialog(activity, context.resources.getString(R.string.order_permission_mic), 1024 shl 2, *permissions)
                return false
            }
        }
        return true
    }

    override fun onRecordFinished(url: String?, duration: Long) {
        voiceUrl = url
        voiceDuration = duration
        showPlaybackState()
        recordPanel?.visibility = View.GONE
        // The listener receives the new URL and duration only after the UI has switched to
        // playback.
        recordFinishListener?.run { onRecordFinish(voiceUrl, voiceDuration) }
    }

    override fun onRecordTooShort() {
        // The stored voiceUrl is left as it was, but the record state is shown.
        showRecordState()
        recordPanel?.visibility = View.GONE
    }

    /**
     * 播放试听录音及动画
     */
    private fun hidePanel() {
        // isAuditioning is set before the parse starts, so a parse that finishes later can tell
        // whether the audition is still running.
        showPlayingState()
        isAuditioning = true
        if (svgaIsLoade) {
            svgaSkill.startAnimation()
        } else {
            SVGAParser(context).parse("homepage_popup_sound.svga", object : SVGAParser.ParseCallback {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    svgaSkill.setVideoItem(videoItem)
                    svgaSkill.fillMode = SVGAImageView.FillMode.Backward
                    if (isAuditioning) {
                        svgaSkill.startAnimation()
                    }
                    svgaIsLoade = true
                }

                // If the parse fails, svgaIsLoade stays false and playback continues without
                // animation.
                override fun onError() {}
            })

        }
        SoundPlayerManager.getInstance().play(voiceUrl, false, object : SoundPlayerManager.PlayCallback {
            // Both completion and error clear the flag and return the view to the playback state.
            override fun onComplete() {
                isAuditioning = false
                showPlaybackState()
                svgaSkill.stopAnimation(false)
            }

            override fun onError() {
                isAuditioning = false
                showPlaybackState()
                svgaSkill.stopAnimation(false)
                ToastUtil.showToast(context.resources.getString(R.string.order_data_err))
            }
        })
    }

    /**
     * 停止试听
     */
    fun stopAudition() {
        // The flag is cleared first so that a parse still in progress will not start the animation
        // after the stop.
        isAuditioning = false
        showPlaybackState()
        SoundPlayerManager.getInstance().stop(voiceUrl)
        svgaSkill.stopAnimation(false)
    }

    override fun onDestroyView2() {
        // Recording and playback are stopped before the base class tears the view down.
        recordPanel?.stopRecording()
        SoundPlayerManager.getInstance().stop(voiceUrl)
        super.onDestroyView2()
    }

    fun setOnRecordFinishListener(onRecordFinish: RecordFinishListener) {
        recordFinishListener = onRecordFinish
    }

    fun showFailTips(tips: String) {
        tvSkillVoiceFail.visibility = View.VISIBLE
        tvSkillVoiceFail.text = tips
        // The tip stays visible while the view is refreshed to the state that matches the current
        // voiceUrl.
        refreshViewState()
    }

    companion object
}
