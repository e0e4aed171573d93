/*
 * Holds one image or video entry: its id, width, height, URL and audit status. It can be filled
 * field by field, copied from an ImageProtos.Image message, or left at defaults and set later
 * through the setters. Implementing Serializable lets Java serialization write it, and every field
 * is a primitive or a String.
 */
package com.telbenia.app.me.bean;

import app.room.ImageProtos;

import java.io.Serializable;

/**
 * 图片的实体类
 */

public class ImageBean implements Serializable {

    /**
     * 图片id
     */
    private long mId;
    /**
     * 宽
     */
    private int mWidth;
    /**
     * 高
     */
    private int mHeight;
    /**
     * 标记是否是视频
     */
    private boolean mIsVideo;
    /**
     * 图片url
     */
    private String mImageUrl;
    /**
     * 审核状态
     */
    private int mAuditStatus;

    public ImageBean(long id, int width, int height, boolean isVideo, String imageUrl, int auditStatus) {
        mId = id;
        mWidth = width;
        mHeight = height;
        mIsVideo = isVideo;
        mImageUrl = imageUrl;
        mAuditStatus = auditStatus;
    }

    /**
     * A null message leaves every field at its Java default, the same as the no-argument
     * constructor: 0 for the numbers, false for the video flag and a null URL.
     */
    public ImageBean(ImageProtos.Image image) {
        if (null != image) {
            mId = image.id;
            mWidth = image.width;
            mHeight = image.height;
            mIsVideo = image.isVideo;
            mImageUrl = image.url;
            // The message's status is stored as the audit status unchanged, with no mapping of
            // values.
            mAuditStatus = image.status;
        }
    }

    public ImageBean() {
    }

    public long getId() {
        return mId;
    }

    public void setId(long id) {
        mId = id;
    }

    public int getWidth() {
        return mWidth;
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    public int getHeight() {
        return mHeight;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    public boolean isVideo() {
        return mIsVideo;
    }

    public void setIsVideo(boolean isVideo) {
        mIsVideo = isVideo;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public int getAuditStatus() {
        return mAuditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        mAuditStatus = auditStatus;
    }

}
