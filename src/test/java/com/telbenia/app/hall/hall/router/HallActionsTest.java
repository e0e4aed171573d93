/*
 * Checks that, once the hall module has registered its router actions, each hall action name maps
 * to the route of its screen. Before each test the registration runs; pathOf then builds the
 * action through the factory and reads its route by calling mapPath on RouterAction by reflection,
 * so the test never starts an activity.
 */
package com.telbenia.app.hall.hall.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalvenix.core.router.action.RouterAction;
import com.dalvenix.core.router.action.RouterActionFactory;
import com.telbenia.app.hall.HallInit;

import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs "open the more lists", "search" and "view the leaderboards" start from a hall URI action:
 * the hall module registers its actions, and each opens its screen's route.
 */
@RunWith(RobolectricTestRunner.class)
public class HallActionsTest {

    @Before
    public void registerHallActions() {
        // This runs before every test, so the factory can resolve the hall's action names.
        new HallInit().registerRouterAction();
    }

    private static String pathOf(String action) throws Exception {
        RouterAction routerAction = RouterActionFactory.createAction(action);
        assertTrue(action, routerAction != null);
        // mapPath is looked up on RouterAction itself, because getDeclaredMethod does not search
        // the concrete action's class. setAccessible allows the call whatever the method's access
        // is.
        Method mapPath = RouterAction.class.getDeclaredMethod("mapPath", String.class);
        mapPath.setAccessible(true);
        // The action string is passed back in as mapPath's argument.
        return (String) mapPath.invoke(routerAction, action);
    }

    @Test
    public void eachHallActionOpensItsScreen() throws Exception {
        assertEquals("/hall/HallActivity", pathOf("home"));
        assertEquals("/hall/SearchActivity2", pathOf("search"));
        assertEquals("/hall/HallRoomActivity", pathOf("anotherhome"));
        assertEquals("/hall/YuleMoreActivity", pathOf("homemore"));
        assertEquals("/hall/YuleMoreOrderActivity", pathOf("home_order_more"));
        assertEquals("/hall/YuleNearbyActivity", pathOf("home_near_more"));
        assertEquals("/hall/RankGiftSecondLevelActivity", pathOf("giftrank"));
        assertEquals("/hall/RankActivity", pathOf("ranking"));
    }
}
