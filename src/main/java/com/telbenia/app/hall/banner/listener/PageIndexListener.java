/*
 * A deprecated callback that receives the selected page index.
 */
package com.telbenia.app.hall.banner.listener;

@Deprecated
public interface PageIndexListener {
    void onPageSelected(int index);
}
