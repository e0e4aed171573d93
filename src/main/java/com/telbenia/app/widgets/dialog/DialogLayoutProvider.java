/*
 * Contract for dialogs that name a layout id and bind its views through a ViewHolder.
 */
package com.telbenia.app.widgets.dialog;

public interface DialogLayoutProvider {

    int getLayoutId();

    void bindView(ViewHolder holder);
}
