/*
 * Maps a post tag to its name. It is the one-argument function TrendListAdapter gives joinToString
 * to build the bracketed tag list, and one shared INSTANCE serves every call.
 */
package com.telbenia.telbenia.community.ui.group.info;

import app.trends.FeedMessages.PostTag;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class TagNameMapper extends Lambda<String> implements Function1<PostTag, String> {
    public static final TagNameMapper INSTANCE = new TagNameMapper();

    TagNameMapper() {
        super(1);
    }

    @Override
    public String invoke(PostTag it) {
        return getTagName(it);
    }

    public final String getTagName(PostTag it) {
        return it.name;
    }
}
