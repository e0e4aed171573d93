/*
 * Contract for the gift panel's top bar: the presenter pushes diamond and gold balances,
 * first-charge state and recharge outcomes through it, and asks it to start recharge.
 */
package com.telbenia.app.gift.ui.property;

public interface GiftPropertyDisplay {
    /**
     * 设置钻石
     */
    void setDiamondCount(int diamondCount);

    /**
     * 设置金币
     */
    void setGoldCount(long goldCount);

    /**
     * 兑换结果
     */
    void handleRechargeResult(boolean success, String message);

    /**
     * 刷新兑换弹窗
     */
    void refreshRechargeDialog();

    /**
     * 是否首充
     */
    void setIsFirstCharge(boolean isFirstCharge);

    void showRechargeDialog(long amount);
}
