package com.telbenia.app.hall.banner.listener;

/**
 * on Banner page changed.
 */
public interface PageIndexCallback {

    /**
     * @param position Position index of Banner
     */
    void onPageSelected(int position);

}
