/*
 * View contract for gift records, with one callback for a page of personal records and two that
 * receive the room-wide and over-100 lists.
 */
package com.telbenia.app.room.gift;

import java.util.ArrayList;
import java.util.List;

public interface IGiftRecordFragment {



    void onPersonalGiftRecordGet(int type, List<PersonalRecordBean> dataList, int mPage);

    void onRoomRecordUpdate(ArrayList<GiftRecordBean> dataList);

    void onOver100GiftRecordUpdate(ArrayList<GiftRecordBean> dataList);






}
