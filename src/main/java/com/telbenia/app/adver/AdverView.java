/*
 * Contract the presenter uses to show an ad's content or close the ad screen.
 */
package com.telbenia.app.adver;

import app.room.ApiMessages;

public interface AdverView {
    void showAdver(ApiMessages.ShareContent content);

    void close();
}
