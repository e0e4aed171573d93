/*
 * Turns hall requests to the room server, and room messages the server pushes, into HallEvents
 * posted on the CoreEvents bus. Each request method fills a RoomMessages3 or ApiMessages parameter
 * object and runs an anonymous RoomCall or IndexExtRequest. That call's onResponse converts the
 * reply and posts an event. Its onError logs and, for some calls, shows a toast or posts a
 * fallback event. The two @Subscribe methods receive pushes once the constructor has registered
 * the instance, and repost them as the same event types the polled requests produce. Callers get
 * results only through these events, never through return values.
 */
package com.telbenia.app.hall.service;

import com.telbenia.telbenia.service.app.AppProvider;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.rpc.IndexExtRequest;
import com.telbenia.rpc.RoomCall;
import com.telbenia.serviceapi.hall.HallConstants;
import com.telbenia.serviceapi.hall.bean.AdPrctrueBean;
import com.telbenia.serviceapi.hall.bean.BroadcastmakeFriendBean;
import com.telbenia.serviceapi.hall.bean.GetBroadcastListBean;
import com.telbenia.serviceapi.hall.manager.HallManager;
import com.telbenia.serviceapi.hall.model.HallEvents;
import com.dalsarel.data.SharedData;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.http2.CachePolicy;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.cache.PrioritizedRequestHandler;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.ToastUtil;

import app.room.ApiMessages;
import app.room.RoomMessages3;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each method builds a new call object on every invocation, so two quick calls send two requests
 * and can post two events.
 */
public class HallServiceImpl implements HallManager {

    private List<AdPrctrueBean> adPictures = new ArrayList<>();


    public HallServiceImpl() {
        // This registration is what lets getBroadcastList and getHeadLineInfo receive pushed
        // messages; without it the instance would only answer its own requests. No method of this
        // class unregisters it.
        CoreEvents.register(this);
    }

    /**
     * Fetches the broadcast list for one of three views chosen by onType, and posts a different
     * event for each. With 0 it posts BroadcastListEvent with every entry. With 1 it posts
     * BroadcastAddEvent with only the entries whose infoType is 1. Any other value saves
     * limitCharm and posts BroadcastRemoveEvent with all entries in reversed order. All three
     * branches send the same request type carrying onType, so the server decides the content and
     * this method only shapes it.
     */
    @Override
    public void requestBroadcastList(final int onType) {
        final RoomMessages3.OnTypeMessage onTypeMessage = new RoomMessages3.OnTypeMessage();
        onTypeMessage.onType = onType;
        if (onType == 0) {
            Logger.i("RoomService_mateLog", "GetBroadcastList YULE_POS-----");
            // The handler ignores fromCache apart from passing it to super, so a reply marked as
            // cached posts the same event as a fresh one.
            new RoomCall.GetBFInfoCall(onTypeMessage) {
                @Override
                public void onResponse(RoomMessages3.RoomStatusInfo response, boolean fromCache) {
                    super.onResponse(response, fromCache);
                    Logger.i("RoomService_mateLog", "GetBroadcastList YULE_POS ----onResponse-");
                    GetBroadcastListBean broadcastListBean = new GetBroadcastListBean();
                    broadcastListBean.setStatus(response.status);
                    broadcastListBean.setTime(response.time);

                    List<BroadcastmakeFriendBean> bfBeans = new ArrayList<>();
                    // An empty reply list still posts an event, carrying an empty bean list rather
                    // than no event at all.
                    for (int i = 0; i < response.list.length; i++) {
                        BroadcastmakeFriendBean broadcastmakeFriendBean = new BroadcastmakeFriendBean();
                        broadcastmakeFriendBean.setCharm_level(response.list[i].charmLevel);
                        broadcastmakeFriendBean.setIcon(response.list[i].icon);
                        broadcastmakeFriendBean.setSex(response.list[i].sex);
                        broadcastmakeFriendBean.setId2(response.list[i].id2);
                        broadcastmakeFriendBean.setName(response.list[i].name);
                        broadcastmakeFriendBean.setPlayer_id(response.list[i].playerId);
                        broadcastmakeFriendBean.setRoom_id(response.list[i].roomId);
                        broadcastmakeFriendBean.setWealth_level(response.list[i].wealthLevel);
                        broadcastmakeFriendBean.setBroadcast_content(response.list[i].broadcastContent);
                        broadcastmakeFriendBean.setCreateTime(response.list[i].time);
                        broadcastmakeFriendBean.setId(response.list[i].id);
                        // Only infoType 0, 1 and 2 are copied into viewType. Any other value
                        // leaves viewType as the bean starts out, and the entry is still added.
                        if (response.list[i].infoType == 0) {
                            broadcastmakeFriendBean.setViewType(0);
                        } else if (response.list[i].infoType == 1) {
                            broadcastmakeFriendBean.setViewType(1);
                        } else if (response.list[i].infoType == 2) {
                            broadcastmakeFriendBean.setViewType(2);
                        }


                        bfBeans.add(broadcastmakeFriendBean);
                    }
                    broadcastListBean.setBroadcastMakeFriend(bfBeans);

                    CoreEvents.post(new HallEvents.BroadcastListEvent(broadcastListBean));

                }


                @Override
                public void onError(CoreException error, PrioritizedRequestHandler<?, ?> manager) {
                    // Errors are only logged and no event is posted, so listeners hear nothing
                    // from a failed request.
                    super.onError(error, manager);
                    Logger.i("RoomService_mateLog", "GetBroadcastList YULE_POS----onError-");
                }
            }.execute(CachePolicy.NetFirst);

        } else if (onType == 1) {
            Logger.i("RoomService_mateLog", "GetBroadcastList MAKE_FRIEND_POS-----");
            new RoomCall.GetBFInfoCall(onTypeMessage) {
                @Override
                public void onResponse(RoomMessages3.RoomStatusInfo response, boolean fromCache) {
                    super.onResponse(response, fromCache);
                    //执行make_friend逻辑 以下为数据转换
                    Logger.i("RoomService_mateLog", "GetBroadcastList MAKE_FRIEND_POS----onResponse-");
                    // Unlike the onType 0 branch, this mapping also copies gift, but not label.
                    GetBroadcastListBean broadcastListBean = new GetBroadcastListBean();
                    broadcastListBean.setStatus(response.status);
                    broadcastListBean.setTime(response.time);

                    List<BroadcastmakeFriendBean> bfBeans = new ArrayList<>();
                    for (int i = 0; i < response.list.length; i++) {
                        BroadcastmakeFriendBean broadcastmakeFriendBean = new BroadcastmakeFriendBean();
                        broadcastmakeFriendBean.setCharm_level(response.list[i].charmLevel);
                        broadcastmakeFriendBean.setIcon(response.list[i].icon);
                        broadcastmakeFriendBean.setSex(response.list[i].sex);
                        broadcastmakeFriendBean.setId2(response.list[i].id2);
                        broadcastmakeFriendBean.setName(response.list[i].name);
                        broadcastmakeFriendBean.setPlayer_id(response.list[i].playerId);
                        broadcastmakeFriendBean.setRoom_id(response.list[i].roomId);
                        broadcastmakeFriendBean.setWealth_level(response.list[i].wealthLevel);
                        broadcastmakeFriendBean.setBroadcast_content(response.list[i].broadcastContent);
                        broadcastmakeFriendBean.setGift(response.list[i].gift);
                        broadcastmakeFriendBean.setCreateTime(response.list[i].time);
                        broadcastmakeFriendBean.setId(response.list[i].id);
                        // Filter example: entries with infoType [0, 1, 2, 1] give a posted list of
                        // two beans, both with viewType 1; the other beans are built and then
                        // dropped.
                        if (response.list[i].infoType == 1) {
                            broadcastmakeFriendBean.setViewType(1);
                            bfBeans.add(broadcastmakeFriendBean);

                        }
                    }
                    broadcastListBean.setBroadcastMakeFriend(bfBeans);
                    CoreEvents.post(new HallEvents.BroadcastAddEvent(broadcastListBean));
                }


                @Override
                public void onError(CoreException error, PrioritizedRequestHandler<?, ?> manager) {
                    super.onError(error, manager);
                    Logger.i("RoomService_mateLog", "GetBroadcastList MAKE_FRIEND_POS----onError-");
                }
            }.execute(CachePolicy.NetFirst);
        } else {
            Logger.i("RoomService_mateLog", "GetBroadcastList MAKE_FRIEND_POS-----");
            new RoomCall.GetBFInfoCall(onTypeMessage) {
                @Override
                public void onResponse(RoomMessages3.RoomStatusInfo response, boolean fromCache) {
                    super.onResponse(response, fromCache);
                    //执行make_friend逻辑 以下为数据转换
                    Logger.i("RoomService_mateLog", "GetBroadcastList MAKE_FRIEND_POS----onResponse-");
                    GetBroadcastListBean broadcastListBean = new GetBroadcastListBean();
                    broadcastListBean.setStatus(response.status);
                    broadcastListBean.setTime(response.time);
                    // limitCharm is stored under HallConstants.limitCharmKey before the list is
                    // mapped, and only this branch writes it.
                    SharedData.putInt(BaseApp.getContext(), HallConstants.limitCharmKey, response.limitCharm);

                    List<BroadcastmakeFriendBean> bfBeans = new ArrayList<>();
                    for (int i = 0; i < response.list.length; i++) {
                        BroadcastmakeFriendBean broadcastmakeFriendBean = new BroadcastmakeFriendBean();
                        broadcastmakeFriendBean.setCharm_level(response.list[i].charmLevel);
                        broadcastmakeFriendBean.setIcon(response.list[i].icon);
                        broadcastmakeFriendBean.setSex(response.list[i].sex);
                        broadcastmakeFriendBean.setId2(response.list[i].id2);
                        broadcastmakeFriendBean.setName(response.list[i].name);
                        broadcastmakeFriendBean.setPlayer_id(response.list[i].playerId);
                        broadcastmakeFriendBean.setRoom_id(response.list[i].roomId);
                        broadcastmakeFriendBean.setWealth_level(response.list[i].wealthLevel);
                        broadcastmakeFriendBean.setBroadcast_content(response.list[i].broadcastContent);
                        // Only this branch copies label into the bean.
                        broadcastmakeFriendBean.setLabel(response.list[i].label);
                        broadcastmakeFriendBean.setGift(response.list[i].gift);
                        broadcastmakeFriendBean.setCreateTime(response.list[i].time);
                        broadcastmakeFriendBean.setId(response.list[i].id);
                        if (response.list[i].infoType == 0) {
                            broadcastmakeFriendBean.setViewType(0);
                        } else if (response.list[i].infoType == 1) {
                            broadcastmakeFriendBean.setViewType(1);
                        } else if (response.list[i].infoType == 2) {
                            broadcastmakeFriendBean.setViewType(2);
                        }

                        bfBeans.add(broadcastmakeFriendBean);
                    }
                    // Reverses the server order: entries [a, b, c] are posted as [c, b, a]. The
                    // other two branches keep the server order.
                    Collections.reverse(bfBeans);
                    broadcastListBean.setBroadcastMakeFriend(bfBeans);
                    CoreEvents.post(new HallEvents.BroadcastRemoveEvent(broadcastListBean));
                }

                @Override
                public void onError(CoreException error, PrioritizedRequestHandler<?, ?> manager) {
                    super.onError(error, manager);
                    Logger.i("RoomService_mateLog", "GetBroadcastList MAKE_FRIEND_POS----onError-");
                }
            }.execute(CachePolicy.NetFirst);

        }


    }

    /**
     * Sends a line of text. tiaotiao chooses which event carries the server's nextTime: exactly 1
     * posts IntPairHolder(0, nextTime), and any other value posts RangeHolder(0, nextTime).
     */
    @Override
    public void sendText(final String text, final int tiaotiao) {
        RoomMessages3.ContentInfo params = new RoomMessages3.ContentInfo();
        Logger.i("HallService_", "UserSpeak");
        params.content = text;
        params.tiaotiao = tiaotiao;
        new RoomCall.UserSpeakCall(params) {
            @Override
            public void onResponse(RoomMessages3.NextTime response, boolean cache) {
                super.onResponse(response, cache);
                Logger.i("HallService_", "UserSpeak ----onResponse-" + response.toString());
                if (tiaotiao == 1) {
                    CoreEvents.post(new HallEvents.IntPairHolder(0, response.nextTime));
                } else {
                    CoreEvents.post(new HallEvents.RangeHolder(0, response.nextTime));

                }
            }

            @Override
            public void onError(CoreException error, PrioritizedRequestHandler<?, ?> manager) {
                super.onError(error, manager);
                // Only positive codes are shown to the user as the server's message; zero and
                // negative codes give no toast.
                if (error.getErrorCode() > 0) {
                    ToastUtil.showToast(error.getMessage());
                    Logger.i("HallService_", "UserSpeak ----error-" + error.getErrorCode());
                }

                // Posted for every failure, whether toasted or not, and carries the tiaotiao value
                // that was sent.
                CoreEvents.post(new HallEvents.CountHolder(tiaotiao));

            }
        }.execute();
    }

    /**
     * Posts a headline paid for with gold; on success the whole GoldRewardResult goes to listeners
     * as ProfileEvent.
     */
    @Override
    public void sendTopLine(String content, int gold) {
        RoomMessages3.GoldReward params = new RoomMessages3.GoldReward();
        params.content = content;
        params.gold = gold;
        new RoomCall.PushHeadlineCall(params) {
            @Override
            public void onResponse(RoomMessages3.GoldRewardResult response, boolean cache) {
                super.onResponse(response, cache);
                Logger.i("HallService_", "sendTopLineInfo ----onResponse-" + response.toString());
                CoreEvents.post(new HallEvents.ProfileEvent(response));
            }

            @Override
            public void onError(CoreException error, PrioritizedRequestHandler<?, ?> manager) {
                super.onError(error, manager);
                // Positive codes hand the server message to listeners as NameEvent instead of a
                // toast, and the return skips the -1 check below.
                if (error.getErrorCode() > 0) {
                    CoreEvents.post(new HallEvents.NameEvent(error.getMessage()));
                    Logger.i("HallService_", "sendTopLineInfo ----error-" + error.getErrorCode());
                    return;
                }

                // A code of -1 shows a fixed network-error toast. Other codes, such as 0 or -2,
                // reach no listener and show nothing.
                if (error.getErrorCode() == -1) {
                    ToastUtil.showToast("网络连接错误");
                }
            }
        }.execute();
    }

    /**
     * Asks for the current headline and posts it as RoomDetailEvent. getHeadLineInfo posts the
     * same event for a pushed headline, so a listener receives both kinds in the same form.
     */
    @Override
    public void requestHeadline() {
        RoomMessages3.EmptyRequest8 params = new RoomMessages3.EmptyRequest8();
        new RoomCall.GetBFHeadlineCall(params) {
            @Override
            public void onResponse(RoomMessages3.HeadlineNotice response, boolean cache) {
                super.onResponse(response, cache);
                Logger.i("HallService_", "getBFHeadlin ----onResponse-" + response.toString());
                CoreEvents.post(new HallEvents.RoomDetailEvent(response));
            }

            @Override
            public void onError(CoreException error, PrioritizedRequestHandler<?, ?> manager) {
                super.onError(error, manager);
                // Errors are only logged; no event is posted.
                Logger.i("HallService_", "getBFHeadlin ----error-" + error.getErrorCode());
            }
        }.execute();
    }

    @Override
    public void requestGiftRecords(int opType) {
        // Reads the signed-in user's id from the session profile at call time, so a session with a
        // profile is expected to exist.
        long id = SC.get(UserServiceApi.class).getUserSession().getProfile().getId();
        requestPlayerGiftRecords(opType, id);
    }

    /**
     * Requests gift records for any player. opType is put into the request and also into
     * RoomUpdateEvent, so listeners can tell which kind of request a reply belongs to.
     */
    @Override
    public void requestPlayerGiftRecords(final int opType, final long playerId) {
        RoomMessages3.OpTypeWithPlayer request = new RoomMessages3.OpTypeWithPlayer();
        request.playerId = playerId;
        request.opType = opType;
        new RoomCall.GetWorldGiftCall(request) {
            @Override
            public void onResponse(RoomMessages3.GiftRankList response, boolean cache) {
                super.onResponse(response, cache);
                Logger.i("HallService_", "getWorldGift ----onResponse-");

                // The reply is posted unchanged; errors below are only logged.
                CoreEvents.post(new HallEvents.RoomUpdateEvent(opType, response));
            }

            @Override
            public void onError(CoreException error, PrioritizedRequestHandler<?, ?> manager) {
                super.onError(error, manager);
                Logger.i("HallService_", "getWorldGift ----error-" + error.getErrorCode());
            }
        }.execute();
    }

    /**
     * Fetches the headline base data and posts the GoldReward reply unchanged as RoomListEvent;
     * errors are only logged.
     */
    @Override
    public void refresh() {
        RoomMessages3.EmptyNotice4 params = new RoomMessages3.EmptyNotice4();
        new RoomCall.GetBFHeadlineBaseCall(params) {
            @Override
            public void onResponse(RoomMessages3.GoldReward response, boolean cache) {
                super.onResponse(response, cache);
                Logger.i("HallService_", "getBFHeadlineBase ----onResponse-" + response.toString());
                CoreEvents.post(new HallEvents.RoomListEvent(response));
            }

            @Override
            public void onError(CoreException error, PrioritizedRequestHandler<?, ?> manager) {
                super.onError(error, manager);
                Logger.i("HallService_", "getBFHeadlineBase ----error-" + error.getErrorCode());
            }
        }.execute();
    }


    /**
     * Deletes the headline. Success posts ClearEvent with no payload, and the response body is
     * only logged.
     */
    @Override
    public void deleteHeadline() {
        RoomMessages3.EmptyResponse4 params = new RoomMessages3.EmptyResponse4();
        new RoomCall.DelHeadlineCall(params) {
            @Override
            public void onResponse(RoomMessages3.EmptyRequest7 response, boolean cache) {
                super.onResponse(response, cache);
                Logger.i("HallService_", "deleteHeadLine ----onResponse-" + response.toString());
                CoreEvents.post(new HallEvents.ClearEvent());
            }

            @Override
            public void onError(CoreException error, PrioritizedRequestHandler<?, ?> manager) {
                super.onError(error, manager);
                // As in sendText, only positive codes get a toast, and no event is posted on
                // failure.
                if (error.getErrorCode() > 0) {
                    ToastUtil.showToast(error.getMessage());
                    Logger.i("HallService_", "deleteHeadLine ----error-" + error.getErrorCode());
                }
            }
        }.execute();
    }


    /**
     * Receives one pushed broadcast and sends the same single-entry list out in up to three
     * events. BroadcastRemoveEvent is always posted, BroadcastAddEvent only when infoType is 1,
     * and BroadcastListEvent unless pos is 1. Example: infoType 1 with pos 1 posts Remove then
     * Add; infoType 0 with pos 2 posts Remove then List.
     */
    @Subscribe
    public void getBroadcastList(RoomMessages3.RoomBroadcast event) {
        Logger.i("HallService_", "getBroadcastList event -----");

        GetBroadcastListBean broadcastListBean = new GetBroadcastListBean();

        List<BroadcastmakeFriendBean> broadcastListBeans = new ArrayList<>();
        BroadcastmakeFriendBean broadcastmakeFriendBean = new BroadcastmakeFriendBean();
        broadcastmakeFriendBean.setCharm_level(event.charmLevel);
        broadcastmakeFriendBean.setIcon(event.icon);
        broadcastmakeFriendBean.setSex(event.sex);
        broadcastmakeFriendBean.setId2(event.id2);
        broadcastmakeFriendBean.setName(event.name);
        broadcastmakeFriendBean.setPlayer_id(event.playerId);
        broadcastmakeFriendBean.setRoom_id(event.roomId);
        broadcastmakeFriendBean.setWealth_level(event.wealthLevel);
        broadcastmakeFriendBean.setGift(event.gift);
        broadcastmakeFriendBean.setBroadcast_content(event.broadcastContent);
        broadcastmakeFriendBean.setCreateTime(event.time);
        // The same 0, 1, 2 mapping as the polled lists: any other infoType leaves viewType unset
        // but the entry is still posted.
        if (event.infoType == 0) {
            broadcastmakeFriendBean.setViewType(0);
        } else if (event.infoType == 1) {
            broadcastmakeFriendBean.setViewType(1);
        } else if (event.infoType == 2) {
            broadcastmakeFriendBean.setViewType(2);
        }
        broadcastListBeans.add(broadcastmakeFriendBean);

        broadcastListBean.setBroadcastMakeFriend(broadcastListBeans);


        // Remove is always posted first, before Add or List, for listeners that handle more than
        // one of these events.
        CoreEvents.post(new HallEvents.BroadcastRemoveEvent(broadcastListBean));
        if (event.infoType == 1) {
            CoreEvents.post(new HallEvents.BroadcastAddEvent(broadcastListBean));
        }

        if (event.pos != 1)
            CoreEvents.post(new HallEvents.BroadcastListEvent(broadcastListBean));
    }

    /**
     * Reposts a pushed headline as RoomDetailEvent, the same event requestHeadline posts after
     * polling.
     */
    @Subscribe
    public void getHeadLineInfo(RoomMessages3.HeadlineNotice headline) {
        Logger.i("HallService_", "getHeadLineInfo event -----");
        CoreEvents.post(new HallEvents.RoomDetailEvent(headline));

    }

    @Override
    @Subscribe
    public void requestClickCount(int clickType, int mid) {
        Logger.i("HallService_", "requestClickCount");
        ApiMessages.ClickEvent clickEvent = new ApiMessages.ClickEvent();
        clickEvent.clickType = clickType;
        clickEvent.mid = mid;
        // The device id is looked up through AppProvider on every call, not cached in this class.
        clickEvent.deviceId = SC.get(AppProvider.class).getAppBasicMgr().getDeviceInfo().getDeviceId();
        new IndexExtRequest.ClickCountRequest(clickEvent) {
            @Override
            public void onResponse(ApiMessages.EmptyNotice response, boolean cache) {
                super.onResponse(response, cache);
                Logger.i("HallService_", "requestClickCount onResponse: " + response.toString());
            }

            @Override
            public void onError(CoreException e, boolean cache) {
                super.onError(e, cache);
                Logger.i("HallService_", "requestClickCount error: " + e.getMessage());
            }
        }.execute();
    }

}
