/*
 * Describes one animation layer inside a LottieJson: the file to play, an integer placement code
 * from LottieGravity, a size, four margins and a layer index. Gson serializes the private fields
 * by their names, so these field names become the JSON keys.
 */
package com.lansabex.utils.lottie.keepJson;

import kotlin.jvm.internal.Intrinsics;

public final class EffectionLottieItem {

    /**
     * Defaults to empty, so an item that is never given a file name still serializes with
     * packageName "".
     */
    private String packageName = "";

    /**
     * Holds a LottieGravity code; the default 0 equals the Full_Screen code.
     */
    private int gravity;

    private float marginTop;
    private float marginBottom;

    /**
     * BuildJson gives each item within one effect a distinct value.
     */
    private int zIndex;

    private float marginLeft;
    private float marginRight;

    private float width;
    /**
     * Full-screen items in BuildJson leave width and height at 0.
     */
    private float height;

    public EffectionLottieItem() {
    }

    public final String getPackageName() {
        return packageName;
    }

    public final void setPackageName(String packageName) {
        // Throws on null, so packageName stays non-null.
        Intrinsics.checkParameterIsNotNull(packageName, "<set-?>");
        this.packageName = packageName;
    }

    public final int getZIndex() {
        return zIndex;
    }

    public final void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    public final int getGravity() {
        return gravity;
    }

    public final void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public final float getMarginTop() {
        return marginTop;
    }

    public final void setMarginTop(float marginTop) {
        this.marginTop = marginTop;
    }

    public final float getMarginBottom() {
        return marginBottom;
    }

    public final void setMarginBottom(float marginBottom) {
        this.marginBottom = marginBottom;
    }

    public final float getMarginLeft() {
        return marginLeft;
    }

    public final void setMarginLeft(float marginLeft) {
        this.marginLeft = marginLeft;
    }

    public final float getMarginRight() {
        return marginRight;
    }

    public final void setMarginRight(float marginRight) {
        this.marginRight = marginRight;
    }

    public final float getWidth() {
        return width;
    }

    public final void setWidth(float width) {
        this.width = width;
    }

    public final float getHeight() {
        return height;
    }

    public final void setHeight(float height) {
        this.height = height;
    }
}
