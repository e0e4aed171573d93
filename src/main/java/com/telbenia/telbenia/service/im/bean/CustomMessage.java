/*
 * Wraps an IM custom element as a chat message. One constructor builds outgoing typing,
 * typing-ended or clear elements; the other reads an incoming TIMMessage and classifies its first
 * element through parseToAll. The element's desc string picks the payload: "1" decodes an
 * InviteBean, "5" a BroadcastGreet, "9" a FollowBean, "6" is left unparsed, and anything else goes
 * to parse, which reads a JSON userAction for typing status. The decoded bean then drives
 * showMessage, which renders text into the row's bubble and wires click events, and getSummary.
 * Received greet messages also get an image placed by showGreetMessage, whose horizontal offset is
 * cached in the shared AppState.
 */
package com.telbenia.telbenia.service.im.bean;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbenia.telbenia.service.im.d.AppState;
import com.telbenia.telbenia.service.im.c.MessageWrappers;
import com.telbenia.telbenia.service.im.imElem.BroadcastGreet;
import com.telbenia.telbenia.service.im.imElem.FollowBean;
import com.telbenia.telbenia.service.im.imElem.InviteBean;
import com.telbenia.telbenia.service.report.ReportTracker;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.google.gson.Gson;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.util.DensityUtil;
import com.dalvenix.core.util.JsonUtils;
import com.dalvenix.core.util.StringUtils;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.galdador.xhx.service.api.R;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义消息类型
 */
public class CustomMessage extends TMessage {
    //自定义消息类型
    /**
     * 用户正在输入
     */
    private final int TYPE_INPUT = 14;
    /**
     * Set only when desc is "5"; its presence makes showMessage show greet text and, for received
     * messages, the greet image.
     */
    BroadcastGreet mGreetBean;
    /**
     * Set only when desc is "1"; it takes priority over the greet and follow beans in both
     * showMessage and getSummary.
     */
    InviteBean mInviteBean;
    private String TAG = getClass().getSimpleName();
    /**
     * Raw UTF-8 payload for desc "1", "5" and "9", or the actionParam string after a typing
     * element is parsed.
     */
    private String data;
    private String desc;
    private FollowBean followBean;
    /**
     * Stays null for desc "6" and for messages built by the outgoing constructor unless setType is
     * called; INVALID when parse finds no known userAction.
     */
    private Type type;
    /**
     * Fetched lazily from AppState.getInstance() and holds the greet image's left margin, shared
     * across rows.
     */
    private AppState mChatCache;

    public BroadcastGreet getGreetBean() {
        return mGreetBean;
    }

    /**
     * 自定义消息类型
     */
    public enum Type {
        TYPING, //正在输入
        INVALID,
        SHARE_ROOM,//分享房间到聊天监听
        GREET, //广播招呼
        END, //输入结束
        CLEAR_MESSAGE,//消息清理
        COMMUNITY_INVITE,
        COMMUNITY_SHARE,
        FOLLOW_GREET,    // 关注招呼
        COMMUNITY_GROUP_SHARE,
        ORDER // 订单
    }

    /**
     * Builds an outgoing message with one custom element. TYPING and END put JSON with userAction
     * 14 and a status marker into the data, CLEAR_MESSAGE only sets desc "6", and other types
     * leave an empty payload.
     */
    public CustomMessage(Type type) {
        message = new TIMMessage();
        String data = "";
        JSONObject json = new JSONObject();
        TIMCustomElem elem = new TIMCustomElem();
        try {
            switch (type) {
                case TYPING:
                    //自定义消息分类
                    json.put("userAction", TYPE_INPUT);
                    json.put("actionParam", "EIMAMSG_InputStatus_Ing");
                    data = json.toString();
                    break;
                case END: //输入结束
                    //自定义消息分类
                    json.put("userAction", TYPE_INPUT);
                    json.put("actionParam", "EIMAMSG_InputStatus_End");
                    data = json.toString();
                    break;
                case CLEAR_MESSAGE:
                    //自定义消息分类
                    elem.setDesc("6");
                    break;
            }
        } catch (JSONException e) {
            // On a JSON failure data stays empty, so the element is still added with an empty
            // payload.
            Log.e(TAG, "generate json error");
        }
        elem.setData(data.getBytes());
        message.addElement(elem);
    }

    /**
     * Wraps a received message; element 0 must be a TIMCustomElem, otherwise the cast throws
     * ClassCastException.
     */
    public CustomMessage(TIMMessage message) {
        this.message = message;
        TIMCustomElem elem = (TIMCustomElem) message.getElement(0);
        parseToAll(elem);
    }


    protected void parseToAll(TIMCustomElem elem) {
        desc = elem.getDesc();
        if (desc.equals("1")) {
            type = Type.SHARE_ROOM;
            try {
                data = new String(elem.getData(), "UTF-8");
                if (desc.equals("1")) {
                    mInviteBean = JsonUtils.fromJson(data, InviteBean.class);
                }
            } catch (Exception e) {
                // A decode or JSON failure leaves the bean null while type is already set, so
                // showMessage shows empty text for that message.
                e.printStackTrace();
            }
        } else if (desc.equals("5")) {//招呼
            type = Type.GREET;
            try {
                data = new String(elem.getData(), "UTF-8");
                if (desc.equals("5")) {
                    mGreetBean = new Gson().fromJson(data, BroadcastGreet.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (desc.equals("9")) {  // 关注招呼
            type = Type.FOLLOW_GREET;
            try {
                data = new String(elem.getData(), "UTF-8");
                if (desc.equals("9")) {
                    followBean = new Gson().fromJson(data, FollowBean.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(!desc.equals("6")){
            parse(elem.getData());
        }
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    @Override
    public String getDesc() {
        return desc;
    }

    /**
     * Decodes the payload as UTF-8 JSON and maps userAction 14 to TYPING or END by its
     * actionParam. For example {"userAction":14,"actionParam":"EIMAMSG_InputStatus_End"} yields
     * END, with data equal to that marker.
     */
    private void parse(byte[] data) {
        // INVALID remains the result when the JSON is malformed, lacks userAction, or names any
        // action other than 14.
        type = Type.INVALID;
        try {
            String customStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(customStr);
            //消息分类
            int action = jsonObj.getInt("userAction");
            switch (action) {
                case TYPE_INPUT:
                    type = Type.TYPING;
                    this.data = jsonObj.getString("actionParam");
                    // An unrecognised actionParam keeps the TYPING set just above.
                    if (this.data.equals("EIMAMSG_InputStatus_End")) {
                        type = Type.END;
                    } else if (this.data.equals("EIMAMSG_InputStatus_Ing")) {
                        type = Type.TYPING;
                    }
                    break;
            }
        } catch (IOException e) {
            Log.e(TAG, "parse json error");
        } catch (JSONException e) {
            Log.e(TAG, "parse json error");
        }
    }

    /**
     * Renders this message into a recycled row. It clears the row and stops early for revoked
     * messages, then adds a 14sp TextView to the bubble and updates the send status.
     */
    @Override
    public void showMessage(ChatAdapterViewHolder viewHolder, final Context context) {
        Log.d("CustomMessage", "收到自定义消息");
        clearView(viewHolder);
        if (checkRevoke(viewHolder)) return;// 撤销的消息
        TextView tv = new TextView(BaseApp.getContext());

        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        if (message.isSelf()) {
            tv.setTextColor(BaseApp.getContext().getResources().getColor(R.color.color_262626));
        } else {
            tv.setTextColor(BaseApp.getContext().getResources().getColor(R.color.color_262626));
        }

        // Invite, greet and follow beans are tried in that order, matching getSummary.
        if (mInviteBean != null) {//邀请
            String content = mInviteBean.getContent();
            // Empty invite content leaves the TextView without text.
            if (StringUtils.isNotEmpty(content)) {
                // Content and each field are HTML-escaped before markup is added, so fromHtml
                // interprets only the font and underline tags inserted below.
                String text = Html.escapeHtml(content);
                String roomId = Html.escapeHtml(String.valueOf(mInviteBean.getRoomId()));
                String gameName = Html.escapeHtml(String.valueOf(mInviteBean.getGameName()));
                String roomName = Html.escapeHtml(String.valueOf(mInviteBean.getRoomName()));
                String nickName = Html.escapeHtml(String.valueOf(mInviteBean.getNickName()));
                // Each "#value" token becomes a coloured span. With roomId 42, "join #42" becomes
                // "join " followed by a pink underlined 【42】, while the nickname gets blue text
                // without brackets. Matching uses the escaped values, so a field containing & or <
                // still matches its escaped form in the text.
                tv.setText(Html.fromHtml(message.isSelf() ? text.replace("#" + roomId, " <font color='#FD6DA9'><u>【" + roomId + "】</u></font> ")
                        .replace("#" + gameName, " <font color='#FD6DA9'><u>【" + gameName + "】</u></font> ").replace("#" + roomName, " <font color='#FD6DA9'><u>【" + roomName + "】</u></font> ")
                        .replace("#" + nickName, " <font color='#4B86E9'>" + nickName + "</font> ") : text.replace("#" + roomId, " <font color='#FD6DA9'><u>【" + roomId + "】</u></font> ")
                        .replace("#" + gameName, " <font color='#FD6DA9'><u>【" + gameName + "】</u></font> ").replace("#" + roomName, " <font color='#FD6DA9'><u>【" + roomName + "】</u></font> ")
                        .replace("#" + nickName, " <font color='#4B86E9'>" + nickName + "</font> ")));
            }
        } else if (mGreetBean != null) {
            tv.setText(mGreetBean.getContent());
        } else if (followBean != null) {
            tv.setText(followBean.getContent());
        } else {
            tv.setText("");
        }

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mInviteBean) {
                    // Tapping an invite for the room the current room session already holds shows
                    // a toast and does not post the InviteHolder event.
                    if (null != mInviteBean && mInviteBean.getRoomId() == ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomId()) {
                        ToastUtil.showToastRes(R.string.api_is_same_room);
                        return;
                    }
                    CoreEvents.post(new MessageWrappers.InviteHolder(mInviteBean));
                }
            }
        });
        getBubbleView(viewHolder).setVisibility(View.VISIBLE);
        getBubbleView(viewHolder).addView(tv);

        showStatus(viewHolder);

        // Only received greet messages get the greet image; sent ones show text alone.
        if (null != mGreetBean) {
            if (!message.isSelf()) {
                showGreetMessage(viewHolder);
            }
        }
    }

    /**
     * 打招呼模块
     *
     * @param viewHolder
     */
    private void showGreetMessage(final ChatAdapterViewHolder viewHolder) {
        // Extends the left bubble for a received greet. It adds 28dp bottom padding, fixes the
        // bubble width at 208dp and shows the receiver hint, then positions, shows and wires the
        // greet image.
        if (mChatCache == null) {
            mChatCache = AppState.getInstance();
        }
        viewHolder.leftMessage.setPadding(viewHolder.leftMessage.getPaddingLeft(), viewHolder.leftMessage.getPaddingTop(), viewHolder.leftMessage.getPaddingRight(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, BaseApp.getContext().getResources().getDisplayMetrics()));
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.greetMessageImg.getLayoutParams();
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.leftMessage.getLayoutParams();
        layoutParams.width = DensityUtil.dp2px(viewHolder.leftImgMessage.getContext(), 208.0f);
        viewHolder.leftMessage.setLayoutParams(layoutParams);
        viewHolder.leftMessage.setGravity(Gravity.LEFT);// 设置左对齐
        viewHolder.receiverInfoText.setVisibility(View.VISIBLE);


        // A positive cached margin is reused directly. Zero means no row has measured it yet, so
        // this row computes it after layout.
        if (mChatCache.getMode() > 0) {
            params.leftMargin = mChatCache.getMode();
            viewHolder.greetMessageImg.setLayoutParams(params);
            viewHolder.greetMessageImg.setVisibility(View.VISIBLE);

        } else {
            // Posted to the view's queue so that getWidth returns the laid-out width rather than
            // 0.
            viewHolder.leftMessage.post(new Runnable() {
                @Override
                public void run() {
                    int view_W = viewHolder.leftMessage.getWidth();
                    // Centers the image: with a 624px bubble and a 120px image, leftMargin = 312 -
                    // 60 = 252. This relies on the image's layout width being a fixed pixel value.
                    params.leftMargin = view_W / 2 - params.width / 2;
                    viewHolder.greetMessageImg.setLayoutParams(params);
                    // Caches the margin in AppState so later rows skip the posted measurement.
                    // Because the bubble width is fixed at 208dp, one value fits every row.
                    mChatCache.setMode(params.leftMargin);
                    viewHolder.greetMessageImg.setVisibility(View.VISIBLE);
                }
            });
        }

        // A tap reports the click and posts the greet bean as a BroadcastGreetHolder event.
        viewHolder.greetMessageImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportTracker.INSTANCE.reportChatTimingWindowClick();
                CoreEvents.post(new MessageWrappers.BroadcastGreetHolder(mGreetBean));
            }
        });
    }

    /**
     * Uses the same priority as showMessage; typing and clear messages return an empty summary.
     */
    @Override
    public String getSummary() {
        if (mInviteBean != null) {
            return mInviteBean.getContent();
        } else if (mGreetBean != null) {
            return mGreetBean.getContent();
        } else if (followBean != null) {
            return followBean.getContent();
        } else {
            return "";
        }
    }

    /**
     * Nothing is persisted for custom messages.
     */
    @Override
    public void save() {

    }


    /**
     * Returns the raw payload for desc "1", "5" or "9", the actionParam for typing messages, or
     * null when neither applies.
     */
    public String getData() {
        return data;
    }

}
