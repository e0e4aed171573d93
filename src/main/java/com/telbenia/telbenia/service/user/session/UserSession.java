/*
 * Interface for the current user session: profile, flags and permission views, login info, token,
 * saved login type, last player response, logged-in and ready states, and user lookup by uid.
 */
package com.telbenia.telbenia.service.user.session;

import app.room.ImageProtos;
import com.telbenia.telbenia.service.user.UserInfo;

public interface UserSession {
    UserInfo getUser(long uid);

    ProfileInfo getProfile();

    void setLoggedIn(boolean loggedIn);

    UserFlagsView getFlags();

    UserFlagsView getPermission();

    LoginInfo getLoginInfo();

    String getToken();

    void setToken(String token);

    int getSavedLoginType();

    ImageProtos.GetPlayerRsp getSessionData();

    boolean isLoggedIn();

    boolean isReady();
}
