/*
 * Holds the order session state. initState swaps in a fresh SessionState with a new OrderState, so
 * afterwards getOrderState returns a new object and references taken earlier no longer see
 * changes.
 */
package com.telbenia.app.order.service;

import app.room.GameMessages2.TradeOrder;

import com.telbenia.app.order.bean.OrderState;
import com.telbenia.app.order.session.OrderSession;

import java.util.ArrayList;
import java.util.List;

public class OrderSessionImpl implements OrderSession {

    private SessionState state;

    private List<TradeOrder> orders = new ArrayList<>();


    public OrderSessionImpl(){
        initState();
    }

    @Override
    public OrderState getOrderState() {
        return state.orderState;
    }

    private class SessionState {
        OrderState orderState = new OrderState();
    }

    public void initState() {
        state = new SessionState();
    }
}
