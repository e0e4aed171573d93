/*
 * A horizontal button that toggles voice playback on click. It asks voicePlayCallback whether to
 * start or stop, then runs a frame animation on the image view to match. The playing flag is its
 * only state. stopPlaying is public so other code can end the animation. setPlayingVoice changes
 * the flag without starting or stopping the animation.
 */
package com.telbenia.app.order.ui.setting

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.telbenia.app.order.R
import com.telbenia.app.order.R2

class VoicePlayButton: LinearLayout {

    @BindView(R2.id.tv_setting_voice_time) lateinit var contentTextView: TextView
    @BindView(R2.id.iv_setting_voice_playing) lateinit var playingVoiceImageView: ImageView

    /**
     * This must be set before the first click, or the lateinit access throws.
     */
    lateinit var voicePlayCallback: SkillSettingFlags

    private var playing = false

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
        setupClickListener()
    }

    fun isPlaying() = playing
    fun setPlayingVoice(playing: Boolean) {
        // Only the flag changes, and the animation keeps whatever frame it is on.
        this.playing = playing
    }

    private fun initView() {
        View.inflate(context, R.layout.order_view_voice_play, this)
        orientation = HORIZONTAL
        ButterKnife.bind(this)
    }

    private fun setupClickListener() {
        setOnClickListener {
            when {
                isPlaying() -> tryStopPlaying()
                else -> startPlaying()
            }
        }
    }

    private fun startPlaying() {
        when {
            // Starts only when onStartPlay returns true; otherwise the click does nothing.
            voicePlayCallback.onStartPlay() -> {
                playing = true
                // The image's drawable must be an AnimationDrawable, or this cast throws.
                val animationDrawable = playingVoiceImageView.drawable as AnimationDrawable
                animationDrawable.start()
            }
        }
    }

    private fun tryStopPlaying() {
        when {
            // Stops only when onStopPlay returns true.
            voicePlayCallback.onStopPlay() -> stopPlaying()
        }
    }

    fun stopPlaying() {
        when {
            // This does nothing when not playing. Otherwise it stops the animation and rewinds it
            // to its first frame.
            playing -> {
                val animationDrawable = playingVoiceImageView.drawable as AnimationDrawable
                animationDrawable.stop()
                animationDrawable.selectDrawable(0)
                playing = false
            }
        }
    }

    fun setVoiceTimeInternal(time: Long) {
        val format = resources.getString(R.string.order_voice_record_time)
        // time is passed as a Long, so the resource's placeholder must accept an integer, such as
        // %d.
        val realText = String.format(format, time)
        contentTextView.text = realText
    }
}
