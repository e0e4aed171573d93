/*
 * Maps a feed group to its name. It is the one-argument function TrendListAdapter gives
 * joinToString to build the bracketed group list, and one shared INSTANCE serves every call.
 */
package com.telbenia.telbenia.community.ui.group.info;

import app.trends.FeedMessages.FeedGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class GroupNameMapper extends Lambda<String> implements Function1<FeedGroup, String> {
    public static final GroupNameMapper INSTANCE = new GroupNameMapper();

    GroupNameMapper() {
        super(1);
    }

    @Override
    public String invoke(FeedGroup it) {
        return getGroupName(it);
    }

    public final String getGroupName(FeedGroup it) {
        return it.name;
    }
}
