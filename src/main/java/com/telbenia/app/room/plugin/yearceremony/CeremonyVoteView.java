package com.telbenia.app.room.plugin.yearceremony;

import app.room.ActivityProtos;
import com.telbenia.telbenia.service.activity.ActivityEvents;

public interface CeremonyVoteView {
    void showHotInfo(ActivityProtos.VoteStat voteStat);

    void showToast(ActivityEvents.VoteSuccessEvent voteSuccessEvent);

    void showVolume(long volume);

    void showVoteInfo(ActivityProtos.RoomVote roomVote);
}
