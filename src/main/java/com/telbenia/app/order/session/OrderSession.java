package com.telbenia.app.order.session;

import com.telbenia.app.order.bean.OrderState;

/**
 * 订单内部维护的状态
 * <p>
 * 维护 OrderSessionImpl 控制状态提供接口
 * <p>
 */
public interface OrderSession {

    /**
     * Returns the state held by the session implementation.
     */
    OrderState getOrderState();

}
