/*
 * Presenter for the room chat input. It reacts to EventBus events delivered on the main thread and
 * builds and routes outgoing text and image messages. Every handler checks for an attached view
 * first, so events that arrive while the view is detached are dropped. Text goes through sendText,
 * which stamps the sender's profile data and either dispatches the message through the room talk
 * manager or keeps it in the local chat. Images are delegated to a TalkImageSender.
 */
package com.telbenia.app.room.home.talk.talkinput;

import android.app.Activity;
import android.content.Intent;

import com.telbenia.telbenia.service.game.GameManager;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.bean.TalkBean;
import com.telbenia.telbenia.service.room.bean.TalkMessage;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.charge.RoomInputDialog;
import com.telbenia.app.room.common.RoomBasePresenter;
import com.telbenia.app.room.enter.EnterRoomKit;
import com.telbenia.app.room.enter.flow.EnterFlowStates;
import com.telbenia.app.room.enter.flow.FlowPayloads;
import com.telbenia.app.room.enter.flow.FlowResults;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.baseview.SupportActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import app.room.GameRoomProto;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;

public class TalkInputPresenter extends RoomBasePresenter<TalkInputView> {

    /**
     * Request code for the storage permission request made by the view; it matches the
     * AfterPermissionGranted value below.
     */
    public final int permissionRequestCode = 35;
    /**
     * Request code passed to the Matisse picker; onActivityResult forwards only results with this
     * code.
     */
    public final int imagePickRequestCode = 2535;
    /**
     * Only room error messages with this code are shown as a toast in onSendChatFail.
     */
    public final int sendFailCode = 34020;
    private TalkImageSender imageSender;

    public TalkInputPresenter() {
        this.imageSender = new TalkImageSender(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomTalkClickedAction(EnterFlowStates.IdleState event) {
        if (this.getView() != null) {
            Activity activity = BaseApp.gStack.getTopActivity();
            if (activity != null) {
                int enterRoomPageFragmentType = ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomType();
                GameRoomProto.GameConfigItem gameSession = ServiceHelper.getService(GameManager.class).getGameSession().getGameInfo();
                // In room type 81, a game whose isCanSpeak is false blocks the input with a toast.
                // With no game info, or in any other room type, the input dialog opens.
                if (enterRoomPageFragmentType == 81) {
                    if (gameSession != null) {
                        if (gameSession.isCanSpeak) {
                            RoomInputDialog.Companion.show(activity);
                        } else {
                            ToastUtil.showToast("\u5f53\u524d\u6a21\u5f0f\u4e0b\u516c\u5c4f\u4e0d\u53ef\u53d1\u8a00");
                        }
                    } else {
                        RoomInputDialog.Companion.show(activity);
                    }
                } else {
                    RoomInputDialog.Companion.show(activity);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRootViewClickedAction(FlowResults.PendingResult event) {
        if (this.getView() != null) {
            this.getView().hideInput();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @AfterPermissionGranted(35)
    public void onActivityResult(FlowResults.ActivityResult event) {
        // Results with other request codes are ignored.
        switch (event.getRequestCode()) {
            case imagePickRequestCode:
                if (this.getView() != null) {
                    Intent data = event.getData();
                    this.getView().handleMediaResult(data);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHidenInputWhenCard(EnterRoomKit.EnterOptions event) {
        if (this.getView() != null) {
            this.getView().hideInput();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHidenInputWhenEgg(EnterRoomKit.JoinRecord event) {
        if (this.getView() != null) {
            this.getView().hideInput();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendChatFail(RoomBeans.CodeMessage codeMessage) {
        if (this.getView() != null && codeMessage.getCode() == sendFailCode) {
            ToastUtil.showToast(codeMessage.getMessage());
        }
    }

    /**
     * Registered at the highest priority so this subscriber runs before others for the same event;
     * it re-checks whether the photo button should show.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = Integer.MAX_VALUE)
    public void onRoomJoinSuccess(RoomBeans.IntPair event) {
        if (this.getView() != null) {
            this.getView().setSendButtonVisible(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void broadcastSetRoomAdmin(RoomBeans.TimeValue event) {
        // Acts only when the event's timestamp value equals the current user's id, so only the
        // affected user's photo button is re-evaluated.
        if (event.getTimestamp() == ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId()) {
            if (this.getView() != null) {
                this.getView().setSendButtonVisible(true);
            }
        }
    }

    public void openImagePicker(SupportActivity activity) {
        Matisse.from(activity)
                .choose(MimeType.ofImage())
                .theme(R.style.Matisse_Dracula)
                .imageEngine(new GlideEngine())
                .forResult(imagePickRequestCode);
    }

    /**
     * The second flag comes from the view's activity-room throttle. When true, the message is
     * added to the local chat through addToLocalChat instead of being sent.
     */
    public void sendText(String message, boolean activityRoom) {
        CoreEvents.post(new FlowPayloads.ClosePayload());
        TalkMessage msg = new TalkMessage(this.getMyUserId());
        TalkBean chat = new TalkBean();
        // A matching link is sent as message and bean type 3 with the link copied into gameGlory.
        // Other text is type 0 with an empty gameGlory and a free flag of 0.
        if (this.isGameCenterLink(message)) {
            msg.setType(3);
            chat.setGameGlory(message);
            chat.setType(3);
        } else {
            chat.setGameGlory("");
            msg.setType(0);
            chat.setFreeFlag(0);
        }
        // This repeats the view's 30 or 120 limit as a final cut; for example, a 45-character
        // message from a non-admin is sent as its first 30 characters.
        int textLength = 30;
        if (ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomStatus()
                .isRoomOwner() || ServiceHelper.getService(RoomServiceApi
                .class).getRoomSession().getRoomStatus().isAdmin()) {
            textLength = 120;
        }
        char[] valueArray = message.toCharArray();
        if (valueArray.length > textLength) {
            String finalMsg = message.substring(0, textLength);
            message = finalMsg;
        }
        chat.setName(ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getName());
        chat.setIcon(ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getIcon());
        chat.setWealthLevel(ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getWealthLevel());
        chat.setCreateAt(ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getCreateAt());

        msg.setFlags(ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getFlag());
        msg.setFlags2(ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getFlag2());
        // The first-charge flag is bit 32 of the profile flags just copied onto the message.
        chat.setFirstCharge(ServiceHelper.getService(UserServiceApi.class).getUserSession().getFlags().hasBit(msg.getFlags(), 32L));
        msg.setData(chat);
        msg.setContent(message);
        msg.setType(msg.getType());
        if (activityRoom) {
            this.addToLocalChat(msg);
        } else {
            this.dispatchMessage(msg);
        }
    }


    /**
     * Closes the flow through the ClosePayload event, then uploads and sends the image if the file
     * exists.
     */
    public void sendImage(String imgFilePath) {
        CoreEvents.post(new FlowPayloads.ClosePayload());
        this.imageSender.sendImageIfExists(imgFilePath);
    }

    public void dispatchMessage(TalkMessage msg) {
        ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getTalkManager().sendChat(msg);
    }

    /**
     * @return whether the text is a game center jump link ending with a digit
     */
    public boolean isGameCenterLink(String msg) {
        // The message must be non-empty, or charAt throws; sendMessage guarantees this by
        // rejecting blank input. The values 48 to 57 are the character codes for the digits 0 to
        // 9.
        char last = msg.charAt(msg.length() - 1);
        return (msg.startsWith("http://gamecenter.qq.com/gcjump?appid=") || msg.startsWith("https://gamecenter.qq.com/gcjump?appid=")) && (last >= 48 && last <= 57);
    }
}
