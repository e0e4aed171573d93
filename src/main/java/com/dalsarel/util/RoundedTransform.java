package com.dalsarel.util;

/**
 * The round avatar crop of CircleTransform under the name its callers use.
 */
public class RoundedTransform extends CircleTransform {
}
