/*
 * Runs three room ranking queries and reports each outcome as an event instead of returning it.
 * Each query builds a request message from its arguments, executes the matching RoomCall and posts
 * a RoomBeans holder on success. Only the list query is moved onto the module's dispatcher first,
 * and only the online-number query also writes into the room session.
 */
package com.telbenia.telbenia.service.room.control;

import app.room.RoomMessages3;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.rpc.RoomCall;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.cache.PrioritizedRequestHandler;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;

/**
 * RoomService 房间排行榜相关查询
 */
public class RoomRankController extends AbstractRoomModule implements RoomRankApi {
    /**
     * Tag shared by every log line in this controller.
     */
    private String logTag = "RoomService_roomRankLog";

    /**
     * 房间排行列表查询
     *
     * @param type     查询类型
     * @param rankFlag 排行标识
     */
    @Override
    public void queryRoomRankList(final int type, final int rankFlag) {
        // The request is built and sent inside a dispatcher runnable, so this method returns
        // before the query starts.
        getDispatcher().post(new Runnable() {
            @Override
            public void run() {
                RoomMessages3.RankFlagInfo body = new RoomMessages3.RankFlagInfo();
                body.type = type;
                body.rankFlag = rankFlag;
                Logger.log(logTag, "queryRoomRankList start type:%d, rankFlag:%d ", type, rankFlag);

                new RoomCall.GetRoomRankListCall(body) {
                    @Override
                    public void onResponse(RoomMessages3.RoomRankResponse response, boolean isFromCache) {
                        super.onResponse(response, isFromCache);
                        Logger.log(logTag, "queryRoomRankList  success size:%d",
                                +response.roomRankList.length);
                        CoreEvents.post(new RoomBeans.SummaryHolder(response));
                    }

                    @Override
                    public void onError(CoreException error, PrioritizedRequestHandler<?, ?> handler) {
                        Logger.log(logTag, " queryRoomRankList  --error: %s errorCode: %d ", error.toString(), error.getErrorCode());
                        // Failures post LabelHolder with the error code and message, so listeners
                        // can tell a failure from a SummaryHolder result.
                        CoreEvents.post(new RoomBeans.LabelHolder(error.getErrorCode(), error.getMessage()));
                    }
                }.execute();
            }
        });
    }

    /**
     * 房间榜单基本信息查询
     */
    @Override
    public void queryRankTypeList() {
        // The ranking type is always 1 here; callers cannot choose another.
        int rankingType = 1;
        RoomMessages3.RankingRequest rankingReq = new RoomMessages3.RankingRequest();
        rankingReq.rankingType = rankingType;

        new RoomCall.GetMyRoomRankingHourCall(rankingReq) {
            @Override
            public void onResponse(RoomMessages3.RoomUpdate rpsp, boolean isFromCache) {
                super.onResponse(rpsp, isFromCache);
                // Success and failure both post ConfigFlag; the boolean tells which one happened,
                // and the payload is null on failure.
                CoreEvents.post(new RoomBeans.ConfigFlag(rpsp, true));
            }

            @Override
            public void onError(CoreException error, boolean isFromCache) {
                super.onError(error, isFromCache);
                CoreEvents.post(new RoomBeans.ConfigFlag(null, false));
            }
        }.execute();
    }

    /**
     * 前三房主的房间在线人数查询
     */
    @Override
    public void queryRoomOnlineNum(final int type, final int rankFlag) {
        RoomMessages3.RankStatus body = new RoomMessages3.RankStatus();
        body.type = type;
        body.rankFlag = rankFlag;

        new RoomCall.GetTopThreeRoomOnlineNumCall(body) {
            @Override
            public void onResponse(RoomMessages3.RoomRankList response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                RoomServiceApi roomService = ServiceHelper.getService(RoomServiceApi.class);
                // The returned online count overwrites the session's room base info before
                // listeners receive the RecordHolder.
                roomService.getRoomSession().getRoomBaseInfo().setOnlineCount(response.roomOnlineNum);
                CoreEvents.post(new RoomBeans.RecordHolder(response));
            }

            @Override
            public void onError(CoreException error, boolean isFromCache) {
                // Failure is only passed to the superclass and no event is posted, so listeners
                // hear nothing.
                super.onError(error, isFromCache);
            }
        }.execute();
    }
}
