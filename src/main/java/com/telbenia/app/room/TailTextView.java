/*
 * A TextView that animates an attached SVGA drawable through the shared TickManager. It also
 * reports when a downloaded tail asset matching its URL becomes ready. While attached to a window
 * it is registered on the core event bus and, if a drawable was set, on the tick manager, and
 * detaching undoes both. Each tick advances the drawable one frame and redraws. The listener is
 * told about a matching download only while no drawable is set.
 */
package com.telbenia.app.room;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.telbenia.telbenia.service.effect.EffectEvents;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.lansabex.utils.TextUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("AppCompatCustomView")
public class TailTextView extends TextView implements TickListener {
    private com.opensource.svgaplayer.SVGADrawable svgaDrawable;
    private String dynamicUrl;

    private TailListener listener;

    public TailTextView(Context context) {
        super(context);
    }

    public TailTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TailTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        CoreEvents.register(this);
        // Tick registration happens only if the drawable was set before attach. A drawable set
        // later is not animated until the view is attached again.
        if (svgaDrawable != null) {
            TickManager.getInstance().addListener(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        CoreEvents.unregister(this);

        if (svgaDrawable != null) {
            TickManager.getInstance().removeListener(this);
        }
    }

    public void setSVGADrawable(com.opensource.svgaplayer.SVGADrawable drawable) {
        this.svgaDrawable = drawable;
    }

    public void setDynamicUrl(String dynamicUrl) {
        this.dynamicUrl = dynamicUrl;
    }

    public void setListener(TailListener listener) {
        this.listener = listener;
    }

    @Override
    public void tick() {
        if (svgaDrawable != null) {
            // Frames wrap by modulo. With 24 frames, frame 23 advances to 0.
            svgaDrawable.setCurrentFrame((svgaDrawable.getCurrentFrame() + 1) % svgaDrawable.getVideoItem().getFrames());
            invalidate();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downDynamicTailCallBack(EffectEvents.TailLightUrlEvent event) {
        if (svgaDrawable == null) {
            // Needs a non-empty URL and a listener, and the match is exact string equality with
            // the event's URL.
            if (!TextUtil.isEmpty(dynamicUrl) && listener != null) {
                if (dynamicUrl.equals(event.getUrl())) {
                    Logger.verbose("taileLight", "onComplete url: %s,path: %s", dynamicUrl, event.getUrl());
                    listener.onComplete();
                }
            }
        }
    }

    public interface TailListener {
        void onComplete();
    }
}
