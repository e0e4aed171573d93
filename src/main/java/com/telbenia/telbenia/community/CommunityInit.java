/*
 * A module hook for the community feature whose only work is binding router action keys to group
 * page route classes; its other lifecycle callbacks are empty.
 */
package com.telbenia.telbenia.community;

import com.telbenia.telbenia.community.page.GroupApplyListRoute;
import com.telbenia.telbenia.community.page.GroupCreateRoute;
import com.telbenia.telbenia.community.page.GroupDetailRoute;
import com.telbenia.telbenia.community.page.MyCollectGroupsRoute;
import com.telbenia.telbenia.community.page.MyGroupsRoute;
import com.dalvenix.core.module.Module;
import com.dalvenix.core.router.action.RouterActionFactory;

public final class CommunityInit implements Module {

    @Override
    public void registerRouterAction() {
        // Each key string maps to exactly one route class, so changing a key changes the name
        // under which RouterActionFactory resolves that route.
        RouterActionFactory.registerAction("mygroup", MyGroupsRoute.class);
        RouterActionFactory.registerAction("mycollectedgroup", MyCollectGroupsRoute.class);
        RouterActionFactory.registerAction("creategroup", GroupCreateRoute.class);
        RouterActionFactory.registerAction("community_group_apply_list",
                                           GroupApplyListRoute.class);
        RouterActionFactory.registerAction("groupdetail",
                                           GroupDetailRoute.class);
    }

    @Override
    public void delayInit() {

    }

    @Override
    public void init() {

    }

    @Override
    public void registerARouter() {

    }

    @Override
    public void registerServices() {

    }
}
