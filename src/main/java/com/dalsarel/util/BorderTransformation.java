package com.dalsarel.util;

/**
 * The circle crop of CircleTransform with a border ring of the given width (px) and colour.
 */
public class BorderTransformation extends CircleTransform {
    public BorderTransformation(int borderWidth, int borderColor) {
        super(borderWidth, borderColor);
    }
}
