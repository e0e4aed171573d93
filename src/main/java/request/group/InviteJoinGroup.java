/*
 * Names the community call "InviteJoinGroup" for a FeedMessages.GroupInvite request, and
 * getRspProxy returns a new empty FeedMessages.GroupInviteResponse on each call, matching the
 * second type argument of CommunityFunction.
 */
package request.group;

import app.trends.FeedMessages;

import request.CommunityFunction;

/**
 * Community group call "InviteJoinGroup".
 */
public class InviteJoinGroup extends CommunityFunction<FeedMessages.GroupInvite, FeedMessages.GroupInviteResponse> {
    public InviteJoinGroup(FeedMessages.GroupInvite req) {
        super(req);
    }

    @Override
    public String getFuncName() {
        return "InviteJoinGroup";
    }

    @Override
    public FeedMessages.GroupInviteResponse getRspProxy() {
        return new FeedMessages.GroupInviteResponse();
    }
}
