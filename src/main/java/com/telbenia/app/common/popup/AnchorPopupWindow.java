/*
 * Places a popup relative to an anchor view. It measures the content view from the window's width
 * and height settings, then shifts an x/y offset by numeric vertical and horizontal codes. Finally
 * it shows the popup either as a drop-down from the anchor or at window coordinates. showAt and
 * showAtOffset both call showAtAnchor with clipping on, and report only forwards an object to
 * CoreEvents.
 */
package com.telbenia.app.common.popup;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;

import com.dalvenix.core.CoreEvents;

/**
 * 作用：方便锚定popupwindow显示位置
 */
public class AnchorPopupWindow extends PopupWindow {

    /**
     * 通过位置的移动来控制位置
     * gravity：移动位置的方式
     *
     * @param anchor            锚点View
     * @param verticalGravity   纵向位置：0 居中，1 上方，2 下方，3 顶部对齐，4 底部对齐
     * @param horizontalGravity 横向位置：0 居中，1 左侧，2 右侧，3 左对齐，4 右对齐
     */
    public void showAt(View anchor, int verticalGravity, int horizontalGravity) {
        showAtOffset(anchor, verticalGravity, horizontalGravity,
                0, 0);
    }

    /**
     * 带偏移量显示
     *
     * @param anchor            锚点View
     * @param verticalGravity   纵向位置
     * @param horizontalGravity 横向位置
     * @param offsetX           x轴偏移
     * @param offsetY           y轴偏移
     */
    public void showAtOffset(View anchor, int verticalGravity, int horizontalGravity,
                             int offsetX, int offsetY) {
        showAtAnchor(anchor, verticalGravity, horizontalGravity, offsetX, offsetY, true);
    }

    /**
     * 根据锚点位置显示
     * @param anchor            锚点View
     * @param verticalGravity   纵向位置
     * @param horizontalGravity 横向位置
     * @param offsetX           x轴偏移
     * @param offsetY           y轴偏移
     * @param clipEdge          为true时以锚点下方为基准显示，否则按锚点在窗口中的坐标显示
     */
    public void showAtAnchor(View anchor, int verticalGravity, int horizontalGravity,
                             int offsetX, int offsetY,
                             boolean clipEdge) {
        // Clipping to the screen is turned on only in drop-down mode.
        setClippingEnabled(clipEdge);
        // 获取自身的长宽高
        View contentView = getContentView();
        // 适配
        if (contentView.getLayoutParams() == null && Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR2)
        {
            contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The window's width and height settings may be pixel sizes or layout constants.
        // toMeasureSpec turns them into specs so the measured size can feed the placement
        // arithmetic below.
        contentView.measure(toMeasureSpec(getWidth()) ,toMeasureSpec(getHeight()));
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();

        int xPos = offsetX;
        int yPos = offsetY;

        // In location mode the base point is the anchor's bottom-left corner in window
        // coordinates. This matches the origin that showAsDropDown offsets from, so both modes
        // share the same arithmetic.
        if (!clipEdge)
        {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            xPos += location[0];
            yPos += location[1] +
                    anchor.getHeight();
        }

        // Code 2 (below) and unknown codes leave the popup's top at the anchor's bottom. Take an
        // anchor 40 high and a popup 100 high: code 1 subtracts 140, which puts the popup's bottom
        // at the anchor's top. Code 0 subtracts 20+50=70, which lines up the two centres.
        switch (verticalGravity) {
            case 0: // 居中
                yPos -= (anchor.getHeight() / 2 + height / 2);
                break;
            case 1: // 上方
                yPos -= (height + anchor.getHeight());
                break;
            case 3: // 顶部对齐
                yPos -= anchor.getHeight();
                break;
            case 4: // 底部对齐
                yPos -= height;
                break;
            default:
                break;
        }

        // Code 3 (left-aligned) and unknown codes keep the two left edges together. Take an anchor
        // 200 wide and a popup 80 wide: code 0 adds 100-40=60. Code 4 subtracts -120, which moves
        // the popup right by 120 so that the right edges meet.
        switch (horizontalGravity) {
            case 0: // 居中
                xPos += (anchor.getWidth() / 2 - width / 2);
                break;
            case 1: // 左侧
                xPos -= width;
                break;
            case 2: // 右侧
                xPos += anchor.getWidth();
                break;
            case 4: // 右对齐
                xPos -= (width - anchor.getWidth());
                break;
            default:
                break;
        }

        // Any exception while showing is printed and not rethrown to the caller.
        try {
            if (clipEdge) {
                PopupWindowCompat.showAsDropDown(this,
                        anchor, xPos, yPos, Gravity.NO_GRAVITY);
            }
            else {
                showAtLocation(anchor, Gravity.NO_GRAVITY, xPos, yPos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 计算出来合适的SPEC模式
     *
     * @param size 宽或高
     * @return MeasureSpec
     */
    private static int toMeasureSpec(int size) {
        // For a plain pixel size such as 300, getSize returns 300 and the mode is EXACTLY.
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(size), getMeasureMode(size));
    }

    /**
     * Only WRAP_CONTENT measures unconstrained. MATCH_PARENT and every other value measure
     * exactly.
     */
    private static int getMeasureMode(int size) {
        switch (size) {
            case ViewGroup.LayoutParams.MATCH_PARENT:
                return View.MeasureSpec.EXACTLY;
            case ViewGroup.LayoutParams.WRAP_CONTENT:
                return View.MeasureSpec.UNSPECIFIED;
        }
        return View.MeasureSpec.EXACTLY;
    }

    /**
     * 通过CoreEvents发送对象
     *
     * @param obj 要发送的对象
     */
    public void report(Object obj) {
        CoreEvents.post(obj);
    }

    public AnchorPopupWindow() {
        super();
    }

    public AnchorPopupWindow(Context context) {
        super(context);
    }
}
