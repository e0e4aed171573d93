/*
 * View type for SelectSexPresenter; it declares no methods.
 */
package com.telbenia.app.user.login.login.view;

public interface SelectSexView {
}
