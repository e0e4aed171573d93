/*
 * Every method returns void, so callers learn results only from what an implementation publishes
 * afterwards.
 */
package com.telbenia.app.order;

import app.room.GameMessages2;

/**
 * Skill orders: placing, operating and querying them, their appeals and dispatch requests. Each
 * call starts a request and reports its outcome as an event on CoreEvents.
 */
public interface OrderManager {
    void createOrder(long playerId, int skillId, int count, String remark, GameMessages2.PriceInfo curPrice, boolean isPriority);

    void cancelOrder(long playerId, boolean byPush);

    /**
     * The operation payload is passed as raw bytes, not as a typed message.
     */
    void operateOrder(int status, String orderId, int type, byte[] content);

    void queryOrderDetail(String orderId);

    void getOrderDetail(String orderId);

    void contactPlayer(String orderId, long playerId);

    /**
     * The player id is a boxed Long here and may be null, while queryOrderLogs takes a primitive
     * long that cannot be.
     */
    void queryOrderHistory(int type, int index, Long playerId);

    void queryOrderLogs(int type, int index, long playerId);

    void queryServicingOrder();

    void queryOrderTicks();

    void queryOrderComplaintResult(String orderId);

    void submitOrderComplaint(long orderId, String content, String[] pictures, int type, int reason);

    void submitAppeal(String orderId, String content, String[] tags, int type, int reason);

    void setLastUpdateTime(long time);

    void requestOrderList();

    void openHost(String payingAccount);

    void showBills(long guildId, String payingAccount);

    void loadOrders(long playerId, boolean refresh);

    void setOrderAutoAccept(long playerId, boolean refresh);

    void querySkillDetails(long playerId, int type, int skillId);

    void queryDispatchInfo();

    /**
     * The sex, minLevel and anchorCondition filters are shared with reDispatchOrder, which
     * addresses an existing dispatch by sendOrderId instead of boss, skill and count.
     */
    void dispatchOrder(long bossId, int skillId, int orderNum, int sex, int minLevel, String anchorCondition);

    void reDispatchOrder(String sendOrderId, int sex, int minLevel, String anchorCondition);

    void finishDispatchOrder(String sendOrderId);
}
