/*
 * A single callback that a presenter uses to make its view update itself.
 */
package com.telbenia.app.music.player;

public interface PlayerView{
    void refresh();
}
