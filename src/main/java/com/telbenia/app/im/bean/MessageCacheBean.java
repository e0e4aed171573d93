/*
 * Holds a long tag id together with one TMessage. The constructor sets both, and setters can
 * replace them. Because the class is Serializable, Java serialization of it succeeds only if the
 * held TMessage can itself be serialized.
 */
package com.telbenia.app.im.bean;

import com.telbenia.telbenia.service.im.bean.TMessage;
import com.dalvenix.core.util.DontProguardClass;

import java.io.Serializable;

@DontProguardClass
public class MessageCacheBean implements Serializable {
    private long mTagId;
    private TMessage mTimMessage;

    public long getTagId() {
        return mTagId;
    }

    public void setTagId(long tagId) {
        this.mTagId = tagId;
    }

    public TMessage getTimMessage() {
        return mTimMessage;
    }

    public void setTimMessage(TMessage timMessage) {
        this.mTimMessage = timMessage;
    }

    public MessageCacheBean(long tagId, TMessage timMessage) {
        this.mTagId = tagId;
        this.mTimMessage = timMessage;
    }
}
