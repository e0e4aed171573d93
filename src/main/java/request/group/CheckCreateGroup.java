/*
 * Binds the call name "CheckCreateGroup" to a FeedMessages.CheckCreateGroupRequest, and
 * getRspProxy hands back a fresh, empty FeedMessages.CheckCreateGroupResponse each time, matching
 * the second type argument of CommunityFunction.
 */
package request.group;

import app.trends.FeedMessages;

import request.CommunityFunction;

/**
 * Community group call "CheckCreateGroup".
 */
public class CheckCreateGroup extends CommunityFunction<FeedMessages.CheckCreateGroupRequest, FeedMessages.CheckCreateGroupResponse> {
    public CheckCreateGroup(FeedMessages.CheckCreateGroupRequest req) {
        super(req);
    }

    @Override
    public String getFuncName() {
        return "CheckCreateGroup";
    }

    @Override
    public FeedMessages.CheckCreateGroupResponse getRspProxy() {
        return new FeedMessages.CheckCreateGroupResponse();
    }
}
