package com.telbenia.telbenia.service.gift;

import com.telbenia.telbenia.service.gift.data.GiftsBean;

import java.util.ArrayList;
import java.util.List;

public class RoomGiftManager implements BijouDataManager {
    private List<GiftsBean> allGifts = new ArrayList<>();
    private List<GiftsBean> roomGifts = new ArrayList<>();

    public RoomGiftManager() {
    }

    /**
     * Copies the given list's contents, then rebuilds roomGifts in place. A list returned
     * earlier by getGifts() therefore shows the new filtered contents.
     */
    @Override
    public void setBijouList(List<GiftsBean> gifts) {
        this.allGifts.clear();
        this.allGifts.addAll(gifts);
        filterRoomGifts();
    }

    @Override
    public List<GiftsBean> getGifts() {
        return this.roomGifts;
    }

    private void filterRoomGifts() {
        this.roomGifts.clear();
        for (GiftsBean bean : this.allGifts) {
            if (bean.showInRoom()) {
                this.roomGifts.add(bean);
            }
        }
    }
}
