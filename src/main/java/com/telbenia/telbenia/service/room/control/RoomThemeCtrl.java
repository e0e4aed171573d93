/*
 * Fetches and applies room decoration data through RoomCall requests and reports the outcomes as
 * CoreEvents posts. requestDecorateConfig sends the md5 held in the DecorateConfig singleton. On a
 * status-0 reply it stores the new md5 and item list there, which getThemeConfig then exposes. It
 * runs on every dispatched RoomInfo2 and on info events of type 18. The list and buy requests post
 * a success or failure event, and the use request posts only on failure. A RoomBgInfo broadcast
 * writes the new background decorate id into the current session's decorate map.
 */
package com.telbenia.telbenia.service.room.control;

import app.room.RoomMessages3;
import com.telbenia.telbenia.service.app.AppDataHolder;
import com.telbenia.telbenia.service.room.RoomSession;
import com.telbenia.telbenia.service.room.decorate.DecorateConfig;
import com.telbenia.telbenia.service.room.decorate.DecorateLookup;
import com.telbenia.telbenia.service.room.session.RoomBaseInfo;
import com.telbenia.telbenia.service.user.model.UserRecords;
import com.telbenia.rpc.RoomCall;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.log.Logger;
import java.util.Arrays;
import java.util.Map;
import org.greenrobot.eventbus.Subscribe;

public final class RoomThemeCtrl extends AbstractRoomModule implements RoomThemeProvider {
    @Override
    public DecorateLookup getThemeConfig() {
        // Returns the shared singleton that requestDecorateConfig updates, so callers see whatever
        // the last successful reply stored.
        return DecorateConfig.INSTANCE;
    }

    @Override
    public void dispatchMessage(RoomMessages3.RoomInfo2 roomInfo2) {
        super.dispatchMessage(roomInfo2);
        // Every room info dispatched to this module triggers a fresh config request after the base
        // handling.
        requestDecorateConfig();
    }

    @Override
    public void requestDecorateConfig() {
        RoomMessages3.ResourceMd5 resourceMd5 = new RoomMessages3.ResourceMd5();
        // The md5 stored by the previous successful reply is sent with the request.
        resourceMd5.md5 = DecorateConfig.INSTANCE.getConfigMd5();
        new RoomCall.BaseDecorateConfCall(resourceMd5) {
            @Override
            public void onResponse(RoomMessages3.ItemCatalog itemCatalog, boolean fromCache) {
                super.onResponse(itemCatalog, fromCache);
                // Any status other than 0 leaves DecorateConfig untouched and posts nothing, not
                // even a log line.
                if (itemCatalog.status == 0) {
                    Logger.logFormat("RoomService_RoomThemeCtrl", "requestAllDecorateConfig success size:%d md5: %s", Integer.valueOf(itemCatalog.item.length), itemCatalog.md5);
                    DecorateConfig md5Holder = DecorateConfig.INSTANCE;
                    String md5 = itemCatalog.md5;
                    md5Holder.setConfigMd5(md5);
                    DecorateConfig listHolder = DecorateConfig.INSTANCE;
                    RoomMessages3.DecorateInfo[] items = itemCatalog.item;
                    // The items are copied into a new array before becoming a list, so the stored
                    // list does not share the response's array.
                    listHolder.setDecorateList(kotlin.collections.CollectionsKt.listOf(Arrays.copyOf(items, items.length)));
                    // Posted only after both md5 and list are stored, so listeners reading
                    // DecorateConfig see the new values.
                    CoreEvents.post(new RoomBeans.LeavePayload());
                }
            }

            @Override
            public void onError(CoreException coreException, boolean fromCache) {
                super.onError(coreException, fromCache);
                // A failed fetch is only logged; the stored md5 and list stay as before.
                Logger.logFormat("RoomService_RoomThemeCtrl", " requestAllDecorateConfig  --error: %s errorCode: %d ", coreException.getMessage(), Integer.valueOf(coreException.getErrorCode()));
            }
        }.execute();
    }

    @Override
    public void requestAllRoomTheme() {
        Logger.info("RoomService_RoomThemeCtrl", "getAllRoomTheme start");
        RoomMessages3.DecorateTypeInfo decorateTypeInfo = new RoomMessages3.DecorateTypeInfo();
        decorateTypeInfo.decorateType = 1;
        new RoomCall.AllDecorateConfCall(decorateTypeInfo) {
            @Override
            public void onResponse(RoomMessages3.DecorateItemList decorateItemList, boolean fromCache) {
                super.onResponse(decorateItemList, fromCache);
                Logger.logFormat("RoomService_RoomThemeCtrl", "getAllRoomTheme success size:%d", Integer.valueOf(decorateItemList.item.length));
                RoomMessages3.DecorateItem[] items = decorateItemList.item;
                // Success posts a ListBundle flagged true with the items and no message, and the
                // error path posts one flagged false with only the message. Listeners therefore
                // get one event per request.
                CoreEvents.post(new RoomBeans.ListBundle(true, kotlin.collections.ArraysKt.toList(items), null));
            }

            @Override
            public void onError(CoreException coreException, boolean fromCache) {
                super.onError(coreException, fromCache);
                Logger.logFormat("RoomService_RoomThemeCtrl", " getAllRoomTheme  --error: %s errorCode: %d ", coreException.getMessage(), Integer.valueOf(coreException.getErrorCode()));
                CoreEvents.post(new RoomBeans.ListBundle(false, null, coreException.getMessage()));
            }
        }.execute();
    }

    @Override
    public void useRoomTheme(long decorateId) {
        Logger.info("RoomService_RoomThemeCtrl", "useRoomTheme start");
        RoomMessages3.DecorateIdMessage decorateIdMessage = new RoomMessages3.DecorateIdMessage();
        decorateIdMessage.decorateId = decorateId;
        new RoomCall.UseDecorateCall(decorateIdMessage) {
            @Override
            public void onError(CoreException coreException, boolean fromCache) {
                Logger.logFormat("RoomService_RoomThemeCtrl", " useRoomTheme  --error: %s errorCode: %d ", coreException.getMessage(), Integer.valueOf(coreException.getErrorCode()));
                // Only failure posts an event; the success path below just logs.
                CoreEvents.post(new RoomBeans.FlagTitle(false, coreException.getMessage()));
            }

            @Override
            public void onResponse(RoomMessages3.EmptyMessage11 emptyMessage11, boolean fromCache) {
                super.onResponse(emptyMessage11, fromCache);
                Logger.logFormat("RoomService_RoomThemeCtrl", "useRoomTheme success decorateId:%d", Long.valueOf(decorateId));
            }
        }.execute();
    }

    @Override
    public void buyRoomTheme(long shopId, long decorateId, int payType) {
        Logger.info("RoomService_RoomThemeCtrl", "buyRoomTheme start");
        RoomMessages3.ShopDecorateInfo shopDecorateInfo = new RoomMessages3.ShopDecorateInfo();
        shopDecorateInfo.shopId = shopId;
        // payType is not part of the request; it is kept only for the error path below.
        shopDecorateInfo.decorateId = decorateId;
        new RoomCall.BuyDecorateCall(shopDecorateInfo) {
            @Override
            public void onResponse(RoomMessages3.EmptyResponse2 emptyResponse2, boolean fromCache) {
                super.onResponse(emptyResponse2, fromCache);
                Logger.logFormat("RoomService_RoomThemeCtrl", "buyRoomTheme success shopId:%d", Long.valueOf(shopId));
                CoreEvents.post(new RoomBeans.FlagName(true, null));
            }

            @Override
            public void onError(CoreException coreException, boolean fromCache) {
                super.onError(coreException, fromCache);
                Logger.logFormat("RoomService_RoomThemeCtrl", " buyRoomTheme  --error: %s errorCode: %d ", coreException.getMessage(), Integer.valueOf(coreException.getErrorCode()));
                CoreEvents.post(new RoomBeans.FlagName(false, coreException.getMessage()));
                // Error code 34117 also posts a ValueRecord carrying the payType passed to this
                // call, after the failure FlagName.
                if (coreException.getErrorCode() == 34117) {
                    CoreEvents.post(new UserRecords.ValueRecord(payType));
                }
            }
        }.execute();
    }

    @Subscribe
    public final void broadcastRoomThemeChange(RoomMessages3.RoomBgInfo roomBgInfo) {
        RoomMessages3.DecorateIdList decorateIdList = new RoomMessages3.DecorateIdList();
        decorateIdList.decorateId = new long[]{roomBgInfo.decorateId};
        RoomSession roomSession = this.roomService;
        RoomBaseInfo roomBaseInfo = roomSession.getRoomBaseInfo();
        Map usingDecorateListMap = roomBaseInfo.getDecorateMap();
        // Key 1 is overwritten with a list holding only the broadcast id, which replaces any
        // earlier list under that key, and then ExitPayload is posted.
        usingDecorateListMap.put(Integer.valueOf(1), decorateIdList);
        CoreEvents.post(new RoomBeans.ExitPayload());
    }

    @Subscribe
    public final void broadcastRoomDecorateChange(AppDataHolder.InfoHolder infoHolder) {
        // Info events of any other type are ignored.
        if (infoHolder.getTypeInfo().type == 18) {
            requestDecorateConfig();
        }
    }
}
