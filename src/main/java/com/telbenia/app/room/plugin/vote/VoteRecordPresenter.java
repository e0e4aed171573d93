/*
 * Loads a user's vote history: it asks the vote service for a page of records and, when the answer
 * arrives as an event, turns each log into a VoteRecordOwnItemBean for the attached view. A null
 * log list is ignored, a failed answer clears the view, and nothing happens if no view is
 * attached.
 */
package com.telbenia.app.room.plugin.vote;

import com.telbenia.telbenia.service.vote.VoteEvents;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.telbenia.telbenia.service.vote.VoteApi;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class VoteRecordPresenter extends BasePresenter<VoteOwnRecordView> {
    /**
     * Only sends the request. The result comes back through onUserVoteRecord.
     */
    public final void loadVoteRecord(int voteId, int index) {
        ServiceHelper.getService(VoteApi.class).getUserVoteRecord(voteId, index);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUserVoteRecord(VoteEvents.UserVoteRecordEvent event) {
        if (event.getLogs() == null) {
            return;
        }
        if (!event.isSuccess()) {
            VoteOwnRecordView voteOwnRecordView = getView();
            if (voteOwnRecordView != null) {
                voteOwnRecordView.clear();
                return;
            }
            return;
        }
        ArrayList arrayList = new ArrayList();
        arrayList.clear();
        int length = event.getLogs().length;
        for (int i = 0; i < length; i++) {
            VoteRecordOwnItemBean voteRecordOwnItemBean = new VoteRecordOwnItemBean();
            voteRecordOwnItemBean.setNickName(event.getLogs()[i].name);
            voteRecordOwnItemBean.setVoteName(event.getLogs()[i].voteName);
            voteRecordOwnItemBean.setTime(event.getLogs()[i].time);
            // The numeric id is stored as text, as the item bean expects.
            voteRecordOwnItemBean.setPlayerId(String.valueOf(event.getLogs()[i].id));
            arrayList.add(voteRecordOwnItemBean);
        }
        VoteOwnRecordView voteOwnRecordView2 = getView();
        if (voteOwnRecordView2 != null) {
            voteOwnRecordView2.showOwnRecords(arrayList);
        }
    }
}
