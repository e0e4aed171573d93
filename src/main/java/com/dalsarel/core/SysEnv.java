package com.dalsarel.core;

import com.dalvenix.core.util.DensityUtil;

/**
 * The screen and density helpers (DensityUtil) that KerryEnvironment offers.
 */
public class SysEnv extends DensityUtil {
}
