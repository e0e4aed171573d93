/*
 * Shows a room-chat voice message as a bubble with a duration label and an animated speaker icon,
 * and plays its audio on tap. showMessage decodes msgInfo's content JSON into a MiYaVoiceBean and
 * builds the playback URL from it. msgInfo is lateinit and must be assigned before showMessage is
 * called. Tapping marks this message Playing and the other VoiceMessage entries Normal, leaves the
 * room and starts SoundPlayerManager. Completion, an error or a second tap resets every
 * VoiceMessage and VoiceMessage2 entry to Normal and re-enters the room. Each state change calls
 * notifyDataSetChanged, so rebinding starts or stops the animation based on playState.
 */
package com.telbenia.app.im.model

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.telbenia.telbenia.service.im.bean.ChatAdapterViewHolder
import com.telbenia.telbenia.service.im.bean.MiYaMessage
import com.telbenia.telbenia.service.im.bean.MiYaMsgBean
import com.telbenia.telbenia.service.im.bean.MiYaVoiceBean
import com.telbenia.telbenia.service.room.RoomServiceApi
import com.telbenia.app.common.SoundPlayerManager
import com.telbenia.app.im.R
import com.telbenia.app.im.model.VoiceMessage2.PlayState
import com.telbenia.app.im.ui.chat.fragment.ChatAdapter
import com.google.gson.Gson
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.ui.ToastUtil

import app.room.RoomMessages2

class VoiceMessage protected constructor() : MiYaMessage(null) {

    /**
     * Any value other than Playing, including null, is drawn as stopped when the message is bound.
     */
    private var playState: PlayState? = null

    private var voiceUrl: String? = null
    private var voiceBean: MiYaVoiceBean? = null
    private lateinit var msgInfo: RoomMessages2.ChatMessage
    fun getMsgInfo() = msgInfo
    private var pendingStop: Boolean = false

    private fun getPlayState() = playState
    /**
     * This setter is public. Inside the class, the adapter loops also write playState directly on
     * other instances.
     */
    fun setPlayState(playState: PlayState?) {
        this.playState = playState
    }

    override fun showMessage(viewHolder: ChatAdapterViewHolder, context: Context?) {
        voiceBean = Gson().fromJson(msgInfo.msgDetail.msgContent, MiYaVoiceBean::class.java)
        // The host string and the bean's url are joined directly, with no separator added.
        voiceUrl = MiYaMsgBean.INSTANCE.miYaHost() + voiceBean?.url
        clearView(viewHolder)
        // attachToRoot is false because the view is added to the bubble explicitly after it is set
        // up.
        val view = LayoutInflater.from(context).inflate(R.layout.voice_chat_layout, getBubbleView(viewHolder) as ViewGroup, false) as LinearLayout
        val voiceLeftIv = view.findViewById<ImageView>(R.id.voice_left_iv)
        val voiceDurationTv = view.findViewById<TextView>(R.id.voice_duration_tv)
        val voiceRightIv = view.findViewById<ImageView>(R.id.voice_right_iv)
        // The duration is followed by two apostrophes, so a duration of 5 shows as 5''.
        voiceDurationTv.text = "${voiceBean?.duration?.toString()}''"
        voiceDurationTv.setTextColor(if (isSelf)
            context!!.resources.getColor(R.color.white)
        else
            context!!.resources.getColor(R.color.COLOR_T3))

        val anim: AnimationDrawable
        // Own messages use the right-hand icon and others use the left one. The unread marker is
        // hidden in both cases.
        if (isSelf) {
            voiceLeftIv.visibility = View.GONE
            voiceRightIv.visibility = View.VISIBLE
            voiceRightIv.setImageResource(R.drawable.im_right_voice_playing)
            anim = voiceRightIv.drawable as AnimationDrawable
            viewHolder.leftUnRead.visibility = View.GONE
        } else {
            voiceLeftIv.visibility = View.VISIBLE
            voiceRightIv.visibility = View.GONE

            voiceLeftIv.setImageResource(R.drawable.im_left_voice_playing)
            anim = voiceLeftIv.drawable as AnimationDrawable
            viewHolder.leftUnRead.visibility = View.GONE
        }

        getBubbleView(viewHolder).addView(view)

        // Frame 0 is selected in both branches, so a stopped icon always rests on its first frame.
        if (getPlayState() == PlayState.Playing) {
            anim.selectDrawable(0)
            anim.start()
        } else {
            anim.selectDrawable(0)
            anim.stop()
            // Every bind in a non-playing state also forces Normal and calls stop on this
            // message's URL in SoundPlayerManager.
            cancelDownload()
        }

        // Tapping a playing bubble stops all playback. Tapping any other bubble starts this one.
        getBubbleView(viewHolder).setOnClickListener {
            viewHolder.leftUnRead.visibility = View.GONE
            if (playState == PlayState.Playing) {
                resetAllPlayStates()
                pendingStop = false
            } else {
                downloadAndPlay()
            }
        }

        showStatus(viewHolder)
    }

    private fun downloadAndPlay() {
        // Marking comes first so the adapter rebind shows this bubble animating. Room audio is
        // left before playback begins.
        markPlayingMessage()
        (ServiceHelper.getService(RoomServiceApi::class.java) as RoomServiceApi).roomBasicMgr.leaveRoom()
        SoundPlayerManager.getInstance().play(voiceUrl, false,
                object : SoundPlayerManager.PlayCallback {
                    override fun onError() {
                        resetAllPlayStates()
                        ToastUtil.showToast(BaseApp.getContext().getString(R.string.im_play_voice_failed))
                    }

                    override fun onComplete() {
                        resetAllPlayStates()
                    }
                })
    }

    /**
     * Sets every voice entry in the adapter to Normal, rebinds, and then re-enters the room. This
     * undoes the leaveRoom call in downloadAndPlay.
     */
    private fun resetAllPlayStates() {
        val chatAdapter = messageAdpater as ChatAdapter
        for (i in 0 until chatAdapter.itemCount) {
            val temp = chatAdapter.messages[i]
            if (temp is VoiceMessage) {
                temp.playState = PlayState.Normal
            } else if (temp is VoiceMessage2) {
                temp.playState = PlayState.Normal
            }
        }
        chatAdapter.notifyDataSetChanged()
        (ServiceHelper.getService(RoomServiceApi::class.java) as RoomServiceApi).roomBasicMgr.onEnter()
    }


    /**
     * Matches by msgSeq. For example, with voice entries seq 3 and seq 5 and this message at seq
     * 5, seq 5 becomes Playing and seq 3 becomes Normal. Non-MiYa entries are only reset when they
     * are VoiceMessage2.
     */
    private fun markPlayingMessage() {
        if (messageAdpater != null) {
            val chatAdapter = messageAdpater as ChatAdapter
            for (i in 0 until chatAdapter.itemCount) {
                val temp = chatAdapter.messages[i]
                if (!temp.isMiYaMsg) {
                    if (temp is VoiceMessage2) {
                        temp.playState = PlayState.Normal
                    }
                    continue
                }
                if (temp is VoiceMessage) {
                    if (temp.msgInfo.msgDetail.msgSeq == msgInfo.msgDetail.msgSeq) {
                        temp.playState = PlayState.Playing
                    } else {
                        temp.playState = PlayState.Normal
                    }
                }
            }
            chatAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Only this message's URL is stopped; other messages' states are left unchanged.
     */
    private fun cancelDownload() {
        playState = PlayState.Normal
        SoundPlayerManager.getInstance().stop(voiceUrl)
    }


}
