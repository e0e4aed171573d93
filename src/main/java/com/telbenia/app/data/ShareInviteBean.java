/*
 * Mutable pair of a FriendItem and whether that friend has been invited, marked DontProguardClass.
 */
package com.telbenia.app.data;

import com.telbenia.telbenia.service.im.bean.FriendItem;
import com.dalvenix.core.util.DontProguardClass;

@DontProguardClass
public class ShareInviteBean {
    private FriendItem mFriendItem;
    /**
     * Set only by the constructor or setInvited; nothing here ties it to the friend item.
     */
    private boolean mIsInvited;

    public ShareInviteBean(FriendItem friendItem, boolean isInvited) {
        this.mFriendItem = friendItem;
        this.mIsInvited = isInvited;
    }

    public FriendItem getFriendItem() {
        return this.mFriendItem;
    }

    public void setFriendItem(FriendItem friendItem) {
        this.mFriendItem = friendItem;
    }

    public boolean isInvited() {
        return this.mIsInvited;
    }

    public void setInvited(boolean isInvited) {
        this.mIsInvited = isInvited;
    }
}
