/*
 * Callbacks through which CommentPresenter reports replies, errors, added comments and trend
 * deletion.
 */
package com.telbenia.telbenia.community.ui.trend.comment;

public interface ReplyCommentView {
    void showReplyComment(int commentId, String nickName);

    void showError(String comment);

    void onCommentAdded();

    void onTrendDeleted();
}
