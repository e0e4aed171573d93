/*
 * Declares read-only accessors for a community's name, counts, rank, open flag and status.
 */
package com.telbenia.telbenia.community.bean;

public interface CommunityInfo {
    int getMemberCount();

    String getName();

    int getPostCount();

    int getOnlineCount();

    int getRank();

    boolean isOpen();

    int getStatus();
}
