/*
 * Builds the chat row announcing that a user entered the room. bind builds one spannable line:
 * wealth-level tags, a pretty tag when getId2 is non-zero, then the nickname in gray. The nickname
 * carries a click span that posts EnterOptions with the message's id. A trailing phrase follows:
 * an HTML-formatted string naming the entry effect, or the plain enter text when no effect is
 * found. The effect is the first in-use effect on the TalkBean that EffectApi resolves for type
 * 15.
 */
package com.telbenia.app.room.home.talk.messages;

import android.app.Application;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.effect.EffectApi;
import com.telbenia.telbenia.service.room.RoomBasicMgrApi;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.bean.TalkBean;
import com.telbenia.telbenia.service.room.bean.TalkMessage;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.enter.EnterRoomKit;
import com.telbenia.app.utils.TagSpanHelper;
import com.telbenia.app.widgets.chat.MessageViewHolder;
import com.lansabex.utils.TextUtil;
import com.dalsarel.KerryEnvironment;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceHelper;

import java.util.Arrays;

import app.room.EffectGroup;
import app.room.RoomMessages3;

public final class EnterEffectFactory extends TalkItemBase {
    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // With a null root, the layout_* attributes on the item's root view are not applied.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_enter_effect_item3, null);
        return new EnterEffectViewHolder(root);
    }

    @Override
    public void release() {
    }

    public final class EnterEffectViewHolder extends MessageViewHolder<TalkMessage> {
        private final TextView tvContent;

        public EnterEffectViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.tv_enter_content);
            this.tvContent = (TextView) findViewById;
        }

        @Override
        public void bind(TalkMessage data) {
            super.bind(data);
            // The message id is used as the user id, both for the member lookup and for the
            // nickname click span.
            long userId = data.getId();
            TalkBean talkBean = data.getData();
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            // Level tags go first, so the nickname and phrase follow them in the same builder.
            TagSpanHelper.DEFAULT.appendLevelTags(this.tvContent, ssb, talkBean.getWealthLevel(), 0);
            if (data.getId2() != 0) {
                TagSpanHelper.SpanAppender tagSpanHelper = TagSpanHelper.DEFAULT;
                Application context = BaseApp.getContext();
                tagSpanHelper.appendPrettyTag(context, ssb);
            }
            CharSequence nickname = talkBean.getName();
            if (!TextUtil.isEmpty(nickname)) {
                SpannableString nicknameSpan = new SpannableString(nickname);
                // 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE; the gray span covers the whole nickname.
                nicknameSpan.setSpan(new ForegroundColorSpan(KerryEnvironment.getColor(R.color.room_chat_gray)), 0, nicknameSpan.length(), 17);
                int start = ssb.length();
                ssb.append(nicknameSpan);
                // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; the range is computed after appending so
                // it matches the nickname's place after the tags.
                ssb.setSpan(new UserNameClickSpan(userId), start, ssb.length(), 33);
            }
            Object service = ServiceHelper.getService(RoomServiceApi.class);
            RoomBasicMgrApi roomBasicMgr = ((RoomServiceApi) service).getRoomBasicMgr();
            RoomMessages3.PlayerInfo3 playerInfo3 = roomBasicMgr.getMemberMgr().getPlayer(userId);
            Boolean.valueOf(playerInfo3 != null ? playerInfo3.isNew : false);
            EffectGroup.EffectConfig effect = findEffect(talkBean);
            if (effect != null) {
                ssb.append((CharSequence) " ");
                // The resource string is formatted with the effect name and then parsed as HTML,
                // so the resource may carry markup such as colors.
                String string = BaseApp.getContext().getString(R.string.room_talk_enter_room_effect);
                Object[] formatArgs = new Object[]{effect.name};
                String format = String.format(string, Arrays.copyOf(formatArgs, formatArgs.length));
                ssb.append(Html.fromHtml(format));
            } else {
                ssb.append((CharSequence) " ").append(BaseApp.getContext().getString(R.string.room_talk_enter_room));
            }
            // Without LinkMovementMethod the nickname span is drawn but never receives taps.
            this.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            this.tvContent.setText(ssb);
        }

        private final EffectGroup.EffectConfig findEffect(TalkBean talkBean) {
            // 15 is the effect type looked up for room-entry effects.
            return findEffectByType(talkBean, 15);
        }

        /**
         * Returns the first effect that is marked isUse and that EffectApi resolves for the given
         * type; null for a null bean, a null or empty list, or no match.
         */
        protected final EffectGroup.EffectConfig findEffectByType(TalkBean talkBean, int type) {
            EffectGroup.EffectConfig effect = null;
            if (talkBean != null && talkBean.getEffects() != null && talkBean.getEffects().size() > 0) {
                for (EffectGroup.Effect item : talkBean.getEffects()) {
                    if (item.isUse) {
                        effect = ServiceHelper.getService(EffectApi.class).getEffectByType(item.id, type);
                        if (effect != null) {
                            return effect;
                        }
                    }
                }
            }
            return effect;
        }

        /**
         * Draws without underline in room_chat_yellow and, on tap, posts EnterOptions with the
         * stored userId.
         */
        public final class UserNameClickSpan extends ClickableSpan {
            final long userId;

            UserNameClickSpan(long userId) {
                this.userId = userId;
            }

            @Override
            public void onClick(View view) {
                CoreEvents.post(new EnterRoomKit.EnterOptions(this.userId, true));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(KerryEnvironment.getColor(R.color.room_chat_yellow));
            }
        }
    }
}
