// Stands in for the Cocos2d-x engine's renderer (the engine is native code that is not on Maven
// Central): it draws nothing; once its GL surface is made it reports the engine as initialised and
// runs the game's scripts (jsb-builtin.js, tt-inner.js, then the game's main.js) in the script
// bridge, and each frame runs the callbacks the scripts asked for.
package org.cocos2dx.lib;

import com.dorratro.tt.cocoslib.support.anim.gl.texture.IGLESRenderer;
import com.dorratro.tt.gamebaselib.GameJsbHelper;

public class Cocos2dxRenderer implements IGLESRenderer {
    public interface OnGameEngineInitializedListener {
        void onGameEngineInitialized();
    }

    private OnGameEngineInitializedListener gameEngineInitializedListener;
    private boolean initialized;

    public void setOnGameEngineInitializedListener(OnGameEngineInitializedListener listener) {
        this.gameEngineInitializedListener = listener;
    }

    @Override
    public void onSurfaceCreated() {
        if (!initialized) {
            initialized = true;
            if (gameEngineInitializedListener != null) {
                gameEngineInitializedListener.onGameEngineInitialized();
            }
            GameInfo game = Cocos2dxHelper.getCurrentGameInfo();
            Cocos2dxJavascriptJavaBridge.start(GameJsbHelper.getJsbBuiltinFilePath(), GameJsbHelper.getTTJSFilePath(),
                    game == null ? "" : game.getUrl() + "main.js");
        }
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
    }

    @Override
    public void onDrawFrame() {
        Cocos2dxJavascriptJavaBridge.onFrame();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
        initialized = false;
        Cocos2dxJavascriptJavaBridge.stop();
    }
}
