/*
 * Header item for one result section, holding its type, its title and whether more results exist.
 * createSectionHeader fills it in, and it travels in the adapter's item list next to the friend
 * rows.
 */
package com.telbenia.app.im.ui.search;

import kotlin.jvm.internal.Intrinsics;

public final class SearchSection {
    private boolean hasMore;
    private int type;
    private String title = "";

    public final int getType() {
        return this.type;
    }

    public final void setType(int sectionType) {
        this.type = sectionType;
    }

    /**
     * Throws on null, and the title starts with a value, so getTitle never returns null.
     */
    public final void setTitle(String sectionTitle) {
        Intrinsics.checkParameterIsNotNull(sectionTitle, "<set-?>");
        this.title = sectionTitle;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setHasMore(boolean hasMoreResults) {
        this.hasMore = hasMoreResults;
    }

    public final boolean isHasMore() {
        return this.hasMore;
    }
}
