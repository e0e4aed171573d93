/*
 * Provides one shared, stateless app bar offset listener whose callback does nothing, so adding it
 * changes no behaviour.
 */
package com.telbenia.telbenia.community.ui.trend.details;

import com.google.android.material.appbar.AppBarLayout;

final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public static final AppBarOffsetListener INSTANCE = new AppBarOffsetListener();

    // Offset changes are ignored
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

    }
}
