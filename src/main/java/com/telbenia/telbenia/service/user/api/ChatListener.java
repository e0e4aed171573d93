/*
 * Callbacks for incoming chat messages, notices and a chat start signal.
 */
package com.telbenia.telbenia.service.user.api;

import java.util.List;

public interface ChatListener {
    void onChatMessage(long id, String arg1, String arg2, List<String> items, int arg3, long arg4);

    void onChatNotice(String text, int value);

    void onChatStart();
}
