package com.telbenia.app.room.plugin.yearceremony;

import com.dalvenix.core.service.ServiceHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.room.ActivityProtos;
import com.telbenia.telbenia.service.activity.ActivityApi;
import com.telbenia.telbenia.service.activity.ActivityEvents;
import com.dalvenix.core.ui.mvp.BasePresenter;

public final class CeremonyVotePresenter extends BasePresenter<CeremonyVoteView> {
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(ActivityEvents.ActivityVoteInfoEvent voteInfoEvent) {
        CeremonyVoteView view = getView();
        if (view != null) {
            ActivityProtos.RoomVote voteInfo = voteInfoEvent.getVoteInfo();
            view.showVoteInfo(voteInfo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(ActivityEvents.VoteCountEvent voteCountEvent) {
        CeremonyVoteView view = getView();
        if (view != null) {
            view.showVolume(voteCountEvent.voteNum);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(ActivityEvents.ActivityPushEvent activityPushEvent) {
        CeremonyVoteView view = getView();
        if (view != null) {
            ActivityProtos.VoteStat voteStat = activityPushEvent.data;
            view.showHotInfo(voteStat);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(ActivityEvents.VoteSuccessEvent voteSuccessEvent) {
        CeremonyVoteView view = getView();
        if (view != null) {
            view.showToast(voteSuccessEvent);
        }
    }

    public final void vote(long targetId) {
        ServiceHelper.getService(ActivityApi.class).actVote(targetId);
    }
}
