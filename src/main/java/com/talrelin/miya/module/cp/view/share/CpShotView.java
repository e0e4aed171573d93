/*
 * Callback that receives the rounded snapshot and the gallery path it was saved to.
 */
package com.talrelin.miya.module.cp.view.share;

import android.graphics.Bitmap;

public interface CpShotView {
    void onShotReady(Bitmap bitmap, String str);
}
