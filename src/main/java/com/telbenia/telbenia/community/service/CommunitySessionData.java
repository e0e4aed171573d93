/*
 * Bundles one session's community state. Each part is created once with the object, and its getter
 * always hands back that same instance, so callers share and change it in place rather than
 * replacing it.
 */
package com.telbenia.telbenia.community.service;

import app.trends.FeedMessages;

import com.telbenia.telbenia.community.bean.CommunityCounter;
import com.telbenia.telbenia.community.bean.CommunityInfo;
import com.telbenia.telbenia.community.bean.CommunitySession;
import com.telbenia.telbenia.community.bean.RedPointInfo;

import java.util.ArrayList;

public final class CommunitySessionData implements CommunitySession {
    private final CommunityConfigData config = new CommunityConfigData();
    private final RedPointInfo baseInfo = new RedPointInfo();
    private final ArrayList<FeedMessages.GroupStat> groupList = new ArrayList<>();
    private final CommunityCounter limitInfo = new CommunityCounter();
    private final FeedMessages.ApplyLimits publishLimits = new FeedMessages.ApplyLimits();

    /**
     * Returns the same object as getConfigData, but typed as CommunityInfo so only the getters are
     * visible; callers need getConfigData to reach the setters.
     */
    @Override
    public CommunityInfo getInfo() {
        return getConfigData();
    }

    public CommunityConfigData getConfigData() {
        return config;
    }

    @Override
    public RedPointInfo getRedPoint() {
        return baseInfo;
    }

    @Override
    public CommunityCounter getCounter() {
        return limitInfo;
    }

    @Override
    public FeedMessages.ApplyLimits trendConfig() {
        return publishLimits;
    }

    @Override
    public ArrayList<FeedMessages.GroupStat> getGroupList() {
        return groupList;
    }
}
