/*
 * Receives the file path of a newly picked, compressed photo.
 */
package com.telbenia.app.order.view.photo;

public interface PhotoPathCallback {
    void onPhotoPathSelected(String path);
}
