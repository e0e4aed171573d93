package com.telbenia.app.widgets.notice;

/**
 * 支持列表型的通知
 */
public abstract class NoticeListBar<T extends NoticeListBar<T>> extends NoticeBar<T> {

}
