// Replacement server: stands in for the app's backend (see server.ReplacementServer).
package server.handlers;

import app.room.GiftMessages;
import server.Call;
import server.Handler;
import server.HandlerGroup;
import server.HandlerRegistry;
import server.RpcError;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * gift.GiftExtObj "GetGiftWall" and "GrayGiftWall", a user's gift wall on the zone: the gifts the
 * player has received (their received gift bills in GiftHandlers' wallets), each kind with its
 * count and worth, most worth first; and the gifts of the catalogue the player has not received
 * yet (the unlit wall, which the app draws grey).
 */
public class GiftWallHandlers implements HandlerGroup {

    /** giftId to {count, worth} of what the player received, in the catalogue's order. */
    static Map<Integer, long[]> received(Call call, long playerId) {
        Map<Integer, long[]> wall = new LinkedHashMap<>();
        GiftHandlers.Catalogue catalogue = call.state(GiftHandlers.Catalogue.class);
        synchronized (catalogue) {
            for (int giftId : catalogue.gifts.keySet()) {
                wall.put(giftId, new long[2]);
            }
        }
        GiftHandlers.Wallets wallets = call.state(GiftHandlers.Wallets.class);
        synchronized (wallets) {
            List<GiftMessages.DataItem> bills = wallets.bills.get(playerId);
            if (bills != null) {
                for (GiftMessages.DataItem bill : bills) {
                    long[] sum = wall.get(bill.giftId);
                    if (bill.type == 1 && sum != null) {
                        sum[0] += bill.giftNum;
                        sum[1] += bill.gold;
                    }
                }
            }
        }
        return wall;
    }

    @Override
    public void register(HandlerRegistry registry) {
        registry.on(GiftHandlers.GIFT, "GetGiftWall", GiftMessages.PlayerRequest.class, new Handler<GiftMessages.PlayerRequest>() {
            @Override
            public GiftMessages.GiftWall handle(Call call, GiftMessages.PlayerRequest req) throws RpcError {
                call.requireUser();
                List<GiftMessages.GiftWallItem> items = new ArrayList<>();
                for (Map.Entry<Integer, long[]> e : received(call, req.playerId).entrySet()) {
                    if (e.getValue()[0] > 0) {
                        GiftMessages.GiftWallItem item = new GiftMessages.GiftWallItem();
                        item.giftId = e.getKey();
                        item.amount = (int) e.getValue()[0];
                        item.gold = (int) e.getValue()[1];
                        items.add(item);
                    }
                }
                items.sort((a, b) -> Integer.compare(b.gold, a.gold));
                GiftMessages.GiftWall rsp = new GiftMessages.GiftWall();
                rsp.giftWall = items.toArray(new GiftMessages.GiftWallItem[0]);
                return rsp;
            }
        });
        registry.on(GiftHandlers.GIFT, "GrayGiftWall", GiftMessages.PlayerMessage.class, new Handler<GiftMessages.PlayerMessage>() {
            @Override
            public GiftMessages.GiftList handle(Call call, GiftMessages.PlayerMessage req) throws RpcError {
                call.requireUser();
                List<GiftMessages.Gift> gifts = new ArrayList<>();
                for (Map.Entry<Integer, long[]> e : received(call, req.playerId).entrySet()) {
                    if (e.getValue()[0] == 0) {
                        GiftMessages.Gift gift = new GiftMessages.Gift();
                        gift.giftId = e.getKey();
                        gifts.add(gift);
                    }
                }
                GiftMessages.GiftList rsp = new GiftMessages.GiftList();
                rsp.gifts = gifts.toArray(new GiftMessages.Gift[0]);
                return rsp;
            }
        });
    }
}
