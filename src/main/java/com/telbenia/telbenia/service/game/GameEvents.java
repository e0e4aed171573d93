/*
 * Event classes, each wrapping one proto value or a value pair with value-based equals, hashCode
 * and toString, plus three empty marker events. equals first returns true for the same instance,
 * then needs the same class and equal fields. Intrinsics.areEqual treats two nulls as equal, and
 * hashCode maps a null field to 0. Constructors that call checkParameterIsNotNull throw on null.
 * OnRoomGameInfoGet, OnUserLastGameStateGet and OnGameResultDialog accept null.
 */
package com.telbenia.telbenia.service.game;

import com.telbenia.app.egg.data.ResultBean;

import app.room.GameRoomProto;

import kotlin.jvm.internal.Intrinsics;

public final class GameEvents {
    /**
     * The constructor accepts null, and two events that both hold null compare equal with hash 0.
     */
    public static final class OnRoomGameInfoGet {
        private final GameRoomProto.GameRoomInfoResponse roomGameInfo;

        /**
         * instanceof is false for null, so equals(null) returns false without any field access.
         */
        public final boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof OnRoomGameInfoGet) && Intrinsics.areEqual(this.roomGameInfo, ((OnRoomGameInfoGet) obj).roomGameInfo);
            } else {
                return true;
            }
        }

        public final int hashCode() {
            GameRoomProto.GameRoomInfoResponse gameRoomInfoResponse = this.roomGameInfo;
            if (gameRoomInfoResponse != null) {
                return gameRoomInfoResponse.hashCode();
            }
            return 0;
        }

        public final String toString() {
            return "OnRoomGameInfoGet(roomGameInfo=" + this.roomGameInfo + ")";
        }

        /**
         * No null check here, unlike most siblings, so a null response is stored as given.
         */
        public OnRoomGameInfoGet(GameRoomProto.GameRoomInfoResponse roomGameInfo2) {
            this.roomGameInfo = roomGameInfo2;
        }
    }

    /**
     * Carries the user's last game state. getRsp may return null because the constructor does not
     * check its argument.
     */
    public static final class OnUserLastGameStateGet {
        private final GameRoomProto.RoomGameIds rsp;

        public final boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof OnUserLastGameStateGet) && Intrinsics.areEqual(this.rsp, ((OnUserLastGameStateGet) obj).rsp);
            } else {
                return true;
            }
        }

        public final int hashCode() {
            GameRoomProto.RoomGameIds roomGameIds = this.rsp;
            if (roomGameIds != null) {
                return roomGameIds.hashCode();
            }
            return 0;
        }

        public final String toString() {
            return "OnUserLastGameStateGet(rsp=" + this.rsp + ")";
        }

        public OnUserLastGameStateGet(GameRoomProto.RoomGameIds rsp2) {
            this.rsp = rsp2;
        }

        public final GameRoomProto.RoomGameIds getRsp() {
            return this.rsp;
        }
    }

    /**
     * Carries a changed game room info. The constructor rejects null, so getGameRoomInfo never
     * returns null.
     */
    public static final class OnBroadcastGameRoomInfoChanged {
        private final GameRoomProto.GameRoomInfoHolder gameRoomInfo;

        public final boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof OnBroadcastGameRoomInfoChanged) && Intrinsics.areEqual(this.gameRoomInfo, ((OnBroadcastGameRoomInfoChanged) obj).gameRoomInfo);
            } else {
                return true;
            }
        }

        public final int hashCode() {
            GameRoomProto.GameRoomInfoHolder gameRoomInfoHolder = this.gameRoomInfo;
            if (gameRoomInfoHolder != null) {
                return gameRoomInfoHolder.hashCode();
            }
            return 0;
        }

        public final String toString() {
            return "OnBroadcastGameRoomInfoChanged(gameRoomInfo=" + this.gameRoomInfo + ")";
        }

        public OnBroadcastGameRoomInfoChanged(GameRoomProto.GameRoomInfoHolder gameRoomInfoHolder) {
            Intrinsics.checkParameterIsNotNull(gameRoomInfoHolder, "gameRoomInfo");
            this.gameRoomInfo = gameRoomInfoHolder;
        }

        public final GameRoomProto.GameRoomInfoHolder getGameRoomInfo() {
            return this.gameRoomInfo;
        }
    }

    /**
     * Carries a room state match result, which can never be null after construction.
     */
    public static final class OnGameMatchResult {
        private final GameRoomProto.RoomStateInfo matchResult;

        public final boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof OnGameMatchResult) && Intrinsics.areEqual(this.matchResult, ((OnGameMatchResult) obj).matchResult);
            } else {
                return true;
            }
        }

        public final int hashCode() {
            GameRoomProto.RoomStateInfo roomStateInfo = this.matchResult;
            if (roomStateInfo != null) {
                return roomStateInfo.hashCode();
            }
            return 0;
        }

        public final String toString() {
            return "OnGameMatchResult(matchResult=" + this.matchResult + ")";
        }

        public OnGameMatchResult(GameRoomProto.RoomStateInfo roomStateInfo) {
            Intrinsics.checkParameterIsNotNull(roomStateInfo, "matchResult");
            this.matchResult = roomStateInfo;
        }
    }

    /**
     * Pairs the game config with the outcome of creating the room, and both are required to be
     * non-null.
     */
    public static final class OnCreateGameRoomResult {
        private final GameRoomProto.GameConfigItem gameInfo;
        private final ResultBean<GameRoomProto.EmptyLeave> resultBean;

        public final boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof OnCreateGameRoomResult) && Intrinsics.areEqual(this.gameInfo, ((OnCreateGameRoomResult) obj).gameInfo) && Intrinsics.areEqual(this.resultBean, ((OnCreateGameRoomResult) obj).resultBean);
            } else {
                return true;
            }
        }

        /**
         * Combines the hashes as h(gameInfo) * 31 + h(resultBean). For example, hashes 7 and 3
         * give 220, and large values wrap around in int arithmetic. Swapping the two values
         * generally changes the hash.
         */
        public final int hashCode() {
            GameRoomProto.GameConfigItem gameConfigItem = this.gameInfo;
            int i = 0;
            int hashCode = (gameConfigItem != null ? gameConfigItem.hashCode() : 0) * 31;
            ResultBean<GameRoomProto.EmptyLeave> resultBean2 = this.resultBean;
            if (resultBean2 != null) {
                i = resultBean2.hashCode();
            }
            return hashCode + i;
        }

        public final String toString() {
            return "OnCreateGameRoomResult(gameInfo=" + this.gameInfo + ", resultBean=" + this.resultBean + ")";
        }

        public OnCreateGameRoomResult(GameRoomProto.GameConfigItem gameConfigItem, ResultBean<GameRoomProto.EmptyLeave> resultBean2) {
            Intrinsics.checkParameterIsNotNull(gameConfigItem, "gameInfo");
            Intrinsics.checkParameterIsNotNull(resultBean2, "resultBean");
            this.gameInfo = gameConfigItem;
            this.resultBean = resultBean2;
        }
    }

    /**
     * Carries a game settlement, which is guaranteed to be non-null.
     */
    public static final class OnGameResult {
        private final GameRoomProto.GameSettlement gameResult;

        public final boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof OnGameResult) && Intrinsics.areEqual(this.gameResult, ((OnGameResult) obj).gameResult);
            } else {
                return true;
            }
        }

        public final int hashCode() {
            GameRoomProto.GameSettlement gameSettlement = this.gameResult;
            if (gameSettlement != null) {
                return gameSettlement.hashCode();
            }
            return 0;
        }

        public final String toString() {
            return "OnGameResult(gameResult=" + this.gameResult + ")";
        }

        public OnGameResult(GameRoomProto.GameSettlement gameSettlement) {
            Intrinsics.checkParameterIsNotNull(gameSettlement, "gameResult");
            this.gameResult = gameSettlement;
        }

        public final GameRoomProto.GameSettlement getGameResult() {
            return this.gameResult;
        }
    }

    /**
     * Unlike its siblings it defines no equals or hashCode, so two instances are equal only when
     * they are the same object, and its stored settlement has no getter.
     */
    public static final class OnGameResultDialog {
        private final GameRoomProto.GameSettlement gameResult;

        public OnGameResultDialog(GameRoomProto.GameSettlement gameSettlement) {
            this.gameResult = gameSettlement;
        }
    }

    /**
     * Carries a non-null GameStatus. Enum equality is identity, so equals matches only the same
     * constant.
     */
    public static final class OnGameLifeStatusChanged {
        private final GameStatus status;

        public final boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof OnGameLifeStatusChanged) && Intrinsics.areEqual(this.status, ((OnGameLifeStatusChanged) obj).status);
            } else {
                return true;
            }
        }

        public final int hashCode() {
            GameStatus gameStatus = this.status;
            if (gameStatus != null) {
                return gameStatus.hashCode();
            }
            return 0;
        }

        public final String toString() {
            return "OnGameLifeStatusChanged(status=" + this.status + ")";
        }

        public OnGameLifeStatusChanged(GameStatus gameStatus) {
            Intrinsics.checkParameterIsNotNull(gameStatus, "status");
            this.status = gameStatus;
        }
    }

    /**
     * Carries the room's chair list, which getMessage returns and which is never null.
     */
    public static final class OnGameChairChanged {
        private final GameRoomProto.RoomChairList message;

        public final boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof OnGameChairChanged) && Intrinsics.areEqual(this.message, ((OnGameChairChanged) obj).message);
            } else {
                return true;
            }
        }

        public final int hashCode() {
            GameRoomProto.RoomChairList roomChairList = this.message;
            if (roomChairList != null) {
                return roomChairList.hashCode();
            }
            return 0;
        }

        public final String toString() {
            return "OnGameChairChanged(message=" + this.message + ")";
        }

        public OnGameChairChanged(GameRoomProto.RoomChairList roomChairList) {
            Intrinsics.checkParameterIsNotNull(roomChairList, "message");
            this.message = roomChairList;
        }

        public final GameRoomProto.RoomChairList getMessage() {
            return this.message;
        }
    }

    /**
     * The three marker events have no fields, so each instance equals only itself.
     */
    public static final class OnGameReset {
    }

    public static final class OnGameCancel {
    }

    public static final class OnGameIdle {
    }
}
