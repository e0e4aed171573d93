/*
 * Wraps one EGL window surface that an EglCore creates over a SurfaceTexture, and forwards
 * makeCurrent and swapBuffers to that core.
 */
package com.dorratro.tt.cocoslib.support.gles;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLSurface;

/** An EGL window surface over a TextureView's SurfaceTexture, drawn with the given EglCore. */
public final class WindowSurface {
    private final EglCore eglCore;
    private EGLSurface eglSurface;

    /**
     * The constructor throws if EGL cannot create the surface, so a constructed instance holds a
     * live surface until release.
     */
    public WindowSurface(EglCore eglCore, SurfaceTexture surfaceTexture) {
        this.eglCore = eglCore;
        this.eglSurface = eglCore.createWindowSurface(surfaceTexture);
    }

    public void makeCurrent() {
        eglCore.makeCurrent(eglSurface);
    }

    public boolean swapBuffers() {
        return eglCore.swapBuffers(eglSurface);
    }

    public void release() {
        // The field is cleared after destroying the surface, so a second release does nothing. The
        // EglCore is left for its owner to release.
        if (eglSurface != EGL14.EGL_NO_SURFACE) {
            eglCore.releaseSurface(eglSurface);
            eglSurface = EGL14.EGL_NO_SURFACE;
        }
    }
}
