/*
 * Room settings operations: admins, reception text, notice, name, player search, room images,
 * intimate-heartbeat config, president and room model.
 */
package com.telbenia.telbenia.service.room.control;

public interface RoomSeatInfoModule {
    void setRoomAdmin(long playerId, int adminType);

    void setReception(String reception);

    void setRoomNotice(String notice);

    void setRoomName(String name);

    void searchPlayers(int page, int pageSize, String keyWord);

    void loadImages();

    void getIntimateHeartbeatConfig();

    void queryRoomImages(long friendId);

    void changeRoomImages(long friendId, long imageId);

    void setPresident(long playerId, int opt);

    void changeRoomModel(int model);
}
