/*
 * Keeps the app's gift catalogue and gift traffic in step with the server. onStart builds the
 * managers and subscribes to seven push types; onLogin, room joins and some system-config updates
 * fetch the gift config, banners, dynamic ids, bind-phone gifts and per-room gift ids. A config
 * response becomes GiftsBean objects with CDN URLs, which are cached by id, queued for download,
 * filtered into the category-1 list and mapped to their allowed quantities. Push messages pass
 * through onPush to handlers that look up cached gifts and post animation or chat events. Send,
 * transfer and buy calls are asynchronous requests whose callbacks post success or error events,
 * and onStart must run first because those callbacks use the managers it creates.
 */
package com.telbenia.telbenia.service.gift;

import android.text.TextUtils;

import com.telbenia.telbenia.service.app.AppDataHolder;
import com.telbenia.telbenia.service.app.AppProvider;
import com.telbenia.telbenia.service.app.config.HostConfigProvider;
import com.telbenia.telbenia.service.gift.data.GiftAnimBean;
import com.telbenia.telbenia.service.gift.data.GiftWallBean;
import com.telbenia.telbenia.service.gift.data.GiftsBean;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.bean.TalkBean;
import com.telbenia.telbenia.service.room.bean.TalkMessage;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.telbenia.service.user.model.TextDefaults;
import com.telbenia.telbenia.service.user.model.UserEvents;
import com.telbenia.telbenia.service.user.model.UserRecords;
import com.telbenia.app.room.enter.EnterRoomKit;
import com.telbenia.rpc.GiftExtRequest;
import com.telbenia.rpc.GiftExtRequest2;
import com.telbenia.rpc.RoomCall;
import com.telbenia.rpc.UserExtRequest2;
import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.connect.PushDispatcher;
import com.dalvenix.core.connect.PushListener;
import com.dalvenix.core.http2.CachePolicy;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.cache.PrioritizedRequestHandler;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.service.BaseService;
import com.dalvenix.core.service.DependsOn;
import com.dalvenix.core.service.ManagedService;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.ArrayUtils;

import app.room.GiftMessages;
import app.room.ImageProtos;
import app.room.PkMessages;
import app.room.RoomMessages3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@DependsOn(dependencies = {AppProvider.class})
public class GiftService extends BaseService implements GiftService2, PushListener {
    // Created in onStart as a RoomGiftManager. Every gift-config response that has gifts replaces
    // its list with the category-1 gifts.
    private BijouDataManager mBijouDataManager;
    private BannerConfigManager2 bannerConfigManager;
    // Shared store that the config, dynamic-id and quantity updates all write to. The push
    // handlers read gift beans from it by id, and the download manager reports to it as its
    // listener.
    private GiftManager mGiftDataManager;
    // Process-wide download manager taken from getInstance, so it is shared rather than owned by
    // this service.
    private GiftDownloadManager mGiftDownloadManager;
    // Gift items from the most recent config response, replaced whole on each response and null
    // until the first one arrives.
    private List<GiftMessages.GiftItem> mGiftList;
    private NewUserGiftManagerImpl mNewUserGiftManager;
    // Filled by queryBindPhoneGift through applyConfig and exposed as a GiftTag by
    // getBindPhoneGiftManager.
    private GiftListHolder mBindPhoneGiftManager;

    //房间礼物列表
    private Map<Long, List<Integer>> mRoomGiftListMap = new HashMap<>();
    //礼物数量列表
    private Map<Integer, List<Integer>> mGiftNumListMap = new HashMap<>();
    //礼物配置列表
    private Map<Integer, GiftsBean> mGiftBeanMap = new HashMap<>();

    private static final String TAG = "GiftService";
    // Download subdirectory shared by the bulk config download and the on-demand animation
    // download, so both write to the same place.
    private static final String SUB_PATH = "gift";


    // Starts as an empty message, so getOnlineFlower returns a non-null object before any data
    // arrives. The 100120 push and the queryFlower response both replace this reference whole
    // rather than merging into it.
    private RoomMessages3.GiftLimit mOnlineFlower = new RoomMessages3.GiftLimit();
    // Both balance codes are checked together in sendGift, sendBatchGift and buyGift, and either
    // one takes the same branch.
    private static final int ERROR_CODE_NO_MONEY_1 = 32002;
    private static final int ERROR_CODE_NO_MONEY_2 = 32001;

    // Checked only in sendGift, where the error text is split on the marker by showGiftMessage
    // instead of being shown as it is.
    private static final int ERROR_CODE_SENSITIVE_WORD = 31073;


    // Managers are created before the push listeners are registered, so a handler fired by a push
    // always finds mGiftDataManager set. The three maps are cleared so that a restart does not
    // keep data from an earlier session.
    @Override
    public void onStart(ManagedService... dependences) {
        super.onStart(dependences);
        Logger.info(TAG, "GiftService onStart");

        mGiftDownloadManager = GiftDownloadManager.getInstance();

        mGiftDataManager = new GiftManager();
        mBindPhoneGiftManager = new GiftListHolder();

        // Download results flow into the same GiftManager that the config callbacks fill, so
        // downloads and config data stay in one store.
        mGiftDownloadManager.setGiftListener(mGiftDataManager);

        mNewUserGiftManager = new NewUserGiftManagerImpl();

        mBijouDataManager = new RoomGiftManager();
        bannerConfigManager = new BannerConfigManager();

        mRoomGiftListMap.clear();
        mGiftNumListMap.clear();

        mGiftBeanMap.clear();

        // Each call pairs a push type id with the message class it decodes into. 400101 and 400103
        // share GiftBroadcastList but reach different handlers, and 400101 is the only one of the
        // two that checks for null and filters by room.
        PushDispatcher.getInstance().registerPushListener(this, 400101, GiftMessages.GiftBroadcastList.class);
        PushDispatcher.getInstance().registerPushListener(this, 100120, RoomMessages3.GiftLimit.class);
        PushDispatcher.getInstance().registerPushListener(this, 100121, RoomMessages3.GiftSenderInfo.class);
        PushDispatcher.getInstance().registerPushListener(this, 400102, GiftMessages.GiftRecord.class);
        PushDispatcher.getInstance().registerPushListener(this, 400103, GiftMessages.GiftBroadcastList.class);
        PushDispatcher.getInstance().registerPushListener(this, 700003, PkMessages.PkResult.class);
        PushDispatcher.getInstance().registerPushListener(this, 400200, GiftMessages.BannerLayout.class);
    }


    // Routes on the registered type id, and unregistered types fall through to default and are
    // ignored. The handlers for 400103, 700003 and 400200 cast without any instanceof check,
    // relying on the class registered in onStart.
    @Override
    public void onPush(int type, MessageNano data, Map<String, String> ext) {
        Logger.info(TAG, "GiftBroadcast success id = " + type);

        switch (type) {
            case 400101: //送礼广播
                handleGiftBroadcast400101(data);
                break;
            case 100120: //礼物在线鲜花
                handleOnlineFlower(data);
                break;
            case 100121: //送花动画
                handleFlowerBroadcast(data);
                break;
            case 400102: //神秘礼物广播
                handleMagicGift(data);
                break;

            case 400103:
                handleGiftBroadcast400103(data);

                break;

            case 700003:
                handleGiftNotice700003(data);
                break;

            case 400200:
                handleSpecialGift400200(data);
                break;

            default:
                break;
        }
    }



    // Starts several independent requests without waiting for their results. The current key is
    // reset synchronously, before any of those responses can arrive.
    @Override
    public void onLogin() {
        super.onLogin();
        Logger.info(TAG, "GiftService onLogin");
        reqGiftConfig();
        reqBannerConfig();

        // Scene 2 means a successful response posts only TickEvent(1) and not BindPhoneGiftEvent.
        queryGiftDynamicIds();
        //请求绑定有礼商品信息
        queryBindPhoneGift(2);

        //重置专属礼物后台返回的key
        mGiftDataManager.resetCurrentKey();
    }

    @Override
    public GiftDataManager getGiftDataManager() {
        return mGiftDataManager;
    }

    @Override
    public NewUserGiftManager getNewUserGiftManager() {
        return mNewUserGiftManager;
    }

    // Not part of the GiftService2 interface. It returns the holder typed as GiftTag.
    public GiftTag getBindPhoneGiftManager() {
        return mBindPhoneGiftManager;
    }

    // Sends one gift entry, receiver and count as a transfer. A response whose flag is false posts
    // nothing at all, while an error posts a failure event with the error text and a null payload.
    @Override
    public void transferGift(int giftId, long receiverId, int giftNum) {
        Logger.debug(TAG, "transferGift giftId=%d, receiverId=%d, num=%d", giftId, receiverId, giftNum);
        GiftMessages.GiftInfo2 giftInfo = new GiftMessages.GiftInfo2();
        giftInfo.giftEntry = giftId;
        giftInfo.toId = receiverId;
        giftInfo.giftNum = giftNum;

        new GiftExtRequest2.TransferGiftRequest(giftInfo) {
            @Override
            public void onResponse(GiftMessages.GiftSendInfo response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                Logger.debug(TAG, "transferGift success %b", response.flag);
                if (response.flag) {
                    postEvent(new GiftResult.GiftUpdateEvent(true, "转赠成功", response));
                }
            }

            @Override
            public void onError(CoreException error, boolean isFromCache) {
                super.onError(error, isFromCache);
                Logger.warn(TAG, "transferGift error %s ", error.getMessage());
                postEvent(new GiftResult.GiftUpdateEvent(false, error.getMessage(), null));
            }
        }.execute();
    }

    @Override
    public BijouDataManager getBijouDataManager() {
        return mBijouDataManager;
    }

    @Override
    public BannerConfigManager2 getBannerConfigManager() {
        return bannerConfigManager;
    }

    // The request carries an empty message. A response with a list replaces the data manager's URL
    // infos, and a null response or null list leaves the previous infos in place.
    public void queryGiftDynamicIds() {
        Logger.info(TAG, "queryGiftDynamicIds");
        GiftMessages.EmptyResponse2 request = new GiftMessages.EmptyResponse2();
        new GiftExtRequest2.GetGiftDynamicRequest(request) {
            @Override
            public void onResponse(GiftMessages.ItemList response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                Logger.info(TAG, "queryGiftDynamicIds success " + (response == null ? " is null" : " " + response.toString()));
                if (response != null && response.list != null) {
                    mGiftDataManager.setGiftUrlInfos(Arrays.asList(response.list));
                }
            }

            @Override
            public void onError(CoreException error, boolean isFromCache) {
                super.onError(error, isFromCache);
                Logger.warn(TAG, "queryGiftDynamicIds error %s", error.getMessage());
            }
        }.execute();
    }

    // Stores the returned gift ids under the roomId it was called with, which the callback
    // captures.
    @Override
    public void queryRoomGift(long roomId) {
        GiftMessages.RoomIdInfo request = new GiftMessages.RoomIdInfo();
        request.roomId = roomId;

        new GiftExtRequest2.GetRoomGiftRequest(request) {
            @Override
            public void onResponse(GiftMessages.RoomIdList response, boolean isFromCache) {
                super.onResponse(response, isFromCache);

                //房间礼物列表
                Integer[] ints = ArrayUtils.toIntegerArray(response.list);
                // A null or empty list neither stores nor posts anything, so any earlier entry for
                // this room stays in effect. For example, a response of {3, 7} stores [3, 7] and
                // posts one IdListHolder carrying that same list.
                if (null != ints && ints.length > 0) {
                    List<Integer> bigRoomIds = new ArrayList<>();
                    bigRoomIds.clear();
                    bigRoomIds.addAll(Arrays.asList(ints));

                    if (bigRoomIds.size() > 0) {
                        mRoomGiftListMap.put(roomId, bigRoomIds);
                        postEvent(new AppDataHolder.IdListHolder(bigRoomIds));
                    }

                }

            }

            @Override
            public void onError(CoreException error, boolean isFromCache) {
                super.onError(error, isFromCache);
                Logger.warn(TAG, "queryRoomGift error %s", error.getMessage());
            }
        }.execute();
    }

    // Returns null for a room that was never queried or whose responses were always empty.
    @Override
    public List<Integer> getGiftListFromRoomId(long roomId) {
        if (mRoomGiftListMap != null)
            return mRoomGiftListMap.get(roomId);
        else return null;
    }

    // Returns null when the id is absent from every config received so far.
    @Override
    public GiftsBean getIdGiftBean(int id) {
        //根据礼物id
        if (mGiftBeanMap != null && mGiftBeanMap.containsKey(id)) {
            return mGiftBeanMap.get(id);
        }
        return null;
    }

    /**
     * 送礼成功,价格不低于100000时发送上报事件
     */
    public void sendGiftSuccess(int id) {
        // getIdGiftBean returns null for ids not in the loaded config, and such ids post nothing.
        // The bound is inclusive: a price of exactly 100000
        // posts the report event.
        GiftsBean bean = getIdGiftBean(id);
        if (bean != null && bean.getPrice() >= 100000) {
            postEvent(new EnterRoomKit.ReportToken());

        }

    }

    /**
     * 请求绑定有礼商品信息
     */
    public void queryBindPhoneGift(final int scene) {
        // Sends an empty request. Scene 1 adds a BindPhoneGiftEvent before the TickEvent(1); any
        // other scene, such as the 2 used by onLogin, posts only the tick. Failures post
        // TickEvent(0), so listeners hear an outcome either way.
        Logger.info(TAG, "queryBindPhoneGift");
        ImageProtos.GetBindPhoneItemReq request = new ImageProtos.GetBindPhoneItemReq();
        new UserExtRequest2.GetBindPhoneItemRequest(request) {
            @Override
            public void onResponse(ImageProtos.GetBindPhoneItemRsp response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                // A null response or a null list posts no event at all, neither a success tick nor
                // a failure tick.
                if (null != response && response.list != null) {
                    mBindPhoneGiftManager.applyConfig(response);
                    if (scene == 1) {
                        CoreEvents.post(new UserEvents.BindPhoneGiftEvent());
                    }
                    CoreEvents.post(new UserEvents.TickEvent(1));
                }
            }

            @Override
            public void onError(CoreException error, PrioritizedRequestHandler<?, ?> handler) {
                super.onError(error, handler);
                CoreEvents.post(new UserEvents.TickEvent(0));

            }
        }.execute();
    }

    // Called from onLogin, onRoomJoinSuccess and onSystemConfigUpdate with type 1. The response
    // steps run in a fixed order: store the items, set the categories, build beans, cache them by
    // id, download them, refresh the category-1 list, parse new-user gifts, post the success event
    // and rebuild the quantity map.
    @Override
    public void reqGiftConfig() {
        Logger.info(TAG, "getGiftConfig");
        GiftMessages.EmptyRequest2 request = new GiftMessages.EmptyRequest2();
        new GiftExtRequest.GetGiftConfigRequest(request) {
            @Override
            public void onResponse(GiftMessages.RewardConfig response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                Logger.info(TAG, "GetGiftConfig response success " + (response == null ? " response is null" : " gift size is " + response.gifts.length));
                if (response != null) {
                    mGiftList = Arrays.asList(response.gifts);
                    mGiftDataManager.setGiftCategories(Arrays.asList(response.classifyList));

                    List<GiftsBean> giftsBeanList = buildGiftBeans(mGiftList);
                    // Entries are added or overwritten here and never removed, so an id left out
                    // of a newer config keeps its earlier bean.
                    cacheGiftBeans(giftsBeanList);
                    downloadGifts(giftsBeanList);
                    updateBijouGifts(giftsBeanList);
                    mNewUserGiftManager.parseNewUserGifts(response);

                    postEvent(new GiftResult.GiftBasicEvent(true, "下载成功"));

                    // The quantity map is rebuilt only after GiftBasicEvent has been posted.
                    updateGiftNumMap(mGiftList);
                }
            }

            @Override
            public void onError(CoreException error, boolean isFromCache) {
                super.onError(error, isFromCache);
                Logger.error(TAG, "GetGiftConfig response error = " + error.getMessage());
                postEvent(new GiftResult.GiftBasicEvent(false, error.getMessage()));
            }


        }.execute();

    }

    // Banner loading is delegated entirely to the banner manager's refresh.
    public void reqBannerConfig() {
        bannerConfigManager.refresh();
    }


    // On success, sendGiftSuccess uses the giftId argument, so the price report can fire even when
    // the response is null. The success event and the message update need a non-null response.
    @Override
    public void sendGift(long receiverId, int giftId, int giftNum, final String msg) {
        Logger.info(TAG, "sendGift receiverId= " + receiverId + " giftId= " + giftId + " giftNum= " + giftNum);
        GiftMessages.GiftSingleMsg giftRequest = new GiftMessages.GiftSingleMsg();
        giftRequest.toId = receiverId;
        giftRequest.giftEntry = giftId;
        giftRequest.giftNum = giftNum;
        giftRequest.msg = msg;
        new GiftExtRequest2.PresentRequest(giftRequest) {
            @Override
            public void onResponse(GiftMessages.GiftSendMsg response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                Logger.info(TAG, "sendGift success gift " + (response == null ? "is null" : response.id));
                sendGiftSuccess(giftId);
                if (response != null) {
                    postEvent(new GiftResult.BijouEvent(true, "发送成功", response));
                    updateGiftMessage(giftId, msg);
                }
            }

            @Override
            public void onError(CoreException error, boolean isFromCache) {
                super.onError(error, isFromCache);
                Logger.error(TAG, "sendGift error gift id = " + giftId + " msg= " + error.getMessage());
                //需要区分余额不足和敏感词
                if (error.getErrorCode() == ERROR_CODE_NO_MONEY_1 || error.getErrorCode() == ERROR_CODE_NO_MONEY_2) {
                    postEvent(new UserRecords.ValueRecord());
                    postEvent(new TextDefaults.DefaultedText(error.getMessage()));
                } else if (error.getErrorCode() == ERROR_CODE_SENSITIVE_WORD) {
                    showGiftMessage(error.getMessage());
                } else {
                    postEvent(new TextDefaults.DefaultedText(error.getMessage()));
                }

            }

        }.execute();
    }

    // The receiver list is converted to a long array for the batch request. On error this path
    // posts NoMoneyEvent for the balance codes, unlike sendGift, which posts ValueRecord plus text
    // and has no sensitive-word branch.
    @Override
    public void sendBatchGift(List<Long> receiverIds, int giftId, int giftNum, final String msg) {
        Logger.info(TAG, "sendGift receiverId= " + (receiverIds == null ? "null" : receiverIds.size()) + " giftId= " + giftId + " giftNum= " + giftNum);
        // A null or empty receiver list returns before any request is built, so no event of any
        // kind is posted.
        if (null == receiverIds || receiverIds.size() == 0)
            return;
        GiftMessages.GiftBatchMsg giftRequest = new GiftMessages.GiftBatchMsg();
        giftRequest.toIds = toLongArray(receiverIds);
        giftRequest.giftEntry = giftId;
        giftRequest.giftNum = giftNum;
        giftRequest.msg = msg;
        new GiftExtRequest2.BatchPresentRequest(giftRequest) {
            @Override
            public void onResponse(GiftMessages.GiftSendMsg response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                Logger.info(TAG, "sendBatchGift success gift " + (response == null ? "is null" : response.name));
                sendGiftSuccess(giftId);
                if (response != null) {
                    postEvent(new GiftResult.BijouEvent(true, "发送成功", response));
                    updateGiftMessage(giftId, msg);
                }
            }

            @Override
            public void onError(CoreException error, boolean isFromCache) {
                super.onError(error, isFromCache);
                Logger.error(TAG, "sendGift error gift id = " + giftId + " msg= " + error.getMessage());
                if (error.getErrorCode() == ERROR_CODE_NO_MONEY_1 || error.getErrorCode() == ERROR_CODE_NO_MONEY_2) {
                    postEvent(new UserRecords.NoMoneyEvent());
                } else {
                    postEvent(new TextDefaults.DefaultedText(error.getMessage()));
                }
            }

        }.execute();
    }


    // A successful response with info replaces mOnlineFlower, then posts FlowerHolder through
    // postEvent and OnlineFlowerHolder through CoreEvents.post. A null response or missing info
    // changes nothing.
    @Override
    public void queryFlower() {
        Logger.info(TAG, "queryFlower");
        RoomMessages3.EmptyNotice3 request = new RoomMessages3.EmptyNotice3();
        new RoomCall.GetFlowerInfoCall(request) {

            @Override
            public void onResponse(RoomMessages3.InfoWrapper response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info(TAG, "queryFlower success " + (response == null ? " is null" : String.valueOf(response.info)));
                if (response != null && response.info != null) {
                    setOnlineFlower(response.info);
                    postEvent(new GiftResult.FlowerHolder(response.info));
                    CoreEvents.post(new GiftResult.OnlineFlowerHolder(response.info));
                }
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.error(TAG, "queryFlower error = " + error.getMessage());
            }

        }.execute();

    }

    // Sends one flower request to all the target ids. An empty array sends nothing and posts
    // nothing.
    @Override
    public void sendFlower(long[] receiverIds) {
        Logger.info(TAG, "sendFlower receiverIds " + receiverIds.length);
        if (receiverIds.length > 0) {
            RoomMessages3.TargetIds request = new RoomMessages3.TargetIds();
            request.targetIds = receiverIds;
            new RoomCall.PresentFlowerCall(request) {

                @Override
                public void onResponse(RoomMessages3.EmptyMessage8 response, boolean fromCache) {
                    super.onResponse(response, fromCache);
                    Logger.info(TAG, "sendFlower success " + response.toString());
                    postEvent(new GiftResult.GiftSimpleEvent(true, "发送鲜花成功"));
                    // After a successful send the flower state is fetched again, so mOnlineFlower
                    // and the listeners receive the server's updated counts.
                    queryFlower();
                }

                @Override
                public void onError(CoreException error, boolean fromCache) {
                    super.onError(error, fromCache);
                    Logger.info(TAG, "sendFlower error " + error.getMessage());
                    postEvent(new GiftResult.GiftSimpleEvent(false, error.getMessage()));
                }
            }.execute();

        }
    }

    @Override
    public RoomMessages3.GiftLimit getOnlineFlower() {
        return mOnlineFlower;
    }

    //建立礼物id和礼物对象的映射
    private void cacheGiftBeans(List<GiftsBean> giftsBeanList) {

        // Keys each bean by its config item's giftId. If ids repeat within one list, the later
        // bean overwrites the earlier one.
        for (GiftsBean giftsBean : giftsBeanList) {
            mGiftBeanMap.put(giftsBean.getGiftConfigItem().giftId, giftsBean);
        }
        Logger.info(TAG, "mGiftBeanMap size =" + mGiftBeanMap.size());
    }

    // A null list is skipped. Otherwise the whole list goes to the download manager under
    // SUB_PATH.
    private void downloadGifts(List<GiftsBean> giftsBeanList) {
        if (giftsBeanList != null) {
            mGiftDownloadManager.startDownload(giftsBeanList, SUB_PATH);
        }
    }

    // Each URL is built as CDN host + "/" + path + "?v=" + version. For example, host h, imageUrl
    // a.png and version 3 give h/a.png?v=3. The icon and small-animation URLs are always set,
    // activity marks only when their path is non-empty, and the multi-animation URL only for
    // giftType 1.
    private List<GiftsBean> buildGiftBeans(List<GiftMessages.GiftItem> giftItems) {
        List<GiftsBean> giftsBeanList = new ArrayList<>();
        for (GiftMessages.GiftItem configItem : giftItems) {
            GiftsBean giftsBean = new GiftsBean(configItem);
            giftsBean.setGetWay(configItem.getWay);
            giftsBean.setGiftIcon(HostConfigProvider.getCdnHost() + "/" + configItem.imageUrl + "?v=" + configItem.version);
            giftsBean.setSmallAnimUrl(HostConfigProvider.getCdnHost() + "/" + configItem.imgSmallAnim + "?v=" + configItem.version);
            if (!TextUtils.isEmpty(configItem.getActivitMark)) {
                giftsBean.setActivtMarkUrl(HostConfigProvider.getCdnHost() + "/" + configItem.getActivitMark + "?v=" + configItem.version);
            }
            if (!TextUtils.isEmpty(configItem.getActivitMark2)) {
                giftsBean.setActivtMarkTwoUrl(HostConfigProvider.getCdnHost() + "/" + configItem.getActivitMark2 + "?v=" + configItem.version);
            }

            if (configItem.giftType == 1) {
                giftsBean.setMutAnimationUrl(HostConfigProvider.getCdnHost() + "/" + configItem.mutAnimationUrl + "?v=" + configItem.version);
            }
            giftsBeanList.add(giftsBean);

            Logger.verbose(TAG, "GiftConfigItem is %s", configItem.toString());
        }
        return giftsBeanList;
    }

    // Each successful room join refetches the gift config and the flower state.
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onRoomJoinSuccess(RoomBeans.IntPair event) {
        Logger.info(TAG, "onRoomJoinSuccess");
        reqGiftConfig();
        queryFlower();
    }

    // Type 1 refetches the config and this room's gift ids, type 3 refetches only the room gift
    // ids, and a null holder, null type info or any other type does nothing.
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onSystemConfigUpdate(AppDataHolder.InfoHolder holder) {
        Logger.info(TAG, "onSystemConfigUpdate");
        if (holder != null && holder.getTypeInfo() != null && holder.getTypeInfo().type == 1) {
            reqGiftConfig();
            reloadRoomGifts();
        } else if (holder != null && holder.getTypeInfo() != null && holder.getTypeInfo().type == 3) {
            reloadRoomGifts();
        }
    }

    // Reads the current room id from the room service's session and queries the gift ids for that
    // room.
    private void reloadRoomGifts() {
        long roomId = ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomId();
        queryRoomGift(roomId);
    }

    /**
     * 大小房间普通礼物广播
     */
    private void handleGiftBroadcast400103(MessageNano data) {
        // Every message in the list posts its own GiftAnimNotice, whatever room it names.
        GiftMessages.GiftBroadcastList broadcastList = (GiftMessages.GiftBroadcastList) data;
        for (GiftMessages.GiftMessage giftMessage : broadcastList.giftBroadcast) {
            GiftsBean giftsBean = mGiftDataManager.getGift(giftMessage.giftEntry);
            GiftAnimBean giftAnimBean = GiftAnimConverter.toGiftAnimFromSend(giftMessage, giftsBean);
            postEvent(new GiftResult.GiftAnimNotice(giftAnimBean));
        }
    }

    //PK通知
    private void handleGiftNotice700003(MessageNano data) {
        // Forwards the PK result unchanged inside a GiftRecordHolder.
        PkMessages.PkResult pkResult = (PkMessages.PkResult) data;
        postEvent(new GiftResult.GiftRecordHolder(pkResult));
    }

    /**
     * 特殊礼物广播
     */
    private void handleSpecialGift400200(MessageNano data) {
        // Forwards the banner layout unchanged inside a GiftPayloadHolder.
        GiftMessages.BannerLayout bannerLayout = (GiftMessages.BannerLayout) data;
        postEvent(new GiftResult.GiftPayloadHolder(bannerLayout));
    }

    /**
     * 大小房间普通礼物广播
     */
    private void handleGiftBroadcast400101(MessageNano data) {
        // Messages with type true are posted one at a time as timed holders. Messages with type
        // false are collected and posted together as one list at the end. For example, types true,
        // false, false give one GiftAnimTimedHolder and then one GiftAnimListHolder holding two
        // beans.
        if (data == null) {
            return;
        }
        if (data instanceof GiftMessages.GiftBroadcastList) {
            GiftMessages.GiftBroadcastList broadcastList = (GiftMessages.GiftBroadcastList) data;
            List<GiftAnimBean> list = new ArrayList<>();
            for (GiftMessages.GiftMessage message : broadcastList.giftBroadcast) {
                GiftsBean giftsBean = mGiftDataManager.getGift(message.giftEntry);
                GiftAnimBean animBean = GiftAnimConverter.toGiftAnimFromSend(message, giftsBean);
                // A failed conversion returns from the whole handler. Later messages in the same
                // list are skipped, and beans already collected in the list are never posted.
                if (animBean == null) {
                    Logger.error(TAG, "GiftBroad is error,  gift id is " + message.giftEntry);
                    return;
                }
                Logger.info(TAG, "giftBroadcast is all room show " + message.type);
                // The current room id is read again for each message. Only messages for that room
                // also post a GiftSendHolder through CoreEvents.post.
                long roomId = ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomId();
                if (message.roomId == roomId) {
                    CoreEvents.post(new GiftResult.GiftSendHolder(message));
                }
                if (message.type == true) {
                    //小房间
                    postEvent(new GiftResult.GiftAnimTimedHolder(animBean, message.id, message.receiveId));
                } else {
                    //个人房
                    list.add(animBean);
                }
                // Gifts whose bean type is 11 also post a GiftAnimResult, in addition to the timed
                // or list event.
                if (giftsBean.getType() == 11) {
                    postEvent(new GiftResult.GiftAnimResult(animBean, message.type));
                }
            }
            if (!list.isEmpty()) {
                postEvent(new GiftResult.GiftAnimListHolder(list));
            }
        }
    }

    /**
     * 礼物在线鲜花
     */
    private void handleOnlineFlower(MessageNano data) {
        // Anything other than a GiftLimit is ignored. A valid one replaces mOnlineFlower before
        // FlowerHolder is posted, so listeners reading getOnlineFlower already see the new value.
        if (data == null) {
            return;
        }
        if (data instanceof RoomMessages3.GiftLimit) {
            RoomMessages3.GiftLimit giftLimit = (RoomMessages3.GiftLimit) data;
            Logger.verbose(TAG, "send online flower broadcast event", giftLimit.toString());
            setOnlineFlower(giftLimit);
            postEvent(new GiftResult.FlowerHolder(giftLimit));
        }
    }

    /**
     * 送花动画
     */
    private void handleFlowerBroadcast(MessageNano data) {
        if (data == null) {
            return;
        }
        if (data instanceof RoomMessages3.GiftSenderInfo) {
            RoomMessages3.GiftSenderInfo userInfo = (RoomMessages3.GiftSenderInfo) data;
            // The converter combines the sender info with the bean stored under gift id 8. A null
            // result logs an error and posts nothing.
            GiftsBean flower = mGiftDataManager.getGift(8);
            GiftAnimBean animBean = GiftAnimConverter.toGiftAnimFromSender(userInfo, flower);
            if (animBean == null) {
                Logger.error(TAG, "Flower is error,  gift id is " + userInfo.id);
                return;
            }
            Logger.verbose(TAG, "send flower broadcast event", animBean.toString());
            postEvent(new GiftResult.GiftAnimHolder(animBean));
        }
    }

    /**
     * 神秘礼物广播
     */
    private void handleMagicGift(MessageNano data) {
        // Builds a chat entry instead of posting a bus event. The receiver, count and names go
        // into a TalkBean, which is wrapped in a type-21 TalkMessage whose content is the effect
        // name, and that message is added to the room's local chat.
        if (data == null) {
            return;
        }
        if (data instanceof GiftMessages.GiftRecord) {
            GiftMessages.GiftRecord magicMessage = (GiftMessages.GiftRecord) data;
            Logger.info(TAG, "handleMagicGift");
            TalkBean noticeBean = new TalkBean();
            noticeBean.setToId(magicMessage.receiveId);
            noticeBean.setValue(magicMessage.giftNum);
            noticeBean.setToName(magicMessage.receiveName);
            noticeBean.setName(magicMessage.name);
            TalkMessage magicNoticeBean = new TalkMessage(magicMessage.id);
            magicNoticeBean.setName(magicMessage.name);
            magicNoticeBean.setContent(magicMessage.effectName);
            magicNoticeBean.setType(21);
            magicNoticeBean.setData(noticeBean);
            RoomServiceApi service = ServiceHelper.getService(RoomServiceApi.class);
            service.getRoomBasicMgr().getTalkManager().addToLocalChat(magicNoticeBean);
        }
    }


    // Unboxes the elements in order into a new array of the same size. Every element must be
    // non-null, because unboxing a null Long throws NullPointerException.
    private long[] toLongArray(List<Long> list) {
        long[] ret = new long[list.size()];

        for (int i = 0; i < ret.length; i++) {
            ret[i] = list.get(i);
        }

        return ret;
    }

    // Replaces the reference outright, so the holder events posted afterwards carry the same
    // object that getOnlineFlower returns.
    private void setOnlineFlower(RoomMessages3.GiftLimit flower) {
        mOnlineFlower = flower;
    }

    // Keeps only category-1 beans. A null or empty input leaves the previous list unchanged, while
    // a non-empty input with no category-1 beans sets an empty list.
    private void updateBijouGifts(List<GiftsBean> giftsBeanList) {
        if (null != giftsBeanList && giftsBeanList.size() > 0) {
            List<GiftsBean> list = new ArrayList<>();
            for (GiftsBean bean : giftsBeanList) {
                if (bean.getCategoryId() == 1) {
                    list.add(bean);
                }
            }
            mBijouDataManager.setBijouList(list);
        }
    }

    /**
     * 礼物和礼物数量的映射
     */
    private void updateGiftNumMap(List<GiftMessages.GiftItem> giftList) {
        // Cleared and rebuilt from the latest items, so quantities from earlier configs do not
        // survive. For example, gift 5 with giftNumber {1, 10, 99} maps 5 to [1, 10, 99], and
        // items with no numbers get no entry.
        mGiftNumListMap.clear();
        for (GiftMessages.GiftItem item : giftList) {
            Integer[] ints = ArrayUtils.toIntegerArray(item.giftNumber);
            if (null != ints && ints.length > 0) {
                List<Integer> giftNums = new ArrayList<>();
                giftNums.clear();
                giftNums.addAll(Arrays.asList(ints));
                mGiftNumListMap.put(item.giftId, giftNums);
            }
        }

        // Hands the map field itself to the data manager after every rebuild.
        mGiftDataManager.setGiftRelations(mGiftNumListMap);
    }


    // Both outcomes are posted through CoreEvents.post. Success carries the response's gift list,
    // and failure carries only the error text.
    @Override
    public void getGrayGiftWall(long playerId) {
        Logger.info(TAG, "getGrayGiftWall");
        GiftMessages.PlayerMessage request = new GiftMessages.PlayerMessage();
        request.playerId = playerId;

        new GiftExtRequest2.GrayGiftWallRequest(request) {
            @Override
            public void onResponse(GiftMessages.GiftList response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                Logger.info(TAG, "getGrayGiftWall success");
                List<GiftMessages.Gift> giftItemList = Arrays.asList(response.gifts);
                CoreEvents.post(new GiftResult.GiftItemsHolder(giftItemList));
            }

            @Override
            public void onError(CoreException error, boolean isFromCache) {
                super.onError(error, isFromCache);
                Logger.info(TAG, "getGrayGiftWall error:" + error.getMessage());
                CoreEvents.post(new TextDefaults.DefaultedText(error.getMessage()));
            }
        }.execute();
    }

    // Runs with the NetFirst cache policy. Each wall item becomes a GiftWallBean holding its id
    // and amount. Both success and failure post a GiftWallResult tagged with playerId, and failure
    // carries a null list with the flag set to false.
    @Override
    public void getGiftWall(long playerId) {
        GiftMessages.PlayerRequest request = new GiftMessages.PlayerRequest();
        request.playerId = playerId;
        new GiftExtRequest2.GetGiftWallRequest(request) {

            @Override
            public void onResponse(GiftMessages.GiftWall response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                Logger.info(TAG, "[乐岛] - 礼物墙getGiftWall - onSuccess");
                List<GiftWallBean> list = new ArrayList<>();
                for (GiftMessages.GiftWallItem item : response.giftWall) {
                    GiftWallBean bean = new GiftWallBean();
                    bean.setGiftId(item.giftId);
                    bean.setAmount(item.amount);
                    list.add(bean);
                }
                CoreEvents.post(new GiftResult.GiftWallResult(list, true, playerId));
            }

            @Override
            public void onError(CoreException error, boolean isFromCache) {
                super.onError(error, isFromCache);
                Logger.info(TAG, "[乐岛] - 礼物墙getGiftWall - onError()=" + error.getMessage());
                CoreEvents.post(new GiftResult.GiftWallResult(null, false, playerId));
            }
        }.execute(CachePolicy.NetFirst);
    }

    // Success posts only a fixed text. On error the balance codes post NoMoneyEvent, and any other
    // code posts the error text.
    @Override
    public void buyGift(final int giftId, final int number) {
        Logger.debug(TAG, "buyGift giftId = %d,number = %d", giftId, number);
        GiftMessages.GiftAmount request = new GiftMessages.GiftAmount();
        request.giftId = giftId;
        request.amount = number;
        new GiftExtRequest2.BuyGiftRequest(request) {
            @Override
            public void onResponse(GiftMessages.EmptyBody response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                Logger.info(TAG, "buyGift success gift ");

                postEvent(new TextDefaults.DefaultedText("购买成功~"));
            }

            @Override
            public void onError(CoreException error, boolean isFromCache) {
                super.onError(error, isFromCache);
                Logger.error(TAG, "buyGift error gift id = " + giftId + " msg= " + error.getMessage());
                if (error.getErrorCode() == ERROR_CODE_NO_MONEY_1 || error.getErrorCode() == ERROR_CODE_NO_MONEY_2) {
                    postEvent(new UserRecords.NoMoneyEvent());
                } else {
                    postEvent(new TextDefaults.DefaultedText(error.getMessage()));
                }
            }
        }.execute();
    }

    public void queryNewUserGiftConfig() {

    }

    // Downloads a single animation when it is about to be shown, into the same SUB_PATH as the
    // bulk config downloads.
    @Override
    public void requestDownloadGiftWhenShow(GiftAnimBean giftAnim) {
        mGiftDownloadManager.downloadGiftAnim(giftAnim, SUB_PATH);
    }

    /*
    显示礼物返回
     */
    private void showGiftMessage(String msg) {
        // A null or empty message posts nothing.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // Splits at the first "#@@#" only. For example, "abc#@@#xyz" gives index 3 and start 7,
        // posting DefaultedText("abc") and then TextHolder("xyz"). Without the marker, the whole
        // message is posted as text.
        int index = msg.indexOf("#@@#");
        if (index != -1) {
            int start = index + 4;
            String ret1 = msg.substring(0, index);
            postEvent(new TextDefaults.DefaultedText(ret1));
            postEvent(new GiftResult.TextHolder(msg.substring(start, msg.length())));
        } else {
            postEvent(new TextDefaults.DefaultedText(msg));
        }
    }

    /**
     * 更新礼物留言
     */
    private void updateGiftMessage(int giftId, String msg) {
        // Only gifts of type 11 in the loaded config store the message as the current key. Other
        // types, and ids not in the config, leave the key unchanged, and onLogin resets it.
        GiftsBean bean = getIdGiftBean(giftId);
        if (bean != null && bean.getType() == 11) {
            mGiftDataManager.setCurrentKey(msg);
        }
    }
}
