package com.telbenia.app.order;

import app.room.GameMessages2;

/**
 * skillOrderId is an int in the state, flag and image calls. It is a long in the cancel, rate,
 * feedback, remark and auto-accept calls, so a long id must be narrowed for the first group.
 */
public interface OrderManager {
    void clearOrders();

    void updateOrderState(int skillOrderId, int state, long submitTs);

    void updateOrderFlag(int skillOrderId, int flag, Long delayDuration);

    void uploadOrderImage(int skillOrderId, String ext, int width, byte[] bytes);

    void cancelOrder(long skillOrderId);

    void rateOrder(long skillOrderId, int ratings, int orderGrade);

    void submitOrderFeedback(long skillOrderId, int likeType, int ratings, int orderGrade, int orderFeedbackReason, String billcomplainttxt);

    void createOrder(long playerId, int skillId, int count, String remark, GameMessages2.PriceInfo curPrice, boolean isPriority);

    void setOrderRemark(long skillOrderId, String remark);

    void setOrderAutoAccept(long skillOrderId, boolean HasAudienceCount);

    void queryOrderDetail(String orderId);

    void queryOrderList(String endTime, int pageSize, int direction, String startTime);

    void queryOrderByTime(String startTime, long endTime);

    void submitOrderProof(String billPlayerVoice, String billPlayerPic, String[] strArr, int totalDuration, int curTimeSec);

    void startOrder();

    void acceptOrder(String billConfirmId);

    void stopOrder();

    void rejectOrder(String skillId);

    void finishOrder();

    void confirmOrder(String billConfirmId);
}
