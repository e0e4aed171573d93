/*
 * Plain MessageDialog for music tips; callers set the message and the button mode.
 */
package com.telbenia.app.music.widget;

import android.content.Context;

import com.telbenia.app.common.MessageDialog;

public class MusicTipsDialog extends MessageDialog {
    public MusicTipsDialog(Context context) {
        super(context);
    }

}
