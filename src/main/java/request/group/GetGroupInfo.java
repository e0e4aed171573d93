/*
 * Names the community call "GetGroupInfo" for a FeedMessages.GroupIdRequest, and getRspProxy
 * returns a new empty FeedMessages.GroupInfo3 on each call, matching the CommunityFunction
 * response type.
 */
package request.group;

import app.trends.FeedMessages;

import request.CommunityFunction;

/**
 * Community group call "GetGroupInfo".
 */
public class GetGroupInfo extends CommunityFunction<FeedMessages.GroupIdRequest, FeedMessages.GroupInfo3> {
    public GetGroupInfo(FeedMessages.GroupIdRequest req) {
        super(req);
    }

    @Override
    public String getFuncName() {
        return "GetGroupInfo";
    }

    @Override
    public FeedMessages.GroupInfo3 getRspProxy() {
        return new FeedMessages.GroupInfo3();
    }
}
