package com.telbenia.telbenia.service.room.control;

import com.telbenia.telbenia.service.room.bean.TalkMessage;

/**
 * Chat operations. RoomMemberModule uses addToLocalChat for its tips, cards and match notices.
 */
public interface ChatActions {
  void sendEmotion(int id);

  void sendEmotion2(int emoId);

  void addToLocalChat(TalkMessage message);

  void sendLocalTip(String str);

  void sendNotice(String content);

  void sendChat(TalkMessage message);

  void sendTo(long gid, int talkType);
  
  void sendSystemChat(String content);
}
