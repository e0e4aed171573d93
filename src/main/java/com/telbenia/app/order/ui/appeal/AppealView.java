/*
 * The one callback the presenter uses to make the screen redraw.
 */
package com.telbenia.app.order.ui.appeal;

public interface AppealView {

    void refresh();
}
