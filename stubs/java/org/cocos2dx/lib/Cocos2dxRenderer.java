// Stands in for the Cocos2d-x engine's renderer (the engine is native code that is not on Maven
// Central): it draws nothing; once its GL surface is made it reports the engine as initialised.
package org.cocos2dx.lib;

import com.dorratro.tt.cocoslib.support.anim.gl.texture.IGLESRenderer;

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
        }
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
    }

    @Override
    public void onDrawFrame() {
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
    }
}
