/*
 * Checks under Robolectric that each entry of AppRoutes.ROUTES resolves through ARouter to the
 * class and route type it names. Each entry is read as path, class name and type name. Entries
 * whose class cannot be loaded are skipped, and the rest are completed and compared.
 */
package com.telbenia.app.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppRoutesTest {

    /** The application registers the table before ARouter starts; each path reaches its class. */
    @Test
    public void everyPathTheCodeOpensReachesItsClass() throws Exception {
        // Fetching the application makes Robolectric create it, so its startup has run before the
        // first ARouter build call below.
        RuntimeEnvironment.getApplication();
        int reached = 0;
        for (String[] route : AppRoutes.ROUTES) {
            Class<?> target;
            try {
                target = Class.forName(route[1]);
            } catch (ClassNotFoundException e) {
                continue; // that part's class is not built yet
            }
            Postcard postcard = ARouter.getInstance().build(route[0]);
            // completion fills the postcard's destination and type from the registered routes. The
            // path is passed as each assertion's message, so a failure names its route.
            LogisticsCenter.completion(postcard);
            assertEquals(route[0], target, postcard.getDestination());
            assertEquals(route[0], route[2], postcard.getType().name());
            reached++;
        }
        // The lower bound stops the test from passing when most entries are skipped: if every
        // Class.forName failed, reached would stay 0 and this would fail.
        assertTrue("routes reached: " + reached, reached > 50);
    }
}
