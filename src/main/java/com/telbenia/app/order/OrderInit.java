/*
 * Plugs the order feature into the module system. Its only work is in registerRouterAction, which
 * binds five action names to their router classes. init, registerARouter, delayInit and
 * registerServices do nothing.
 */
package com.telbenia.app.order;

import com.telbenia.app.order.router.AppealActivityRouter;
import com.telbenia.app.order.router.AppealStatusRouter;
import com.telbenia.app.order.router.OrderDialogRouter;
import com.telbenia.app.order.router.OrderHistoryRouter;
import com.telbenia.app.order.router.RefuseDialogRouter;
import com.dalvenix.core.module.Module;
import com.dalvenix.core.router.action.RouterActionFactory;

public class OrderInit implements Module {

    public OrderInit() {
    }

    @Override
    public void init() {

    }

    @Override
    public void registerRouterAction() {
        // Each call binds an action name to the router class that handles it. Renaming a key
        // string changes which name reaches that class.
        RouterActionFactory.registerAction("orderwindow", OrderDialogRouter.class);
        RouterActionFactory.registerAction("billcomplait", AppealActivityRouter.class);
        RouterActionFactory.registerAction("billcomplaitdetail", AppealStatusRouter.class);
        RouterActionFactory.registerAction("orderrecord", OrderHistoryRouter.class);
        RouterActionFactory.registerAction("billpopupreject", RefuseDialogRouter.class);
    }

    @Override
    public void registerARouter() {

    }

    @Override
    public void delayInit() {

    }

    @Override
    public void registerServices() {

    }
}
