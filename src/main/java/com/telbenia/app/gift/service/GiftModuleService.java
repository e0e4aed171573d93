/*
 * Routes gift, treasure-box and intimacy events from the event bus into the current room's local
 * chat, toasts and dialogs, and keeps the layout data that gift animations need. onStart computes
 * two fixed screen anchor points, and chair-position events fill a seat-indexed coordinate table
 * that getChairCoordinates reads and onLogout clears. Each subscriber checks its event, often
 * compares the bean's room id with the current room session's id, and hands off to a private
 * builder. That builder fills a TalkMessage and TalkBean and appends them through the room talk
 * manager. Gem animations pass through a main-handler delay before their chat line is built.
 */
package com.telbenia.app.gift.service;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.telbenia.telbenia.service.gift.GiftMessageHolder;
import com.telbenia.telbenia.service.gift.GiftResult;
import com.telbenia.telbenia.service.gift.GiftService2;
import com.telbenia.telbenia.service.gift.data.GiftAnimBean;
import com.telbenia.telbenia.service.gift.data.GiftsBean;
import com.telbenia.telbenia.service.intimate.IntimateBase;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.bean.ChairCoordinateBean;
import com.telbenia.telbenia.service.room.bean.TalkBean;
import com.telbenia.telbenia.service.room.bean.TalkMessage;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.common.FriendSuccessDialog;
import com.telbenia.app.common.data.FlyScreenBean;
import com.telbenia.app.common.data.FlyScreenMessage;
import com.telbenia.app.gift.R;
import com.telbenia.app.gift.api.IGiftModuleService;
import com.telbenia.app.gift.gifteffect.GiftEffectManager;
import com.telbenia.app.gift.gifteffect.GiftEffectState;
import com.telbenia.app.gift.notice.dialog.NoticeGiftInputDialog;
import com.telbenia.app.gift.ui.display.GiftDisplayView;
import com.telbenia.app.room.chair.ChairCoordinates;
import com.telbenia.app.utils.ScreenUtil;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsarel.KerryEnvironment;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.BaseService;
import com.dalvenix.core.service.ManagedService;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.widget.BaseViewStub;

import app.room.RoomMessages2;
import app.room.RoomMessages3;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GiftModuleService extends BaseService implements IGiftModuleService {
    private static final String TAG = "GiftModuleService";

    /**
     * Maps each seat index to the last reported on-screen chair coordinate. Only onChairCoordinate
     * writes it, on the main thread, and logout empties it, so a seat that has not reported since
     * login returns null from getChairCoordinates.
     */
    private SparseArray<ChairCoordinateBean> mChaiCoordinateArray = new SparseArray<>();
    /**
     * Starts true and is read or written only through the isChairGiftAnimation pair below; nothing
     * else in this class consults it.
     */
    private boolean isChairGiftAnimation = true;

    /**
     * Builds a fresh GiftDisplayView on each call. When a stub is given, the view is also handed
     * to it, and the same view is returned either way.
     */
    @Override
    public View createGiftView(Context context, BaseViewStub stub) {
        GiftDisplayView giftView = new GiftDisplayView(context);
        if (stub != null)
            stub.setStubView(giftView);
        return giftView;
    }

    //屏幕中心坐标
    private ChairCoordinateBean mScreenCenterCoordinateBean;
    //屏幕底部2/3处坐标
    private ChairCoordinateBean mScreenBottomCoordinateBean;
    //收礼玩家
    private RoomMessages3.PlayerInfo3 sendGiftPlayer;

    /**
     * Computes both screen anchors once, so the getters that return them yield null until this has
     * run. They are not recomputed if the screen size changes later.
     */
    @Override
    public void onStart(ManagedService... apis) {
        super.onStart(apis);
        Logger.info(TAG, "onStart");
        int screenWidth = ScreenUtil.getScreenWidth();
        int screenHeight = ScreenUtil.getScreenHeight();
        mScreenCenterCoordinateBean = new ChairCoordinateBean();
        // Offsets the exact centre left and up by dip2px(30) on each axis, so the anchor sits that
        // far above and to the left of the middle.
        mScreenCenterCoordinateBean.setX(screenWidth / 2 - KerryEnvironment.dip2px(30));
        mScreenCenterCoordinateBean.setY(screenHeight / 2 - KerryEnvironment.dip2px(30));

        mScreenBottomCoordinateBean = new ChairCoordinateBean();
        // Integer division followed by a raw 60-pixel offset: on a 1080-wide screen this is 540 -
        // 60 = 480.
        mScreenBottomCoordinateBean.setX(screenWidth / 2 - 60);
        // The 3.0f forces float division, so the factor is about 0.667 rather than 0; a 1920-high
        // screen gives 1280.
        mScreenBottomCoordinateBean.setY(screenHeight * (2 / 3.0f));
    }

    /**
     * Returns the anchor set in onStart, so it is null if called before onStart.
     */
    @Override
    public ChairCoordinateBean getScreenBottoomCoordinate() {
        return mScreenBottomCoordinateBean;
    }


    /**
     * SparseArray.get yields null for a seat with no stored coordinate, so callers must handle a
     * missing seat.
     */
    @Override
    public ChairCoordinateBean getChairCoordinates(int seatIndex) {
        return mChaiCoordinateArray.get(seatIndex);
    }

    /**
     * Stores the player reference as given; passing null clears it, and getGiftReceiver hands back
     * whatever was last set.
     */
    @Override
    public void setGiftReceiver(RoomMessages3.PlayerInfo3 player) {
        this.sendGiftPlayer = player;
    }

    @Override
    public RoomMessages3.PlayerInfo3 getGiftReceiver() {
        return this.sendGiftPlayer;
    }

    /**
     * Ignores events that lack a coordinate. A second report for the same seat replaces the first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChairCoordinate(ChairCoordinates.ChairPosition event) {
        Logger.debug(TAG, "onChairCoordinate");
        if (event != null && event.getCoordinate() != null) {
            putChairCoordinate(event.getSeatIndex(), event.getCoordinate());
        }
    }

    /**
     * Walks the animation list in order: gem entries get a delayed treasure-box line, and every
     * other entry gets an immediate type 2 gift line. No room-id check is made here, unlike the
     * timed broadcast handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGiftAnimation(GiftResult.GiftAnimListHolder event) {
        Logger.info(TAG, "showGiftAnimation");
        if (event != null && event.getAnimBeans() != null) {
            for (GiftAnimBean animBean : event.getAnimBeans()) {
                if (animBean.isGemAnim()) {
                    postBoxCountdown(animBean);
                } else {
                    sendGiftChat(animBean);
                }
            }
        }
    }

    /**
     * Handles a timed broadcast that can come from any room. Gift and box lines are added only
     * when the bean's room id equals the current room's. The gift-id 108 branch runs for any room
     * while the user is in a room: it always adds the notice line, and adds the fly-screen line
     * only for the current room. Example: gift 108 from another room, received while in a room,
     * yields one type 17 line and nothing else.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGlobalBroadcast(GiftResult.GiftAnimTimedHolder event) {
        Logger.info(TAG, "showGlobalBroadcast event");
        if (event != null && event.getAnimBean() != null) {
            GiftAnimBean animBean = event.getAnimBean();
            // The room session is read on each call, so the comparison reflects whichever room is
            // active when the event is delivered.
            boolean sendRoom = animBean.getRoomId() == ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomInfo().getRoomId();
            // 消息在本房间内
            if (sendRoom) {
                // 是宝箱
                if (animBean.isGemAnim()) {
                    postBoxCountdown(event.getAnimBean());
                } else {
                    sendGiftChat(event.getAnimBean());
                }
            }
            if (animBean.getGiftId() == 108 && ServiceHelper.getService(RoomServiceApi.class).getRoomSession().isInRoom()) {
                sendRoomNoticeChat(animBean);
                if (sendRoom) {
                    sendFlyScreen(animBean);
                }
            }
        }
    }


    /**
     * Adds a type 26 broadcast line only when the bean belongs to the current room; broadcasts
     * from other rooms are dropped here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showNoticeGiftChat(GiftResult.GiftAnimResult event) {
        boolean sendRoom = event.getAnimBean().getRoomId() == ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomInfo().getRoomId();
        // 消息在本房间内
        if (sendRoom) {
            sendGiftBroadcastChat(event.getAnimBean());
        }
    }

    /**
     * Adds an immediate gift line with no room check and no gem branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showFlowerAnimation(GiftResult.GiftAnimHolder event) {
        Logger.info(TAG, "showFlowerAnimation");
        if (event != null && event.getAnimBean() != null) {
            sendGiftChat(event.getAnimBean());
        }
    }

    /**
     * Forwards the intimacy info unchanged into a type 13 line, with info.type travelling as the
     * talk bean's value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showIntimateToSeatAnimation(IntimateBase.IntimateRoomHolder event) {
        Logger.info("Intimate_event", "showIntimate");
        if (event != null && event.getRoom() != null) {
            RoomMessages3.IntimateInfo info = event.getRoom();
            int mType = info.type;
            sendOnWheatChat(info.playerId, info.friendId, info.playerName, info.friendName, mType, info.publicText);
        }
    }

    /**
     * Builds the type 2 line. The receiver's name doubles as the message content, while the talk
     * bean carries the sender's name and icon, the receiver, and the gift id, count, icon and
     * wealth level.
     */
    private void sendGiftChat(GiftAnimBean bean) {
        TalkMessage msg = new TalkMessage(bean.getSenderId());
        msg.setContent(bean.getReceiverName());
        msg.setType(2);
        TalkBean talkBean = new TalkBean();
        talkBean.setName(bean.getSenderName());
        talkBean.setToId(bean.getReceiverId());
        talkBean.setToName(bean.getReceiverName());
        talkBean.setGiftNum(bean.getGiftNum());
        talkBean.setGiftImg(bean.getGiftIconUrl());
        talkBean.setGiftId(bean.getGiftId());
        talkBean.setIcon(bean.getSenderIconUrl());
        talkBean.setWealthLevel(bean.getGiftWealthLevel());
        msg.setId2(bean.getSenderId2());
        msg.setData(talkBean);
        Logger.info(TAG, "gift chat " + msg.toString());
        ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getTalkManager().addToLocalChat(msg);
    }

    /**
     * Type 26 variant that uses the bean's own message text as content. It also carries both
     * icons, the room name and the send time, but no wealth level.
     */
    private void sendGiftBroadcastChat(GiftAnimBean bean) {
        TalkMessage msg = new TalkMessage(bean.getSenderId());
        msg.setId2(bean.getSenderId2());
        msg.setContent(bean.getMessage());
        msg.setType(26);
        TalkBean talkBean = new TalkBean();
        talkBean.setName(bean.getSenderName());
        talkBean.setToId(bean.getReceiverId());
        talkBean.setToName(bean.getReceiverName());
        talkBean.setGiftNum(bean.getGiftNum());
        talkBean.setGiftImg(bean.getGiftIconUrl());
        talkBean.setGiftId(bean.getGiftId());
        talkBean.setSenderIcon(bean.getSenderIconUrl());
        talkBean.setReceiveIcon(bean.getReceiverIconUrl());
        talkBean.setRoomName(bean.getRoomName());
        talkBean.setSendTime(bean.getSendTime());
        msg.setData(talkBean);
        Logger.info(TAG, "gift chat " + msg.toString());
        ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getTalkManager().addToLocalChat(msg);
    }

    /**
     * Defers the box line by the bean's countdown on the shared main handler. The bean is
     * captured, so gift names are looked up only when the runnable runs.
     */
    private void postBoxCountdown(final GiftAnimBean bean) {
        BaseApp.gMainHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendTreasureBoxChat(bean);
            }
        }, bean.getBoxCountDown());
    }

    /**
     * Type 23 is set on both the message and the talk bean. Box and gift names come from the gift
     * data manager by id; an id unknown there leaves that name unset instead of failing.
     */
    private void sendTreasureBoxChat(GiftAnimBean bean) {
        TalkMessage msg = new TalkMessage(bean.getSenderId());
        msg.setContent(bean.getReceiverName());
        msg.setType(23);
        msg.setId2(bean.getSenderId2());
        TalkBean talkBean = new TalkBean();
        talkBean.setType(23);
        talkBean.setName(bean.getSenderName());
        talkBean.setToId(bean.getReceiverId());
        talkBean.setToName(bean.getReceiverName());
        talkBean.setGiftNum(bean.getGiftNum());
        talkBean.setGiftImg(bean.getGiftIconUrl());
        talkBean.setGiftId(bean.getGiftId());
        talkBean.setTreasureBoxId(bean.getBoxId());
        talkBean.setCharmLevel(bean.getCharmLevel());
        talkBean.setWealthLevel(bean.getGiftWealthLevel());
        talkBean.setIcon(bean.getSenderIconUrl());
        talkBean.setBoxExtraId(bean.getBoxExtraId());
        talkBean.setBoxExtraNum(bean.getBoxExtraNum());
        GiftsBean box = ServiceHelper.getService(GiftService2.class).getGiftDataManager().getGift(bean.getBoxId());
        if (box != null)
            talkBean.setTreasureBoxName(box.getName());
        GiftsBean giftsBean = ServiceHelper.getService(GiftService2.class).getGiftDataManager().getGift(bean.getGiftId());
        if (giftsBean != null)
            talkBean.setGiftName(giftsBean.getName());
        msg.setData(talkBean);
        Logger.info(TAG, "sendTreasureBoxChat" + msg.toString());
        // The line is both posted as a TalkMessageHolder event and added to local chat, so bus
        // listeners and the chat list receive the same message object.
        CoreEvents.post(new GiftMessageHolder.TalkMessageHolder(msg));
        ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getTalkManager().addToLocalChat(msg);
    }

    /**
     * Type 12 friend line with empty content. The sender's name goes on the message, while the
     * talk bean's name field holds the receiver's name and its value holds the intimacy type.
     */
    private void sendFriendChat(long senderId, long receiverId, String senderName, String receiverName, int mType, String mPublicText) {
        Logger.info(TAG, "sendFriendChat");
        TalkBean talkBean = new TalkBean();
        talkBean.setToId(receiverId);
        talkBean.setValue(mType);
        talkBean.setName(receiverName);
        talkBean.setPublicText(mPublicText);
        TalkMessage msg = new TalkMessage(senderId);
        msg.setName(senderName);
        msg.setContent("");
        msg.setType(12);
        msg.setData(talkBean);
        ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getTalkManager().addToLocalChat(msg);
    }

    /**
     * Same layout as sendFriendChat, but uses type 13 and logs under the intimacy tag.
     */
    private void sendOnWheatChat(long senderId, long receiverId, String senderName, String receiverName, int mType, String mPublicText) {
        Logger.info("Intimate_event", "sendOnWheat");
        TalkBean talkBean = new TalkBean();
        talkBean.setToId(receiverId);
        talkBean.setValue(mType);
        talkBean.setName(receiverName);
        talkBean.setPublicText(mPublicText);
        TalkMessage msg = new TalkMessage(senderId);
        msg.setName(senderName);
        msg.setContent("");
        msg.setType(13);
        msg.setData(talkBean);
        ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getTalkManager().addToLocalChat(msg);
    }

    private void putChairCoordinate(int seatIndex, ChairCoordinateBean coordinate) {
        mChaiCoordinateArray.put(seatIndex, coordinate);
    }

    /**
     * Clears the seat coordinates so a new login starts with no stale seats. The screen anchors,
     * gift receiver and animation flag keep their values.
     */
    @Override
    public void onLogout() {
        super.onLogout();
        mChaiCoordinateArray.clear();
    }

    /**
     * Toasts the label only when the flag is false; a true flag shows nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveIntimateApplyResult(IntimateBase.IntimateTagged event) {
        Logger.info("Intimate_event", "onReceiveIntimateApplyResult");
        if (event != null && !event.getFlag()) {
            ToastUtil.showToast(event.getLabel());
        }
    }

    /**
     * Shows a toast only for a refused invitation while the user is in a room. A non-empty msg is
     * shown as is; otherwise the reject_request_tip format string is filled with playerName.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showReceiverResult(IntimateBase.IntimateSpecHolder event) {
        Logger.info("Intimate_event", "showReceiverResult");
        if (event != null && event.getSpec() != null) {
            RoomMessages2.IntimacyInvite receiverInfo = event.getSpec();
            Logger.debug(TAG, "showReceiverResult receiveInfo %s", receiverInfo.toString());
            if (!receiverInfo.agree && ServiceHelper.getService(RoomServiceApi.class).getRoomSession().isInRoom()) {
                if (receiverInfo.msg.isEmpty()) {
                    ToastUtil.showToast(String.format(KerryEnvironment.getString(R.string.reject_request_tip), receiverInfo.playerName));
                } else {
                    ToastUtil.showToast(receiverInfo.msg);
                }
            }
        }
    }

    /**
     * Adds the gemstone animation as an ordinary type 2 gift line, and only for the current room.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGemstoneAnimation(IntimateBase.IntimateGiftAnimHolder event) {
        if (event != null && event.getAnim() != null) {
            boolean sendRoom = event.getAnim().getRoomId() == ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomInfo().getRoomId();
            if (sendRoom) {
                sendGiftChat(event.getAnim());
            }
        }
    }

    /**
     * For any non-null message, adds the type 12 friend line, then opens the success dialog only
     * when the current user is one of the pair. The dialog shows the other party's name, and the
     * icon arguments swap with the user's side. As playerId, the user gets targetPlayerIcon as
     * fromIcon; as friendId, the user gets applyPlayerIcon. A user who is neither sees only the
     * chat line.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showIntimate(IntimateBase.IntimateMsgHolder event) {
        Logger.info("Intimate_event", "showIntimate");
        if (event != null && event.getMsg() != null) {
            RoomMessages2.FriendRoomNotify data = event.getMsg();
            Logger.debug(TAG, "showIntimate data %s", data.toString());
            sendFriendChat(data.playerId, data.friendId, data.playerName, data.friendName, data.type2, data.publicText);
            Logger.debug(TAG, "showIntimate data %s", data.toString());
            long selfId = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();
            if (data.playerId == selfId) {
                showNoticeDialog(data.friendName, data.targetPlayerIcon, data.applyPlayerIcon, data.intimateText, data.type2);
            } else if (data.friendId == selfId) {
                showNoticeDialog(data.playerName, data.applyPlayerIcon, data.targetPlayerIcon, data.intimateText, data.type2);
            }
        }
    }

    /**
     * Opens FriendSuccessDialog on the top activity with a close listener that does nothing. Any
     * exception while building or showing it is caught and printed, so it never reaches the
     * event-bus caller.
     */
    private void showNoticeDialog(String friendName, String fromIcon, String toIcon, String intimateText, int type) {
        try {
            // Returns silently when there is no current activity or the top activity is missing or
            // destroyed, since the dialog needs a live host.
            if (BaseApp.gStack.getCurrentActivity() == null || BaseApp.gStack.getTopActivity() == null || BaseApp.gStack.getTopActivity().isDestroyed()) {
                return;
            }
            FriendSuccessDialog dialog = new FriendSuccessDialog(BaseApp.gStack.getTopActivity(), new FriendSuccessDialog.Listener() {
                @Override
                public void onCloseClick() {
                }
            });
            // Caps the name at seven characters plus an ellipsis: "Alexandria" (10 chars) becomes
            // "Alexand...". A null name passes through unchanged.
            if (friendName != null && friendName.length() > 7) {
                friendName = friendName.subSequence(0, 7).toString() + "...";
            }
            dialog.setContent(friendName).setButtonMode(type)
                    .setSelfAvatarUrl(fromIcon).setPartnerAvatarUrl(toIcon).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Type 17 room-notice line with empty content. The receiver id is stored twice, as toId and
     * receiveId, alongside sendId, and both the specific room id (roomId2) and the plain room id
     * are carried.
     */
    private void sendRoomNoticeChat(GiftAnimBean bean) {
        TalkMessage msg = new TalkMessage(bean.getSenderId());
        msg.setName(bean.getSenderName());
        msg.setContent("");
        msg.setType(17);
        TalkBean talkBean = new TalkBean();
        talkBean.setToName(bean.getReceiverName());
        talkBean.setName(bean.getSenderName());
        talkBean.setToId(bean.getReceiverId());
        talkBean.setReceiveId(bean.getReceiverId());
        talkBean.setSendId(bean.getSenderId());
        talkBean.setRoomId2(bean.getSpecificRoomId());
        talkBean.setRoomId(bean.getRoomId());
        msg.setData(talkBean);
        ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getTalkManager().addToLocalChat(msg);
    }

    /**
     * Builds a type 16 FlyScreenMessage. The bean's room id fills both roomId and sceneId, the
     * specific room id goes to room cornet, and the small animation image becomes the icon.
     */
    private void sendFlyScreen(GiftAnimBean bean) {
        FlyScreenBean flyScreenBean = new FlyScreenBean();
        flyScreenBean.setRoomCornet(bean.getSpecificRoomId());
        flyScreenBean.setRoomId(bean.getRoomId());
        flyScreenBean.setSceneId(bean.getRoomId());
        flyScreenBean.setFromName(bean.getSenderName());
        flyScreenBean.setSenderIconUrl(bean.getSenderIconUrl());
        flyScreenBean.setSenderId(bean.getSenderId());
        flyScreenBean.setToId(bean.getReceiverId());
        flyScreenBean.setToName(bean.getReceiverName());
        flyScreenBean.setReceive_icon(bean.getReceiverIconUrl());
        flyScreenBean.setIcon(bean.getImgSmallAnimUrl());
        flyScreenBean.setGiftName(bean.getGiftName());
        flyScreenBean.setGiftIcon(bean.getGiftIconUrl());
        flyScreenBean.setGiftNumber(bean.getGiftNum());
        flyScreenBean.setWealthLevel(bean.getGiftWealthLevel());
        FlyScreenMessage msg = new FlyScreenMessage(bean.getSenderId());
        msg.setFlyScreen(flyScreenBean);
        msg.setContent("");
        msg.setType(16);
        // An empty TalkBean is attached as data; the fly-screen fields travel in the FlyScreenBean
        // instead.
        msg.setData(new TalkBean());
        ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getTalkManager().addToLocalChat(msg);
    }

    /**
     * Clears the big-gift-playing flag on the shared GiftEffectState singleton, so anything
     * reading that state sees no big gift in progress.
     */
    @Override
    public void resetBigGift() {
        GiftEffectState.getInstance().setBigGiftPlaying(false);
    }


    /**
     * Does nothing unless the top activity is a FragmentActivity. The route builds the dialog with
     * showCard true and fromType 2, and maps the arguments as follows: name to noticeContent,
     * roomName to fromName, roomCover to toName, userId to fromId, and roomId to toId.
     */
    @Override
    public void showNoticeCardDialog(int giftId, String name, String roomName, String roomCover, long userId, long roomId) {
        Activity activity = BaseApp.gStack.getTopActivity();
        if (activity instanceof FragmentActivity) {
            NoticeGiftInputDialog inputDialog = (NoticeGiftInputDialog) ARouter.getInstance()
                    .build("/gift/noticeDialog")
                    .withInt("giftId", giftId)
                    .withBoolean("showCard", true)
                    .withString("noticeContent", name)
                    .withString("fromName", roomName)
                    .withString("toName", roomCover)
                    .withLong("fromId", userId)
                    .withLong("toId", roomId)
                    .withInt("fromType", 2)
                    .navigation();
            // show dialog
            if (!inputDialog.isAdded()) {
                // Showing only when not yet added keeps an already attached dialog instance from
                // being shown a second time.
                inputDialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "NoticeGiftInputDialog");
            }
        }
    }

    @Override
    public boolean isChairGiftAnimation() {
        return isChairGiftAnimation;
    }

    @Override
    public void setChairGiftAnimation(boolean chairGiftAnimation) {
        isChairGiftAnimation = chairGiftAnimation;
    }

    /**
     * Returns null, so callers get no root view from this service and must handle that.
     */
    @Override
    public ViewGroup getRootViewGroup() {
        return null;
    }

    /**
     * Returns the centre anchor from onStart; it is null before onStart runs.
     */
    public ChairCoordinateBean getmScreenCenterCoordinateBean() {
        return mScreenCenterCoordinateBean;
    }
}
