package com.fenlario.easyfloat.utils;

import com.dalvenix.core.util.DensityUtil;

/**
 * The same dp, sp and screen helpers as com.dalvenix.core.util.DensityUtil.
 */
public class DisplayUtils extends DensityUtil {
    public static final DisplayUtils INSTANCE = new DisplayUtils();
}
