/*
 * Holds the state of one dating round: room info, the match table, seat occupants keyed by long
 * id, chair screen coordinates keyed by int chair id, the current game id and whether a game is
 * running; reset() clears it for reuse.
 */
package com.telbenia.telbenia.service.cpdating;

import androidx.collection.LongSparseArray;

import com.telbenia.telbenia.service.room.bean.ChairCoordinateBean;

import app.room.BlindDateProto;

import java.util.List;

public interface CpDatingSession {
    BlindDateProto.BlindDateInfo getRoomInfoEvent();//获取房间信息

    void setRoomInfo(BlindDateProto.BlindDateInfo eventBean);//设置房间信息

    void setSeatList(List<BlindDateProto.MatchRecord> seatList);//设置配对表格

    /**
     * Returns androidx.collection.LongSparseArray, a different class from the
     * android.util.LongSparseArray that CpDatingProvider returns, so the two maps cannot be passed
     * for each other.
     */
    LongSparseArray<BlindDateProto.UserInfo> getChairChangedLiveData();//获取座位信息

    void setChairMessages(List<BlindDateProto.UserInfo> chairMessages);

    List<BlindDateProto.MatchRecord> getSeatList();//获取配对表

    long getCurrentGameId();//获取当前游戏场次

    boolean isGaming();//是否处于游戏状态

    ChairCoordinateBean getChairCoordinate(int chairId);//获取座位信息数据

    void setChairCoordinate(int chairId, ChairCoordinateBean chairCoordinateBean);//设置座位信息数据

    /**
     * Looks up by user id, while getChairCoordinate looks up by chair index.
     */
    BlindDateProto.UserInfo getChairMessage(long userId);//获取对应Id的座位信息

    BlindDateProto.UserInfo getCurrentChairMessage();//获取玩家自己的座位信息

    void reset();//重置游戏组件
}
