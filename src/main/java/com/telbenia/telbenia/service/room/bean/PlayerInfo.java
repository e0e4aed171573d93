/*
 * Wraps a RoomMessages3.PlayerInfo3 in a protected field that subclasses share.
 */
package com.telbenia.telbenia.service.room.bean;

import app.room.RoomMessages3;

public class PlayerInfo {
    protected RoomMessages3.PlayerInfo3 mScenePlayer;

    /**
     * Reads the id straight from the wrapped player, so setScenePlayer must run first or this
     * throws NullPointerException.
     */
    public long getUid() {
        return mScenePlayer.id;
    }

    public RoomMessages3.PlayerInfo3 getScenePlayer() {
        return mScenePlayer;
    }

    public void setScenePlayer(RoomMessages3.PlayerInfo3 scenePlayer) {
        mScenePlayer = scenePlayer;
    }
}
