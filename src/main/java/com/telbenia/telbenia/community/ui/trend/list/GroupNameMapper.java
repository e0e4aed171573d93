/*
 * A one-argument function object that maps a feed group to its name, so a list of groups can be
 * joined into a comma-separated string of names.
 */
package com.telbenia.telbenia.community.ui.trend.list;

import app.trends.FeedMessages;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class GroupNameMapper extends Lambda<CharSequence>
        implements Function1<FeedMessages.FeedGroup, CharSequence> {
    /**
     * One shared instance is enough because the mapper keeps no state.
     */
    public static final GroupNameMapper INSTANCE = new GroupNameMapper();

    GroupNameMapper() {
        // The 1 passed here is the function's arity, as the Kotlin Lambda base class requires.
        super(1);
    }

    @Override
    public CharSequence invoke(FeedMessages.FeedGroup feedGroup) {
        return getGroupName(feedGroup);
    }

    public final String getGroupName(FeedMessages.FeedGroup feedGroup) {
        String str = feedGroup.name;
        return str;
    }
}
