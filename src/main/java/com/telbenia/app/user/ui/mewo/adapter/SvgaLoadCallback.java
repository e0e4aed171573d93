/*
 * Takes the SVGA parse result for one image view: on success it sets the parsed video on that view
 * and starts playing it. A parse error does nothing. A null view skips both steps, so a callback
 * can be made without a target.
 */
package com.telbenia.app.user.ui.mewo.adapter;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

public final class SvgaLoadCallback implements SVGAParser.ParseCompletion {
    final SVGAImageView svgaView;

    @Override
    public void onError() {
    }

    SvgaLoadCallback(SVGAImageView svgaView) {
        this.svgaView = svgaView;
    }

    @Override
    public void onComplete(SVGAVideoEntity videoItem) {
        if (this.svgaView != null) {
            this.svgaView.setVideoItem(videoItem);
        }
        if (this.svgaView != null) {
            this.svgaView.startAnimation();
        }
    }
}
