package com.telbenia.telbenia.community.bean;

import app.trends.FeedMessages;

import java.util.ArrayList;

public interface CommunitySession {

    CommunityInfo getInfo();

    CommunityCounter getCounter();

    /**
     * The push manager clears and refills this list in place, so return the same live instance.
     */
    ArrayList<FeedMessages.GroupStat> getGroupList();

    public RedPointInfo getRedPoint();

    /**
     * The publish limits from the last permission reply.
     */
    FeedMessages.ApplyLimits trendConfig();

}
