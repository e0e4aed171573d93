/*
 * Callback the presenter uses to hand fetched tags to the screen.
 */
package com.telbenia.telbenia.community.ui.trend.tag;

import app.trends.FeedMessages.PostTag;

import java.util.List;

public interface AddTagView {
    void showTags(List<PostTag> list);
}
