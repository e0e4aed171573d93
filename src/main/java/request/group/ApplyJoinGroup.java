/*
 * Names the community call "ApplyJoinGroup" for a FeedMessages.ApplyRequest, and getRspProxy
 * returns a new empty FeedMessages.ApplyResponse on each call, which fixes the CommunityFunction
 * base's response type.
 */
package request.group;

import app.trends.FeedMessages;

import request.CommunityFunction;

/**
 * Community group call "ApplyJoinGroup".
 */
public class ApplyJoinGroup extends CommunityFunction<FeedMessages.ApplyRequest, FeedMessages.ApplyResponse> {
    public ApplyJoinGroup(FeedMessages.ApplyRequest req) {
        super(req);
    }

    @Override
    public String getFuncName() {
        return "ApplyJoinGroup";
    }

    @Override
    public FeedMessages.ApplyResponse getRspProxy() {
        return new FeedMessages.ApplyResponse();
    }
}
