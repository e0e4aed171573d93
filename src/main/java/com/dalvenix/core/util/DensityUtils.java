package com.dalvenix.core.util;

/**
 * The same dp, sp and screen helpers as com.dalvenix.core.util.DensityUtil.
 */
public class DensityUtils extends DensityUtil {
}
