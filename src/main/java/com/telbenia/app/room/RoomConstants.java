/*
 * Shared string constants: two log tags for room code and a chair-status key.
 */
package com.telbenia.app.room;

public class RoomConstants {

  public static String ROOM_TAG = "RoomConstant";
  public static String ENTER_ROOM_LOG_TAG = "RoomProcessLog_" + "enterRoom";


  public static String CHAIR_STATUS_KEY = "roomChairStatus";

}
