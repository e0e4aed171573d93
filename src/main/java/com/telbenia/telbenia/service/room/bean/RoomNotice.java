/*
 * An empty class with no fields or methods; instances carry no data.
 */
package com.telbenia.telbenia.service.room.bean;

public class RoomNotice {
}
