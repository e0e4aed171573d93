/*
 * Names the community call "GetApplyList" for a FeedMessages.GroupIndex request, and getRspProxy
 * returns a new empty FeedMessages.MemberList on each call, matching the CommunityFunction
 * response type.
 */
package request.group;

import app.trends.FeedMessages;

import request.CommunityFunction;

/**
 * Community group call "GetApplyList".
 */
public class GetApplyList extends CommunityFunction<FeedMessages.GroupIndex, FeedMessages.MemberList> {
    public GetApplyList(FeedMessages.GroupIndex req) {
        super(req);
    }

    @Override
    public String getFuncName() {
        return "GetApplyList";
    }

    @Override
    public FeedMessages.MemberList getRspProxy() {
        return new FeedMessages.MemberList();
    }
}
