// Stands in for the Cocos2d-x engine's script bridge (native code, not on Maven Central): the
// engine here runs no script engine, so a script handed to it is kept in the engine's state, in
// order, and evaluation reports failure.
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;

public class Cocos2dxJavascriptJavaBridge {
    private static final List<String> sEvaluated = new ArrayList<>();

    /** Hands a script to the engine; 0 when it ran, -1 when it could not (always, here). */
    public static int evalString(String value) {
        synchronized (sEvaluated) {
            sEvaluated.add(value);
        }
        return -1;
    }

    /** The scripts handed to the engine so far, oldest first. */
    public static List<String> getEvaluated() {
        synchronized (sEvaluated) {
            return new ArrayList<>(sEvaluated);
        }
    }
}
