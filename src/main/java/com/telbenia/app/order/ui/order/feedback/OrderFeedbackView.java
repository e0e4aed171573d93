/*
 * The view contract the feedback presenter calls to show the feedback dialog.
 */
package com.telbenia.app.order.ui.order.feedback;

public interface OrderFeedbackView {
    void showFeedbackDialog();

}
