/*
 * A lazily created singleton that finishes the chat activity if it is on the app's activity stack.
 * It copies BaseApp.gStack once, when first constructed. That stack must therefore be set before
 * the first getInstance call, because later changes to BaseApp.gStack are not seen.
 */
package com.telbenia.app.im;

import android.app.Activity;
import android.content.Context;

import com.dalvenix.core.app.ActivityStack;
import com.dalvenix.core.app.BaseApp;

public class ChatActivityCloser {
    private static ChatActivityCloser instance = null;
    private ActivityStack activityStack;

    private ChatActivityCloser() {
        this.activityStack = null;
        this.activityStack = BaseApp.gStack;
    }

    /**
     * Creates the instance under a class lock on first use. Every later call returns that same
     * object.
     */
    public static ChatActivityCloser getInstance() {
        if (instance == null) {
            synchronized (ChatActivityCloser.class) {
                if (instance == null) {
                    instance = new ChatActivityCloser();
                }
            }
        }
        return instance;
    }

    public void closeChatActivity() {
        try {
            // The chat class is loaded by name at run time. If it cannot be loaded, the stack
            // trace is printed and nothing is closed.
            if (this.activityStack.containsActivity(Class.forName("com.telbenia.app.im.ui.chat.ChatActivity"))) {
                Context chatActivity = this.activityStack.getActivity(Class.forName("com.telbenia.app.im.ui.chat.ChatActivity"));
                if (chatActivity != null && (chatActivity instanceof Activity)) {
                    ((Activity) chatActivity).finish();
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
