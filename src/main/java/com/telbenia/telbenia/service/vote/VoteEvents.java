/*
 * Event payload classes that VoteService posts to report vote pushes and call results. Each holds
 * the values given to its constructor in private fields with getters only, and keeps arrays by
 * reference without copying. The two record events pair a list with a success flag; on a failed
 * call VoteService passes an empty array, so a failure yields an empty list rather than null.
 */
package com.telbenia.telbenia.service.vote;

import app.room.RoomProto;
import app.room.RoomMessages;
import app.room.RoomMessages3;

public class VoteEvents {
    /**
     * 推送的投票信息
     */
    public static class VoteUpdateEvent {
        /**
         * Carries the vote taken from a cmd 100138 push.
         */
        private RoomMessages3.VoteDetail vote;

        public VoteUpdateEvent(RoomMessages3.VoteDetail vote) {
            this.vote = vote;
        }

        public RoomMessages3.VoteDetail getVote() {
            return vote;
        }
    }

    /**
     * 推送的投票列表
     */
    public static class VoteListEvent {
        /**
         * Carries the entry array taken from a cmd 100139 push.
         */
        private RoomMessages3.VoteEntry[] votes;

        public VoteListEvent(RoomMessages3.VoteEntry[] votes) {
            this.votes = votes;
        }

        public RoomMessages3.VoteEntry[] getVotes() {
            return votes;
        }
    }

    /**
     * 自己投票的结果消息
     */
    public static class VoteResultEvent {
        /**
         * True only when the vote call's onResponse ran; onError posts false.
         */
        private boolean success;

        public VoteResultEvent(boolean success) {
            this.success = success;
        }

        public boolean isSuccess() {
            return success;
        }
    }

    /**
     * 投票的详细信息
     */
    public static class VoteInfoEvent {
        /**
         * Filled from the vote field of a GetVoteInfoCall response; no event is posted when that
         * call fails.
         */
        private RoomMessages3.VoteDetail info;

        public VoteInfoEvent(RoomMessages3.VoteDetail info) {
            this.info = info;
        }

        public RoomMessages3.VoteDetail getInfo() {
            return info;
        }
    }

    /**
     * 房间的投票记录
     */
    public static class RoomVoteRecordEvent {
        private RoomMessages.VoteRecord[] records;
        private boolean success;

        public RoomVoteRecordEvent(RoomMessages.VoteRecord[] records, boolean success) {
            this.records = records;
            this.success = success;
        }

        public boolean isSuccess() {
            return success;
        }

        public RoomMessages.VoteRecord[] getRecords() {
            return records;
        }
    }

    /**
     * 用户的投票记录
     */
    public static class UserVoteRecordEvent {
        private RoomProto.UserVoteLog[] logs;
        private boolean success;

        public UserVoteRecordEvent(RoomProto.UserVoteLog[] logs, boolean success) {
            this.logs = logs;
            this.success = success;
        }

        public boolean isSuccess() {
            return success;
        }

        public RoomProto.UserVoteLog[] getLogs() {
            return logs;
        }
    }
}
