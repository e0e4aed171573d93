/*
 * Pairs a gift id with an int amount through plain getters and setters; both stay 0 until set.
 */
package com.telbenia.telbenia.service.gift.data;

import com.dalvenix.core.util.DontProguardClass;

@DontProguardClass
public class GiftWallBean {
    private int mAmount;
    private int mGiftId;

    public int getGiftId() {
        return this.mGiftId;
    }

    public void setGiftId(int mGiftId) {
        this.mGiftId = mGiftId;
    }

    public int getAmount() {
        return this.mAmount;
    }

    public void setAmount(int mAmount) {
        this.mAmount = mAmount;
    }
}
