/*
 * Contract for new-user gift lists by day, an emptiness check, and gift id membership.
 */
package com.telbenia.telbenia.service.gift;

import com.telbenia.telbenia.service.gift.data.NewUserGiftBean;

import java.util.List;

public interface NewUserGiftManager {
    List<NewUserGiftBean> getNewUserGifts(int day);

    boolean isEmpty();

    boolean hasGift(int giftId);
}
