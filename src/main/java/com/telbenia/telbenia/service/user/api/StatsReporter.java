/*
 * Reporting surface with one method per kind of value: strings (button, event, page, screen,
 * search, share, source, tag, text, title), single numbers, a flag, pairs and mixed tuples, and
 * start, pause and end markers. getReportData returns a HideProfile message, and queryUserInfo
 * sits among the report calls although it is named as a query.
 */
package com.telbenia.telbenia.service.user.api;

import app.room.ImageProtos;

public interface StatsReporter {
    ImageProtos.HideProfile getReportData();

    void reportButton(String button);

    void reportCode(int code);

    void reportDuration(long duration);

    void reportEnd();

    void reportEvent(String event);

    void reportFlag(boolean flag);

    void reportInt(int value);

    void queryUserInfo(int intValue, long longValue);

    void reportIntPair(int first, int second);

    void reportLong(long value);

    void reportLongInt(long longValue, int intValue);

    void reportMessage(long id, String text, int arg1, int arg2);

    void reportPage(String page);

    void reportPause();

    void reportRoomEvent(long id1, long id2, int arg1, int arg2, long id3, int arg3);

    void reportScreen(String screen);

    void reportSearch(String keyword);

    void reportShare(String target);

    /** Saves an already uploaded image (its URL) as a cover of my zone. */
    void reportCover(String url);

    void reportSource(String source);

    void reportStart();

    void reportTag(String tag);

    void reportTarget(long target);

    void reportText(String text);

    void reportTextLong(String text, long value);

    void reportTitle(String title);

    void reportUid(long uid);
}
