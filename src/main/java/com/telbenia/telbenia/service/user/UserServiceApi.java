/*
 * Declares the accessors UserService exposes for its login manager, listener hub, info manager and
 * session.
 */
package com.telbenia.telbenia.service.user;

import com.telbenia.telbenia.service.user.api.ListenerHub;
import com.telbenia.telbenia.service.user.session.UserSession;

public interface UserServiceApi {
    LoginManager getLoginManager();

    ListenerHub getUserBasicMgr();

    UserInfoMgr getUserInfoMgr();

    UserSession getUserSession();

}
