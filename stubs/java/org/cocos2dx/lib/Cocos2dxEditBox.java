// Stands in for the Cocos2d-x engine's input box (the engine is native code that is not on Maven
// Central): it holds the game's text field, its confirm button and their layout, which stay hidden
// since the stand-in engine runs no game that asks for input.
package org.cocos2dx.lib;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class Cocos2dxEditBox {
    private static Cocos2dxEditBox sThis;

    private Cocos2dxEditText editText;
    private Button button;
    private ViewGroup layout;

    public Cocos2dxEditBox(Activity activity, Cocos2dxEditText editText, Button button, ViewGroup layout) {
        this.editText = editText;
        this.button = button;
        this.layout = layout;
        if (layout != null) {
            layout.setVisibility(View.GONE);
        }
        sThis = this;
    }

    public static void clear() {
        if (sThis != null) {
            sThis.editText = null;
            sThis.button = null;
            sThis.layout = null;
        }
        sThis = null;
    }
}
