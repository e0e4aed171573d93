/*
 * Connects OrderVoiceView's two public view fields to the views with the matching ids in a layout,
 * and clears them again on unbind.
 */
package com.telbenia.app.hall.hall.yule.customview.orderVoice;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.app.modules.hall.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class OrderVoiceView_ViewBinding implements Unbinder {
    private OrderVoiceView target;

    public OrderVoiceView_ViewBinding(OrderVoiceView target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has another type, and
        // names the field in its message.
        target.mHeadIconIv = Utils.findRequiredViewAsType(source, R.id.hall_page_head_iv, "field 'mHeadIconIv'", ImageView.class);
        target.mVoiceSvgaIv = Utils.findRequiredViewAsType(source, R.id.hall_page_voice_svga, "field 'mVoiceSvgaIv'", SVGAImageView.class);
    }

    @Override
    public void unbind() {
        OrderVoiceView target = this.target;
        // A second unbind throws, since target is set to null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeadIconIv = null;
        target.mVoiceSvgaIv = null;
    }
}
