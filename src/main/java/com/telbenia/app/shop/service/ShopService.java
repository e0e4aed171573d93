/*
 * Fetches intimate store data and buys store goods through remote requests, caching the results
 * for each login session. queryStoreData keeps the latest reply in res, indexes it by intimate id
 * in resMap, and indexes each background bundle's goods by bundle id in goodsMap. The getters read
 * from these caches. Login clears the maps, logout clears and nulls them, and ensureMaps recreates
 * them before any write. Login and logout leave res untouched, so getGoodsList can rebuild the
 * maps from it.
 */
package com.telbenia.app.shop.service;

import app.room.RoomMessages2.EmptyReply3;
import app.room.RoomMessages2.GoodsBundle;
import app.room.RoomMessages2.GoodsItem;
import app.room.RoomMessages2.GoodsPurchase;
import app.room.RoomMessages2.IntimateInfo;
import app.room.RoomMessages2.IntimateRelation;
import com.telbenia.telbenia.service.callback.ResponseCallback;
import com.telbenia.rpc.FriendExtRequest;
import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.connect.PushListener;
import com.dalvenix.core.cache.PrioritizedRequestHandler;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.service.BaseService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopService extends BaseService implements com.shopkit.api.service.shop.core.ShopService, PushListener {

    private Map<Long, IntimateInfo> resMap = new HashMap<>();//id:res
    private Map<Long, List<GoodsItem>> goodsMap = new HashMap<>();//goodsBundleId:GoodsList
    /**
     * Last successful store reply, kept across login and logout.
     */
    private IntimateInfo res;

    /**
     * Needed because onLogout sets both maps to null; every write path calls this first so it
     * never puts into a null map.
     */
    private void ensureMaps() {
        if (resMap == null) {
            resMap = new HashMap<>();
            resMap.clear();
        }
        if (goodsMap == null) {
            goodsMap = new HashMap<>();
            goodsMap.clear();
        }
    }

    @Override
    public void onLogin() {
        super.onLogin();
        // Clearing on login drops anything cached for a previous account.
        if (resMap != null)
            resMap.clear();
        if (goodsMap != null)
            goodsMap.clear();
    }

    @Override
    public void onLogout() {
        super.onLogout();
        if (resMap != null) {
            resMap.clear();
            resMap = null;
        }
        if (goodsMap != null) {
            goodsMap.clear();
            goodsMap = null;
        }
    }

    @Override
    public void queryStoreData(long playerId, long intimateId, ResponseCallback cb) {
        IntimateRelation req = new IntimateRelation();

        req.playerId = playerId;
        req.intimateId = intimateId;

        new FriendExtRequest.IntimateStoreRequest(req) {
            @Override
            public void onResponse(IntimateInfo response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // A null reply leaves res, both maps and the callback untouched.
                if (response == null) return;
                res = response;
                ensureMaps();
                resMap.put(response.intimateId, response);
                // Each bundle's goodsId keys its goods as a list, and a repeated goodsId
                // overwrites the earlier entry; for example, bundles 10 and 11 give two goodsMap
                // entries.
                GoodsBundle[] backs = response.background;
                if (backs != null && backs.length > 0) {
                    for (int i = 0; i < backs.length; i++) {
                        GoodsBundle g = backs[i];
                        List<GoodsItem> gis = Arrays.asList(g.goods);
                        if (gis != null)
                            goodsMap.put(g.goodsId, gis);
                    }
                }

                if (cb != null) {
                    cb.onInfo(response);
                }
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                if (cb != null) {
                    // The error text here comes from getMessage, while buyGoods reports toString.
                    cb.onStatus(error.getErrorCode(), error.getMessage());
                }
            }
        }.execute();
    }

    @Override
    public void buyGoods(long playerId, long intimateId, long goodsId, long goodsBuyId, int expPrice, int goldPrice, final ResponseCallback cb) {
        GoodsPurchase req = new GoodsPurchase();
        req.playerId = playerId;
        req.intimateId = intimateId;
        req.goodsId = goodsId;
        req.goodsBuyId = goodsBuyId;
        req.expPrice = expPrice;
        req.goldPrice = goldPrice;
        new FriendExtRequest.BuyIntimateGoodsRequest(req) {
            @Override
            public void onResponse(EmptyReply3 response, boolean fromCache) {
                super.onResponse(response, fromCache);
                BaseApp.gMainHandle.post(new Runnable() {
                    @Override
                    public void run() {
                        if (cb != null) {
                            cb.onInfo(null);
                        }
                    }
                });

            }

            @Override
            public void onError(final CoreException error, PrioritizedRequestHandler<?, ?> prioritizedRequestHandler) {
                super.onError(error, prioritizedRequestHandler);
                BaseApp.gMainHandle.post(new Runnable() {
                    @Override
                    public void run() {
                        if (cb != null) {
                            cb.onStatus(error.getErrorCode(), error.toString());
                        }
                    }
                });

            }
        }.execute();
    }

    @Override
    public void onPush(int i, MessageNano messageNano, Map<String, String> map) {

    }

    @Override
    public IntimateInfo getIntimateData(Long id) {
        // Returns null when the maps were nulled by logout or the id was never fetched.
        if (resMap != null && resMap.containsKey(id)) {
            return resMap.get(id);
        }
        return null;
    }

    /**
     * Looks in goodsMap first; on a miss it reindexes res into both maps and tries once more,
     * returning null if res is null or still lacks the bundle. For example, after logout with res
     * holding bundle 10, getGoodsList(10) recreates the maps and returns that bundle's goods.
     */
    public List<GoodsItem> getGoodsList(long goodsBundleId) {
        if (goodsMap != null && goodsMap.size() > 0 && goodsMap.containsKey(goodsBundleId)) {
            return goodsMap.get(goodsBundleId);
        } else {
            if (this.res != null) {
                ensureMaps();
                IntimateInfo res = this.res;
                resMap.put(res.intimateId, res);
                GoodsBundle[] backs = res.background;
                if (backs != null && backs.length > 0) {
                    for (int i = 0; i < backs.length; i++) {
                        GoodsBundle g = backs[i];
                        List<GoodsItem> gis = Arrays.asList(g.goods);
                        if (gis != null)
                            goodsMap.put(g.goodsId, gis);
                    }
                }
                if (goodsMap != null && goodsMap.size() > 0 && goodsMap.containsKey(goodsBundleId)) {
                    return goodsMap.get(goodsBundleId);
                }
            }
        }
        return null;
    }

    @Override
    public IntimateInfo getCurrentIntimateInfo() {
        if (res != null) {
            return res;
        }
        return null;
    }

}
