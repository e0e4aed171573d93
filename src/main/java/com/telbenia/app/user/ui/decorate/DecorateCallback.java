/*
 * Lets decorate screens turn a loading indicator on or off.
 */
package com.telbenia.app.user.ui.decorate;

public interface DecorateCallback {
    // 是否显示等待
    void setLoading(boolean isLoading);
}
