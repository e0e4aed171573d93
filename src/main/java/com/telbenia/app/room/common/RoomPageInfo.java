/*
 * Describes one pager page: the fragment class to build, its index, its title and the arguments
 * handed to the fragment.
 */
package com.telbenia.app.room.common;

import android.os.Bundle;

public class RoomPageInfo {
    public Class<? extends RoomBaseFragment> fragmentClass;
    public int pageIndex;
    public String title;
    public Bundle args;

    public RoomPageInfo (Class<? extends RoomBaseFragment> fragmentClass, int pageIndex, String title) {
        this.fragmentClass = fragmentClass;
        this.pageIndex = pageIndex;
        this.title = title;
        // The arguments carry only pageIndex.
        Bundle bundle = new Bundle();
        bundle.putInt("pageIndex", this.pageIndex);
        args = bundle;
    }
}
