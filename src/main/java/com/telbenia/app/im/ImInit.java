/*
 * The module setup for instant messaging. It registers two service implementations against their
 * API interfaces by class name. It maps the router hosts "sysmessage" and "conversation" to their
 * route actions. In delayInit it asks whether each of the two services has started. init only
 * logs, and registerARouter does nothing.
 */
package com.telbenia.app.im;

import com.telbenia.app.im.router.ChatRouteAction;
import com.telbenia.app.im.router.SysMsgRouteAction;
import com.telbenia.serviceapi.im.GreetFragmentNavigator;
import com.telbenia.serviceapi.im.ImManagerProvider;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.module.Module;
import com.dalvenix.core.router.action.RouterActionFactory;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.service.ServiceCenter;

public class ImInit implements Module {
    @Override
    public void init() {
        Logger.info("im_log", "ImInit init()");
    }

    @Override
    public void registerServices() {
        // Implementations are named as strings, so renaming those classes requires updating these
        // strings.
        ServiceCenter.getInstance().registerService(ImManagerProvider.class, "com.telbenia.app.im.service.ImSvr");
        ServiceCenter.getInstance().registerService(GreetFragmentNavigator.class, "com.telbenia.app.im.service.IMMessageGreetSvr");
    }

    @Override
    public void registerRouterAction() {
        RouterActionFactory.registerAction("sysmessage", SysMsgRouteAction.class);
        RouterActionFactory.registerAction("conversation", ChatRouteAction.class);
    }

    @Override
    public void registerARouter() {
    }

    @Override
    public void delayInit() {
        ServiceHelper.isServiceStarted(ImManagerProvider.class);
        ServiceHelper.isServiceStarted(GreetFragmentNavigator.class);
    }
}
