/*
 * Lucky-draw actions for a room, most of them carried out by DrawService as one server request per
 * call.
 */
package com.telbenia.telbenia.service.draw;

import app.room.RoomMessages3;

public interface LuckyDrawApi {

    void luckyDrawSignUp();

    void luckyDrawCancel();

    void luckyDrawEnd(int num);

    void luckyDrawMakeResult();

    void luckyDrawStart(int winnerCount, RoomMessages3.TypeValue[] records);

    void getDrawCount();
}
