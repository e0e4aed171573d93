package com.telbenia.telbenia.service.room.control;

/**
 * Results of the chair requests of RoomChairController, posted on the core event bus: a code of 0
 * is success, any other code is the server's error code.
 */
public class RoomEvents {
    /** Sitting on chair chairId. */
    public static class RoomPositionEvent {
        private final int code;
        private final int chairId;

        public RoomPositionEvent(int code, int chairId) {
            this.code = code;
            this.chairId = chairId;
        }

        public int getCode() {
            return code;
        }

        public int getChairId() {
            return chairId;
        }
    }

    /** Sitting failed. */
    public static class RoomErrorEvent {
        private final int code;
        private final String message;

        public RoomErrorEvent(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    /** The server's message of a failed chair request, for a toast. */
    public static class RoomErrorInfoEvent {
        private final String message;

        public RoomErrorInfoEvent(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    /** Leaving the chair of player fromId. */
    public static class RoomTimeSequenceEvent {
        private final int code;
        private final long playerId;

        public RoomTimeSequenceEvent(int code, long playerId) {
            this.code = code;
            this.playerId = playerId;
        }

        public int getCode() {
            return code;
        }

        public long getPlayerId() {
            return playerId;
        }
    }

    /** Leaving the chair failed. */
    public static class RoomErrorCodeEvent {
        private final int code;

        public RoomErrorCodeEvent(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /** Moving to chair toChairId. */
    public static class RoomOpPositionEvent {
        private final int code;
        private final int chairId;

        public RoomOpPositionEvent(int code, int chairId) {
            this.code = code;
            this.chairId = chairId;
        }

        public int getCode() {
            return code;
        }

        public int getChairId() {
            return chairId;
        }
    }

    /** Moving failed. */
    public static class RoomErrorOpCodeEvent {
        private final int code;

        public RoomErrorOpCodeEvent(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /** Muting a chair. */
    public static class RoomAckEvent {
        private final int code;

        public RoomAckEvent(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    public static class RoomAckErrorEvent {
        private final int code;

        public RoomAckErrorEvent(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /** Switching the own chair's speaking on or off. */
    public static class RoomAckStateEvent {
        private final int code;

        public RoomAckStateEvent(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    public static class RoomAckStateErrorEvent {
        private final int code;

        public RoomAckStateErrorEvent(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /** Joining or leaving the mic queue; other is true when the target is not the user. */
    public static class QueueAckEvent {
        private final boolean other;
        private final int code;
        private final boolean join;

        public QueueAckEvent(boolean other, int code, boolean join) {
            this.other = other;
            this.code = code;
            this.join = join;
        }

        public boolean isOther() {
            return other;
        }

        public int getCode() {
            return code;
        }

        public boolean isJoin() {
            return join;
        }
    }

    public static class QueueAckErrEvent {
        private final String message;

        public QueueAckErrEvent(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    /** The mic queue was fetched. */
    public static class RoomFinishEvent {
    }

    /** Clearing the mic queue failed. */
    public static class ClearChairQueueEvent {
        private final String message;

        public ClearChairQueueEvent(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }
}
