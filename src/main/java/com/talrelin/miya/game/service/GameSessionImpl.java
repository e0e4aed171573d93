/*
 * Holds the client-side state of one game room session: ids, the game's config item, page
 * callback, ready flag, status and the latest room info. Most queries are derived from that stored
 * data. The chair count comes from the room's chair list, and player bounds come from the config's
 * gameNumList. Seating checks are delegated to the GameManager service. setGameInfo sorts
 * gameNumList ascending in place, which the first, last and first-at-least lookups depend on.
 * Checks about the current user fetch its id from the user service on each call.
 */
package com.talrelin.miya.game.service;

import com.telbenia.telbenia.service.game.GameManager;
import com.telbenia.telbenia.service.game.GamePage;
import com.telbenia.telbenia.service.game.GameSession;
import com.telbenia.telbenia.service.game.GameStatus;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.UserSession;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;

import app.room.GameRoomProto;

import kotlin.collections.ArraysKt;

public final class GameSessionImpl implements GameSession {
    private long gameId;
    /**
     * getOwnerId returns this fixed value of 1, not anything from the room info.
     */
    private final long defaultId = 1;

    private long roomId;
    private GameRoomProto.GameConfigItem gameInfo;
    private String url = "";
    private GamePage callback;
    private boolean started;
    private GameStatus state = GameStatus.GAME_LOADING;
    private GameRoomProto.GameRoomInfo gameRoom;

    @Override
    public void setGameId(long value) {
        gameId = value;
    }

    @Override
    public long getRoomId() {
        return roomId;
    }

    @Override
    public long getOwnerId() {
        return defaultId;
    }

    @Override
    public void setRoomId(long value) {
        roomId = value;
    }

    @Override
    public long getPlayerId() {
        return ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();
    }

    @Override
    public GameRoomProto.GameConfigItem getGameInfo() {
        return gameInfo;
    }

    @Override
    public void setGameInfo(GameRoomProto.GameConfigItem game) {
        if (game != null && game.gameNumList != null) {
            // Sorts the caller's array in place, ascending, so the first entry is the minimum and
            // the last the maximum.
            ArraysKt.sort(game.gameNumList);
        }
        gameInfo = game;
    }

    @Override
    public void setGameUrl(String url) {
        this.url = url;
    }

    @Override
    public void setGamePage(GamePage page) {
        callback = page;
    }

    @Override
    public GamePage getGamePage() {
        return callback;
    }

    @Override
    public void setReadyState(boolean ready) {
        // This flag is only read back by isAllReady; no other method consults it.
        started = ready;
    }

    @Override
    public boolean isAllReady() {
        return started;
    }

    @Override
    public void setGameStatus(GameStatus gameStatus) {
        state = gameStatus;
    }

    @Override
    public GameStatus getGameStatus() {
        return state;
    }

    @Override
    public GameRoomProto.GameRoomInfo getRoomInfo() {
        return gameRoom;
    }

    @Override
    public void setRoomInfo(GameRoomProto.GameRoomInfo roomInfo) {
        Logger.log("gameChairList.size:" + (roomInfo != null && roomInfo.gameChairList != null ? roomInfo.gameChairList.length : null));
        gameRoom = roomInfo;
    }

    @Override
    public boolean isRunning() {
        // Seating is decided by the GameManager's chair lookup for the current player, not by
        // scanning this object's room info.
        return ServiceHelper.getService(GameManager.class).getGameChairInfoByPlayerId(getPlayerId()) != null;
    }

    @Override
    public boolean isSeatedPlayer(long id) {
        return ServiceHelper.getService(GameManager.class).getGameChairInfoByPlayerId(id) != null;
    }

    @Override
    public boolean isReady() {
        // True only when the player is seated and the stored room's gameState equals 4; null room
        // info gives false.
        return isRunning() && getRoomInfo() != null && getRoomInfo().gameState == 4;
    }

    @Override
    public boolean isGameEnded() {
        UserSession userSession = ServiceHelper.getService(UserServiceApi.class).getUserSession();
        // Result is true when the current user's id equals the room's ownerIdGame, as decided by
        // isPlayerInGame.
        return isPlayerInGame(userSession.getProfile().getId());
    }

    @Override
    public boolean isPlayerInGame(long id) {
        // Reads room info through the GameManager service's session rather than this object's
        // field; with no room info the result is false.
        GameRoomProto.GameRoomInfo roomInfo = ServiceHelper.getService(GameManager.class).getGameSession().getRoomInfo();
        Long ownerId = null;
        if (roomInfo != null) {
            ownerId = roomInfo.ownerIdGame;
        }
        return ownerId != null && id == ownerId.longValue();
    }

    @Override
    public boolean isGameStarted() {
        GameRoomProto.GameRoomInfo roomInfo = getRoomInfo();
        if (roomInfo != null && roomInfo.gameChairList != null && !(roomInfo.gameChairList.length == 0)) {
            GameRoomProto.GameRoomInfo latestRoomInfo = getRoomInfo();
            if (latestRoomInfo == null) {
                throw null;
            }
            for (GameRoomProto.ChairPlayerInfo chairPlayerInfo : latestRoomInfo.gameChairList) {
                // Only the current player's own chair counts, and only with gameReadyStatus 1; a
                // null or empty chair list returns false earlier.
                if (chairPlayerInfo.playerId == getPlayerId() && chairPlayerInfo.gameReadyStatus == 1) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public int getGameType() {
        GameRoomProto.GameRoomInfo roomInfo = getRoomInfo();
        int roomTypeCount = roomInfo != null && roomInfo.gameChairList != null ? roomInfo.gameChairList.length : 0;
        int minGameNum = getMinGameNum();
        int playerCount = getPlayerCount();
        // With chairs c, minimum m and maximum p: c below m gives m, otherwise p when p is at most
        // c, else c+1. Example with gameNumList {2,4,6}: c=1 gives 2, c=3 gives 4 and c=6 gives 6.
        int gameType = roomTypeCount >= minGameNum ? minGameNum > roomTypeCount || playerCount <= roomTypeCount ? playerCount : roomTypeCount + 1 : minGameNum;
        return gameType;
    }

    @Override
    public int getPlayerCount() {
        GameRoomProto.GameConfigItem game = getGameInfo();
        // Largest allowed count after sorting, or 0 when there is no config or the list is null or
        // empty.
        return game != null && game.gameNumList != null && game.gameNumList.length != 0 ? ArraysKt.last(getGameInfo().gameNumList) : 0;
    }

    public int getMinGameNum() {
        GameRoomProto.GameConfigItem game = getGameInfo();
        // Smallest allowed count after sorting; it falls back to 2 when there is no config or the
        // list is empty.
        return game != null && game.gameNumList != null && game.gameNumList.length != 0 ? ArraysKt.first(getGameInfo().gameNumList) : 2;
    }

    @Override
    public int getMaxPlayer() {
        int chairCount = getChairCount();
        GameRoomProto.GameConfigItem game = getGameInfo();
        if (game == null || game.gameNumList == null) {
            return 0;
        }
        if (game.gameNumList.length == 0) {
            return 0;
        }
        // Returns the first allowed count that fits every chair. Example: {2,4,6} with 3 chairs
        // gives 4, while 7 chairs exceed every entry and give 0.
        for (int num : getGameInfo().gameNumList) {
            if (num >= chairCount) {
                return num;
            }
        }
        return 0;
    }

    @Override
    public int getChairCount() {
        GameRoomProto.GameRoomInfo roomInfo = getRoomInfo();
        return (roomInfo == null || roomInfo.gameChairList == null) ? 0 : roomInfo.gameChairList.length;
    }

    @Override
    public long getAppId() {
        // 0 when no config item has been set.
        return gameInfo != null ? gameInfo.cpid : 0;
    }

    @Override
    public boolean hasMicPermission() {
        return gameInfo != null && gameInfo.isCanSpeak;
    }
}
