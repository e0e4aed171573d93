/*
 * Chat operations a room module can call: muting a player for a time, sending chat, emotions and
 * notices, and adding messages to the local chat only.
 */
package com.telbenia.telbenia.service.room.control;

import com.telbenia.telbenia.service.room.bean.TalkMessage;

public interface ChatActions {
    void forbidSpeak(long playerId, int forbidTime);

    void sendChat(TalkMessage message);

    void sendEmotion2(int emotionId);

    void addToLocalChat(TalkMessage message);

    void showDragonBall(int type);

    void sendNotice(String content);

    void sendLocalTip(String content);

    void sendSystemChat(String content);
}
