/*
 * Requests rank data from the server for the current player and turns the replies into rank beans
 * for the hall UI. requestRankDetail fetches one gift's ranking and only posts it as a
 * RankItemEvent. requestRankList builds a four-period result, saves it in the hall service's rank
 * session under the returned rank type, and then posts a type-specific event. Both requests use
 * the network-first cache policy and report results only through posted events; on error they log
 * and post nothing.
 */
package com.telbenia.app.hall.service;

import android.util.SparseArray;

import app.room.ApiMessages;
import app.room.EffectGroup;

import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.rpc.IndexExtRequest;
import com.telbenia.serviceapi.hall.HallService;
import com.telbenia.serviceapi.hall.bean.RankBean;
import com.telbenia.serviceapi.hall.bean.RankItemBean;
import com.telbenia.serviceapi.hall.bean.RankListReq;
import com.telbenia.serviceapi.hall.manager.RankManager;
import com.telbenia.serviceapi.hall.model.RankEvents;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.http2.CachePolicy;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RankMgr implements RankManager {
    /**
     * The roleId argument is sent as the gift id, and the result is never stored in the rank
     * session, only posted.
     */
    @Override
    public void requestRankDetail(int roleId) {
        ApiMessages.GiftRankRequest req = new ApiMessages.GiftRankRequest();
        req.giftId = roleId;
        // The player id is read through a chain of calls with no null checks, so a user session
        // with a profile must exist before calling.
        req.playerId = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();
        (new IndexExtRequest.GetGiftRankRequest(req) {
            @Override
            public void onResponse(ApiMessages.GiftRankResponse rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                Logger.log("rank_log", "RankMgr requestGiftData GetGiftRankReq----onResponse-");
                RankItemBean item = new RankItemBean();
                // This toRankBean returns null for a null entry, so the 'me' bean can be null and
                // the list may hold null items.
                RankBean me = this.toRankBean(rsp.giftRank.my);
                List<RankBean> ranks = new ArrayList();
                // The rank array is read without a null check, so the reply must carry giftRank
                // with its rank array; an empty array gives an empty ranks list.
                EffectGroup.RoomRank[] rankArray = rsp.giftRank.rank;
                int count = rankArray.length;

                for(int index = 0; index < count; ++index) {
                    EffectGroup.RoomRank roomRank = rankArray[index];
                    ranks.add(this.toRankBean(roomRank));
                }

                item.setMe(me);
                item.setRanks(ranks);
                CoreEvents.post(new RankEvents.RankItemEvent(item));
            }

            @Override
            public void onError(CoreException exception, boolean fromCache) {
                super.onError(exception, fromCache);
                // Failures are only logged and no event is posted, so listeners waiting for a
                // RankItemEvent receive nothing.
                Logger.log("rank_log", "RankMgr requestGiftData GetGiftRankReq----onError-" + exception.getMessage());
            }

            // Copies the eleven shared fields; unlike the list request's converter it leaves
            // roomId and effect unset.
            private RankBean toRankBean(EffectGroup.RoomRank gift) {
                RankBean giftBean = null;
                if (gift != null) {
                    giftBean = new RankBean();
                    giftBean.setId(gift.id);
                    giftBean.setName(gift.name);
                    giftBean.setSex(gift.sex);
                    giftBean.setLevel(gift.level);
                    giftBean.setValue(gift.value);
                    giftBean.setResTime(gift.resTime);
                    giftBean.setGapVal(gift.gapVal);
                    giftBean.setIcon(gift.icon);
                    giftBean.setGiftId(gift.giftId);
                    giftBean.setGiftNum(gift.giftNum);
                    giftBean.setRanking(gift.ranking);
                }

                return giftBean;
            }
        }).execute(CachePolicy.NetFirst);
    }

    /**
     * The type is sent as-is; the reply's own rankType, not this argument, picks the session slot
     * and the event that is posted.
     */
    @Override
    public void requestRankList(int type) {
        ApiMessages.PlayerTypeRequest req = new ApiMessages.PlayerTypeRequest();
        req.type = type;
        req.playerId = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();
        (new IndexExtRequest.GetRankRequest(req) {
            @Override
            public void onResponse(ApiMessages.RankListResponse response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.log("rank_log", "RankMgr requestRankData GetRankReq----onResponse- " + response.rankType);
                RankListReq rankReq = new RankListReq();
                rankReq.setRankType(response.rankType);
                // Keys are periods: 0 day, 1 week, 2 month, 3 total. SparseArray keeps keys
                // sorted, so although total (3) is put before month (2), keyAt still walks 0, 1,
                // 2, 3.
                SparseArray<RankItemBean> rankItemBeanArray = new SparseArray();
                if (response.day != null) {
                    RankItemBean item = new RankItemBean();
                    item.setMe(this.toRankBean(response.day.my));
                    item.setRanks(this.toRankBeans(response.day.rank));
                    rankItemBeanArray.put(0, item);
                } else {
                    // A missing period still gets an empty RankItemBean, so all four keys are
                    // always present and get(k) never returns null for 0 to 3.
                    rankItemBeanArray.put(0, new RankItemBean());
                }

                if (response.week != null) {
                    RankItemBean item = new RankItemBean();
                    item.setMe(this.toRankBean(response.week.my));
                    item.setRanks(this.toRankBeans(response.week.rank));
                    rankItemBeanArray.put(1, item);
                } else {
                    rankItemBeanArray.put(1, new RankItemBean());
                }

                if (response.total != null) {
                    RankItemBean item = new RankItemBean();
                    item.setMe(this.toRankBean(response.total.my));
                    item.setRanks(this.toRankBeans(response.total.rank));
                    rankItemBeanArray.put(3, item);
                } else {
                    rankItemBeanArray.put(3, new RankItemBean());
                }

                if (response.month != null) {
                    RankItemBean item = new RankItemBean();
                    item.setMe(this.toRankBean(response.month.my));
                    item.setRanks(this.toRankBeans(response.month.rank));
                    rankItemBeanArray.put(2, item);
                } else {
                    rankItemBeanArray.put(2, new RankItemBean());
                }

                rankReq.setRankItemBeanArray(rankItemBeanArray);
                // Stored before the event is posted, so a listener can also read the same object
                // back from the rank session by rank type.
                ServiceHelper.getService(HallService.class).getRankDataSession().setRankData(response.rankType, rankReq);
                // Each rank type from 1 to 4 maps to its own event class; any other type is stored
                // in the session but no event is posted.
                if (response.rankType == 1) {
                    CoreEvents.post(new RankEvents.RankSelectEvent(rankReq));
                } else if (response.rankType == 2) {
                    CoreEvents.post(new RankEvents.RankReloadEvent(rankReq));
                } else if (response.rankType == 3) {
                    CoreEvents.post(new RankEvents.RankListEvent(rankReq));
                } else if (response.rankType == 4) {
                    CoreEvents.post(new RankEvents.RankRequestEvent(rankReq));
                }

            }

            // Errors are only logged: the session entry for this type is not updated and no event
            // is posted.
            @Override
            public void onError(CoreException exception, boolean fromCache) {
                super.onError(exception, fromCache);
                Logger.log("rank_log", "RankMgr requestRankData GetRankReq----onError-" + exception.getMessage());
            }

            // Never returns null, because a null entry yields an empty bean. Besides the shared
            // fields it also copies roomId and the effects, the latter as a fixed-size list from
            // Arrays.asList.
            private RankBean toRankBean(EffectGroup.RoomRank room) {
                RankBean bean = new RankBean();
                if (room != null) {
                    bean.setId(room.id);
                    bean.setName(room.name);
                    bean.setSex(room.sex);
                    bean.setLevel(room.level);
                    bean.setValue(room.value);
                    bean.setResTime(room.resTime);
                    bean.setGapVal(room.gapVal);
                    bean.setIcon(room.icon);
                    bean.setGiftId(room.giftId);
                    bean.setGiftNum(room.giftNum);
                    bean.setRanking(room.ranking);
                    bean.setRoomId(room.roomId);
                    bean.setEffect(Arrays.asList(room.effect));
                }

                return bean;
            }

            // A null array gives an empty list and null entries become empty beans, so the result
            // is never null and has one bean per array slot.
            private List<RankBean> toRankBeans(EffectGroup.RoomRank[] roomRanks) {
                List<RankBean> list = new ArrayList();
                if (roomRanks != null) {
                    EffectGroup.RoomRank[] rankArray = roomRanks;
                    int count = roomRanks.length;

                    for(int index = 0; index < count; ++index) {
                        EffectGroup.RoomRank roomRank = rankArray[index];
                        list.add(this.toRankBean(roomRank));
                    }
                }

                return list;
            }
        }).execute(CachePolicy.NetFirst);
    }
}
