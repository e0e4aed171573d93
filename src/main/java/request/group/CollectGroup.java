/*
 * Names the community call "CollectGroup" for a FeedMessages.GroupOption request, and getRspProxy
 * returns a new empty FeedMessages.GroupOptionResponse on each call, matching the
 * CommunityFunction response type.
 */
package request.group;

import app.trends.FeedMessages;

import request.CommunityFunction;

/**
 * Community group call "CollectGroup".
 */
public class CollectGroup extends CommunityFunction<FeedMessages.GroupOption, FeedMessages.GroupOptionResponse> {
    public CollectGroup(FeedMessages.GroupOption req) {
        super(req);
    }

    @Override
    public String getFuncName() {
        return "CollectGroup";
    }

    @Override
    public FeedMessages.GroupOptionResponse getRspProxy() {
        return new FeedMessages.GroupOptionResponse();
    }
}
