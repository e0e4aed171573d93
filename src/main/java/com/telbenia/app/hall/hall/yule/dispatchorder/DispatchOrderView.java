/*
 * Lets the presenter close its dialog once a dispatched room has been entered.
 */
package com.telbenia.app.hall.hall.yule.dispatchorder;

public interface DispatchOrderView {
    /**
     * 关闭View
     */
    void closeView();
}
