/*
 * Wraps an order popup push and decodes its payload into one of two message types. parseOrder
 * first stores the popup, then picks the type from generationType: 2 decodes a trade order, 1
 * decodes a clan status, and any other value decodes nothing. It returns the holder itself, so a
 * caller can create, parse and pass it on in one expression.
 */
package com.telbenia.app.order.bean;

import app.room.GameMessages2.ClanStatus;
import app.room.GameMessages2.PopupInfo;
import app.room.GameMessages2.TradeOrder;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.dalvenix.core.log.Logger;

public class OrderMessageHolder {

    private PopupInfo orderInfo;

    private TradeOrder orderDetail;

    private ClanStatus orderData;

    public PopupInfo getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(PopupInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    public TradeOrder getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(TradeOrder orderDetail) {
        this.orderDetail = orderDetail;
    }

    public void setOrderData(ClanStatus orderData) {
        this.orderData = orderData;
    }

    public ClanStatus getOrderData() {
        return orderData;
    }

    public OrderMessageHolder parseOrder(PopupInfo info) {

        setOrderInfo(info);
        try {
            if (info.generationType == 2) {

                setOrderDetail(TradeOrder.parseFrom(info.generationData));

            } else if (info.generationType == 1) {

                setOrderData(ClanStatus.parseFrom(info.generationData));
            }
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            Logger.d("OrderSvr_", "OrderMsg parse error !! msg: %s", e.toString());
        }

        return this;
    }
}
