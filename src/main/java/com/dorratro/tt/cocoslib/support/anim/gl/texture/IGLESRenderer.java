package com.dorratro.tt.cocoslib.support.anim.gl.texture;

/**
 * What the shared GL thread drives: called on the GL thread once a surface is made current and for
 * every frame, and on pause, resume and teardown.
 */
public interface IGLESRenderer {
    void onSurfaceCreated();

    void onSurfaceChanged(int width, int height);

    void onDrawFrame();

    void onPause();

    void onResume();

    void onDestroy();
}
