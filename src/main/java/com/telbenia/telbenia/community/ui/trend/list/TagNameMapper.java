/*
 * A one-argument function object that maps a post tag to its name, so a list of tags can be joined
 * into text.
 */
package com.telbenia.telbenia.community.ui.trend.list;

import app.trends.FeedMessages;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class TagNameMapper extends Lambda<CharSequence>
        implements Function1<FeedMessages.PostTag, CharSequence> {
    /**
     * One shared instance is enough because the mapper keeps no state.
     */
    public static final TagNameMapper INSTANCE = new TagNameMapper();

    TagNameMapper() {
        // The 1 passed here is the function's arity, as the Kotlin Lambda base class requires.
        super(1);
    }

    @Override
    public CharSequence invoke(FeedMessages.PostTag postTag) {
        return getTagName(postTag);
    }

    public final String getTagName(FeedMessages.PostTag postTag) {
        String str = postTag.name;
        return str;
    }
}
