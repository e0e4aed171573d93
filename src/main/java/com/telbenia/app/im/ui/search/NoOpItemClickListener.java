/*
 * Follow-click listener that ignores every click. setListener installs it.
 */
package com.telbenia.app.im.ui.search;

public final class NoOpItemClickListener implements ImSearchAdapter.OnFollowClickListener {
    NoOpItemClickListener() {
    }

    @Override
    public void onFollow(int followStatus, long id) {
    }
}
