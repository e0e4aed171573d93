// Stands in for the Cocos2d-x engine's 2D canvas (the engine is native code that is not on Maven
// Central): it keeps the context the canvas draws text with.
package org.cocos2dx.lib;

import android.content.Context;

public class CanvasRenderingContext2DImpl {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void destroy() {
        sContext = null;
    }
}
