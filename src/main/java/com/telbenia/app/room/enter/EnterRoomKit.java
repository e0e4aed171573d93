/*
 * Groups small value holders used when entering a room. RoomTarget carries either a user or a
 * room's player info, and EnterOptions carries the room id and entry flags. JoinRecord, ExitRecord
 * and ReportToken hold no state.
 */
package com.telbenia.app.room.enter;

import app.room.RoomMessages3;

import com.telbenia.telbenia.service.user.UserInfo;

public class EnterRoomKit {

    /**
     * Each one-argument constructor sets one target and leaves the other null; the no-argument
     * constructor leaves both null.
     */
    public static class RoomTarget {
        private UserInfo user;
        private RoomMessages3.PlayerInfo3 roomInfo;

        public RoomTarget() {
        }

        public RoomTarget(UserInfo user) {
            this.user = user;
        }

        public RoomTarget(RoomMessages3.PlayerInfo3 roomInfo) {
            this.roomInfo = roomInfo;
        }

        public RoomMessages3.PlayerInfo3 getRoomInfo() {
            return roomInfo;
        }

        public UserInfo getUser() {
            return user;
        }
    }

    public static class EnterOptions {
        private boolean silent = false;
        private boolean fastEnter = false;
        private long roomId;
        /**
         * Stays -1 unless the int overload is used; for example, new EnterOptions(7, true) gives
         * entryType -1 and fastEnter false.
         */
        private int entryType = -1;

        public EnterOptions(long roomId, boolean silent) {
            this.roomId = roomId;
            this.silent = silent;
        }

        public EnterOptions(long roomId, boolean silent, int entryType) {
            this.roomId = roomId;
            this.silent = silent;
            this.entryType = entryType;
        }


        /**
         * An int third argument picks the entryType overload and a boolean one picks this one, so
         * no constructor sets both extras together.
         */
        public EnterOptions(long roomId, boolean silent, boolean fastEnter) {
            this.roomId = roomId;
            this.silent = silent;
            this.fastEnter = fastEnter;
        }

        public long getRoomId() {
            return roomId;
        }

        public boolean isSilent() {
            return silent;
        }

        public boolean isFastEnter() {
            return fastEnter;
        }


        public int getEntryType() {
            return entryType;
        }
    }

    public static class JoinRecord {

    }

    public static class ExitRecord {

    }

    public static class ReportToken {

    }
}
