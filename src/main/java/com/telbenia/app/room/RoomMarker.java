/*
 * Empty marker interface; implementing it adds no methods or behavior.
 */
package com.telbenia.app.room;

public interface RoomMarker {


}
