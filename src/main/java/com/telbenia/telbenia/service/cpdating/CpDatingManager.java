/*
 * Commands for one dating round: start, cancel, end, pick a chair, toggle readiness and send a
 * request.
 */
package com.telbenia.telbenia.service.cpdating;

public interface CpDatingManager {
    void startDating();

    void cancelDating();

    void endDating();

    void selectChair(int chairIndex);

    void setReady(boolean ready);

    void sendDatingRequest(int sex, String content, boolean silence, long cp);
}
