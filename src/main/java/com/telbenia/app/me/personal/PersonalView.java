/*
 * Interface a view implements to learn the index of a removed photo.
 */
package com.telbenia.app.me.personal;

public interface PersonalView {
    void onPhotoRemoved(int index);
}
