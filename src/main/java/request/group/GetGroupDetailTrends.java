/*
 * Names the community call "GetGroupDetailTrends" for a ConfigProtos.GroupQuery request, and
 * getRspProxy returns a new empty ConfigProtos.TrendsDataResponse on each call, matching the
 * CommunityFunction response type.
 */
package request.group;

import app.trends.ConfigProtos;

import request.CommunityFunction;

/**
 * Community group call "GetGroupDetailTrends".
 */
public class GetGroupDetailTrends extends CommunityFunction<ConfigProtos.GroupQuery, ConfigProtos.TrendsDataResponse> {
    public GetGroupDetailTrends(ConfigProtos.GroupQuery req) {
        super(req);
    }

    @Override
    public String getFuncName() {
        return "GetGroupDetailTrends";
    }

    @Override
    public ConfigProtos.TrendsDataResponse getRspProxy() {
        return new ConfigProtos.TrendsDataResponse();
    }
}
