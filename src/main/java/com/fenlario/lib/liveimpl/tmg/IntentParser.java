/*
 * Turns the extras of engine event Intents into small result objects, with one parse method per
 * event shape. Each parse method overwrites the fields of its own static instance and returns that
 * instance. A result therefore stays valid only until the next call of the same method, and no
 * parse method returns null.
 */
package com.fenlario.lib.liveimpl.tmg;

import android.content.Intent;

// Each parse method fills and returns a shared static result instance
public class IntentParser {
    public static class EnterRoomResult {
        public int result;
        public String errorInfo;
    }

    /**
     * Reused by the handler for enter, exit and disconnect events, since each of them carries a
     * result code and error text.
     */
    public static EnterRoomResult enterRoomResult = new EnterRoomResult();

    public static EnterRoomResult parseEnterRoom(Intent intent) {
        // A missing result extra reads as -1, so it never matches the success code 0 that the
        // handler checks.
        enterRoomResult.result = intent.getIntExtra("result", - 1);
        enterRoomResult.errorInfo = intent.getStringExtra("error_info");
        return enterRoomResult;
    }

    public static class UserUpdateResult {
        public int eventId;
        public String[] userList;
    }

    public static UserUpdateResult userUpdateResult = new UserUpdateResult();

    public static UserUpdateResult parseUserUpdate(Intent intent) {
        userUpdateResult.eventId = intent.getIntExtra("event_id", 0);
        // Null when the Intent has no such extra.
        userUpdateResult.userList = intent.getStringArrayExtra("user_list");
        return userUpdateResult;
    }

    public static class EmptyResult {
    }

    public static EmptyResult emptyResult = new EmptyResult();

    public static class RoomTypeResult {
        public int result;
        public String errorInfo;
        public int newRoomType;
    }

    public static RoomTypeResult roomTypeResult = new RoomTypeResult();

    public static RoomTypeResult parseRoomType(Intent intent) {
        roomTypeResult.result = intent.getIntExtra("result", - 1);
        roomTypeResult.errorInfo = intent.getStringExtra("error_info");
        // A missing new room type also becomes -1.
        roomTypeResult.newRoomType = intent.getIntExtra("new_room_type", - 1);
        return roomTypeResult;
    }

    public static class AccompanyResult {
        public int result;
        public String filePath;
    }

    public static AccompanyResult accompanyResult = new AccompanyResult();

    public static AccompanyResult parseAccompany(Intent intent) {
        accompanyResult.result = intent.getIntExtra("result", - 1);
        accompanyResult.filePath = intent.getStringExtra("file_path");
        return accompanyResult;
    }

    public static class QualityInfo {
        public int weight;
        public double loss;
        public int delay;
    }

    public static QualityInfo qualityInfo = new QualityInfo();

    public static QualityInfo parseQuality(Intent intent) {
        // A missing weight reads as -1, while loss and delay default to 0.
        qualityInfo.weight = intent.getIntExtra("weight", - 1);
        qualityInfo.loss = intent.getDoubleExtra("loss", 0);
        qualityInfo.delay = intent.getIntExtra("delay", 0);
        return qualityInfo;
    }

}
