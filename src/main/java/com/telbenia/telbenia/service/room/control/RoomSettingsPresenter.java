/*
 * Sends room-setting changes to the server and copies server pushes into local room state. Most
 * request methods post a Runnable to getDispatcher() that builds a request message, runs a
 * RoomCall and, in its callbacks, logs and posts a result or error event through CoreEvents.
 * searchPlayers, getIntimateHeartbeatConfig and changeRoomModel instead build and execute their
 * request directly in the caller's invocation. The @Subscribe handlers write pushed messages into
 * the inherited roomService (base info, and the admin and image lists behind getRoomGift()), then
 * post events or local chat lines. Request responses mostly post events without updating state;
 * loadImages and queryRoomImages are the ones that refresh stored image lists.
 */
package com.telbenia.telbenia.service.room.control;

import com.telbenia.telbenia.service.room.bean.TalkBean;
import com.telbenia.telbenia.service.room.bean.TalkMessage;
import com.telbenia.telbenia.service.user.model.TextDefaults;
import com.telbenia.rpc.FriendExtRequest;
import com.telbenia.rpc.RoomCall;
import com.telbenia.rpc.UserExtRequest2;
import com.dalsarel.KerryEnvironment;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.cache.PrioritizedRequestHandler;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.ui.ToastUtil;
import com.galdador.xhx.service.impl.R;
import app.room.ImageProtos;
import app.room.RoomMessages2;
import app.room.RoomMessages3;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collections;

public class RoomSettingsPresenter extends AbstractRoomModule implements RoomSeatInfoModule {
    /**
     * Receives the local chat lines built by sendTalkMessage; set once in the constructor.
     */
    private ChatActions view;

    public RoomSettingsPresenter(ChatActions chatActions) {
        this.view = chatActions;
    }

    @Override
    public void setRoomAdmin(final long playerId, final int adminType) {
        // The request is built and sent when the dispatcher runs this task, not directly by the
        // caller of setRoomAdmin.
        getDispatcher().post(new Runnable() {
            @Override
            public void run() {
                RoomMessages3.AdminToPlayer adminToPlayer = new RoomMessages3.AdminToPlayer();
                adminToPlayer.toPlayerId = playerId;
                adminToPlayer.adminType = adminType;
                Logger.debug("RoomService_settingLog", "setRoomAdmin-------playerId: %d, admintype: %d", new Object[]{Long.valueOf(adminToPlayer.toPlayerId), Integer.valueOf(adminToPlayer.adminType)});
                new RoomCall.SetRoomAdminCall(adminToPlayer) {
                    @Override
                    public void onResponse(RoomMessages3.PlayerAdminInfo playerAdminInfo, boolean fromCache) {
                        super.onResponse(playerAdminInfo, fromCache);
                        Logger.info("RoomService_settingLog", "setRoomAdmin-------success");
                        // adminType 10 selects the fixed literal toast text; any other value uses
                        // the room_set_admin_success resource string.
                        ToastUtil.showToast(adminType == 10 ? "\u53d6\u6d88\u6210\u529f" : KerryEnvironment.getString(R.string.room_set_admin_success));
                        // The stored admin list is not changed here; adminChangeEvent updates it
                        // when a RoomManagerInfo2 arrives.
                        CoreEvents.post(new RoomBeans.ReplyPayload());
                    }

                    @Override
                    public void onError(CoreException coreException, boolean fromCache) {
                        super.onError(coreException, fromCache);
                        Logger.info("RoomService_settingLog", "setRoomAdmin-------onError");
                        ToastUtil.showToast(coreException.getMessage());
                        // Failure both shows the message and posts it in a UrlPayload, so
                        // subscribers get the error text too.
                        CoreEvents.post(new RoomBeans.UrlPayload(coreException.getMessage()));
                    }
                }.execute();
            }
        });
    }

    @Override
    public void setReception(final String reception) {
        getDispatcher().post(new Runnable() {
            @Override
            public void run() {
                RoomMessages3.StringValue stringValue = new RoomMessages3.StringValue();
                stringValue.value = reception;
                Logger.info("RoomService_settingLog", " setReception---start");
                new RoomCall.SetReceptionCall(stringValue) {
                    @Override
                    public void onResponse(RoomMessages3.ReceptionStatusChange receptionStatusChange, boolean fromCache) {
                        super.onResponse(receptionStatusChange, fromCache);
                        Logger.info("RoomService_settingLog", " setReception---success");
                        // Only an event is posted; the stored reception text is written in
                        // receptionSetBack, not here.
                        CoreEvents.post(new RoomBeans.ExtraHolder(receptionStatusChange));
                    }

                    @Override
                    public void onError(CoreException coreException, PrioritizedRequestHandler<?, ?> prioritizedRequestHandler) {
                        Logger.info("RoomService_settingLog", " setReception---fail");
                        CoreEvents.post(new TextDefaults.DefaultedText(coreException.getMessage()));
                    }
                }.execute();
            }
        });
    }

    @Override
    public void setRoomNotice(final String notice) {
        getDispatcher().post(new Runnable() {
            @Override
            public void run() {
                RoomMessages3.NoticeRequest noticeRequest = new RoomMessages3.NoticeRequest();
                noticeRequest.notice = notice;
                Logger.info("RoomService_settingLog", " SetRoomNotice---start");
                new RoomCall.SetRoomNoticeCall(noticeRequest) {
                    @Override
                    public void onResponse(RoomMessages3.NoticeUpdate noticeUpdate, boolean fromCache) {
                        super.onResponse(noticeUpdate, fromCache);
                        Logger.info("RoomService_settingLog", " SetRoomNotice---success");
                        // The NoticeUpdate is passed on in a QualityHolder; no local notice value
                        // is written here.
                        CoreEvents.post(new RoomBeans.QualityHolder(noticeUpdate));
                    }

                    @Override
                    public void onError(CoreException coreException, PrioritizedRequestHandler<?, ?> prioritizedRequestHandler) {
                        Logger.info("RoomService_settingLog", " SetRoomNotice---fail");
                        CoreEvents.post(new TextDefaults.DefaultedText(coreException.getMessage()));
                    }
                }.execute();
            }
        });
    }

    @Override
    public void setRoomName(final String name) {
        getDispatcher().post(new Runnable() {
            @Override
            public void run() {
                RoomMessages3.NameInfo nameInfo = new RoomMessages3.NameInfo();
                nameInfo.name = name;
                Logger.info("RoomService_settingLog", " SetRoomName---start");
                new RoomCall.SetRoomNameCall(nameInfo) {
                    @Override
                    public void onResponse(RoomMessages3.RenameResult renameResult, boolean fromCache) {
                        super.onResponse(renameResult, fromCache);
                        Logger.info("RoomService_settingLog", " SetRoomName---success");
                        // The event is posted before the fixed literal toast is shown.
                        CoreEvents.post(new RoomBeans.ConfigHolder(renameResult));
                        ToastUtil.showToast("\u63d0\u4ea4\u6210\u529f");
                    }

                    @Override
                    public void onError(CoreException coreException, PrioritizedRequestHandler<?, ?> prioritizedRequestHandler) {
                        Logger.info("RoomService_settingLog", " SetRoomName---fail");
                        CoreEvents.post(new TextDefaults.DefaultedText(coreException.getMessage()));
                    }
                }.execute();
            }
        });
    }

    @Subscribe
    public void adminChangeEvent(RoomMessages3.RoomManagerInfo2 roomManagerInfo2) {
        // adminType 15 adds the player and every other value removes it. For 15 the player must be
        // a known room member: if findMemberById returns null for the pushed id, nothing is added.
        if (roomManagerInfo2.adminType == 15) {
            RoomMessages3.PlayerInfo3 playerInfo = roomService.getRoomDecor().findMemberById(roomManagerInfo2.playerId);
            // containsAdmin guards against duplicates, since addAdmin appends unconditionally.
            if (playerInfo != null && !roomService.getRoomGift().containsAdmin(playerInfo)) {
                roomService.getRoomGift().addAdmin(playerInfo);
            }
        } else {
            // removeAdmin drops only the first entry with this id and does nothing if none
            // matches.
            roomService.getRoomGift().removeAdmin(roomManagerInfo2.playerId);
        }
    }

    @Subscribe
    public void receptionSetBack(RoomMessages3.PlayerNobilityInfo playerNobilityInfo) {
        // Stores the text first, then posts it with the player id and adds it to the local chat
        // with freeFlag 3.
        roomService.getRoomBaseInfo().setReception(playerNobilityInfo.value);
        CoreEvents.post(new RoomBeans.TimedPayload(playerNobilityInfo.value, playerNobilityInfo.playerId));
        sendTalkMessage(playerNobilityInfo.value, 3);
    }

    @Subscribe
    public void broadcastRoomImage(RoomMessages3.FriendImageRef friendImageRef) {
        // The long imageId is narrowed to int, keeping only its low 32 bits; for example
        // 4294967297 becomes 1.
        roomService.getRoomBaseInfo().setImageId((int) friendImageRef.imageId);
        Logger.debug("RoomService_settingLog", "broadcastRoomImage --imageid:%d", Long.valueOf(friendImageRef.imageId));
        // The event is built with no arguments; the new id is held only in the stored base info.
        CoreEvents.post(new RoomBeans.ReportPayload());
    }

    @Subscribe
    public void broadcastRoomChairMode(RoomMessages3.PlayerRoomInfo playerRoomInfo) {
        Logger.debug("RoomService_settingLog", "BroadcastRoomChairMode --chairMode:%d", Integer.valueOf(playerRoomInfo.chairMode));
        // Stores chairMode and posts the same value in a StatusHolder.
        roomService.getRoomBaseInfo().setMode(playerRoomInfo.chairMode);
        CoreEvents.post(new RoomBeans.StatusHolder(playerRoomInfo.chairMode));
    }

    /**
     * Builds a type-1 chat entry for the current room id, with freeFlag in a TalkBean, and hands
     * it to the view's addToLocalChat; this method makes no request of its own.
     */
    public void sendTalkMessage(String content, int freeFlag) {
        TalkMessage talkMessage = new TalkMessage(roomService.getRoomBaseInfo().getRoomId());
        TalkBean talkBean = new TalkBean();
        talkBean.setFreeFlag(freeFlag);
        talkMessage.setData(talkBean);
        talkMessage.setContent(content);
        talkMessage.setType(1);
        this.view.addToLocalChat(talkMessage);
    }

    @Override
    public void searchPlayers(int page, int pageSize, String keyWord) {
        // Not posted to the dispatcher: the request is built and executed in the caller's
        // invocation.
        ImageProtos.SearchPlayersReq searchRequest = new ImageProtos.SearchPlayersReq();
        searchRequest.page = page;
        searchRequest.pageSize = pageSize;
        searchRequest.keyWord = keyWord;
        new UserExtRequest2.SearchPlayersRequest(searchRequest) {
            @Override
            public void onResponse(ImageProtos.SearchPlayersRsp searchResponse, boolean fromCache) {
                super.onResponse(searchResponse, fromCache);
                Logger.debug("searchPlayerData response  size->" + searchResponse.list.length);
                ArrayList arrayList = new ArrayList();
                // The response array is copied into a new ArrayList; an empty result still posts
                // an ItemListHolder with an empty list.
                Collections.addAll(arrayList, searchResponse.list);
                CoreEvents.post(new RoomBeans.ItemListHolder(arrayList));
            }

            @Override
            public void onError(CoreException coreException, boolean fromCache) {
                // Only super.onError runs, so no event is posted on failure.
                super.onError(coreException, fromCache);
            }
        }.execute();
    }

    @Override
    public void loadImages() {
        getDispatcher().post(new Runnable() {
            @Override
            public void run() {
                RoomMessages3.EmptyRequest9 emptyRequest9 = new RoomMessages3.EmptyRequest9();
                new RoomCall.GetRoomConfCall(emptyRequest9) {
                    @Override
                    public void onResponse(RoomMessages3.RoomInfo3 roomInfo3, boolean fromCache) {
                        super.onResponse(roomInfo3, fromCache);
                        // The image options are stored before ItemHolder is posted, so they are
                        // already replaced when the event goes out; a null images array leaves the
                        // options empty.
                        RoomSettingsPresenter.this.roomService.getRoomGift().setImageOptions(roomInfo3.images);
                        CoreEvents.post(new RoomBeans.ItemHolder(roomInfo3));
                    }

                    @Override
                    public void onError(CoreException coreException, boolean fromCache) {
                        super.onError(coreException, fromCache);
                    }
                }.execute();
            }
        });
    }

    @Override
    public void getIntimateHeartbeatConfig() {
        RoomMessages2.EmptyMessage2 emptyMessage2 = new RoomMessages2.EmptyMessage2();
        new FriendExtRequest.GetIntimateHeartbeatRequest(emptyMessage2) {
            @Override
            public void onResponse(RoomMessages2.HeartbeatInfo heartbeatInfo, boolean fromCache) {
                super.onResponse(heartbeatInfo, fromCache);
                Logger.debug("RoomService_settingLog", "getRoomIntimateHeartbeatConfig success=%s", heartbeatInfo.toString());
                // Both outcomes post a TextFlag: true with the two heartbeat values on success,
                // false alone on failure, so one subscriber handles either result.
                CoreEvents.post(new RoomBeans.TextFlag(true, heartbeatInfo.heartbeatMan, heartbeatInfo.heartbeatWoman));
            }

            @Override
            public void onError(CoreException coreException, PrioritizedRequestHandler<?, ?> prioritizedRequestHandler) {
                super.onError(coreException, prioritizedRequestHandler);
                Logger.info("RoomService_settingLog", "getRoomIntimateHeartbeatConfig fail");
                CoreEvents.post(new RoomBeans.TextFlag(false));
            }
        }.execute();
    }

    @Override
    public void queryRoomImages(final long friendId) {
        getDispatcher().post(new Runnable() {
            @Override
            public void run() {
                Logger.debug("RoomService_settingLog", "start queryRoomImages-friendId:%d", Long.valueOf(friendId));
                RoomMessages3.FriendRef friendRef = new RoomMessages3.FriendRef();
                friendRef.friendId = friendId;
                new RoomCall.RoomImageListCall(friendRef) {
                    @Override
                    public void onResponse(RoomMessages3.ImageList imageList, boolean fromCache) {
                        super.onResponse(imageList, fromCache);
                        Logger.info("RoomService_settingLog", " queryRoomImages-success " + imageList.images.length);
                        for (RoomMessages3.ImageInfo imageInfo : imageList.images) {
                            Logger.debug("RoomService_settingLog", " roomImage:" + imageInfo);
                        }
                        // setRoomImages appends an entry with imageId 0 to the stored list, but
                        // the event gets the raw array; with 3 images the stored list holds 4
                        // entries while ArrayPayload holds 3.
                        RoomSettingsPresenter.this.roomService.getRoomGift().setRoomImages(imageList.images);
                        CoreEvents.post(new RoomBeans.ArrayPayload(imageList.images));
                    }

                    @Override
                    public void onError(CoreException coreException, PrioritizedRequestHandler<?, ?> prioritizedRequestHandler) {
                        Logger.debug("RoomService_settingLog", " queryRoomImages-errorcode:%d,errorMsg:%s", Integer.valueOf(coreException.getErrorCode()), coreException.getMessage());
                        // Posts the same LabelPair event type that changeRoomImages uses on
                        // failure, carrying the error code and message.
                        CoreEvents.post(new RoomBeans.LabelPair(coreException.getErrorCode(), coreException.getMessage()));
                    }
                }.execute();
            }
        });
    }

    @Override
    public void changeRoomImages(final long friendId, final long imageId) {
        getDispatcher().post(new Runnable() {
            @Override
            public void run() {
                Logger.debug("RoomService_settingLog", "start changeRoomImages-imageId:%d", Long.valueOf(imageId));
                RoomMessages3.FriendImageKey friendImageKey = new RoomMessages3.FriendImageKey();
                friendImageKey.imageId = imageId;
                friendImageKey.friendId = friendId;
                new RoomCall.ChangeRoomImageCall(friendImageKey) {
                    @Override
                    public void onResponse(RoomMessages3.EmptyAck emptyAck, boolean fromCache) {
                        super.onResponse(emptyAck, fromCache);
                        // Success only logs; the stored image id changes when broadcastRoomImage
                        // handles a FriendImageRef.
                        Logger.info("RoomService_settingLog", " changeRoomImages-success ");
                    }

                    @Override
                    public void onError(CoreException coreException, PrioritizedRequestHandler<?, ?> prioritizedRequestHandler) {
                        Logger.debug("RoomService_settingLog", " changeRoomImages-errorcode:%d,errorMsg:%s", Integer.valueOf(coreException.getErrorCode()), coreException.getMessage());
                        CoreEvents.post(new RoomBeans.LabelPair(coreException.getErrorCode(), coreException.getMessage()));
                    }
                }.execute();
            }
        });
    }

    @Override
    public void setPresident(final long playerId, final int opt) {
        getDispatcher().post(new Runnable() {
            @Override
            public void run() {
                Logger.info("RoomService_settingLog", "setPresident");
                RoomMessages3.PlayerOption playerOption = new RoomMessages3.PlayerOption();
                playerOption.playerId = playerId;
                playerOption.opt = opt;
                new RoomCall.SetPresenterCall(playerOption) {
                    @Override
                    public void onResponse(RoomMessages3.EmptyQuery3 emptyQuery3, boolean fromCache) {
                        super.onResponse(emptyQuery3, fromCache);
                        Logger.info("RoomService_settingLog", "setPresident-success");
                        // opt 1 and 2 each post a fixed literal text; any other opt value posts no
                        // text.
                        if (1 == opt) {
                            CoreEvents.post(new TextDefaults.DefaultedText(false, "\u8bbe\u7f6e\u6210\u529f"));
                        } else if (2 == opt) {
                            CoreEvents.post(new TextDefaults.DefaultedText(false, "\u5df2\u89e3\u9664"));
                        }
                        // MixedPayload is posted on every success whatever opt is, with true, a
                        // null second argument, the player id and opt.
                        CoreEvents.post(new RoomBeans.MixedPayload(true, null, playerId, opt));
                    }

                    @Override
                    public void onError(CoreException coreException, boolean fromCache) {
                        super.onError(coreException, fromCache);
                        Logger.debug("RoomService_settingLog", "setPresident-errorcode:%d,errorMsg:%s", Integer.valueOf(coreException.getErrorCode()), coreException.getMessage());
                        // Failure only shows a toast; unlike success, no event is posted.
                        ToastUtil.showToast(coreException.getMessage());
                    }
                }.execute();
            }
        });
    }

    @Override
    public void changeRoomModel(int model) {
        RoomMessages3.GameModelConfig gameModelConfig = new RoomMessages3.GameModelConfig();
        gameModelConfig.model = model;
        // Executed directly, not through the dispatcher; success posts an empty ResetPayload and
        // failure posts the message as DefaultedText.
        new RoomCall.ChangeRoomModelCall(gameModelConfig) {
            @Override
            public void onResponse(RoomMessages3.SuccessReply successReply, boolean fromCache) {
                super.onResponse(successReply, fromCache);
                CoreEvents.post(new RoomBeans.ResetPayload());
            }

            @Override
            public void onError(CoreException coreException, boolean fromCache) {
                super.onError(coreException, fromCache);
                Logger.debug("RoomService_settingLog", "requestChangeRoomModel-errorCode:%d,errorMsg:%s", Integer.valueOf(coreException.getErrorCode()), coreException.getMessage());
                CoreEvents.post(new TextDefaults.DefaultedText(coreException.getMessage()));
            }
        }.execute();
    }
}
