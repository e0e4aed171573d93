/*
 * Parse callback that, once an SVGA asset is parsed, gives the video to the view, sets its loop
 * count and starts playback unless the view is already animating. Parse errors do nothing.
 */
package com.telbenia.app.room.home.draw;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

public final class SvgaVideoLoadCallback implements SVGAParser.ParseCompletion {
    final SVGAImageView svgaView;
    final int loopCount;

    SvgaVideoLoadCallback(SVGAImageView svgaView, int loopCount) {
        this.svgaView = svgaView;
        this.loopCount = loopCount;
    }

    @Override
    public void onComplete(SVGAVideoEntity videoItem) {
        this.svgaView.setVideoItem(videoItem);
        this.svgaView.setLoops(this.loopCount);
        if (!this.svgaView.isAnimating()) {
            this.svgaView.startAnimation();
        }
    }

    @Override
    public void onError() {
    }
}
