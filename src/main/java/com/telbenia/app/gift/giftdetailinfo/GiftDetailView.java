/*
 * Callback through which the presenter hands the view a gift to show, or null to hide it.
 */
package com.telbenia.app.gift.giftdetailinfo;

import com.telbenia.telbenia.service.gift.data.GiftsBean;

public interface GiftDetailView {
   void showGiftDetail(GiftsBean bean);
}
