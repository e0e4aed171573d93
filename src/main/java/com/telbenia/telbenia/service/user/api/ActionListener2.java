/*
 * Two callbacks: a width and height size change, and start.
 */
package com.telbenia.telbenia.service.user.api;

public interface ActionListener2 {
    void onSizeChanged(int width, int height);

    void onStart();
}
