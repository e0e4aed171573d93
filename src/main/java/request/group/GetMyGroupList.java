/*
 * Names the community call "GetMyGroupList" for a FeedMessages.PlayerGroupInfo request, and
 * getRspProxy returns a new empty FeedMessages.GroupList on each call, matching the
 * CommunityFunction response type.
 */
package request.group;

import app.trends.FeedMessages;

import request.CommunityFunction;

/**
 * Community group call "GetMyGroupList".
 */
public class GetMyGroupList extends CommunityFunction<FeedMessages.PlayerGroupInfo, FeedMessages.GroupList> {
    public GetMyGroupList(FeedMessages.PlayerGroupInfo req) {
        super(req);
    }

    @Override
    public String getFuncName() {
        return "GetMyGroupList";
    }

    @Override
    public FeedMessages.GroupList getRspProxy() {
        return new FeedMessages.GroupList();
    }
}
