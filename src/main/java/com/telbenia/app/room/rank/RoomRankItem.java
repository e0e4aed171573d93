/*
 * Plain holder for one ranked user: id, nickname and avatar icon.
 */
package com.telbenia.app.room.rank;

/**
 * 房间排行榜item
 */
public class RoomRankItem {
    public long userId;
    public String nickname;
    public String icon ;
}
