/*
 * Edit text that reports paste actions to a listener. When a listener is set and the paste menu
 * item is chosen, it reads the clipboard's current text and passes it to the listener before the
 * normal menu handling runs.
 */
package com.telbenia.app.widgets.view;

import android.content.ClipboardManager;
import android.content.Context;

import androidx.appcompat.widget.AppCompatEditText;

public class ClipboardAwareEditText extends AppCompatEditText
{
    private OnPasteListener pasteListener;

    public ClipboardAwareEditText(Context context)
    {
        super(context);
    }

    @Override
    public boolean onTextContextMenuItem(int id)
    {
        // With no listener set, the clipboard is never read and every menu item goes straight to
        // the superclass.
        if (pasteListener != null)
        {
            if (id == android.R.id.paste)
            {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null)
                {
                    CharSequence pasteData = clipboard.getText();
                    // If the clipboard holds no text, getText returns null and the listener is
                    // skipped.
                    if (pasteData != null)
                    {
                        pasteListener.onPaste(pasteData.toString());
                    }
                }
            }
        }

        // Always reached, so the paste still happens and other items behave normally; the listener
        // only observes the text and cannot cancel the paste.
        return super.onTextContextMenuItem(id);
    }

    public void setOnPasteListener(OnPasteListener listener)
    {
        this.pasteListener = listener;
    }

    public interface OnPasteListener
    {
        void onPaste(String text);
    }
}
