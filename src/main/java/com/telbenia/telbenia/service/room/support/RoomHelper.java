/*
 * Declares no methods, so any class can implement it without adding code.
 */
package com.telbenia.telbenia.service.room.support;

public interface RoomHelper {
}
