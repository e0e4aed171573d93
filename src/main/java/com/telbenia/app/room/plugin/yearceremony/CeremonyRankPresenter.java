package com.telbenia.app.room.plugin.yearceremony;

import java.util.List;

import kotlin.collections.ArraysKt;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.room.ActivityProtos;
import com.telbenia.telbenia.service.activity.ActivityEvents;
import com.dalvenix.core.ui.mvp.BasePresenter;

public final class CeremonyRankPresenter extends BasePresenter<CeremonyRankView> {
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(ActivityEvents.ClanSortEvent clanSortEvent) {
        CeremonyRankView view = getView();
        if (view != null) {
            List<ActivityProtos.RankEntry> rankList = clanSortEvent.getRankList();
            view.showRankList(rankList, clanSortEvent.getSelfRank());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(ActivityProtos.ActivityBroadcastResponse activityBroadcastResponse) {
        CeremonyRankView view = getView();
        if (view != null) {
            ActivityProtos.RankEntry[] activityBroadcast = activityBroadcastResponse.activityBroadcast;
            view.showRankList(ArraysKt.toList(activityBroadcast), 0);
        }
    }
}
