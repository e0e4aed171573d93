/*
 * Registers the hall module's router actions and reports whether hall navigation data arrived.
 * init subscribes this object with CoreEvents so that onHallNavigation receives
 * HallResult.HallBeanResult events. registerRouterAction binds action names to router classes. The
 * other Module callbacks do nothing.
 */
package com.telbenia.app.hall;

import com.telbenia.telbenia.service.report.ReportEntry;
import com.telbenia.telbenia.service.report.ReportProvider;
import com.telbenia.app.hall.hall.router.HallRoomRouter;
import com.telbenia.app.hall.hall.router.HallRouter;
import com.telbenia.app.hall.hall.router.RankGiftSecondLevelRouter;
import com.telbenia.app.hall.hall.router.RankRouter;
import com.telbenia.app.hall.hall.router.SearchRouter;
import com.telbenia.app.hall.hall.router.YuleMoreNearbyRouter;
import com.telbenia.app.hall.hall.router.YuleMoreOrderRouter;
import com.telbenia.app.hall.hall.router.YuleMoreRouter;
import com.fenlario.module.hallpage.hallapi.api.result.HallResult;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.module.Module;
import com.dalvenix.core.router.action.RouterActionFactory;
import com.dalvenix.core.service.ServiceHelper;

import org.greenrobot.eventbus.Subscribe;

public class HallInit implements Module {

    @Override
    public void init() {
        // Without this registration the @Subscribe handler below is never called.
        CoreEvents.register(this);
    }

    @Override
    public void registerRouterAction() {
        // Each call binds an action string to a router class, so the string is the key a caller
        // routes by, and changing it changes which requests reach that router.
        RouterActionFactory.registerAction("home", HallRouter.class);
        RouterActionFactory.registerAction("search", SearchRouter.class);
        RouterActionFactory.registerAction("anotherhome",HallRoomRouter.class);
        RouterActionFactory.registerAction("homemore", YuleMoreRouter.class);
        RouterActionFactory.registerAction("home_order_more", YuleMoreOrderRouter.class);
        RouterActionFactory.registerAction("home_near_more", YuleMoreNearbyRouter.class);
        RouterActionFactory.registerAction("giftrank", RankGiftSecondLevelRouter.class);
        RouterActionFactory.registerAction("ranking", RankRouter.class);
    }

    /**
     * This module has no work for the delayed-init, service and ARouter stages. The empty
     * overrides only satisfy Module.
     */
    @Override
    public void delayInit() {

    }

    @Override
    public void registerServices() {

    }

    @Override
    public void registerARouter() {

    }

    @Subscribe
    public void onHallNavigation(HallResult.HallBeanResult event) {
        // Reports entry home0101 with k1 = 0 when the result carries a hall bean and k1 = -1 when
        // it is null. Both branches fetch ReportProvider from ServiceHelper at report time.
        if (event.hallBean != null) {
            ReportEntry reportEntry = new ReportEntry("home0101")
                    .addIntParam("k1", 0);
            ((ReportProvider) ServiceHelper.getService(
                    ReportProvider.class)).reportEntry(reportEntry);
        } else {
            ReportEntry reportEntry = new ReportEntry("home0101")
                    .addIntParam("k1", -1);
            ((ReportProvider) ServiceHelper.getService(
                    ReportProvider.class)).reportEntry(reportEntry);
        }

    }
}
