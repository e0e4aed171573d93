/*
 * Holds a room's display settings: a room type code and the exposure info message, and RoomSession
 * creates one for each session state.
 */
package com.telbenia.telbenia.service.room;

import app.room.GameMessages2;

/**
 * 房间配置中控
 * 1、房间显示的配置
 */
public class RoomConfig {

    /**
     * Written through setRoomType; no getter is declared here.
     */
    public int roomType;
    GameMessages2.ExposureInfo config;

    //设置房间的类型
    public void setRoomType(int type) {
        this.roomType = type;
    }

    public GameMessages2.ExposureInfo getConfig() {
        return this.config;
    }

    public void setConfig(GameMessages2.ExposureInfo config){
        this.config = config;
    }

}
