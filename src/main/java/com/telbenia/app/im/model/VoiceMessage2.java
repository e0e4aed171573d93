/*
 * Models a voice chat message: it draws the bubble with a duration label, play animation and
 * unread dot, and plays the sound on tap through the shared SoundPlayerManager. Each voice item in
 * the ChatAdapter holds a PlayState. setPlayingMessage marks one item Playing and the rest Normal,
 * then refreshes the list so showMessage redraws every animation. Starting playback calls
 * leaveRoom on the room manager, and clearing it calls onEnter. A tap on an unplayed incoming
 * voice goes on to play later unplayed incoming voices.
 */
package com.telbenia.app.im.model;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbenia.telbenia.service.im.bean.ChatAdapterViewHolder;
import com.telbenia.telbenia.service.im.bean.MiYaMessage;
import com.telbenia.telbenia.service.im.bean.TMessage;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.app.common.SoundPlayerManager;
import com.telbenia.app.im.R;
import com.telbenia.app.im.ui.chat.fragment.ChatAdapter;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.List;

public class VoiceMessage2 extends TMessage {
    /**
     * Resets this message to Normal, then stops the player on the sound URL once the SDK resolves
     * it; URL errors are ignored. showMessage calls it for every bubble that is not Playing.
     */
    public void downloadVoice(final TMessage message) {
        ((VoiceMessage2) message).setPlayState(PlayState.Normal);
        TIMSoundElem elem = (TIMSoundElem) message.getMessage().getElement(0);
        elem.getUrl(new TIMValueCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                stopSound(s);
            }

            void stopSound(String url) {
                SoundPlayerManager.getInstance().stop(url);
            }

            @Override
            public void onError(int i, String s) {
            }
        });
    }

    /**
     * A null message, as returned by findNextVoice at the end of a chain, ends playback by
     * clearing all play states. The URL is resolved asynchronously, so the state change and
     * playback happen inside the callback.
     */
    public void play(final TMessage message) {
        if (message == null) {
            setPlayingMessage(null);
            return;
        }
        TIMSoundElem elem = (TIMSoundElem) message.getMessage().getElement(0);
        elem.getUrl(new TIMValueCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                playSound(s);
            }

            @Override
            public void onError(int i, String s) {
                setPlayingMessage(null);
                ToastUtil.showToast(BaseApp.getContext().getString(R.string.im_play_voice_failed));
            }

            void playSound(String url) {
                // Custom int 1 marks the voice as played: showMessage then hides its unread dot
                // and findUnplayedVoices skips it.
                message.getMessage().setCustomInt(1);
                setPlayingMessage(message);
                // Paired with onEnter in setPlayingMessage(null).
                ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().leaveRoom();
                SoundPlayerManager.getInstance().play(url, false, new SoundPlayerManager.PlayCallback() {
                    @Override
                    public void onComplete() {
                        // Auto-advance reads this instance's autoPlay, which the starting tap set,
                        // and own messages never advance. Example: a tap on an unplayed received
                        // voice plays it, then the next later unplayed received voice, until
                        // findNextVoice returns null and play(null) resets everything.
                        if (!message.isSelf() && autoPlay) {
                            TMessage next = findNextVoice(message);
                            play(next);
                        } else {
                            setPlayingMessage(null);
                        }
                    }

                    @Override
                    public void onError() {
                        setPlayingMessage(null);
                        ToastUtil.showToast(BaseApp.getContext().getString(R.string.im_play_voice_failed));
                    }
                });
            }
        });
    }

    /**
     * showMessage runs the voice animation only for Playing.
     */
    public enum PlayState{
        Normal,
        Playing
    }

    /**
     * True when the tap that started playback hit a voice not yet played, so onComplete chains
     * into later unplayed voices.
     */
    protected boolean autoPlay;
    protected PlayState playState;

    public PlayState getPlayState() {
        return playState;
    }
    public void setPlayState(PlayState playState) {
        this.playState=playState;
    }

    /**
     * Wraps an existing SDK message whose element 0 is expected to be a TIMSoundElem.
     */
    public VoiceMessage2(TIMMessage msg) {
        message = msg;
    }

    /**
     * Builds an outgoing message with a single sound element for the local recording at path.
     */
    public VoiceMessage2(String path, long duration) {
        message = new TIMMessage();
        TIMSoundElem sound = new TIMSoundElem();
        sound.setPath(path);
        sound.setDuration(duration);
        message.addElement(sound);
    }

    @Override
    public void showMessage(final ChatAdapterViewHolder holder, Context context) {
        clearView(holder);
        LinearLayout content = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.voice_chat_layout, getBubbleView(holder), false);
        ImageView leftView = content.findViewById(R.id.voice_left_iv);
        TextView durationTv = content.findViewById(R.id.voice_duration_tv);
        TIMSoundElem elem = (TIMSoundElem) message.getElement(0);
        // For example, a duration of 7 is shown as 7''.
        durationTv.setText(elem.getDuration() + "''");
        durationTv.setTextColor(context.getResources().getColor(R.color.common_major_text));
        ImageView rightView = content.findViewById(R.id.voice_right_iv);
        AnimationDrawable voiceAnimation = null;
        if (isSelf()) {
            leftView.setVisibility(View.GONE);
            rightView.setVisibility(View.VISIBLE);
            rightView.setImageResource(R.drawable.im_right_voice_playing);
            voiceAnimation = (AnimationDrawable) rightView.getDrawable();
            //自己產生的音訊，不顯示未讀點
            holder.leftUnRead.setVisibility(View.GONE);
        } else {
            leftView.setVisibility(View.VISIBLE);
            rightView.setVisibility(View.GONE);
            leftView.setImageResource(R.drawable.im_left_voice_playing);
            voiceAnimation = (AnimationDrawable) leftView.getDrawable();
            boolean played = message.getCustomInt() == 1;
            //如果没有播放过，显示小红点
            holder.leftUnRead.setVisibility(played ? View.GONE : View.VISIBLE);
        }
        getBubbleView(holder).setVisibility(View.VISIBLE);
        getBubbleView(holder).addView(content);
        // Both branches reset to frame 0 so a reused holder never shows a stale frame, and idle
        // bubbles also stop any leftover sound via downloadVoice.
        if (getPlayState() == PlayState.Playing) {
            voiceAnimation.selectDrawable(0);
            voiceAnimation.start();
        } else {
            voiceAnimation.selectDrawable(0);
            voiceAnimation.stop();
            downloadVoice(this);
        }
        getBubbleView(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.leftUnRead.setVisibility(View.GONE);
                // Evaluated before toggling: a never-played voice (custom int 0) turns on
                // auto-advance, and a tap on a playing bubble stops everything and turns it off.
                autoPlay = message.getCustomInt() == 0 ? true : false;
                if (playState == PlayState.Playing) {
                    setPlayingMessage(null);
                    autoPlay = false;
                } else {
                    play(VoiceMessage2.this);
                }
            }
        });
        showStatus(holder);
    }

    /**
     * Collects incoming, non-MiYaMessage sound messages that are still unplayed and strictly newer
     * than currentMsg, in adapter order, so a same-timestamp message is excluded. Example: with
     * current at 100 and unplayed incoming voices at 90, 100 and 130, only 130 is returned.
     */
    private List<TMessage> findUnplayedVoices(TMessage currentMsg) {
        List<TMessage> list = new ArrayList<>();
        ChatAdapter adapter = (ChatAdapter) getMessageAdpater();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            TMessage msg = adapter.getMessages().get(i);
            if (!(msg instanceof MiYaMessage) && !msg.isSelf()
                    && msg.getMessage().getElement(0).getType() == TIMElemType.Sound
                    && msg.getMessage().getCustomInt() == 0
                    && msg.getMessage().timestamp() > currentMsg.getMessage().timestamp())
                list.add(msg);
        }
        return list;
    }

    /**
     * Returns the first match, or null when none remain, which play treats as the end of the
     * chain.
     */
    private TMessage findNextVoice(TMessage currentMsg) {
        List<TMessage> list = findUnplayedVoices(currentMsg);
        if (list.size() > 0)
            return list.get(0);
        else
            return null;
    }

    /**
     * Marks msg Playing and other voice items Normal, then refreshes the adapter. A null msg
     * instead clears all states and calls onEnter, undoing the leaveRoom in play. With no adapter
     * attached, a non-null msg changes nothing.
     */
    public void setPlayingMessage(TMessage msg) {
        if (msg == null) {
            resetAllStates();
            ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().onEnter();
            return;
        }
        if (getMessageAdpater() != null) {
            ChatAdapter adapter = (ChatAdapter) getMessageAdpater();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                TMessage m = adapter.getMessages().get(i);
                if (msg instanceof MiYaMessage) {  //message为空时另行处理
                    if(m.getMessage()!=null){
                        if(m.getMessage().getElement(0).getType()==TIMElemType.Sound){
                            ((VoiceMessage2)m).setPlayState(VoiceMessage2.PlayState.Normal);
                        }
                    }else{
                        // Items without an SDK message are matched on msgSeq from their message
                        // info.
                        if (m instanceof VoiceMessage && msg instanceof VoiceMessage) {
                            VoiceMessage vm = (VoiceMessage) m;
                            VoiceMessage vmsg = (VoiceMessage) msg;
                            if (vm.getMsgInfo().msgDetail.msgSeq == vmsg.getMsgInfo().msgDetail.msgSeq)
                                vm.setPlayState(VoiceMessage2.PlayState.Playing);
                            else
                                vm.setPlayState(VoiceMessage2.PlayState.Normal);
                        }
                    }
                } else {
                    // Items with an SDK message are matched by unique id, and the cast expects any
                    // item whose first element is a sound to be a VoiceMessage2.
                    if(m.getMessage()!=null){
                        if (m.getMessage().getMsgUniqueId() == msg.getMessage().getMsgUniqueId())
                            ((VoiceMessage2)m).setPlayState(VoiceMessage2.PlayState.Playing);
                        else if(m.getMessage().getElement(0).getType()==TIMElemType.Sound)
                            ((VoiceMessage2)m).setPlayState(VoiceMessage2.PlayState.Normal);
                    }else{
                        if (m instanceof VoiceMessage){
                            ((VoiceMessage)m).setPlayState(VoiceMessage2.PlayState.Normal);
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Needs an attached adapter. It sets Normal on VoiceMessage items among MiYaMessages and on
     * every other item whose first element is a sound.
     */
    private void resetAllStates() {  //清除所有正在播放的语音
        ChatAdapter adapter = (ChatAdapter) getMessageAdpater();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            TMessage m = adapter.getMessages().get(i);
            if (m instanceof MiYaMessage) { //message为空时另行处理
                if (m instanceof VoiceMessage)
                    ((VoiceMessage) m).setPlayState(VoiceMessage2.PlayState.Normal);
            } else {
                if (m.getMessage().getElement(0).getType() == TIMElemType.Sound)
                    ((VoiceMessage2)m).setPlayState(VoiceMessage2.PlayState.Normal);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void save() {
    }

    @Override
    public String getSummary() {
        // A revoke summary, when present, takes precedence over the generic voice label.
        String summary = getRevokeSummary();
        if (summary != null) {
            return summary;
        }
        return BaseApp.getContext().getString(R.string.im_voice_summary);
    }
}
