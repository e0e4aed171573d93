// Stands in for the Cocos2d-x engine's game view (the engine is native code that is not on Maven
// Central): the project's shared-GL-thread texture view driving the stand-in renderer.
package org.cocos2dx.lib;

import android.content.Context;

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
}
