package com.telbenia.app.common.util;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;

import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;

public class ColorUtil {

    /**
     * 根据颜色ID获取颜色值
     *
     * @param colorRes resources中颜色(color.xml)ID
     * @return 获取到的颜色值，找不到时返回0
     */
    public static int getColor2(int colorRes) {
        try {
            // Only NotFoundException is caught.
            return BaseApp.gContext.getResources().getColor(colorRes);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            Logger.d("ColorUtil", " error %s", e.getMessage());
            // 0 is also transparent black, so callers cannot tell a missing resource from a
            // transparent color.
            return 0;
        }
    }

    /**
     * 解析颜色字符串，失败时使用默认颜色资源
     *
     * @param colorStr     color string
     * @param defaultColor 解析失败时使用的颜色资源ID
     * @return 解析出的颜色值
     */
    public static int parseColor(String colorStr, int defaultColor) {
        try {
            int color = Color.parseColor(colorStr);
            return color;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("ColorUtil", "Unknown color");
            // defaultColor is a resource ID, not a color value. A missing resource here yields 0.
            return getColor2(defaultColor);
        }
    }

    /**
     * 给颜色增加透明度
     *
     * @param color original color in rgb format
     * @param alpha alpha, 0-255
     * @return new color in rgb format
     */
    public static int applyAlpha(final int color, final int alpha){
        // withAlpha replaces the alpha byte rather than scaling it. Example: 0xFF112233 with alpha
        // 0x80 gives 0x80112233.
        return new ColorStateList(new int[][]{new int[0]},new int[]{color}).withAlpha(alpha).getDefaultColor();
    }
}
