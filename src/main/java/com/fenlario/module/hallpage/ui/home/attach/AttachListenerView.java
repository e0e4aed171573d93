/*
 * An invisible, non-drawing View that reports window attach and detach. Each registered
 * WindowAttachListener gets onShow when the view is attached and onHide when it is detached, in
 * the order the listeners were added.
 */
package com.fenlario.module.hallpage.ui.home.attach;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AttachListenerView extends View {

    /**
     * Copy-on-write list, so a listener added while a callback loop is running does not break that
     * loop; the loop keeps iterating the snapshot taken when it began.
     */
    private List<WindowAttachListener> listeners = new CopyOnWriteArrayList<>();

    public AttachListenerView(Context context) {
        super(context);
        hide();
    }

    private void hide() {
        setVisibility(GONE);
    }

    public View addListener(WindowAttachListener listener) {
        listeners.add(listener);
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (WindowAttachListener listener : listeners) {
            listener.onShow();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        for (WindowAttachListener listener : listeners) {
            listener.onHide();
        }
    }


    public interface WindowAttachListener {

        void onShow();

        void onHide();
    }

    @Override
    public void draw(Canvas canvas) {

    }

    @Override
    protected void dispatchDraw(Canvas canvas) {

    }
}
