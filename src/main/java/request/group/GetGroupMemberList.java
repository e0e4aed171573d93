/*
 * Names the community call "GetGroupMemberList" for a FeedMessages.GroupIndex2 request, and
 * getRspProxy returns a new empty FeedMessages.RoomList on each call, matching the
 * CommunityFunction response type.
 */
package request.group;

import app.trends.FeedMessages;

import request.CommunityFunction;

/**
 * Community group call "GetGroupMemberList".
 */
public class GetGroupMemberList extends CommunityFunction<FeedMessages.GroupIndex2, FeedMessages.RoomList> {
    public GetGroupMemberList(FeedMessages.GroupIndex2 req) {
        super(req);
    }

    @Override
    public String getFuncName() {
        return "GetGroupMemberList";
    }

    @Override
    public FeedMessages.RoomList getRspProxy() {
        return new FeedMessages.RoomList();
    }
}
