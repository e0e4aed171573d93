package com.dalvenix.core.util;

/**
 * The same empty checks as com.lansabex.utils.TextUtil.
 */
public class TextUtil extends com.lansabex.utils.TextUtil {
}
