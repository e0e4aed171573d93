/*
 * Adapts a room ChatMessage into the TMessage chat list item used by the adapter. Sender, time and
 * self status come from the wrapped message and the current user's profile. The save, revoke,
 * error and status hooks are fixed to a delivered, non-revocable state. Subclasses supply
 * showMessage and the summary, while getBubbleView picks the left or right bubble and sets the
 * time header that setHasTime decides to show.
 */
package com.telbenia.telbenia.service.im.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.ProfileInfo;
import com.telbenia.telbenia.service.user.session.UserSession;
import com.dalvenix.core.service.ServiceHelper;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.qcloud.timchat.utils.TimeUtil;

import app.room.RoomMessages2.ChatMessage;

public abstract class MiYaMessage extends TMessage {
    private final ChatMessage miYaMsg;

    public MiYaMessage(ChatMessage miYaMsg) {
        this.miYaMsg = miYaMsg;
        // Needs a current user profile at construction, because isSelf() reads the user's id
        // through the user service.
        this.isSelf = isSelf();
        this.timestamp = this.miYaMsg.msgDetail.msgTime;
    }

    protected final ChatMessage getMiYaMsg() {
        return this.miYaMsg;
    }

    @Override
    public void save() {
    }

    @Override
    public long getTimestamp() {
        return this.miYaMsg.msgDetail.msgTime;
    }

    @Override
    protected String getRevokeSummary() {
        return "";
    }

    @Override
    public TIMMessageStatus getStatus() {
        return TIMMessageStatus.SendSucc;
    }

    @Override
    protected boolean checkRevoke(ChatAdapterViewHolder chatAdapterViewHolder) {
        return false;
    }

    @Override
    protected void showErrorDesc(ChatAdapterViewHolder holder) {
        holder.error.setVisibility(View.GONE);
    }

    @Override
    public boolean isSelf() {
        // A message is the user's own when the sender uid equals the current profile id; all other
        // uids render on the left.
        long fromUid = this.miYaMsg.fromUid;
        UserServiceApi userServiceApi = ServiceHelper.getService(UserServiceApi.class);
        UserSession userSession = userServiceApi.getUserSession();
        ProfileInfo profileInfo = userSession.getProfile();
        return fromUid == profileInfo.getId();
    }

    @Override
    public boolean isOld() {
        return true;
    }

    @Override
    public boolean isMiYaMsg() {
        return true;
    }

    @Override
    public boolean isSendFail() {
        return false;
    }

    @Override
    public RelativeLayout getBubbleView(ChatAdapterViewHolder viewHolder) {
        TextView systemMessage = viewHolder.systemMessage;
        // The time row above the bubble is shown only when setHasTime judged the gap large enough.
        systemMessage.setVisibility(this.hasTime ? View.VISIBLE : View.GONE);
        RelativeLayout panel;
        // isOld() returns true in this class, so the time shown comes from the wrapped message's
        // timestamp; the other branch is reached only if a subclass returns false.
        if (isOld()) {
            TextView timeView = viewHolder.systemMessage;
            timeView.setText(TimeUtil.getChatTimeStr(this.timestamp));
        } else {
            TextView timeView = viewHolder.systemMessage;
            timeView.setText(TimeUtil.getChatTimeStr(this.message.timestamp()));
        }
        // Own messages use the right panel and bubble with the left panel hidden, and other
        // messages the reverse; the returned bubble is where subclasses add their content.
        if (isSelf()) {
            panel = viewHolder.leftPanel;
            panel.setVisibility(View.GONE);
            panel = viewHolder.rightPanel;
            panel.setVisibility(View.VISIBLE);
            RelativeLayout bubble = viewHolder.rightMessage;
            return bubble;
        } else {
            panel = viewHolder.leftPanel;
            panel.setVisibility(View.VISIBLE);
            panel = viewHolder.rightPanel;
            panel.setVisibility(View.GONE);
            RelativeLayout bubble = viewHolder.leftMessage;
            return bubble;
        }
    }

    @Override
    public void showStatus(ChatAdapterViewHolder viewHolder) {
        ImageView imageView = viewHolder.error;
        imageView.setVisibility(View.GONE);
        ProgressBar progressBar = viewHolder.sending;
        progressBar.setVisibility(View.GONE);
        TextView textView = viewHolder.errorMsg;
        textView.setVisibility(View.GONE);
        // Hides the error view a second time through the shared hook, which here also only sets it
        // to GONE.
        showErrorDesc(viewHolder);
    }

    @Override
    public void setHasTime(TMessage lastMessage) {
        this.hasTime = false;
        // Example: a previous timestamp of 1000 and this one at 1301 give a gap of 301, so the
        // time shows; 1300 does not. With no previous message, the gap is the timestamp itself.
        this.hasTime = this.timestamp - (lastMessage != null ? lastMessage.timestamp : 0L) > 300;
    }

    @Override
    public String getSender() {
        return String.valueOf(this.miYaMsg.fromUid);
    }

    @Override
    public String getSummary() {
        return "";
    }
}
