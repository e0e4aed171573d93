/*
 * Base for chat-list messages that either wrap a Tencent IM SDK message or, when flagged old,
 * carry their own timestamp, sender side and status from a local record keyed by oId. Each
 * accessor that depends on time, side or status checks isOld first and otherwise reads the SDK
 * message. Subclasses render through showMessage with helpers that act on a shared
 * ChatAdapterViewHolder. clearView resets a recycled row, checkRevoke can replace the row with a
 * system line, getBubbleView picks the left or right bubble and the time header, and showStatus
 * sets the sending and error markers. setHasTime should run before getBubbleView, because the
 * header's visibility is read from hasTime.
 */
package com.telbenia.telbenia.service.im.bean;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.im.ImServiceAccessor;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.DensityUtil;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.qcloud.timchat.utils.TimeUtil;

public abstract class TMessage {

    protected final String TAG = TMessage.class.getSimpleName();

    /**
     * 腾讯SDK消息
     */
    protected TIMMessage message;
    /**
     * 判断是否需要显示消息创建时间
     */
    protected boolean hasTime;
    /**
     * 消息的唯一标识Id
     */
    protected long identifer;
    /**
     * 消息列表适配器
     */
    @SuppressWarnings("rawtypes")
    protected RecyclerView.Adapter mMessageAdpater;

    /**
     * 是否是旧消息，旧消息没有腾讯SDK提供的时间戳和状态
     */
    protected boolean isOld = false;

    /**
     * These two are read in place of the SDK values only when isOld is true; for SDK-backed
     * messages getTimestamp and isSelf ignore them.
     */
    protected long timestamp;
    protected boolean isSelf;

    /**
     * 数据库主键
     */
    protected long oId;

    /**
     * 当前消息发送状态(自定义消息)
     */
    protected TIMMessageStatus mStatus;

    /**
     * The adapter is only stored and returned here; nothing in this class calls it.
     */
    @SuppressWarnings("rawtypes")
    public RecyclerView.Adapter getMessageAdpater() {
        return mMessageAdpater;
    }

    public void setMessageAdpater(@SuppressWarnings("rawtypes") RecyclerView.Adapter adapter) {
        mMessageAdpater = adapter;
    }

    /**
     * Subclasses fill the given row holder for this message; the helpers below set the shared
     * parts of the same holder.
     */
    public abstract void showMessage(ChatAdapterViewHolder holder, Context context);

    /**
     * 消息发送备注说明，比如禁言
     */
    private String desc;

    /**
     * 对应的腾讯SDK消息对象
     *
     * @return 腾讯SDK消息对象
     */
    public TIMMessage getMessage() {
        return message;
    }

    /**
     * 获取消息生成时间
     *
     * @return 消息生成时间
     */
    public long getTimestamp() {
        // Old messages have no SDK timestamp, so the value from setTimestamp is returned;
        // otherwise message must be non-null.
        if (isOld)
            return timestamp;
        else {
            return message.timestamp();
        }
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * 获取消息唯一Id
     *
     * @return id
     */
    public long getIdentifer() {
        return identifer;
    }

    public void setIdentifer(long identifer) {
        this.identifer = identifer;
    }

    /**
     * 是否是旧消息，旧消息没有腾讯SDK提供的当前时间戳
     *
     * @return 同上
     */
    public boolean isOld() {
        return isOld;
    }

    public void setOld(boolean isold) {
        this.isOld = isold;
    }

    /**
     * 消息是否由自己发送
     *
     * @return true 由自己发送
     */
    public boolean isSelf() {
        // Same isOld split as getTimestamp: the stored flag for old messages, the SDK's own sender
        // check otherwise.
        if (isOld)
            return isSelf;
        else {
            return message.isSelf();
        }
    }

    public void setSelf(boolean isSelf) {
        this.isSelf = isSelf;
    }

    /**
     * 获取消息摘要
     */
    public abstract String getSummary();

    /**
     * 消息保存
     */
    public abstract void save();

    /**
     * 消息内容显示时子类需要初始化的View
     *
     * @return 消息内容ViewGroup
     */
    public RelativeLayout getBubbleView(ChatAdapterViewHolder viewHolder) {
        RelativeLayout customView = null;
        // The time header is shown only when setHasTime chose so, and its text uses the same
        // isOld-dependent time as getTimestamp.
        viewHolder.systemMessage.setVisibility(hasTime ? View.VISIBLE : View.GONE);
        boolean self = false;
        if (isOld) {
            viewHolder.systemMessage.setText(TimeUtil.getChatTimeStr(this.timestamp));
            self = isSelf;
        } else {
            viewHolder.systemMessage.setText(TimeUtil.getChatTimeStr(message.timestamp()));
            self = message.isSelf();
        }
        // The remark is updated on every bind, so a recycled row never keeps the remark of another
        // message.
        showDesc(viewHolder);

        // Own messages use the right panel and others the left; the other panel is hidden so a
        // recycled row shows only one side, and the visible side's container is returned for the
        // caller's content.
        if (self) {
            viewHolder.leftPanel.setVisibility(View.GONE);
            viewHolder.rightPanel.setVisibility(View.VISIBLE);
            customView = viewHolder.rightMessage;
        } else {
            viewHolder.leftPanel.setVisibility(View.VISIBLE);
            viewHolder.rightPanel.setVisibility(View.GONE);
            customView = viewHolder.leftMessage;
        }

        return customView;
    }


    /**
     * 显示消息状态
     */
    public void showStatus(ChatAdapterViewHolder viewHolder) {
        // Old messages read the stored mStatus, others the live SDK status.
        TIMMessageStatus status = null;
        if (isOld) {
            status = mStatus;
        } else {
            status = message.status();
        }
        switch (status) {
            case Sending:
                viewHolder.error.setVisibility(View.GONE);
                viewHolder.errorMsg.setVisibility(View.GONE);
                viewHolder.sending.setVisibility(View.VISIBLE);
                break;
            case SendSucc:
                viewHolder.error.setVisibility(View.GONE);
                viewHolder.sending.setVisibility(View.GONE);
                viewHolder.errorMsg.setVisibility(View.GONE);
                break;
            case SendFail:
                viewHolder.error.setVisibility(View.VISIBLE);
                viewHolder.sending.setVisibility(View.GONE);
                viewHolder.leftPanel.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // Runs after the switch so custom error codes can change its result, e.g. code 120002
        // hides the error marker that SendFail just showed.
        showErrorDesc(viewHolder);
    }

    /**
     * 获取撤销消息摘要
     */
    protected String getRevokeSummary() {
        // Returns null for any message that is not revoked, so callers must check before using the
        // text; for another sender the SDK sender name is put in the quoted text.
        if (message.status() == TIMMessageStatus.HasRevoked) {
            if (message.isSelf()) {
                return ("你撤回了一条消息");
            } else {
                return String.format("'%1$s'撤回了一条消息", message.getSender());
            }
        } else {
            return null;
        }
    }

    /**
     * 删除消息
     */
    public void remove() {
        // Old messages live in the local store and are deleted through the visit manager by oId;
        // SDK messages are removed through the SDK itself.
        if (isOld) {
            ImServiceAccessor imAccessor = ServiceHelper.getService(ImServiceAccessor.class);
            imAccessor.getIImBasicMgr().getVisitManager().deleteMsg(oId);
        } else {
            message.remove();
        }

    }

    /**
     * 判断是否需要显示消息创建时间
     */
    public boolean getHasTime() {
        return hasTime;
    }

    public void setHasTime(TMessage preMsg) {
        // With no earlier message the time header is always shown.
        if (preMsg == null) {
            hasTime = true;
            return;
        }
        hasTime = false;
        long time = 0;
        long preTime = 0;
        if (isOld) {
            time = this.timestamp;
            preTime = preMsg.timestamp;
        } else {
            time = message.timestamp();
            // A message after one that has no SDK message shows the header, since there is no
            // earlier SDK time to compare with.
            if (preMsg.message == null) {
                hasTime = true;
                return;
            }
            preTime = preMsg.message.timestamp();
        }
        // The header appears only when the gap is strictly more than 300 timestamp units: 1000
        // after 600 gives 400 and shows it, while 900 after 600 gives exactly 300 and hides it.
        if (time - preTime > 300) {
            hasTime = true;
        }
    }

    /**
     * Always checks the SDK status, never mStatus, so it needs a non-null message.
     */
    public boolean isSendFail() {
        return message.status() == TIMMessageStatus.SendFail;
    }

    protected void clearView(ChatAdapterViewHolder viewHolder) {
        // Each getBubbleView call also reapplies the time header, remark and panel sides before
        // its container is cleared or its click listener dropped.
        getBubbleView(viewHolder).removeAllViews();
        getBubbleView(viewHolder).setOnClickListener(null);
        viewHolder.leftImgMessage.setVisibility(View.GONE);
        viewHolder.leftImgMessage.removeAllViews();
        viewHolder.rightImgMessage.setVisibility(View.GONE);
        viewHolder.rightImgMessage.removeAllViews();
        // only an unheard voice message shows the unread dot (a recycled row may still show it)
        viewHolder.leftUnRead.setVisibility(View.GONE);
        // Resets the send layout to a right margin of minus 70 dp on every bind, so a margin
        // change made for one message does not stay on the recycled row.
        RelativeLayout.LayoutParams companyNameLayoutParams = (RelativeLayout.LayoutParams) viewHolder.sendLayout
                .getLayoutParams();
        companyNameLayoutParams.rightMargin = -DensityUtil.dip2px(viewHolder.sendLayout.getContext(), 70.0F);
        viewHolder.sendLayout.setLayoutParams(companyNameLayoutParams);
    }

    protected boolean checkRevoke(ChatAdapterViewHolder viewHolder) {
        // A revoked message replaces both bubbles with one system line holding getSummary(), and
        // true is returned so the caller can skip the bubble content.
        if (message.status() == TIMMessageStatus.HasRevoked) {
            viewHolder.leftPanel.setVisibility(View.GONE);
            viewHolder.rightPanel.setVisibility(View.GONE);
            viewHolder.systemMessage.setVisibility(View.VISIBLE);
            viewHolder.systemMessage.setText(getSummary());
            return true;
        }
        return false;
    }

    public String getSender() {
        // A null sender from the SDK becomes an empty string, so callers can use the result
        // directly.
        return message.getSender() == null ? "" : message.getSender();
    }

    /**
     * Returns false at this level.
     */
    public boolean isMiYaMsg() {
        return false;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    private void showDesc(ChatAdapterViewHolder viewHolder) {
        if (desc != null && !desc.equals("")) {
            // A remark equal to the string 20006 is treated like no remark and hides the field;
            // any other non-empty text is shown under the right bubble.
            if (desc.equals(String.valueOf(20006))) {
                viewHolder.rightDesc.setVisibility(View.GONE);
                return;
            }
            viewHolder.rightDesc.setVisibility(View.VISIBLE);
            viewHolder.rightDesc.setText(desc);
        } else {
            viewHolder.rightDesc.setVisibility(View.GONE);
        }
    }

    protected void showErrorDesc(ChatAdapterViewHolder viewHolder) {
        // 自定义错误码：120003 显示错误说明，120002 隐藏错误标记
        if (message.getCustomInt() == 120003) {
            // Code 120003 shows the custom string as error text, or hides the error text when that
            // string is null or empty; code 120002 only hides the error marker; other codes leave
            // what showStatus set.
            if (TextUtils.isEmpty(message.getCustomStr())) {
                viewHolder.errorMsg.setVisibility(View.GONE);
            } else {
                viewHolder.errorMsg.setVisibility(View.VISIBLE);
                viewHolder.errorMsg.setText(message.getCustomStr());
            }
        } else if (message.getCustomInt() == 120002) {
            viewHolder.error.setVisibility(View.GONE);
        }
    }

    public long getOid() {
        return oId;
    }

    public void setOid(long oId) {
        this.oId = oId;
    }

    /**
     * Returns the stored status used for old messages, not the SDK status, even when isOld is
     * false.
     */
    public TIMMessageStatus getStatus() {
        return mStatus;
    }

    public void setStatus(TIMMessageStatus status) {
        mStatus = status;
    }

    /**
     * Only stored and returned here; no method in this class reads it.
     */
    private int styleType;

    public int getStyleType() {
        return styleType;
    }

    public void setStyleType(int styleType) {
        this.styleType = styleType;
    }
}
