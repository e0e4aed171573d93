/*
 * Calls the presenter makes on the screen: show loaded info, toggle saving, hide progress, mark
 * success, close.
 */
package com.telbenia.telbenia.community.ui.group.setting;

import app.trends.FeedMessages.GroupInfo3;

public interface GroupSettingView {
    public void setSuccessResult();

    public void finishActivity();

    public void setSaveEnabled(boolean enabled);

    public void showGroupInfo(GroupInfo3 groupInfo);

    public void hideProgress();

}
