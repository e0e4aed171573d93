package com.telbenia.telbenia.service.pay;

import android.content.Context;

/**
 * Results of its operations arrive as posted events, not return values.
 */
public interface PayManager {

    /**
     * 购买钻石
     */
    public abstract void goCharge(Context context);


    boolean isPaying();

    /**
     * 钻石兑换金币
     * 注意，兑换结果等待事件通知
     *
     * @param pwd         用户密码
     */
    void exchangeDiamond(int dimondCount, String pwd);

    /**
     * Whether the user has set the password that exchangeDiamond asks for.
     */
    boolean hasExchangePassword();


}
