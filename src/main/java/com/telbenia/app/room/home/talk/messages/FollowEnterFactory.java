/*
 * Renders a chat line saying one user entered the room through another user, with both names as
 * tappable yellow spans. bind picks a fixed sentence shape from TalkBean.getFollowType(), or for
 * type 3 fills a template, and marks each name range through addClickableName. The span offsets
 * depend on the exact character counts of the literal connecting words, so changing a literal
 * means changing its offsets too.
 */
package com.telbenia.app.room.home.talk.messages;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.room.bean.TalkBean;
import com.telbenia.telbenia.service.room.bean.TalkMessage;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.enter.EnterRoomKit;
import com.telbenia.app.widgets.chat.MessageViewHolder;
import com.lansabex.utils.TextUtil;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;

import java.util.regex.Matcher;

public class FollowEnterFactory extends TalkItemBase {


    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.follow_enter_factory, null);
        return new FollowEnterHolder(view);
    }

    @Override
    public void release() {

    }

    static class FollowEnterHolder extends MessageViewHolder<TalkMessage> {
        private final TextView followEnterText;

        public FollowEnterHolder(View itemView) {
            super(itemView);
            followEnterText = itemView.findViewById(R.id.tv_follow_enter);

        }

        @Override
        public void bind(TalkMessage message) {
            super.bind(message);
            // The message id is passed as the user id behind the first name's tap; followId serves
            // the second name.
            final long enterId = message.getId();
            final TalkBean talkBean = message.getData();
            if (talkBean != null) {
                final String name = talkBean.getName();
                final long followId = talkBean.getFollowId();
                final String followName = talkBean.getFollowName();
                // These lengths drive every span offset below; an empty name gives a zero-length
                // span.
                int talkBeanNameLength = TextUtils.isEmpty(name) ? 0 : name.length();
                int followNameLength = TextUtils.isEmpty(followName) ? 0 : followName.length();
                SpannableStringBuilder builder = null;
                if (talkBean.getFollowType() == 0) { // 跟随
                    // Example: name "Ann" and followName "Bo" give spans 0..3 and 5..7, because
                    // the connector "寻着" is two characters long.
                    String content = name + "寻着" + followName + "的身影进来了";
                    builder = new SpannableStringBuilder(content);
                    addClickableName(builder, enterId, 0, talkBeanNameLength);
                    addClickableName(builder, followId, talkBeanNameLength + 2, talkBeanNameLength + 2 + followNameLength);
                } else if (talkBean.getFollowType() == 1) {
                    // The prefix literal is three characters and "被" is one, so with name "Ann"
                    // the first span is 3..6 and the second starts at 7.
                    String content = "小萌新" + name + "被" + followName + "接入房间";
                    builder = new SpannableStringBuilder(content);
                    addClickableName(builder, enterId, 3, 3 + talkBeanNameLength);
                    addClickableName(builder, followId, 3 + +talkBeanNameLength + 1, 3 + talkBeanNameLength + 1 + followNameLength);
                } else if (talkBean.getFollowType() == 2) {
                    String content = name + "被" + followName + "接入房间";
                    builder = new SpannableStringBuilder(content);
                    addClickableName(builder, enterId, 0, talkBeanNameLength);
                    addClickableName(builder, followId, talkBeanNameLength + 1, talkBeanNameLength + 1 + followNameLength);
                } else if (talkBean.getFollowType() == 3 && !TextUtils.isEmpty(talkBean.getFollowMsg())) {
                    builder = buildFollowMessage(talkBean, message.getId());
                } else { //默认   跟随
                    String content = name + "寻着" + followName + "的身影进来了";
                    builder = new SpannableStringBuilder(content);
                    addClickableName(builder, enterId, 0, talkBeanNameLength);
                    addClickableName(builder, followId, talkBeanNameLength + 2, talkBeanNameLength + 2 + followNameLength);
                }

                if (builder != null) {
                    // ClickableSpans receive taps only with a movement method set; without it the
                    // names are coloured but inert.
                    followEnterText.setMovementMethod(new LinkMovementMethod());
                    followEnterText.setText(builder);
                }
            }
        }

        /**
         * Each placeholder is replaced only when it occurs and its value is non-empty; an empty
         * value leaves the placeholder visible and unlinked. Each index is found in the text as it
         * stands after the earlier replacements. Only the first occurrence of each placeholder
         * gets a span, although replaceAll substitutes all of them.
         */
        private SpannableStringBuilder buildFollowMessage(TalkBean data, long enterId) {
            if (data == null) {
                return new SpannableStringBuilder("-");
            }

            String msg = data.getFollowMsg();
            String enterNameKey = "%enter_name%";
            String followNameKey = "%follow_name%";
            String modeNameKey = "%mod_name%";
            int enterNameIdx = msg.indexOf(enterNameKey);
            if (enterNameIdx != -1 && !TextUtils.isEmpty(data.getName())) {
                // quoteReplacement keeps any $ or \ in a name literal rather than reading it as a
                // group reference.
                msg = msg.replaceAll(enterNameKey, Matcher.quoteReplacement(data.getName()));
            }
            int followNameIdx = msg.indexOf(followNameKey);
            if (followNameIdx != -1 && !TextUtils.isEmpty(data.getFollowName())) {
                msg = msg.replaceAll(followNameKey, Matcher.quoteReplacement(data.getFollowName()));
            }
            int modeNameIdx = msg.indexOf(modeNameKey);
            if (modeNameIdx != -1 && !TextUtils.isEmpty(data.getModeName())) {
                msg = msg.replaceAll(modeNameKey, Matcher.quoteReplacement(data.getModeName()));
            }

            SpannableStringBuilder builder = new SpannableStringBuilder(msg);
            if (enterNameIdx != -1 && !TextUtil.isEmpty(data.getName())) {
                addClickableName(builder, enterId, enterNameIdx, enterNameIdx + data.getName().length());
            }
            if (followNameIdx != -1 && !TextUtil.isEmpty(data.getFollowName())) {
                addClickableName(builder, data.getFollowId(), followNameIdx, followNameIdx + data.getFollowName().length());
            }

            if (modeNameIdx != -1 && !TextUtil.isEmpty(data.getModeName())) {
                // id 为 0，点击不跳转
                addClickableName(builder, 0, modeNameIdx, modeNameIdx + data.getModeName().length());
            }

            return builder;
        }

        /**
         * Styles from..to yellow with no underline and makes it tappable; from must not exceed to
         * and both must lie within the builder, or setSpan throws.
         */
        public void addClickableName(final SpannableStringBuilder stringBuilder, final long userId, int from, int to) {
            stringBuilder.setSpan(new ClickableSpan() {

                @Override
                public void onClick(View view) {
                    if (userId > 0) {
                        CoreEvents.post(new EnterRoomKit.EnterOptions(userId, true));
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                    ds.setColor(BaseApp.gContext.getResources().getColor(R.color.room_chat_yellow));
                }
            }, from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
