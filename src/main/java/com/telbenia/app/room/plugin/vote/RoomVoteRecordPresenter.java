/*
 * Requests a page of vote records for the room the user is in and turns the resulting vote record
 * event into two-level beans for an expandable list. fetchRoomVoteRecord reads the room id from
 * the room session and passes it, with the paging values, to the vote service. onRoomVoteRecord
 * runs on the main thread as an EventBus subscriber. It maps each record to a group bean and each
 * of its logs to a child bean, then hands the list to the attached view, or clears the view when
 * the event reports failure.
 */
package com.telbenia.app.room.plugin.vote;

import kotlin.jvm.internal.Intrinsics;

import app.room.RoomMessages;
import app.room.RoomProto;

import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.session.RoomBaseInfo;
import com.telbenia.telbenia.service.room.session.RoomStateProvider;
import com.telbenia.telbenia.service.vote.VoteApi;
import com.telbenia.telbenia.service.vote.VoteEvents;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.util.ArrayList;

import kotlin.collections.ArraysKt;
import kotlin.ranges.IntRange;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class RoomVoteRecordPresenter extends BasePresenter<VoteRoomRecordView> {
    /**
     * Each of the three lookups is checked with a Kotlin intrinsic, so a missing room service,
     * session or base info throws instead of sending a request. page and pageSize go to the vote
     * service unchanged.
     */
    public final void fetchRoomVoteRecord(int page, int pageSize) {
        Object roomService = ServiceHelper.getService(RoomServiceApi.class);
        Intrinsics.checkExpressionValueIsNotNull(roomService, "SC.get(IRoomService::class.java)");
        RoomStateProvider roomSession = ((RoomServiceApi) roomService).getRoomSession();
        Intrinsics.checkExpressionValueIsNotNull(roomSession, "SC.get(IRoomService::class.java).roomSession");
        RoomBaseInfo roomBaseInfo = roomSession.getRoomBaseInfo();
        Intrinsics.checkExpressionValueIsNotNull(roomBaseInfo, "SC.get(IRoomService::cla\u2026.roomSession.roomBaseInfo");
        ServiceHelper.getService(VoteApi.class).getRoomVoteRecord(roomBaseInfo.getRoomId(), page, pageSize);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRoomVoteRecord(VoteEvents.RoomVoteRecordEvent roomVoteRecordEvent) {
        IntRange indices;
        Intrinsics.checkParameterIsNotNull(roomVoteRecordEvent, "event");
        // An event whose records are null is ignored entirely, even when it reports failure, so
        // the view keeps what it already shows.
        if (roomVoteRecordEvent.getRecords() != null) {
            // On failure with a non-null array the view is cleared; if no view is attached,
            // nothing happens.
            if (!roomVoteRecordEvent.isSuccess()) {
                VoteRoomRecordView view = getView();
                if (view != null) {
                    view.clear();
                    return;
                }
                return;
            }
            ArrayList groups = new ArrayList();
            RoomMessages.VoteRecord[] records = roomVoteRecordEvent.getRecords();
            Intrinsics.checkExpressionValueIsNotNull(records, "event.voteRecordList");
            for (RoomMessages.VoteRecord voteRecord : records) {
                VoteExpandlistGroupBean voteExpandlistGroupBean = new VoteExpandlistGroupBean();
                ArrayList<VoteExpandlistChildBean> children = new ArrayList<>();
                RoomProto.VoteLog[] logs = voteRecord.logs;
                // Every record's logs array must be non-null: a null array yields null indices,
                // and the check below throws a NullPointerException.
                if (logs != null) {
                    indices = ArraysKt.getIndices(logs);
                } else {
                    indices = null;
                }
                if (indices == null) {
                    Intrinsics.throwNpe();
                }
                // Walks the inclusive index range of the logs. An empty array gives the range
                // 0..-1, so first is greater than last and the group gets no children, while three
                // logs give 0..2 and three child beans.
                int first = indices.getFirst();
                int last = indices.getLast();
                if (first <= last) {
                    while (true) {
                        VoteExpandlistChildBean voteExpandlistChildBean = new VoteExpandlistChildBean();
                        voteExpandlistChildBean.setIcon(voteRecord.logs[first].icon);
                        voteExpandlistChildBean.setNickName(voteRecord.logs[first].name);
                        voteExpandlistChildBean.setPlayerId(voteRecord.logs[first].id);
                        // The numeric vote is stored as text, as is the record count below.
                        voteExpandlistChildBean.setVote(String.valueOf(voteRecord.logs[first].vote));
                        children.add(voteExpandlistChildBean);
                        if (first == last) {
                            break;
                        }
                        first++;
                    }
                }
                voteExpandlistGroupBean.setVote(children);
                voteExpandlistGroupBean.setCount(String.valueOf(voteRecord.count));
                voteExpandlistGroupBean.setTime(voteRecord.time);
                voteExpandlistGroupBean.setVoteName(voteRecord.name);
                groups.add(voteExpandlistGroupBean);
            }
            VoteRoomRecordView view = getView();
            if (view != null) {
                view.showRoomRecords(groups);
            }
        }
    }
}
