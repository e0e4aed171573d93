/*
 * Collects gift records for a room screen and feeds them to an IGiftRecordFragment view. Personal
 * records arrive page by page from a BillDetailRequest and are posted to the view on the main
 * thread. Room-wide records build up from GiftSendHolder events into two static lists, newest
 * first and capped at 100: one for every gift and one for gifts priced above 100. recordRoomId
 * ties those lists to a room, and each getter empties its list when the live room differs.
 */
package com.telbenia.app.room.gift;

import android.os.Handler;
import android.os.Looper;

import app.room.GiftMessages;

import com.telbenia.telbenia.service.gift.GiftResult;
import com.telbenia.telbenia.service.gift.GiftService2;
import com.telbenia.telbenia.service.gift.data.GiftsBean;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.session.RoomBaseInfo;
import com.telbenia.telbenia.service.room.session.RoomStateProvider;
import com.telbenia.app.room.common.RoomBasePresenter;
import com.telbenia.rpc.GiftExtRequest2;
import com.dalvenix.core.service.SC;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class GiftRecordFragmentPresenter extends RoomBasePresenter<IGiftRecordFragment> {

    public static final Companion Companion = new Companion(null);
    /**
     * Static, so every presenter instance shares these lists and they outlive any single
     * presenter.
     */
    private final static ArrayList<GiftRecordBean> giftRecordList = new ArrayList<>();
    private final static ArrayList<GiftRecordBean> giftOver100RecordList = new ArrayList<>();

    /**
     * Room of the most recent gift event, which is 0 until the first event arrives.
     */
    private static long recordRoomId = 0;


    final Handler handler = new Handler(Looper.getMainLooper());


    public final void getPersonalGiftRecord(final int type, final int page) {

        final GiftMessages.PageInfo pageInfo = new GiftMessages.PageInfo();
        pageInfo.page = page;
        pageInfo.type = type;

        new GiftExtRequest2.BillDetailRequest(pageInfo) {
            @Override
            public void onResponse(final GiftMessages.PagedData response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // A null response, null data or an empty array all produce an empty list, so the
                // view is still called with the same type and page.
                if (response != null && response.data != null && (!(response.data.length == 0))) {
                    final ArrayList<PersonalRecordBean> list = new ArrayList<>();
                    for (GiftMessages.DataItem item : response.data) {
                        GiftService2 iGiftService = SC.get(GiftService2.class);
                        // The lookup result is passed on as is, so a gift id the manager does not
                        // know still reaches PersonalRecordBean.
                        GiftsBean giftsBean = iGiftService.getGiftDataManager().getGift(item.giftId);
                        list.add(new PersonalRecordBean(item, giftsBean));
                    }
                    handler.post(new Runnable() {
                        @Override
                        public final void run() {
                            // When getView returns null, the result is dropped.
                            IGiftRecordFragment iRoomListener = getView();
                            if (iRoomListener != null) {
                                iRoomListener.onPersonalGiftRecordGet(type, list, page);
                            }
                        }
                    });
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public final void run() {
                            IGiftRecordFragment iRoomListener = getView();
                            if (iRoomListener != null) {
                                iRoomListener.onPersonalGiftRecordGet(type, new ArrayList<PersonalRecordBean>(), page);
                            }
                        }
                    });
                }
            }
        }.execute();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onGiftRecord(GiftResult.GiftSendHolder record) {
        RoomServiceApi service = SC.get(RoomServiceApi.class);
        RoomStateProvider roomSession = service.getRoomSession();
        RoomBaseInfo roomBaseInfo = roomSession.getRoomBaseInfo();
        // The live room id is stored before the comparison, so recordRoomId follows the current
        // room even when this event is discarded.
        recordRoomId = roomBaseInfo.getRoomId();
        // An event from another room empties both lists and is not recorded.
        if (recordRoomId != record.sendInfo.roomId) {
            giftRecordList.clear();
            giftOver100RecordList.clear();
            return;
        }

        int giftId = record.sendInfo.giftEntry;
        GiftService2 iGiftService = SC.get(GiftService2.class);
        GiftsBean giftsBean = iGiftService.getGiftDataManager().getGift(giftId);
        // A gift the data manager cannot resolve is ignored, and neither list changes.
        if (giftsBean != null) {

            GiftRecordBean recordBean = new GiftRecordBean(record.sendInfo, giftsBean, System.currentTimeMillis());
            // Keeps at most 100 items: at size 100 the entry at index 99 is removed before
            // inserting, and it is the oldest because new entries go in at index 0.
            if (giftRecordList.size() == 100) {
                giftRecordList.remove(99);
            }
            giftRecordList.add(0, recordBean);
            IGiftRecordFragment iRoomListener = getView();
            if (iRoomListener != null) {
                // The view gets the live static list, not a copy, so later events change what it
                // holds.
                iRoomListener.onRoomRecordUpdate(giftRecordList);
            }

            // The test is strictly greater, so a gift priced exactly 100 goes only into the full
            // list.
            if (giftsBean.getGiftConfigItem().price > 100) {
                if (giftOver100RecordList.size() == 100) {
                    giftOver100RecordList.remove(99);
                }
                giftOver100RecordList.add(0, recordBean);
                IGiftRecordFragment iRoomListener1 = getView();
                if (iRoomListener1 != null) {
                    iRoomListener1.onOver100GiftRecordUpdate(giftOver100RecordList);
                }

            }


        }

    }

    public final ArrayList<GiftRecordBean> getGiftRecordList() {
        RoomServiceApi service = SC.get(RoomServiceApi.class);
        RoomStateProvider roomSession = service.getRoomSession();
        RoomBaseInfo roomBaseInfo = roomSession.getRoomBaseInfo();
        // Compares against the room of the last gift event, so after a move to another room with
        // no new event yet, the list is cleared and returned empty.
        if (roomBaseInfo.getRoomId() != recordRoomId) {
            giftRecordList.clear();
        }
        return giftRecordList;
    }

    public final ArrayList<GiftRecordBean> getGiftOver100RecordList() {
        RoomServiceApi service = SC.get(RoomServiceApi.class);
        RoomStateProvider roomSession = service.getRoomSession();
        RoomBaseInfo roomBaseInfo = roomSession.getRoomBaseInfo();
        // Same room check, applied to the over-100 list, and each getter clears only its own list.
        if (roomBaseInfo.getRoomId() != recordRoomId) {
            giftOver100RecordList.clear();
        }
        return giftOver100RecordList;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
