package com.dalsarel;

/**
 * The same dp, sp and screen helpers as com.dalvenix.core.util.DensityUtil.
 */
public class DensityUtil extends com.dalvenix.core.util.DensityUtil {
}
