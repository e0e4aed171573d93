/*
 * Keeps an in-memory copy of the store's goods and sends the store's network requests. The copy is
 * refilled by queryStoreData, which runs after login, on a sticky room-join event, and on a system
 * config update of type 8; getGoodsByGiftId searches it. Purchases and gift claims report back
 * through posted events or a toast. Push command 301001 becomes a row in the IMMessage table, a
 * bump of the per-user unread system message counter in SharedData, and two notice events.
 */
package com.telbenia.app.store.service;

import android.content.ContentValues;

import app.room.RewardProtos;

import com.telbenia.telbenia.service.app.AppDataHolder;
import com.telbenia.telbenia.service.im.bean.MateMatchMsgBean;
import com.telbenia.telbenia.service.im.c.MessageWrappers;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.eggstore.StoreRequest;
import com.telbenia.app.store.model.StoreApi;
import com.telbenia.app.store.model.StoreModels;
import com.google.gson.Gson;
import com.google.protobuf.nano.MessageNano;
import com.dalsarel.data.DKerry;
import com.dalsarel.data.SharedData;
import com.dalsarel.util.DateUtils;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.cache.PrioritizedRequestHandler;
import com.dalvenix.core.connect.PushDispatcher;
import com.dalvenix.core.connect.PushListener;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.BaseService;
import com.dalvenix.core.service.ManagedService;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.ui.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * 商城服务
 */
public class StoreService extends BaseService implements StoreApi, PushListener {

    /**
     * 商城列表
     */
    private List<RewardProtos.StoreAsset> mStoreList = new ArrayList<>();

    /**
     * 登录后获取商城列表 {@link #queryStoreData()}
     */
    @Override
    public void onLogin() {
        super.onLogin();
        // Until the first non-empty response after login arrives, getGoodsByGiftId returns null
        // for every id.
        queryStoreData();
    }

    @Override
    public void onStart(ManagedService... args) {
        // The two registrations below route push commands 301001 and 301002 to onPush with bodies
        // decoded as the given message classes; they happen on each start of the service.
        super.onStart(args);
        //注册推送的监听
        PushDispatcher.getInstance().registerPushListener(this, 301001, RewardProtos.RewardRecord.class);
        //通知信息
        PushDispatcher.getInstance().registerPushListener(this, 301002, RewardProtos.MessageInfo.class);

    }

    /**
     * @param pushCmd  push的ID
     * @param messageNano   发送的数据
     */
    @Override
    public void onPush(int pushCmd, MessageNano messageNano, Map<String, String> stringStringMap) {
        // Both the command number and the body type are checked before the cast, so a body of
        // another type is ignored instead of throwing ClassCastException.
        if (pushCmd == 301001 && messageNano instanceof RewardProtos.RewardRecord) {
            //收到购买商品后
            RewardProtos.RewardRecord record = (RewardProtos.RewardRecord) messageNano;
            buyGiftNotice(record);
        } else if (pushCmd == 301002) {
            //收到通知信息
            if (messageNano instanceof RewardProtos.MessageInfo) {
            }
        }
    }

    /**
     * 收到礼物
     */
    public void buyGiftNotice(RewardProtos.RewardRecord record) {
        Logger.info("HallService_", "buyGiftNotice event -----");
        // The accessory value is the text 301001 followed directly by the JSON of the id and msg
        // pair, so the JSON starts after that six-character prefix.
        MateMatchMsgBean msgBean = new MateMatchMsgBean(record.id, record.msg);
        String accessory = "301001" + new Gson().toJson(msgBean, MateMatchMsgBean.class);
        String content = record.msg;
        String reward = record.rewardFlag;

        // Type, state and formId are fixed values, sendTime is in Unix seconds, and accountId ties
        // the row to the current user.
        ContentValues values = new ContentValues();
        values.put("type", 10);
        values.put("content", content);
        values.put("sendTime", DateUtils.currentUnixSeconds());
        values.put("state", 1);
        values.put("formId", 10);
        values.put("accountId", getCurrentUserId());
        values.put("reward", reward);
        values.put("accessory", accessory);

        DKerry.sql().insert("IMMessage", values);
        //未读系统消息数自增
        incrementSystemUnRegMsgCount();
        // The unread notice and the message notice are posted only after the row is inserted and
        // the counter raised.
        CoreEvents.post(new MessageWrappers.UnreadNotice());
        CoreEvents.post(new MessageWrappers.MessageNotice());
    }

    private long getCurrentUserId() {
        // Expects a logged-in session with a profile, since each step of the chain is dereferenced
        // directly.
        return ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();
    }

    private void incrementSystemUnRegMsgCount() {
        // 自增未读系统消息个数
        int originalCount = getSystemUnRegMsgCount();
        // The key is SYSTEM_MESSAGE_COUNT plus the user id, e.g. user 42 with a stored 3 is
        // written as 4 under SYSTEM_MESSAGE_COUNT42.
        SharedData.getInstance().putInt("SYSTEM_MESSAGE_COUNT" + getCurrentUserId(), originalCount + 1);
    }


    public int getSystemUnRegMsgCount() {
        // Returns 0 when the current user has no stored count yet.
        return SharedData.getInstance().getInt("SYSTEM_MESSAGE_COUNT" + getCurrentUserId(), 0);
    }


    /**
     * 查询商城数据
     */
    @Override
    public void queryStoreData() {
        Logger.info("store_event", "queryStoreData");
        // The request body is a new PlayerRewardFlags with no fields set.
        RewardProtos.PlayerRewardFlags param = new RewardProtos.PlayerRewardFlags();
        new StoreRequest.StoreConfRequest(param) {

            @Override
            public void onResponse(RewardProtos.StoreList response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                Logger.info("store_event", "queryStoreData success " + (response.store == null ? " is null" : " size is " + response.store.length));
                // A null or empty store array leaves the previous list in place and posts no
                // event, so a blank refresh never clears goods already held.
                if (response.store != null && response.store.length > 0) {
                    // Clearing and refilling in place keeps the same list object that earlier
                    // StoreList events already handed out.
                    mStoreList.clear();
                    mStoreList.addAll(Arrays.asList(response.store));
                    postEvent(new StoreModels.StoreList(mStoreList));
                }
            }

            @Override
            public void onError(CoreException e, boolean fromCache) {
                super.onError(e, fromCache);
                // Failures are only logged; the cached list stays as it was and no event is
                // posted.
                Logger.warn("store_event", "queryStoreData error %s", e.getMessage());
            }
        }.execute();
    }

    /**
     * 购买
     *
     * @param id  商品的ID
     * @param num 商品的数量
     */
    @Override
    public void buyGoods(int id, int num) {
        Logger.debug("store_event", "buy id=%d, num=%s", id, num);
        // id and num are copied into the ItemReward body without any check here.
        RewardProtos.ItemReward param = new RewardProtos.ItemReward();
        param.id = id;
        param.num = num;
        new StoreRequest.BuyRequest(param) {
            @Override
            public void onResponse(RewardProtos.GoldReward response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                Logger.info("store_event", "buy success " + response.gold);
                // The gold amount in the response is only logged; subscribers get a BuyResult with
                // a fixed message.
                postEvent(new StoreModels.BuyResult(true, "购买成功"));
            }

            @Override
            public void onError(CoreException e, boolean fromCache) {
                super.onError(e, fromCache);
                Logger.debug("store_event", "buy error %s ", e.getMessage());
                postEvent(new StoreModels.BuyResult(true, e.getMessage()));
            }
        }.execute();
    }

    /**
     * 接受礼物信息
     */
    @Override
    public void receiveGift(String rewardFlag) {
        Logger.debug("store_event", "receiveGift rewardFlag =%s", rewardFlag);
        RewardProtos.RewardFlagInfo param = new RewardProtos.RewardFlagInfo();
        param.rewardFlag = rewardFlag;
        new StoreRequest.RewardBuyRequest(param) {

            @Override
            public void onResponse(RewardProtos.RewardInfo response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                Logger.info("store_event", "receiveGift success " + response.reward);
                // Success is broadcast as a RewardReceivedEvent with the server's reward value,
                // while a failure below shows the error text in a toast.
                CoreEvents.post(new MessageWrappers.RewardReceivedEvent(response.reward));
            }

            @Override
            public void onError(CoreException e, PrioritizedRequestHandler<?, ?> request) {
                super.onError(e, request);
                ToastUtil.showToast(e.getMessage());
            }
        }.execute();
    }

    /**
     * 根据助燃ID获取商品
     *
     * @param giftId 助燃的id
     * @return 返回商城的商品item，如果为空标识没有远程数据
     */
    @Override
    public RewardProtos.StoreAsset getGoodsByGiftId(int giftId) {
        // Linear scan on assetId; with repeated ids the first match wins, and null means no match
        // or no list loaded yet.
        for (RewardProtos.StoreAsset asset : mStoreList) {
            if (asset.assetId == giftId) {
                return asset;
            }
        }
        return null;
    }

    /**
     * 进入房间后重新拉取商城数据
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND, sticky = true)
    public void onRoomJoinSuccess(RoomBeans.IntPair isPlayFriend) {
        // The sticky subscription also delivers a join event posted before this service
        // subscribed, and runs on a background thread, so each room join triggers a fresh store
        // query.
        Logger.info("store_event", "onRoomJoinSuccess");
        queryStoreData();
    }

    /**
     * 系统配置更新
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onSystemConfigUpdate(AppDataHolder.InfoHolder infoEvent) {
        Logger.info("store_event", "OnSystemUpdateEvent");
        // A null event or null type info is ignored, and only type 8 triggers a refresh; other
        // updates are just logged.
        if (infoEvent != null && infoEvent.getTypeInfo() != null &&
                infoEvent.getTypeInfo().type == 8) {
            queryStoreData();
        }
    }
}
