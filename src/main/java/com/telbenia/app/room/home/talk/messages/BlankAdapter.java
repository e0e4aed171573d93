/*
 * Renders system-style chat lines whose look and behavior depend on the TalkBean's freeFlag, plus
 * one case keyed on getValue. Each bind first resets the shared row state: root visible, greeting
 * row hidden, background, and left margin. It then runs one branch of an if/else chain that hides
 * the auxiliary views and sets the content text, color, movement method and click listener. Order
 * matters: freeFlag 1, 7 and 6 are tested before getValue() == 100, which is tested before
 * freeFlag 3, 4, 11/12 and 10, and anything unmatched falls to a plain HTML default.
 */
package com.telbenia.app.room.home.talk.messages;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.bean.TalkBean;
import com.telbenia.telbenia.service.room.bean.TalkMessage;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.enter.flow.FlowPayloads;
import com.telbenia.app.room.home.talk.TalkMovementHelper;
import com.telbenia.app.utils.TagSpanHelper;
import com.telbenia.app.widgets.chat.MessageViewHolder;
import com.telbenia.app.widgets.view.HtmlSimpleTextView;
import com.dalsarel.core.ResourceTool;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceHelper;

public class BlankAdapter extends TalkItemBase {

    /**
     * Replaced with the parent's context each time a holder is created; the latest one wins.
     */
    private Context context;

    @Override
    public void release() {
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return createHolder(parent);
    }

    /**
     * Called by createViewHolder and also public, so callers can obtain the typed BlankHolder
     * directly.
     */
    public BlankHolder createHolder(ViewGroup parent) {
        context = parent.getContext();
        final View view = LayoutInflater
                .from(parent.getContext()).inflate(R.layout.room_chat_blank, parent, false);
        return new BlankHolder(view);
    }

    public class BlankHolder extends MessageViewHolder<TalkMessage> {
        public LinearLayout rootLayout;
        public HtmlSimpleTextView contentView;
        public TextView tipView;
        public TextView textView;
        public TextView inviteView;
        public LinearLayout greetLayout;
        private TextView greetView;
        /**
         * The layout's original left margin, read once at construction so bind can restore it
         * after the freeFlag 3 branch widens it.
         */
        private int defaultLeftMargin;


        public BlankHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.ll_root_chat_blank_layout);
            // Captured before any bind changes the params, so it holds the inflated XML value.
            defaultLeftMargin = ((LinearLayout.LayoutParams) rootLayout.getLayoutParams()).leftMargin;
            contentView = itemView.findViewById(R.id.tv_blank_content);
            tipView = itemView.findViewById(R.id.tv_blank_tip);
            textView = itemView.findViewById(R.id.tv_blank_text);
            inviteView = itemView.findViewById(R.id.tv_invite);
            greetLayout = itemView.findViewById(R.id.ll_greet_layout);
            greetView = itemView.findViewById(R.id.tv_greet);
        }

        @Override
        public void bind(TalkMessage msg) {
            super.bind(msg);
            final TalkBean data = msg.getData();
            if (data != null) {
                // These resets run before every branch, so a recycled row never keeps a hidden
                // root, a visible greeting or a margin from its previous message.
                rootLayout.setVisibility(View.VISIBLE);
                greetLayout.setVisibility(View.GONE);
                rootLayout.setBackgroundResource(R.drawable.room_talk_bg);
                ((LinearLayout.LayoutParams) rootLayout.getLayoutParams()).leftMargin = defaultLeftMargin;
                int freeFlag = data.getFreeFlag();
                // Passes 22dp, converted to pixels, for both dimensions before any branch renders
                // HTML into the view.
                contentView.setSize(ResourceTool.dp2px(22.0F), ResourceTool.dp2px(22.0F));
                if (freeFlag == 1) {
                    tipView.setVisibility(View.GONE);
                    textView.setVisibility(View.GONE);
                    inviteView.setVisibility(View.GONE);
                    contentView.setTextColor(BaseApp.gContext.getResources().getColor(R.color.room_chat_default_color));
                    // HTML collapses raw newlines, so they are turned into <br/> tags to keep the
                    // line breaks.
                    contentView.setHtmlText(msg.getContent().replace("\n", "<br/>"));
                    contentView.setOnClickListener(null);
                    // Lets links inside the parsed HTML respond to taps.
                    contentView.setMovementMethod(LinkMovementMethod.getInstance());
                } else if (freeFlag == 7) {
                    tipView.setVisibility(View.GONE);
                    textView.setVisibility(View.GONE);
                    inviteView.setVisibility(View.GONE);
                    contentView.setTextColor(BaseApp.gContext.getResources().getColor(R.color.room_chat_default_color));

                    // Content is shown as plain text here, without HTML parsing.
                    SpannableStringBuilder ssb = new SpannableStringBuilder();
                    ssb.append(msg.getContent());
                    contentView.setText(ssb);
                    contentView.setOnClickListener(null);

                } else if (freeFlag == 6) {
                    contentView.setTextColor(BaseApp.gContext.getResources().getColor(R.color.room_chat_default_color));
                    tipView.setVisibility(View.GONE);
                    textView.setVisibility(View.GONE);
                    inviteView.setVisibility(View.GONE);
                    contentView.setHtmlText(msg.getContent());
                    // Uses the movement method from TalkMovementHelper instead of
                    // LinkMovementMethod.
                    contentView.setMovementMethod(TalkMovementHelper.getMovementMethod());
                    contentView.setOnClickListener(null);
                } else if (data.getValue() == 100) {
                    tipView.setVisibility(View.GONE);
                    textView.setVisibility(View.GONE);
                    inviteView.setVisibility(View.GONE);
                    String name = msg.getContent();
                    // The prefix "你的挚友 " is five characters, which is why the highlight below
                    // starts at index 5.
                    String text = "你的挚友 " + name;

                    // The wording depends on whether the message id equals the logged-in user's
                    // profile id.
                    boolean isAnchor = msg.getId() == ServiceHelper.getService(UserServiceApi.class).getUserSession()
                            .getProfile().getId();
                    text += isAnchor ? " 在房间里哦" : " 进入房间";
                    SpannableStringBuilder ssb = new SpannableStringBuilder(text);
                    // Example: a name "Bo" with a different id gives "你的挚友 Bo 进入房间", and yellow
                    // covers indices 5 to 7, exactly the name.
                    ssb.setSpan(new ForegroundColorSpan(BaseApp.gContext.getResources().getColor(R.color.room_chat_yellow)), 5, name.length() + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    contentView.setTextColor(BaseApp.gContext.getResources().getColor(R.color.room_chat_default_color));
                    contentView.setText(ssb);
                    contentView.setOnClickListener(null);
                    contentView.setMovementMethod(LinkMovementMethod.getInstance());
                } else if (freeFlag == 3) {
                    tipView.setVisibility(View.GONE);
                    textView.setVisibility(View.GONE);
                    inviteView.setVisibility(View.GONE);
                    // This branch alone uses the reception color and the wider content margin that
                    // the next bind resets.
                    contentView.setTextColor(BaseApp.gContext.getResources().getColor(R.color.room_talk_reception_color));
                    contentView.setText(msg.getContent());

                    ((LinearLayout.LayoutParams) rootLayout.getLayoutParams()).leftMargin = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.room_chat_player_content_margin_start);

                    // At tap time, posts a TextPayload carrying the current room session's room id
                    // as a string; the id is not taken from the message.
                    contentView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FlowPayloads.TextPayload payload = new FlowPayloads.TextPayload();
                            payload.text = String.valueOf(ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomInfo().getRoomId());
                            CoreEvents.post(payload);
                        }
                    });
                } else if (freeFlag == 4) {
                    tipView.setVisibility(View.GONE);
                    textView.setVisibility(View.GONE);
                    contentView.setTextColor(BaseApp.gContext.getResources().getColor(R.color.room_chat_default_color));
                    contentView.setHtmlText(msg.getContent());
                    contentView.setOnClickListener(null);
                    // Same id comparison as the value 100 branch; the invite button appears only
                    // when it matches.
                    boolean isHost = msg.getId() == ServiceHelper.getService(UserServiceApi.class).getUserSession()
                            .getProfile().getId();
                    if (isHost) {
                        inviteView.setVisibility(View.VISIBLE);

                        // A tap posts a SilentPayload event with no data attached.
                        inviteView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CoreEvents.post(new FlowPayloads.SilentPayload());
                            }
                        });
                    } else {
                        inviteView.setVisibility(View.GONE);
                    }
                } else if (freeFlag == 11 || freeFlag == 12) {
                    String name = data.getName();
                    String text = BaseApp.getContext().getString(R.string.room_talk_charms_up,
                            name == null ? null : TextUtils.htmlEncode(name));
                    Spanned htmlText = Html.fromHtml(text);

                    tipView.setVisibility(View.GONE);
                    textView.setVisibility(View.GONE);
                    inviteView.setVisibility(View.GONE);
                    contentView.setTextColor(BaseApp.gContext.getResources().getColor(R.color.room_chat_enter_room_notice));
                    SpannableStringBuilder ssb = new SpannableStringBuilder();
                    ssb.append(htmlText);

                    // After the parsed text, the helper appends tags for the wealth and charm
                    // levels into the same builder.
                    TagSpanHelper.DEFAULT.appendLevelTags(contentView, ssb,
                            data.getWealthLevel(), data.getCharmLevel());

                    contentView.setText(ssb);
                    contentView.setOnClickListener(null);
                }
                else if (freeFlag == 10) {
                    tipView.setVisibility(View.GONE);
                    textView.setVisibility(View.GONE);
                    inviteView.setVisibility(View.GONE);
                    contentView.setTextColor(BaseApp.gContext.getResources().getColor(R.color.room_chat_default_color));
                    SpannableStringBuilder ssb = new SpannableStringBuilder();

                    TagSpanHelper.DEFAULT.appendRoomMark(BaseApp.gContext, ssb, msg.getData().getAdminType());
                    ssb.append(" ").append(msg.getContent());

                    contentView.setText(ssb);
                    contentView.setOnClickListener(null);
                } else {
                    tipView.setVisibility(View.GONE);
                    textView.setVisibility(View.GONE);
                    inviteView.setVisibility(View.GONE);
                    contentView.setTextColor(BaseApp.gContext.getResources().getColor(R.color.room_chat_default_color));
                    contentView.setHtmlText(msg.getContent());
                    contentView.setOnClickListener(null);
                }
            }
        }

    }
}
