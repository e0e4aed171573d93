/*
 * Names the community call "LeaveGroup" for a FeedMessages.LeaveGroupRequest, and getRspProxy
 * returns a new empty FeedMessages.LeaveGroupResponse on each call, matching the CommunityFunction
 * response type.
 */
package request.group;

import app.trends.FeedMessages;

import request.CommunityFunction;

/**
 * Community group call "LeaveGroup".
 */
public class LeaveGroup extends CommunityFunction<FeedMessages.LeaveGroupRequest, FeedMessages.LeaveGroupResponse> {
    public LeaveGroup(FeedMessages.LeaveGroupRequest req) {
        super(req);
    }

    @Override
    public String getFuncName() {
        return "LeaveGroup";
    }

    @Override
    public FeedMessages.LeaveGroupResponse getRspProxy() {
        return new FeedMessages.LeaveGroupResponse();
    }
}
