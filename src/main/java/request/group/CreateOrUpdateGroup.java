/*
 * Names the community call "CreateOrUpdateGroup" for a FeedMessages.GroupInfo request, and
 * getRspProxy returns a new empty FeedMessages.GroupRequest on each call, matching the
 * CommunityFunction response type.
 */
package request.group;

import app.trends.FeedMessages;

import request.CommunityFunction;

/**
 * Community group call "CreateOrUpdateGroup".
 */
public class CreateOrUpdateGroup extends CommunityFunction<FeedMessages.GroupInfo, FeedMessages.GroupRequest> {
    public CreateOrUpdateGroup(FeedMessages.GroupInfo req) {
        super(req);
    }

    @Override
    public String getFuncName() {
        return "CreateOrUpdateGroup";
    }

    @Override
    public FeedMessages.GroupRequest getRspProxy() {
        return new FeedMessages.GroupRequest();
    }
}
