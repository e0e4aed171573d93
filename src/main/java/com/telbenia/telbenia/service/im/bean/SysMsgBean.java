/*
 * Plain data holder for one system message. The first group of fields carries the message itself
 * and its target; the second group carries the template used to show it, linked by msgId. Each
 * field has a matching getter and setter that store and return the value unchanged, with no
 * checks, so any String may be null and any number zero until it is set.
 */
package com.telbenia.telbenia.service.im.bean;

/**
 * 系统消息
 */
public class SysMsgBean {

    /**系统消息数据*/

    private long id;

    private String content;

    private long toId;

    /**
     * Held as an int, unlike the long identifiers, so it cannot hold a value past
     * Integer.MAX_VALUE (2147483647).
     */
    private int createDate;

    private String reward;

    private String accessory;

    private String routeUrl;

    /**消息模板数据*/

    private long msgId;         // 模板消息id，根据msgid可以加载模板东西

    private String pictureUrl;  // 图片url

    private String pictureRouter; // 图片路由

    private String maskText;    // 底部蒙层text

    private String bottomText;  // 底部跳转按钮文字

    private String bottomRouter;    // 底部跳转路由

    private String msgTitle;    // 消息标题

    private String hyperlink;   // 消息网址路由

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getToId() {
        return toId;
    }

    public void setToId(long toId) {
        this.toId = toId;
    }

    public int getCreateDate() {
        return createDate;
    }

    /**
     * Takes an int, so a caller holding a long time value must narrow it first, and large values
     * are cut off by that cast.
     */
    public void setCreateDate(int createDate) {
        this.createDate = createDate;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public String getAccessory() {
        return accessory;
    }

    public void setAccessory(String accessory) {
        this.accessory = accessory;
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }

    /**
     * Kept apart from id: id belongs to the system message data group, while msgId points at the
     * template those display fields come from.
     */
    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getPictureRouter() {
        return pictureRouter;
    }

    public void setPictureRouter(String pictureRouter) {
        this.pictureRouter = pictureRouter;
    }

    public String getMaskText() {
        return maskText;
    }

    public void setMaskText(String maskText) {
        this.maskText = maskText;
    }

    public String getBottomText() {
        return bottomText;
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
    }

    public String getBottomRouter() {
        return bottomRouter;
    }

    public void setBottomRouter(String bottomRouter) {
        this.bottomRouter = bottomRouter;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getHyperlink() {
        return hyperlink;
    }

    public void setHyperlink(String hyperlink) {
        this.hyperlink = hyperlink;
    }
}
