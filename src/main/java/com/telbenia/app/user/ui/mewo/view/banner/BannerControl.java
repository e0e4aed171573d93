/*
 * Contract for a banner that is fed items by path and whose playback can be started, stopped or
 * set to play automatically.
 */
package com.telbenia.app.user.ui.mewo.view.banner;

public interface BannerControl {
    void addBanner(String path);

    void setIsCanAutoPlay(boolean canAutoPlay);

    void startPlay();

    void stopPlay();
}
