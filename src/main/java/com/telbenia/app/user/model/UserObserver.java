package com.telbenia.app.user.model;

/**
 * <p>
 * 暴露给外部调用的功能模块Api
 */
public interface UserObserver {

}
