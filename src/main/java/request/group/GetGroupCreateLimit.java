/*
 * Binds the call name "GetGroupCreateLimit" to a FeedMessages.GroupCreateLimitRequest, and
 * getRspProxy returns a new empty FeedMessages.GroupCreateConfig on each call, matching the
 * CommunityFunction response type.
 */
package request.group;

import app.trends.FeedMessages;

import request.CommunityFunction;

/**
 * Community group call "GetGroupCreateLimit".
 */
public class GetGroupCreateLimit extends CommunityFunction<FeedMessages.GroupCreateLimitRequest, FeedMessages.GroupCreateConfig> {
    public GetGroupCreateLimit(FeedMessages.GroupCreateLimitRequest req) {
        super(req);
    }

    @Override
    public String getFuncName() {
        return "GetGroupCreateLimit";
    }

    @Override
    public FeedMessages.GroupCreateConfig getRspProxy() {
        return new FeedMessages.GroupCreateConfig();
    }
}
