/*
 * Holds the views and display data for one tab in a bottom tab bar. It stores the tab's view id,
 * the ImageView and TextView it uses, and a fixed name. It also stores text and image strings for
 * the selected and unselected states, which can be replaced later, and two int image resource
 * values. All other fields are final. Equality and hashing cover all nine fields, so the
 * replaceable strings also change the bean's hash.
 */
package com.telbenia.app.hall.view;

import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class HallBottomTabBean {
    /**
     * Compared with == in equals and used as the first term of hashCode.
     */
    private final int viewId;
    private String tabText;
    private String tabSelectedImg;
    private String tabUnSelectedImg;
    private final int tabDefaultSelectedImgRes;
    private final ImageView imageView;
    private final int tabDefaultUnSelectedImgRes;
    private final TextView textView;
    private final String tabName;

    public HallBottomTabBean(int viewId, ImageView imageView, TextView textView, String tabName, String tabText, String tabSelectedImg, String tabUnSelectedImg, int tabDefaultSelectedImgRes, int tabDefaultUnSelectedImgRes) {
        // These checks fail at construction if imageView, textView or tabName is null. tabText and
        // both image strings may be null.
        Intrinsics.checkParameterIsNotNull(imageView, "imageView");
        Intrinsics.checkParameterIsNotNull(textView, "textView");
        Intrinsics.checkParameterIsNotNull(tabName, "tabName");
        this.viewId = viewId;
        this.imageView = imageView;
        this.textView = textView;
        this.tabName = tabName;
        this.tabText = tabText;
        this.tabSelectedImg = tabSelectedImg;
        this.tabUnSelectedImg = tabUnSelectedImg;
        this.tabDefaultSelectedImgRes = tabDefaultSelectedImgRes;
        this.tabDefaultUnSelectedImgRes = tabDefaultUnSelectedImgRes;
    }

    /**
     * The three setters change fields that hashCode and equals read. A bean changed while stored
     * in a hash-based collection will no longer be found under its old hash.
     */
    public final void setTabText(String tabText) {
        this.tabText = tabText;
    }

    public final void setTabSelectedImg(String tabSelectedImg) {
        this.tabSelectedImg = tabSelectedImg;
    }

    public final void setTabUnSelectedImg(String tabUnSelectedImg) {
        this.tabUnSelectedImg = tabUnSelectedImg;
    }

    public final int getViewId() {
        return this.viewId;
    }

    public final ImageView getImageView() {
        return this.imageView;
    }

    public final TextView getTextView() {
        return this.textView;
    }

    public final String getTabName() {
        return this.tabName;
    }

    public final String getTabText() {
        return this.tabText;
    }

    public final String getTabSelectedImg() {
        return this.tabSelectedImg;
    }

    public final String getTabUnSelectedImg() {
        return this.tabUnSelectedImg;
    }

    public final int getTabDefaultSelectedImgRes() {
        return this.tabDefaultSelectedImgRes;
    }

    public final int getTabDefaultUnSelectedImgRes() {
        return this.tabDefaultUnSelectedImgRes;
    }

    @Override
    public int hashCode() {
        // Each step adds one field's hash and multiplies by 31, in declaration order. Null strings
        // add 0. For example, viewId 1 gives 31 before the image view's hash is added. Reordering
        // the steps changes every hash value.
        int result = this.viewId * 31;
        ImageView imageView = this.imageView;
        result = (result + (imageView != null ? imageView.hashCode() : 0)) * 31;
        TextView textView = this.textView;
        result = (result + (textView != null ? textView.hashCode() : 0)) * 31;
        String value = this.tabName;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.tabText;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.tabSelectedImg;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.tabUnSelectedImg;
        return ((result + (value != null ? value.hashCode() : 0)) * 31 + this.tabDefaultSelectedImgRes) * 31 + this.tabDefaultUnSelectedImgRes;
    }

    @Override
    public String toString() {
        // Prints each field by name, including the views' own toString output.
        return "HallBottomTabBean(viewId=" + this.viewId + ", imageView=" + this.imageView + ", textView=" + this.textView + ", tabName=" + this.tabName + ", tabText=" + this.tabText + ", tabSelectedImg=" + this.tabSelectedImg + ", tabUnSelectedImg=" + this.tabUnSelectedImg + ", tabDefaultSelectedImgRes=" + this.tabDefaultSelectedImgRes + ", tabDefaultUnSelectedImgRes=" + this.tabDefaultUnSelectedImgRes + ")";
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once. Otherwise the other object must be a
        // HallBottomTabBean whose ints match by == and whose references match by null-aware
        // equals.
        if (this != other) {
            if (other instanceof HallBottomTabBean) {
                HallBottomTabBean bean = (HallBottomTabBean)other;
                if (this.viewId == bean.viewId && Intrinsics.areEqual(this.imageView, bean.imageView) && Intrinsics.areEqual(this.textView, bean.textView) && Intrinsics.areEqual(this.tabName, bean.tabName) && Intrinsics.areEqual(this.tabText, bean.tabText) && Intrinsics.areEqual(this.tabSelectedImg, bean.tabSelectedImg) && Intrinsics.areEqual(this.tabUnSelectedImg, bean.tabUnSelectedImg) && this.tabDefaultSelectedImgRes == bean.tabDefaultSelectedImgRes && this.tabDefaultUnSelectedImgRes == bean.tabDefaultUnSelectedImgRes) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
