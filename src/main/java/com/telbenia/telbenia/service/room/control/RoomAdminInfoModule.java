/*
 * Loads one page of room admin data by page number and size.
 */
package com.telbenia.telbenia.service.room.control;

public interface RoomAdminInfoModule {
    void loadPage(int page, int pageSize);
}
