/*
 * Keeps activity data for the current session and relays activity traffic as events. A config
 * query replaces the cached entrance list and starts one rank query for each entry flagged for
 * room display. Rank results land in a per-activity map that getEntranceRankByActivityId reads and
 * that rank-update pushes refresh. One push listener, registered in onStart, forwards room pushes
 * onto the service handler, while other requests post their responses directly. Logout empties
 * both caches.
 */
package com.telbenia.telbenia.service.activity;

import com.telbenia.telbenia.service.app.AppDataHolder;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.rpc.ActivityExtRequest;
import com.telbenia.rpc.IndexExtRequest;
import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.connect.ProtoListener;
import com.dalvenix.core.connect.PushDispatcher;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.BaseService;
import com.dalvenix.core.service.ManagedService;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;

import app.room.ActivityProto;
import app.room.ActivityProtos;
import app.room.ApiMessages;

import org.greenrobot.eventbus.Subscribe;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityService extends BaseService implements ActivityApi {
    /**
     * Each non-null config response replaces this list wholesale instead of editing it, so a
     * reference handed out earlier keeps the old items; logout clears whichever list is current at
     * that moment.
     */
    private List<ApiMessages.ActivityItem> mEntranceList = new CopyOnWriteArrayList<>();
    /**
     * Maps activity id to rank. A key exists only for activities queried through
     * queryActivityRoomInfo, and rank-update pushes refresh only ids already present.
     */
    private Map<Integer, ActivityProtos.SortedNumber> mEntranceRankMap = new ConcurrentHashMap();

    @Override
    public void onStart(ManagedService... args) {
        super.onStart(args);
        ActivityPushListener mActivityPushListener = new ActivityPushListener();
        // One listener serves all six push ids; 202103 and 202104 both decode as VoteStat, and the
        // listener tells them apart by id.
        PushDispatcher.getInstance().registerProtoListener(mActivityPushListener, 202101, ActivityProto.ActivityAction.class);
        PushDispatcher.getInstance().registerProtoListener(mActivityPushListener, 202102, ActivityProtos.ActivityBroadcastResponse.class);
        PushDispatcher.getInstance().registerProtoListener(mActivityPushListener, 202103, ActivityProtos.VoteStat.class);
        PushDispatcher.getInstance().registerProtoListener(mActivityPushListener, 202104, ActivityProtos.VoteStat.class);
        PushDispatcher.getInstance().registerProtoListener(mActivityPushListener, 202105, ActivityProtos.ActivityList.class);
        PushDispatcher.getInstance().registerProtoListener(mActivityPushListener, 202107, ActivityProto.IdentificationInfo.class);
    }

    @Override
    public void onLogin() {
        super.onLogin();
    }

    @Override
    public void onLogout() {
        super.onLogout();
        // After clearing both caches, getEntranceList is empty and every rank lookup returns null
        // until the next config query.
        this.mEntranceList.clear();
        this.mEntranceRankMap.clear();
    }

    @Override
    public void queryActivityInfoConfig() {
        Logger.info("activity_event", "queryActivityInfoConfig");
        new IndexExtRequest.ListSubInfoRequest(new ApiMessages.EmptyRequest()) {
            @Override
            public void onResponse(ApiMessages.ActivityList activityList, boolean fromCache) {
                super.onResponse(activityList, fromCache);
                Logger.info("activity_event", "queryActivityInfoConfig success" + (activityList.list == null ? " is null" : " size " + activityList.list.length));
                // A response without a list leaves both caches untouched and posts no event.
                if (activityList.list != null) {
                    // A fresh list is filled first and then swapped in, so readers never see a
                    // half-filled list.
                    CopyOnWriteArrayList activityList2 = new CopyOnWriteArrayList();
                    activityList2.addAll(Arrays.asList(activityList.list));
                    ActivityService.this.mEntranceList = activityList2;
                    // Ranks are cleared before the new queries start, so ids missing from the new
                    // config are no longer refreshed by pushes. Example: items with
                    // roomsubinfoShow 1, 0 and 2 give two rank queries, and the map fills as their
                    // replies arrive.
                    ActivityService.this.mEntranceRankMap.clear();
                    for (ApiMessages.ActivityItem item : activityList.list) {
                        if (item.roomsubinfoShow > 0) {
                            ActivityService.this.queryActivityRoomInfo(item.actId);
                        }
                    }
                    ActivityService activityService = ActivityService.this;
                    // The list event goes out right away, before any rank reply; each rank reply
                    // later posts its own RoomRankEvent.
                    activityService.postEvent(new ActivityEvents.EntranceListEvent(activityService.mEntranceList));
                }
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.error("activity_event", "queryActivityInfoConfig error %s", error.getMessage());
            }
        }.execute();
    }

    /**
     * Fetches one activity's rank and stores it under activityId. Success replaces the entry and
     * posts RoomRankEvent. Failure stores num 0 and sort 0 with no event, which still puts the id
     * in the map so later rank-update pushes retry it.
     */
    public void queryActivityRoomInfo(final int activityId) {
        Logger.debug("activity_event", "queryActivityRoomInfo activityId=%d", Integer.valueOf(activityId));
        ActivityProtos.ActivityRelation req = new ActivityProtos.ActivityRelation();
        req.activityId = activityId;
        new ActivityExtRequest.ActivityRoomSubInfoRequest(req) {
            @Override
            public void onResponse(ActivityProtos.SortedNumber response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info("activity_event", "queryActivityRoomInfo success " + response.toString());
                ActivityService.this.mEntranceRankMap.put(Integer.valueOf(activityId), response);
                ActivityService.this.postEvent(new ActivityEvents.RoomRankEvent());
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.error("activity_event", "queryActivityRoomInfo error %s", error.getMessage());
                ActivityProtos.SortedNumber sortedNumber = new ActivityProtos.SortedNumber();
                sortedNumber.num = 0;
                sortedNumber.sort = 0;
                ActivityService.this.mEntranceRankMap.put(Integer.valueOf(activityId), sortedNumber);
            }
        }.execute();
    }

    /**
     * Asks for one player's progress in an activity and sub-activity; a reply is posted as
     * PlayerProgressEvent, while an error is only logged and nothing is posted.
     */
    public void queryPlayerActivityProgress(long playerId, final int activityId, final int relActivityId) {
        Logger.debug("activity_event", "queryPlayerActivityProgress  playerId=%l, activityId=%d, subActivityId=%d", Long.valueOf(playerId), Integer.valueOf(activityId), Integer.valueOf(relActivityId));
        ActivityProtos.PlayerActivity progress = new ActivityProtos.PlayerActivity();
        progress.playerId = playerId;
        progress.activityId = activityId;
        progress.relActivityId = relActivityId;
        new ActivityExtRequest.CardProgressRequest(progress) {
            @Override
            public void onResponse(ActivityProtos.PointReward response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info("activity_event", "queryPlayerActivityProgress success" + response.toString());
                ActivityService.this.postEvent(new ActivityEvents.PlayerProgressEvent(response));
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.info("activity_event", "queryPlayerActivityProgress error");
            }
        }.execute();
    }

    @Override
    public List<ApiMessages.ActivityItem> getEntranceList() {
        // Returns the live cached list itself; a later config reply swaps in a new list without
        // changing this one.
        return this.mEntranceList;
    }

    @Override
    public ActivityProtos.SortedNumber getEntranceRankByActivityId(int activityId) {
        // Returns null for ids never queried, cleared by a new config reply, or wiped at logout; a
        // 0/0 entry may come from a failed query.
        return this.mEntranceRankMap.get(Integer.valueOf(activityId));
    }

    /**
     * Requests the clan ranking for activity group 8 and posts the list with the player's own rank
     * as ClanSortEvent; errors are only logged.
     */
    public void getClanSortData() {
        ActivityProtos.ActGroupRequest req = new ActivityProtos.ActGroupRequest();
        req.actGroup = 8;
        new ActivityExtRequest.ClanSortRequest(req) {
            @Override
            public void onResponse(ActivityProtos.RankResponse response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info("activity_event", "ClanSort success" + response.toString());
                ActivityService.this.postEvent(new ActivityEvents.ClanSortEvent(Arrays.asList(response.rankInfoList), response.selfRank));
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                Logger.info("activity_event", "ClanSort error");
                super.onError(error, fromCache);
            }
        }.execute();
    }

    /**
     * Fetches vote info for a room channel in activity group 7 and posts it as
     * ActivityVoteInfoEvent; errors are only logged.
     */
    public void getActivityRoomVoteInfo(long channelId) {
        ActivityProtos.ActGroupChannel req = new ActivityProtos.ActGroupChannel();
        req.actGroup = 7;
        // The cast keeps only the low 32 bits, so a channelId outside the int range is sent as a
        // different number.
        req.channelId = (int) channelId;
        new ActivityExtRequest.ActivityRoomVoteInfoRequest(req) {
            @Override
            public void onResponse(ActivityProtos.RoomVote response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info("activity_event", "ActivityRoomVoteInfo success" + response.toString());
                ActivityService.this.postEvent(new ActivityEvents.ActivityVoteInfoEvent(response));
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                Logger.info("activity_event", "ActivityRoomVoteInfo error");
                super.onError(error, fromCache);
            }
        }.execute();
    }

    @Override
    public void actVote(long playerId) {
        // Casts one vote for playerId: the target array holds exactly that id, and num is 1 to
        // match it.
        ActivityProtos.RelationTargets req = new ActivityProtos.RelationTargets();
        req.num = 1;
        req.targetId = new long[]{playerId};
        req.relId = 7;
        new ActivityExtRequest.NewVoteRequest(req) {
            @Override
            public void onResponse(ActivityProtos.EmptyBody response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info("activity_event", "NewVoteReq success" + response.toString());
                ActivityService.this.postEvent(new ActivityEvents.VoteSuccessEvent());
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                Logger.info("activity_event", "NewVoteReq error");
                super.onError(error, fromCache);
                // Only this request shows its error to the user, as a toast of the error message;
                // success posts VoteSuccessEvent.
                ToastUtil.showToast(error.getMessage());
            }
        }.execute();
    }

    @Override
    public void getActivityInfo(String key, int modules) {
        ActivityProtos.RoomModules request = new ActivityProtos.RoomModules();
        request.key = key;
        request.modules = modules;
        // The room id is read from the room session at call time, so the request targets whatever
        // room is current then.
        request.roomId = ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomId();
        new ActivityExtRequest.GetActivityInfoRequest(request) {
            @Override
            public void onResponse(ActivityProtos.ActivityList activityList, boolean fromCache) {
                super.onResponse(activityList, fromCache);
                // key and modules are captured from the call and echoed in the event, so
                // subscribers can match replies to concurrent queries.
                CoreEvents.post(new ActivityEvents.ActivityInfoEvent(activityList, key, modules));
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.debug("ActivityService", "GetActivityInfo error->%s", error.getMessage());
            }
        }.execute();
    }

    @Subscribe
    public void onActivityRankUpdate(ActivityProto.ActivityAction action) {
        Logger.info("activity_event", "receive onActivityRankUpdate push");
        // Refreshes the ranks named in an ActivityAction, the type the push listener reposts for
        // id 202101. Each id already in the rank map is re-queried after its own random delay of 0
        // to 499 ms, which spreads the requests out; unknown ids are skipped. Example: actId {3,
        // 9} with only 3 cached triggers one query, for 3.
        if (action.actId != null && action.actId.length > 0) {
            for (int id : action.actId) {
                if (this.mEntranceRankMap.containsKey(Integer.valueOf(id))) {
                    final int activityId = id;
                    getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ActivityService.this.queryActivityRoomInfo(activityId);
                        }
                    }, (long) new Random().nextInt(500));
                }
            }
        }
    }

    @Subscribe
    public void onSystemConfigUpdate(AppDataHolder.InfoHolder userHolder) {
        // Only type 11 triggers a reload of the activity config; other system config updates are
        // ignored.
        if (userHolder.getTypeInfo().type == 11) {
            Logger.info("RoomService_", "TypeConfSubConf");
            queryActivityInfoConfig();
        }
    }

    /**
     * Forwards room pushes onto the service handler. The in-room check runs on the handler rather
     * than on receipt, and pushes that arrive outside a room are dropped, not kept. 202103 becomes
     * ActivityPushEvent and 202104 becomes VoteCountEvent; every other id is posted as the decoded
     * message itself, cast to its registered class. extras is ignored.
     */
    private class ActivityPushListener implements ProtoListener {

        @Override
        public void onProtoResponse(final int protoId, final Class clazz, final MessageNano message, Map<String, String> extras) {
            Logger.info("RoomService_", "ActivityPush msg: " + protoId);
            ActivityService.this.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (ServiceHelper.getService(RoomServiceApi.class).getRoomSession().isInRoom()) {
                        int msgId = protoId;
                        if (msgId == 202103) {
                            ActivityProtos.VoteStat stat = (ActivityProtos.VoteStat) message;
                            CoreEvents.post(new ActivityEvents.ActivityPushEvent(stat));
                        } else if (msgId == 202104) {
                            ActivityProtos.VoteStat stat2 = (ActivityProtos.VoteStat) message;
                            CoreEvents.post(new ActivityEvents.VoteCountEvent(stat2.voteNum));
                        } else {
                            CoreEvents.post(clazz.cast(message));
                        }
                    }
                }
            });
        }
    }
}
