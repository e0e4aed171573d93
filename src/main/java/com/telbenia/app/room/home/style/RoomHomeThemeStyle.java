/*
 * A RoomHomeStyle that always uses BasePattern's default background and ignores the room theme
 * image.
 */
package com.telbenia.app.room.home.style;

import android.widget.ImageView;

import com.telbenia.app.room.RoomPresenter;

import kotlin.jvm.internal.Intrinsics;

public final class RoomHomeThemeStyle extends RoomHomeStyle {
    /**
     * Skips RoomHomeStyle's theme URL lookup by calling the fallback directly.
     */
    @Override // com.telbenia.app.room.home.style.RoomHomeStyle
    public void loadBackground(ImageView imageView, RoomPresenter roomPresenter) {
        Intrinsics.checkParameterIsNotNull(imageView, "roomBgView");
        Intrinsics.checkParameterIsNotNull(roomPresenter, "presenter");
        applyDefaultBackground(imageView, roomPresenter);
    }
}
