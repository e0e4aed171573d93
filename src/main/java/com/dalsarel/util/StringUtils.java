package com.dalsarel.util;

/**
 * The same string helpers as com.dalvenix.core.util.StringUtils.
 */
public class StringUtils extends com.dalvenix.core.util.StringUtils {
}
