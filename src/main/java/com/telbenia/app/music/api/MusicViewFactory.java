/*
 * Contract for building the music view from a Context; Musicinit registers its implementation.
 */
package com.telbenia.app.music.api;

import android.content.Context;
import android.view.View;

public interface MusicViewFactory {

    /**
     * 创建音乐控件
     */
    View createMusicView(Context context);
}
