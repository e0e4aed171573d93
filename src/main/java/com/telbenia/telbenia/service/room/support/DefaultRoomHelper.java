/*
 * A final implementation of RoomHelper with no members.
 */
package com.telbenia.telbenia.service.room.support;

public final class DefaultRoomHelper implements RoomHelper {
}
