package com.dalsarel.transform;

import com.dalsarel.util.CircleTransform;

/**
 * The round avatar crop of CircleTransform under the name its callers use.
 */
public class RoundTransform extends CircleTransform {
}
