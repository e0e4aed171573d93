/*
 * Binds the call name "VerifyGroupJoin" to a FeedMessages.GroupMemberOption request, and
 * getRspProxy returns a new empty FeedMessages.GroupMemberOptionResponse on each call, matching
 * the second type argument of CommunityFunction.
 */
package request.group;

import app.trends.FeedMessages;

import request.CommunityFunction;

/**
 * Community group call "VerifyGroupJoin".
 */
public class VerifyGroupJoin extends CommunityFunction<FeedMessages.GroupMemberOption, FeedMessages.GroupMemberOptionResponse> {
    public VerifyGroupJoin(FeedMessages.GroupMemberOption req) {
        super(req);
    }

    @Override
    public String getFuncName() {
        return "VerifyGroupJoin";
    }

    @Override
    public FeedMessages.GroupMemberOptionResponse getRspProxy() {
        return new FeedMessages.GroupMemberOptionResponse();
    }
}
