// Stands in for the Cocos2d-x engine's helper (the engine is native code that is not on Maven
// Central): it keeps the engine's shared state (the activity version that owns the engine, the
// game view, the current game, the activity-result listeners) and runs no native engine.
package org.cocos2dx.lib;

import android.app.Activity;
import android.preference.PreferenceManager;

import java.util.LinkedHashSet;
import java.util.Set;

public class Cocos2dxHelper {
    /** Bumped by each activity that creates the engine; the newest one owns it. */
    public static int sActivityVersion;
    public static Cocos2dxGLTextureView sCocos2DxGLTextureView;

    private static final Set<PreferenceManager.OnActivityResultListener> onActivityResultListeners = new LinkedHashSet<>();
    private static Activity sActivity;
    private static Cocos2dxHelperListener sListener;
    private static GameInfo sGameInfo;
    private static boolean sActive;

    public interface Cocos2dxHelperListener {
        void showDialog(String title, String message);

        void runOnGLThread(Runnable runnable);
    }

    public static void changeGameRootPath(String url, String gameId, String cpId) {
        sGameInfo = new GameInfo(url, gameId, cpId);
    }

    public static GameInfo getCurrentGameInfo() {
        return sGameInfo;
    }

    public static void init(Activity activity, Cocos2dxHelperListener listener) {
        sActivity = activity;
        sListener = listener;
    }

    /** Runs a task on the engine's GL thread; without an engine (not created, or released) it is dropped. */
    public static void runOnGLThread(Runnable runnable) {
        if (sListener != null) {
            sListener.runOnGLThread(runnable);
        }
    }

    public static void onResume() {
        sActive = true;
    }

    public static void onPause() {
        sActive = false;
    }

    /** Drops the engine's state when the activity that owns it (the newest version) goes. */
    public static void release(int activityVersion) {
        if (activityVersion < sActivityVersion) {
            return;
        }
        sActivity = null;
        sListener = null;
        sCocos2DxGLTextureView = null;
        sActive = false;
        onActivityResultListeners.clear();
    }

    public static Set<PreferenceManager.OnActivityResultListener> getOnActivityResultListeners() {
        return onActivityResultListeners;
    }
}
