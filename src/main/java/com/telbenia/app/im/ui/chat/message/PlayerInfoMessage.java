/*
 * Renders a text message as a player-introduction card in the left chat bubble. showMessage
 * inflates the card and sets the first element's text. After layout it decides whether to clamp
 * the text to five lines and show an expand/collapse toggle. getBubbleView sets up the row's time
 * label and panel visibility on every call and returns the left bubble container.
 */
package com.telbenia.app.im.ui.chat.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbenia.telbenia.service.im.bean.ChatAdapterViewHolder;
import com.telbenia.telbenia.service.im.bean.TMessage;
import com.telbenia.app.im.R;
import com.dalvenix.core.app.BaseApp;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.timchat.utils.TimeUtil;

public class PlayerInfoMessage extends TMessage {
    public PlayerInfoMessage(TIMMessage message) {
        this.message = message;
    }

    @Override
    public void save() {

    }

    @Override
    public void showMessage(final ChatAdapterViewHolder viewHolder, final Context context) {
        // A child in the bubble means this holder already has a card, so it is cleared before
        // the card for this message is added.
        if (getBubbleView(viewHolder).getChildAt(0) != null) {
            getBubbleView(viewHolder).removeAllViews();
        }

        // Inflated with attachToRoot false, so the bubble's layout params apply but the card is
        // added only at the end, after its listeners are set.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.order_player_info_chat_layout, getBubbleView(viewHolder), false);

        final TextView playerInfoTV = layout.findViewById(R.id.player_info_tv);
        final TextView playerAllInfoTV = layout.findViewById(R.id.player_all_info_tv);
        final View portalDivider = layout.findViewById(R.id.player_info_divider);

        // Precondition: element 0 must be a TIMTextElem, otherwise this cast throws
        // ClassCastException.
        playerInfoTV.setText(((TIMTextElem) message.getElement(0)).getText());

        // 简介过长时控制显示最长行数
        playerInfoTV.post(new Runnable() {
            @Override
            public void run() {
                if (playerInfoTV == null) {
                    return;
                }
                // getLineCount is meaningful only after layout, hence the post. Example: 8 lines
                // are clamped to 5 and the toggle and divider are shown; 5 or fewer hide both.
                if (playerInfoTV.getLineCount() > 5) {
                    playerInfoTV.setMaxLines(5);
                    playerAllInfoTV.setVisibility(View.VISIBLE);
                    portalDivider.setVisibility(View.VISIBLE);
                } else {
                    playerAllInfoTV.setVisibility(View.GONE);
                    portalDivider.setVisibility(View.GONE);
                }
            }
        });

        //全部信息 处理
        playerAllInfoTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapsed state is read back from maxLines. Exactly 5 means collapsed, so the
                // text expands to unlimited lines with the pack-up label and retract icon. Any
                // other value collapses back to 5 with the open icon.
                if (playerInfoTV.getMaxLines() == 5) {
                    playerInfoTV.setMaxLines(Integer.MAX_VALUE);
                    playerAllInfoTV.setText(context.getText(R.string.im_pack_up_info));
                    Drawable drawable = context.getResources().getDrawable(R.drawable.icon_im_introduce_retract);
                    playerAllInfoTV.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                } else {
                    playerInfoTV.setMaxLines(5);
                    playerAllInfoTV.setText(context.getText(R.string.im_all_info));
                    Drawable drawable = context.getResources().getDrawable(R.drawable.icon_im_introduce_open);
                    playerAllInfoTV.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                }
            }
        });

        getBubbleView(viewHolder).setVisibility(View.VISIBLE);
        getBubbleView(viewHolder).addView(layout);
    }

    @Override
    public String getSummary() {
        return BaseApp.getContext().getString(R.string.im_summary_info);
    }

    @Override
    public RelativeLayout getBubbleView(ChatAdapterViewHolder viewHolder) {
        // Not a pure getter: each call shows the time label only when hasTime is set, refreshes
        // its text from the message timestamp, shows the left panel and hides the right one.
        viewHolder.systemMessage.setVisibility(hasTime ? View.VISIBLE : View.GONE);
        viewHolder.systemMessage.setText(TimeUtil.getChatTimeStr(message.timestamp()));
        viewHolder.leftPanel.setVisibility(View.VISIBLE);
        viewHolder.rightPanel.setVisibility(View.GONE);
        return viewHolder.leftMessage;
    }
}
