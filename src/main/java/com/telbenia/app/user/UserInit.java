/*
 * Plugs the user module into the app's module lifecycle. registerServices binds UserObserver to
 * the UserModuleSvr implementation by class name, delayInit later checks whether that service has
 * started without using the answer, and registerRouterAction maps seven route action names to
 * their RouterAction classes. init only logs, and registerARouter is empty.
 */
package com.telbenia.app.user;

import com.telbenia.app.user.model.UserObserver;
import com.telbenia.app.user.router.BindPhoneRouter;
import com.telbenia.app.user.router.FlutterPageRouter;
import com.telbenia.app.user.router.IntimateDetailRouter;
import com.telbenia.app.user.router.InviteRouter;
import com.telbenia.app.user.router.LevelRouter;
import com.telbenia.app.user.router.SettingRouter;
import com.telbenia.app.user.router.WebViewRouter;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceCenter;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.module.Module;
import com.dalvenix.core.router.action.RouterActionFactory;

public class UserInit implements Module {

    private static final String TAG = "UserInit";

    /* -------------------------------------------Module API------------------------------------------------ */

    @Override
    public void init() {
        Logger.info(TAG, "init()");
    }

    @Override
    public void delayInit() {
        Logger.info(TAG, "delayInit()");
        ServiceHelper.isServiceStarted(UserObserver.class);
    }

    @Override
    public void registerServices() {
        Logger.info(TAG, "registerServices()");
        // Bound by a string class name, so moving or renaming the implementation is not caught at
        // compile time.
        ServiceCenter.getInstance().registerService(UserObserver.class, "com.telbenia.app.user.service.UserModuleSvr");
    }

    @Override
    public void registerRouterAction() {
        // Each name is the key a route request uses to pick its action; profit opens the
        // withdraw-income web page and user_page leads to the personal home page router.
        RouterActionFactory.registerAction("inviteprize", InviteRouter.class);
        RouterActionFactory.registerAction("level", LevelRouter.class);
        RouterActionFactory.registerAction("setting", SettingRouter.class);
        RouterActionFactory.registerAction("bindphone", BindPhoneRouter.class);
        RouterActionFactory.registerAction("intimate_detail", IntimateDetailRouter.class);
        RouterActionFactory.registerAction("profit", WebViewRouter.class);
        RouterActionFactory.registerAction("user_page", FlutterPageRouter.class);
    }

    @Override
    public void registerARouter() {

    }

}
