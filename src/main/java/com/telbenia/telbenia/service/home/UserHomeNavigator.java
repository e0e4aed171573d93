/*
 * Opens a user's home page for userId, also passing an admireUserId.
 */
package com.telbenia.telbenia.service.home;

public interface UserHomeNavigator {
    void toUserHomePage(long userId, long admireUserId);
}
