/*
 * Loads the TNativeUtil library when the class initializes and exposes a singleton whose native
 * method hands an AssetManager to it.
 */
package com.dorratro.tt.tnativeutil;

import android.content.res.AssetManager;

public final class TNativeUtilNative {

    public static final TNativeUtilNative INSTANCE = new TNativeUtilNative();

    private TNativeUtilNative() {

    }

    static {
        System.loadLibrary("TNativeUtil");
    }

    // 设置 AssetManager 到 native 层
    public final native void setAssetmanager(AssetManager am);

}
