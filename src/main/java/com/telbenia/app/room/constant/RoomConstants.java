/*
 * Holds shared string tags and a key used across room code.
 */
package com.telbenia.app.room.constant;

public class RoomConstants {
    public static String roomConstantTag = "RoomConstant";
    public static String roomProcessLogTag = "RoomProcessLog";
    public static String roomChairStatusKey = "roomChairStatus";
}
