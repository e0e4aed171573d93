/*
 * Receives a player's photo list reply for the screen to render.
 */
package com.telbenia.app.user.ui.mewo.album;

import app.room.ImageProtos;

public interface AlbumView {

    void showPhotos(ImageProtos.PhotoListReply photoList);
}
