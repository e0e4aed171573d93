package com.telbenia.app.widgets.notice;

/**
 * 通知、弹层类型的基类
 */
public abstract class NoticeBar<T extends NoticeBar<T>> extends WindowView {

}
