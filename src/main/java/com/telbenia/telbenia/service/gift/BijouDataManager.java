/*
 * Interface that accepts a list of gift beans and returns a gift list.
 */
package com.telbenia.telbenia.service.gift;

import com.telbenia.telbenia.service.gift.data.GiftsBean;

import java.util.List;

public interface BijouDataManager {
    List<GiftsBean> getGifts();

    void setBijouList(List<GiftsBean> bijouList);
}
