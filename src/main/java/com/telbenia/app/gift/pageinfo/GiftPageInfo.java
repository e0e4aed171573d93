/*
 * Holds one gift panel page's owner fragment, title and count. Only the title and count can be
 * read; the owner is stored but not exposed.
 */
package com.telbenia.app.gift.pageinfo;

import com.dalvenix.core.ui.mvp.MVPCacheFragment;

/**
 * <p>@Description<p>
 * <p>礼物面板页种类</p>
 */

public class GiftPageInfo {
    private MVPCacheFragment owner;
    private String title;
    private int count;

    public GiftPageInfo(MVPCacheFragment owner, String title, int count) {
        this.owner = owner;
        this.title = title;
        this.count = count;
    }

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }
}
