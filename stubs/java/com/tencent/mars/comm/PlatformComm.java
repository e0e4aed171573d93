// Stands in for Tencent Mars (PlatformComm): the application context, set when the long link is initialised.
package com.tencent.mars.comm;

import android.content.Context;

public class PlatformComm {
    public static Context context;
}
