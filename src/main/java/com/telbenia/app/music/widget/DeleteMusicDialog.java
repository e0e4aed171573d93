/*
 * Confirmation dialog for deleting music: a MessageDialog preset with cancel and confirm buttons
 * and the delete message, passing the listener on to MessageDialog.
 */
package com.telbenia.app.music.widget;

import android.content.Context;

import com.telbenia.app.common.MessageDialog;
import com.telbenia.app.music.R;

public class DeleteMusicDialog extends MessageDialog {
    public DeleteMusicDialog(Context context, Listener listener) {
        super(context, listener);
        setNegativeText(context.getString(R.string.cancel));
        setPositiveText(context.getString(R.string.confirm));
        setMessage(context.getString(R.string.music_tips_del_content));
    }

}
