/*
 * Caches the player's bag as item entries keyed by gift id, plus an assets configuration of icon
 * lists keyed by integer, and posts events when either changes. Login starts both queries. Bag
 * pushes and query responses merge into the same cache through addBagItems, and joining a room
 * reloads the configuration. The hammer count is derived by combining the two: the configuration
 * entry under key 1 lists ids whose bag amounts are summed. New-user gift queries and claims keep
 * a separate list of claimed gift types, and logout empties the caches.
 */
package com.telbenia.telbenia.service.bag;

import android.util.SparseArray;

import app.room.EffectGroup;
import app.room.GameMessages;
import app.room.GiftMessages;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.rpc.AssetsExtRequest;
import com.telbenia.rpc.GiftExtRequest2;
import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.connect.PushDispatcher;
import com.dalvenix.core.connect.PushListener;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.service.BaseService;
import com.dalvenix.core.service.ManagedService;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class BagService extends BaseService implements BagApi, PushListener {
    private final static String TAG = "BagService";

    /**
     * Entries are merged, never pruned: responses overwrite entries with the same gift id, but
     * entries missing from later responses stay until logout.
     */
    private SparseArray<EffectGroup.ItemEntry> mBagList = new SparseArray<>();
    /**
     * Set to null on logout and recreated by putAssetsMap, so every reader checks for null before
     * use.
     */
    private SparseArray<GameMessages.IconInfo> mAssetsMap = new SparseArray<>();
    /**
     * Holds the claimed new-user gift types. Each successful query replaces the list and each
     * successful claim appends to it; duplicates are not filtered.
     */
    private ArrayList<Integer> mNewUserAlreadyGetGifts = new ArrayList<>();
    /**
     * Holds the server's time value multiplied by 1000. It stays zero until the first successful
     * new-user query.
     */
    private long mRegisteredTime;


    @Override
    public void onStart(ManagedService... services) {
        super.onStart(services);
        PushDispatcher.getInstance().registerPushListener(this, 300102, GameMessages.ItemListRequest.class);
    }

    /**
     * The two queries run independently, so the hammer count can read zero until both the bag and
     * the configuration have arrived.
     */
    @Override
    public void onLogin() {
        super.onLogin();
        queryBag();
        queryAssetsConf();
    }

    @Override
    public void onPush(int cmdId, MessageNano messageNano, Map<String, String> map) {
        Logger.info(TAG, "Bag push msg "+messageNano);
        if (cmdId == 300102) {
            handleBagMsg(messageNano);
        }
    }

    @Override
    public void queryBag() {
        Logger.info(TAG, "queryBag");
        final GameMessages.EmptyItem empty = new GameMessages.EmptyItem();
        new AssetsExtRequest.GetBagRequest(empty) {
            @Override
            public void onResponse(Object response, boolean fromCache) {
                onBagResponse((GameMessages.ItemListResponse) response, fromCache);
            }


            // An empty item array leaves the cache untouched and posts no event. A non-empty one
            // is merged, then BagUpdatedEvent is posted.
            public void onBagResponse(GameMessages.ItemListResponse response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info(TAG, "queryBag response=" + (response.items == null ? " is null" : response.items.length));
                if (null != response && response.items.length > 0) {
                    addBagItems(Arrays.asList(response.items));
                    postEvent(new BagEvent.BagUpdatedEvent());
                }
            }

            @Override
            public void onError(CoreException e, boolean fromCache) {
                super.onError(e, fromCache);
                Logger.error(TAG, "queryBag response=" + e.getMessage());
            }
        }.execute();
    }

    /**
     * Called on login and on each room join. Failures go only to the base handler, so any
     * configuration already loaded is kept.
     */
    public void queryAssetsConf() {
        GameMessages.EmptyResponse emptyResponse = new GameMessages.EmptyResponse();
        new AssetsExtRequest.GetAssetsConfRequest(emptyResponse) {
            @Override
            public void onResponse(Object response, boolean fromCache) {
                onAssetsConfResponse((GameMessages.AssetsConfResponse) response, fromCache);
            }
            public void onAssetsConfResponse(GameMessages.AssetsConfResponse response, boolean fromCache) {
                super.onResponse(response, fromCache);
                if (response != null && response.assetsConf != null && response.assetsConf.size() > 0) {
                    putAssetsMap(response.assetsConf);
                    postEvent(new BagEvent.AssetsConfLoadedEvent());
                }
            }

            @Override
            public void onError(CoreException e, boolean fromCache) {
                super.onError(e, fromCache);
            }
        }.execute();
    }

    /**
     * Returns null for an empty bag, a negative id, or an id with no entry, since a SparseArray
     * lookup of a missing key yields null.
     */
    @Override
    public EffectGroup.ItemEntry getBagItem(int id) {
        if (mBagList.size() == 0 || id < 0) return null;
        EffectGroup.ItemEntry item = mBagList.get(id);
        return item;
    }

    /**
     * Example: if the entry under key 1 lists ids 5 and 7, and the bag holds 3 of item 5 and
     * nothing under 7, the result is 3. A missing map, a missing entry or an empty id list gives
     * 0.
     */
    @Override
    public int getHummerNum() {
        if (mAssetsMap == null || mAssetsMap.size() == 0) return 0;

        GameMessages.IconInfo info = mAssetsMap.get(1);
        if (info == null) return 0;

        List<GameMessages.IdInfo> idList = Arrays.asList(info.list);
        if (idList.size() == 0) return 0;

        int sum = 0;
        for (int i = 0; i < idList.size(); i++) {
            EffectGroup.ItemEntry bagItem = getBagItem(idList.get(i).id);
            if (bagItem != null) sum += bagItem.amount;
        }
        return sum;
    }

    @Override
    public int getBagItemNum(int id) {
        EffectGroup.ItemEntry item = getBagItem(id);
        return item != null ? item.amount : 0;
    }

    @Override
    public SparseArray<EffectGroup.ItemEntry> getBag() {
        return mBagList;
    }

    /**
     * Only changes an entry already in the bag; unknown ids are ignored. No event is posted, so
     * listeners are not told of the change.
     */
    @Override
    public void updateBagItem(int id, int num) {
        EffectGroup.ItemEntry item = getBagItem(id);
        if (item != null) {
            item.amount = num;
            mBagList.put(id, item);
        }
    }

    @Override
    public void queryNewUserAlreadyGetGift() {
        Logger.info(TAG, "queryNewUserAlreadyGetGift");
        GiftMessages.EmptyRequest3 request = new GiftMessages.EmptyRequest3();
        new GiftExtRequest2.GetNewUserRequest(request) {
            @Override
            public void onResponse(Object response, boolean fromCache) {
                onNewUserGiftsResponse((GiftMessages.TimedUintList) response, fromCache);
            }

            // A null list leaves the previous claims and registered time unchanged and posts
            // nothing. Otherwise the claims are replaced wholesale.
            public void onNewUserGiftsResponse(GiftMessages.TimedUintList response, boolean fromCache) {
                super.onResponse(response, fromCache);

                Logger.info(TAG, "queryNewUserAlreadyGetGift success " + (response.list == null ? " is null " : response.list.length));

                // An empty list is a newcomer who has taken nothing yet.
                if (response.list != null) {
                    int[] giftlist = response.list;
                    // The event gets this list while the field receives a copy through addAll, so
                    // a subscriber that changes the event's list does not alter the service's
                    // state.
                    ArrayList<Integer> gifts = new ArrayList<>();
                    for (int j = 0; j < giftlist.length; j++)
                        gifts.add(giftlist[j]);
                    mNewUserAlreadyGetGifts.clear();
                    mNewUserAlreadyGetGifts.addAll(gifts);
                    // The long literal makes the multiplication run in long arithmetic, so a large
                    // server value does not wrap around as an int would.
                    mRegisteredTime = response.timeLength * 1000L;
                    postEvent(new BagEvent.NewUserGiftsEvent(mRegisteredTime, gifts));
                }
            }

            @Override
            public void onError(CoreException e, boolean fromCache) {
                super.onError(e, fromCache);
                postEvent(new BagEvent.NewUserGiftsFailedEvent());
                Logger.warn(TAG, "queryNewUserAlreadyGetGift error %s", e.getMessage());
            }
        }.execute();
    }

    @Override
    public void GetNewUserReward(final int giftType) {
        Logger.info(TAG, "GetNewUserReward gift type= " + giftType);
        GiftMessages.DayRequest dayRequest = new GiftMessages.DayRequest();
        dayRequest.day = giftType;
        new GiftExtRequest2.RewardNewUserRequest(dayRequest) {
            @Override
            public void onResponse(Object response, boolean fromCache) {
                onRewardResponse((GiftMessages.UintList) response, fromCache);
            }

            // The response list is only logged. Success records the claimed type locally, which
            // adds a duplicate if the same type is claimed twice.
            public void onRewardResponse(GiftMessages.UintList response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info(TAG, "GetNewUserReward success " + (response.list == null ? " is null " : response.list.length));
                mNewUserAlreadyGetGifts.add(giftType);
                postEvent(new BagEvent.NewUserRewardEvent(true, "领取成功", giftType));
            }


            @Override
            public void onError(CoreException e, boolean fromCache) {
                super.onError(e, fromCache);
                Logger.warn(TAG, "GetNewUserReward error %s", e.getMessage());
                // Failures report -1 instead of the requested type, so subscribers should read the
                // type only on success.
                postEvent(new BagEvent.NewUserRewardEvent(false, e.getMessage(), -1));
            }
        }.execute();
    }

    public ArrayList<Integer> getNewUserAlreadyGetGifts() {
        return mNewUserAlreadyGetGifts;
    }

    public long getNewUseRegisteredTime() {
        return mRegisteredTime;
    }

    /**
     * 清空背包
     */
    @Override
    public void reqClearPackage(long targetId) {
        Logger.info(TAG, "reqClearPackage targetId= " + targetId);

        GiftMessages.ToPlayerMessage toPlayerMessage = new GiftMessages.ToPlayerMessage();
        toPlayerMessage.toPlayerId = targetId;
        new GiftExtRequest2.PresentAllBagRequest(toPlayerMessage) {
            @Override
            public void onResponse(Object response, boolean fromCache) {
                onClearPackageResponse((GiftMessages.EmptyRequest) response, fromCache);
            }

            // Success only posts a result event. The local bag is not emptied here, so its
            // contents change only through a later push or query response.
            public void onClearPackageResponse(GiftMessages.EmptyRequest response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info(TAG, "reqClearPackage success.");
                postEvent(new BagEvent.ClearPackageResultEvent(true, "赠送成功"));
            }

            @Override
            public void onError(CoreException e, boolean fromCache) {
                super.onError(e, fromCache);
                Logger.warn(TAG, "GetNewUserReward error %s", e.getMessage());
                postEvent(new BagEvent.ClearPackageResultEvent(false, e.getMessage()));
            }
        }.execute();
    }


    /**
     * Each entry is stored under its giftId, replacing any earlier entry with the same id.
     */
    private void addBagItems(List<EffectGroup.ItemEntry> items) {
        for (int i = 0; i < items.size(); i++) {
            EffectGroup.ItemEntry item = items.get(i);
            mBagList.put(item.giftId, item);
        }
    }

    /**
     * Recreates the map if logout set it to null, then copies every entry, overwriting matching
     * keys without removing old ones.
     */
    private void putAssetsMap(Map<Integer, GameMessages.IconInfo> map) {
        if (mAssetsMap == null) {
            mAssetsMap = new SparseArray<>();
        }
        for (Map.Entry<Integer, GameMessages.IconInfo> entry : map.entrySet()) {
            mAssetsMap.put(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Pushes use the same merge as queryBag. A payload of another type, or one with no items, is
     * ignored.
     */
    private void handleBagMsg(MessageNano bag) {
        if (bag != null && bag instanceof GameMessages.ItemListRequest) {
            GameMessages.ItemListRequest bagItems = (GameMessages.ItemListRequest) bag;
            Logger.info(TAG, "handleBagMsg");
            if (bagItems.items.length > 0) {
                addBagItems(Arrays.asList(bagItems.items));
                postEvent(new BagEvent.BagUpdatedEvent());
            }
        }
    }

    /**
     * EventBus delivers this off the main thread; it only reloads the configuration.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onRoomJoinSuccess(RoomBeans.IntPair pair) {
        Logger.info(TAG, "onRoomJoinSuccess");
        queryAssetsConf();
    }

    /**
     * Clears the bag, the claimed gift list and the configuration map; mRegisteredTime is not
     * reset here.
     */
    @Override
    public void onLogout() {
        super.onLogout();
        Logger.info(TAG, "onLogout clear bag data");
        clearBag();
        clearAssetsMap();
    }

    private void clearBag() {
        mBagList.clear();
        mNewUserAlreadyGetGifts.clear();
    }

    private void clearAssetsMap() {
        if (mAssetsMap != null) {
            mAssetsMap.clear();
            mAssetsMap = null;
        }
    }
}
