/*
 * Renders one row of the friend-invite list and sends the invite message when its button is
 * tapped. bindFriend fills the name, the ID, the button label and a circular avatar from a
 * FriendItem, and it reinstalls the click listener. On click, sendInviteMessage reads the user,
 * room and game sessions from ServiceHelper and builds the invite text. It then sends a rich IM
 * message to the friend. On success the callback sets the item's invite flag and rebinds the row,
 * so the button label and later clicks reflect the sent invite.
 */
package com.telbenia.app.share;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.game.GameManager;
import com.telbenia.telbenia.service.im.ImBasicManager;
import com.telbenia.telbenia.service.im.ImServiceAccessor;
import com.telbenia.telbenia.service.im.bean.FriendItem;
import com.telbenia.telbenia.service.im.callback.MessageCallback;
import com.telbenia.telbenia.service.im.message.ChatMessageApi;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.session.RoomStateProvider;
import com.telbenia.telbenia.service.room.session.RoomBaseInfo;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.ProfileInfo;
import com.telbenia.telbenia.service.user.session.UserSession;
import com.telbenia.app.R;
import com.telbenia.app.widgets.button.GradientButton;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.dalsarel.http.HttpManager;
import com.dalsarel.util.CircleTransformation;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.baseview.LifecycleFrameLayout;
import com.tencent.imsdk.TIMMessage;
import com.tencent.mars.xlog.Log;

import app.room.GameRoomProto.GameConfigItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class FriendItemView extends LifecycleFrameLayout {
    /**
     * Lazily created map from view id to the view found for it, filled by findViewCached.
     */
    private HashMap viewCache;
    private FriendItem friendItem;

    /**
     * Called by the adapter each time a row is bound to a position, and again by the send callback
     * after a successful invite.
     */
    public final void bindFriend(final FriendItem friendItem) {
        Intrinsics.checkParameterIsNotNull(friendItem, "friendItem");
        // If the inflated layout has no name view, the method does nothing: no text, avatar or
        // listener is set, and friendItem keeps its previous value.
        if ((TextView) this.findViewCached(R.id.tv_invite_name) != null) {
            // Kept so the click handler sees the item this row currently shows, since rows are
            // reused. The send callback marks the friend it sent to and rebinds only if this row
            // still shows that friend.
            this.friendItem = friendItem;
            TextView textView = (TextView) this.findViewCached(R.id.tv_invite_name);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tv_invite_name");
            textView.setText(friendItem.getName());
            textView = (TextView) this.findViewCached(R.id.tv_invite_id);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tv_invite_id");
            // Shows the numeric id after a fixed prefix, so id 1024 is displayed as "ID 1024".
            textView.setText("ID " + friendItem.getId());
            // The button label follows the item's invite flag ("已邀请" once invited, "邀请"
            // otherwise), so a recycled row never keeps the previous friend's label.
            if (friendItem.isInvite()) {
                GradientButton button = (GradientButton) this.findViewCached(R.id.button);
                Intrinsics.checkExpressionValueIsNotNull(button, "button");
                button.setText("已邀请");
            } else {
                GradientButton button = (GradientButton) this.findViewCached(R.id.button);
                Intrinsics.checkExpressionValueIsNotNull(button, "button");
                button.setText("邀请");
            }

            // A null or empty icon falls back to the bundled default round head drawable; both
            // branches crop to a circle through CircleTransformation.
            if (TextUtils.isEmpty(friendItem.getIcon())) {
                HttpManager.getRequestManager().load((Object) Integer.valueOf(R.drawable.skin_ic_default_round_head)).transform(new BitmapTransformation[]{(BitmapTransformation) (new CircleTransformation())}).into((ImageView) this.findViewCached(R.id.iv_avatar));
            } else {
                // A non-empty icon is turned into a loadable URL by ImageUrls.resolveIconUrl
                // before loading.
                HttpManager.getRequestManager().load(ImageUrls.resolveIconUrl(friendItem.getIcon())).transform(new BitmapTransformation[]{(BitmapTransformation) (new CircleTransformation())}).into((ImageView) this.findViewCached(R.id.iv_avatar));
            }

            ((GradientButton) this.findViewCached(R.id.button)).setOnClickListener((OnClickListener) (new OnClickListener() {
                @Override
                public final void onClick(View it) {
                    FriendItem item = FriendItemView.this.friendItem;
                    // An already-invited friend gets a toast instead of a second message; the flag
                    // is only set in the success callback, so taps made while a send is still
                    // pending pass this check.
                    if (item != null && item.isInvite()) {
                        ToastUtil.showToast("已邀请过该好友了");
                    } else {
                        sendInviteMessage(friendItem);
                    }

                }
            }));
        }
    }

    /**
     * Gathers the sender's profile name, the current room's name and id, and the current game's
     * name, then sends one rich message to the friend and reports the outcome with a toast.
     */
    private final void sendInviteMessage(final FriendItem friendItem) {
        Object userService = ServiceHelper.getService(UserServiceApi.class);
        Intrinsics.checkExpressionValueIsNotNull(userService, "SC.get(IUserService::class.java)");
        UserSession userSession = ((UserServiceApi) userService).getUserSession();
        Intrinsics.checkExpressionValueIsNotNull(userSession, "SC.get(IUserService::class.java).userSession");
        ProfileInfo profile = userSession.getProfile();
        Intrinsics.checkExpressionValueIsNotNull(profile, "SC.get(IUserService::cla…userSession.masterProfile");
        String userName = profile.getName();
        Object roomService = ServiceHelper.getService(RoomServiceApi.class);
        Intrinsics.checkExpressionValueIsNotNull(roomService, "SC.get(IRoomService::class.java)");
        RoomStateProvider roomSession = ((RoomServiceApi) roomService).getRoomSession();
        Intrinsics.checkExpressionValueIsNotNull(roomSession, "SC.get(IRoomService::class.java).roomSession");
        RoomBaseInfo roomBaseInfo = roomSession.getRoomBaseInfo();
        Intrinsics.checkExpressionValueIsNotNull(roomBaseInfo, "SC.get(IRoomService::cla….roomSession.roomBaseInfo");
        String roomName = roomBaseInfo.getRoomName();
        GameConfigItem gameConfig = ServiceHelper.getService(GameManager.class).getGameSession().getGameInfo();
        // Stays null when the game session has no game info; it is passed on to sendRichMessage in
        // that state.
        String gameName = null;
        if (gameConfig != null) {
            gameName = gameConfig.name;
        }

        // Game info present picks the play-a-game wording, otherwise the enter-room wording; for
        // user "Ann" and game "Ludo" the text is "#Ann邀请您一起玩#Ludo，快进房一起玩吧～".
        String content = ServiceHelper.getService(GameManager.class).getGameSession().getGameInfo() != null ? "#" + userName + "邀请您一起玩#" + gameName + "，快进房一起玩吧～" : "#" + userName + "邀请您进入#" + roomName + "，快来一起玩吧～";
        Object imService = ServiceHelper.getService(ImServiceAccessor.class);
        Intrinsics.checkExpressionValueIsNotNull(imService, "SC.get(IImService::class.java)");
        ImBasicManager imBasicManager = ((ImServiceAccessor) imService).getIImBasicMgr();
        Intrinsics.checkExpressionValueIsNotNull(imBasicManager, "SC.get(IImService::class.java).iImBasicMgr");
        ChatMessageApi friendManager = imBasicManager.getFriendManager();
        long friendId = friendItem.getId();
        // The room session is fetched a second time here only to read the room id for the message.
        Object currentRoomService = ServiceHelper.getService(RoomServiceApi.class);
        Intrinsics.checkExpressionValueIsNotNull(currentRoomService, "SC.get(IRoomService::class.java)");
        RoomStateProvider currentRoomSession = ((RoomServiceApi) currentRoomService).getRoomSession();
        Intrinsics.checkExpressionValueIsNotNull(currentRoomSession, "SC.get(IRoomService::class.java).roomSession");
        RoomBaseInfo currentRoomInfo = currentRoomSession.getRoomBaseInfo();
        Intrinsics.checkExpressionValueIsNotNull(currentRoomInfo, "SC.get(IRoomService::cla….roomSession.roomBaseInfo");
        // Arguments in order: friend id, display text, current room id, game name (possibly null),
        // sender name and room name.
        friendManager.sendRichMessage(friendId, content, currentRoomInfo.getRoomId(), gameName, userName, roomName, (MessageCallback) (new MessageCallback() {
            @Override
            public void onSuccess(TIMMessage message) {
                Intrinsics.checkParameterIsNotNull(message, "message");
                ToastUtil.showShort("发送成功");
                // Mutates the FriendItem object held in the adapter's list, so any later bind of
                // that friend shows the invited label.
                friendItem.setInvite(true);
                if (FriendItemView.this.friendItem == friendItem) {
                    FriendItemView.this.bindFriend(friendItem);
                }

            }

            @Override
            public void onError(int code, String msg) {
                Intrinsics.checkParameterIsNotNull(msg, "msg");
                // On failure the invite flag is left unchanged, so the user can tap again; the
                // error code is logged under the "im_log" tag.
                ToastUtil.showShort("发送失败");
                Log.d("im_log", "IM邀请好友失败 code =" + code);
            }
        }));
    }

    @Override
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Delegates to the two-argument constructor with no attributes, which in turn delegates to the
     * three-argument one.
     */
    public FriendItemView(Context context) {
        this(context, (AttributeSet) null);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public FriendItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public FriendItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Inflates the row layout attached to this view, so findViewById on this finds its
        // children.
        LayoutInflater.from(context).inflate(R.layout.room_share_friend_item, this, true);
    }
}
