/*
 * Event payloads that ActivityService posts after network responses and room pushes. Most wrap a
 * protobuf message or list as received. VoteSuccessEvent and RoomRankEvent carry nothing and only
 * signal that fresh data can be read elsewhere.
 */
package com.telbenia.telbenia.service.activity;

import app.room.ActivityProtos;
import app.room.ApiMessages;

import java.util.List;

public class ActivityEvents {

    /**
     * Posted by getActivityInfo; key and modules echo the request so a subscriber can tell which
     * query the response answers.
     */
    public static class ActivityInfoEvent{
        private int modules;
        private String key;
        private ActivityProtos.ActivityList response;

        public ActivityInfoEvent(ActivityProtos.ActivityList response, String key, int modules) {
            this.response = response;
            this.key = key;
            this.modules = modules;
        }

        public ActivityProtos.ActivityList getResponse() {
            return response;
        }

        public String getKey() {
            return key;
        }

        public int getModules() {
            return modules;
        }
    }

    /**
     * Posted for push 202103 while in a room, carrying the whole VoteStat.
     */
    public static class ActivityPushEvent {
        public ActivityProtos.VoteStat data;

        public ActivityPushEvent(ActivityProtos.VoteStat stat) {
            this.data = stat;
        }
    }

    public static class ActivityVoteInfoEvent {
        private ActivityProtos.RoomVote voteInfo;

        public ActivityVoteInfoEvent(ActivityProtos.RoomVote info) {
            this.voteInfo = info;
        }

        public ActivityProtos.RoomVote getVoteInfo() {
            return this.voteInfo;
        }
    }

    public static class VoteSuccessEvent {
    }

    /**
     * Posted for push 202104 while in a room, keeping only the vote count from the VoteStat.
     */
    public static class VoteCountEvent {
        public long voteNum;

        public VoteCountEvent(long voteNum) {
            this.voteNum = voteNum;
        }
    }

    /**
     * Signals that a rank entry was stored; read it with getEntranceRankByActivityId.
     */
    public static class RoomRankEvent {
    }

    /**
     * Holds the service's current entrance list reference, not a copy.
     */
    public static class EntranceListEvent {
        private List<ApiMessages.ActivityItem> entranceList;

        public EntranceListEvent(List<ApiMessages.ActivityItem> entranceList) {
            this.entranceList = entranceList;
        }
    }

    public static class PlayerProgressEvent {

        private final ActivityProtos.PointReward progress;

        public PlayerProgressEvent(ActivityProtos.PointReward progress) {
            this.progress = progress;
        }
    }

    public static class EntranceRankEvent {
        private ActivityProtos.SortedNumber rankInfo;

        public ActivityProtos.SortedNumber getRankInfo() {
            return this.rankInfo;
        }
    }

    /**
     * Built from the clan sort response; rankList is an Arrays.asList view and is fixed in size.
     */
    public static class ClanSortEvent {
        private List<ActivityProtos.RankEntry> rankList;
        private long selfRank;

        public ClanSortEvent(List<ActivityProtos.RankEntry> rankList, long selfRank) {
            this.rankList = rankList;
            this.selfRank = selfRank;
        }

        public List<ActivityProtos.RankEntry> getRankList() {
            return this.rankList;
        }

        public long getSelfRank() {
            return this.selfRank;
        }
    }
}
