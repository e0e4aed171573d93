// Stands in for the Cocos2d-x engine's game view (the engine is native code that is not on Maven
// Central): the project's shared-GL-thread texture view driving the stand-in renderer. A window
// that does not draw through a hardware renderer (as the host's does not) gives a TextureView no
// surface; when none has come once the window has laid out, the view takes an offscreen one.
package org.cocos2dx.lib;

import android.content.Context;
import android.graphics.SurfaceTexture;

import com.dorratro.tt.cocoslib.support.anim.gl.texture.ShareGLThreadTextureView;

public class Cocos2dxGLTextureView extends ShareGLThreadTextureView {
    private Cocos2dxRenderer renderer;

    public Cocos2dxGLTextureView(Context context) {
        super(context);
    }

    public void setCocos2dxRenderer(Cocos2dxRenderer renderer) {
        this.renderer = renderer;
        setRenderer(renderer);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(new Runnable() {
            @Override
            public void run() {
                if (!isAvailable() && getWindowToken() != null) {
                    onSurfaceTextureAvailable(new SurfaceTexture(0), getWidth(), getHeight());
                }
            }
        });
    }
}
