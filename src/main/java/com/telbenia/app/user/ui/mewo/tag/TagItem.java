/*
 * Plain mutable holder for one tag's name, start and end times, and enabled flag.
 */
package com.telbenia.app.user.ui.mewo.tag;

class TagItem {
    /**
     * 标签名
     */
    public String tagName;
    /**
     * 开始时间
     */
    public long startTime;
    /**
     * 结束时间
     */
    public long endTime;
    /**
     *  状态
     */
    public boolean enabled;


}
