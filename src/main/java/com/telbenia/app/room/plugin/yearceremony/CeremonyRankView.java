package com.telbenia.app.room.plugin.yearceremony;

import java.util.List;

import app.room.ActivityProtos;

public interface CeremonyRankView {
    void showRankList(List<ActivityProtos.RankEntry> list, long selfScore);
}
