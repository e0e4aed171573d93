package com.opensource.svgaplayer;

/**
 * Stands in for SVGAPlayer's view box of a movie (see SVGAVideoEntity).
 */
public class SVGARect {
    double width;
    double height;

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }
}
