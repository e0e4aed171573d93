/*
 * Callback that receives a photo result as a long size and an int flag.
 */
package com.telbenia.app.me.personal;

public interface PhotoResultCallback {
    void onPhotoResult(long size, int flag);
}
