package com.lansabex.utils.lottie;

/**
 * Describes one animation layer: a package name, an int gravity code from LottieGravity, a width
 * and height, four margins and a z-index. The getters and setters only read and write their fields
 * and do no validation.
 */
public final class EffectionLottieItem {
    /**
     * Defaults to 0, which equals LottieGravity's Full_Screen, so a layer whose gravity is never
     * set counts as full screen.
     */
    private int gravity;
    /**
     * Width and height default to 0, and BuildJson leaves them at 0 for its full-screen layers.
     */
    private float height;
    private float marginBottom;
    private float marginLeft;
    private float marginRight;
    /**
     * Margins are plain floats and may be negative; BuildJson sets -105, -137 and -94 as top
     * margins.
     */
    private float marginTop;
    /**
     * Starts as an empty string rather than null, although the setter will still accept null.
     */
    private String packageName = "";
    private float width;
    /**
     * Defaults to 0; BuildJson gives the highest value to the layer it adds first.
     */
    private int zIndex;

    public final String getPackageName() {
        return this.packageName;
    }

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public final int getZIndex() {
        return this.zIndex;
    }

    public final void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    public final int getGravity() {
        return this.gravity;
    }

    public final void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public final float getMarginTop() {
        return this.marginTop;
    }

    public final void setMarginTop(float marginTop) {
        this.marginTop = marginTop;
    }

    public final float getMarginBottom() {
        return this.marginBottom;
    }

    public final void setMarginBottom(float marginBottom) {
        this.marginBottom = marginBottom;
    }

    public final float getMarginLeft() {
        return this.marginLeft;
    }

    public final void setMarginLeft(float marginLeft) {
        this.marginLeft = marginLeft;
    }

    public final float getMarginRight() {
        return this.marginRight;
    }

    public final void setMarginRight(float marginRight) {
        this.marginRight = marginRight;
    }

    public final float getWidth() {
        return this.width;
    }

    public final void setWidth(float width) {
        this.width = width;
    }

    public final float getHeight() {
        return this.height;
    }

    public final void setHeight(float height) {
        this.height = height;
    }
}
