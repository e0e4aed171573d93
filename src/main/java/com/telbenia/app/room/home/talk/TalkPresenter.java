/*
 * Listens for room and flow events on the EventBus main thread and turns each into a TalkView
 * call, skipping the view work while no view is attached. It shares room mic state with
 * RoomTalkView: the history-loaded flag decides whether history goes in once through loadHistory
 * or at room entry, and the mic's message lists feed that entry fill. It also routes big-image and
 * greet screens through ARouter and fetches an advert list whose chosen entry is stored in the
 * static ImageUrls defaults.
 */
package com.telbenia.app.room.home.talk;

import android.text.TextUtils;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.bean.TalkMessage;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.app.me.bean.PlayerData;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.enter.flow.FlowActivityGate;
import com.telbenia.app.room.enter.flow.FlowPayloads;
import com.telbenia.app.room.common.RoomBasePresenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsarel.KerryEnvironment;
import com.dalsarel.http.HttpManager;
import com.dalsarel.http.callback.HttpCallback;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;

import okhttp3.Call;
import okhttp3.Response;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class TalkPresenter extends RoomBasePresenter<TalkView> {

    @Override
    protected void enterRoomSuccess() {
        if (null != getView()) {
            getView().onEnterRoomSuccess();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomSettingBack(RoomBeans.StopPayload payload) {
        if (null != getView()) {
            getView().onRoomSettingChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatEvent(RoomBeans.TalkMessageListHolder holder) {
        Logger.debug("RoomService_ChairCtrlTag_chairLog", " 聊天返回");
        // A batch of chat messages is appended as one call.
        showMessages(holder.getMessages());
    }

    /**
     * 各种本地消息推送
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoticeLocalMessageEvent(RoomBeans.TalkMessageHolder holder) {
        if (null != holder.getMessage()) {
            Logger.debug("RoomTalkViewPresent", "receiver the OnLocalMessage,the type is %d", holder.getMessage().getType());
        }
        showTalkMessage(holder.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmojiClickedEvent(FlowActivityGate.ActivityHolder holder) {
        if (null != getView()) {
            getView().setTalkViewVisibility(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmojiDimissEvent(FlowActivityGate.ActivityExitMarker marker) {
        if (null != getView()) {
            getView().setTalkViewVisibility(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenReceptionSetEvent(FlowPayloads.TextPayload payload) {
        // Only the room owner or an admin gets the greet settings screen; anyone else's event is
        // ignored.
        if (isMeRoomOwner() || isMeAdmin()) {
            if (null != getView()) {
                getView().openGreetSettings(payload.text);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showActivityTail(FlowPayloads.ItemPayload itemPayload) {
        if (null != getView()) {
            // The item's title is passed on as the image URL or name for the dialog.
            getView().showTaillightDialog(itemPayload.getItem().getTitle());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clearTalkMsg(RoomBeans.TrailerPayload trailerPayload) {
        if (null != getView()) {
            // The room mic store is cleared before the view list, and neither happens while no
            // view is attached.
            ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomMic().clearMessages();
            getView().hidePanel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGoldVoice(FlowPayloads.NoopPayload noopPayload) {
        if (null != getView()) {
            getView().showGoldVoiceDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomClosedEvent(RoomBeans.SeqPayload payload) {
        // Posts the room-finished string as a notice through the inherited addNoticeChat, whether
        // or not a view is attached.
        addNoticeChat(KerryEnvironment.getString(R.string.skin_room_finish));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMateMatchEvent(FlowPayloads.UrlPayload payload) {
        // Passes 2 as the big-image type here; the talk image event passes 0.
        showBigImage(payload.getUrl(), 2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowGameTicketEvent(FlowPayloads.NamePayload payload) {
        //打开游戏券
        if (null != getView()) {
            // The payload's name is opened as a URL.
            getView().openUrl(payload.getName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowTalkImageEvent(FlowPayloads.TokenPayload payload) {
        showBigImage(payload.getToken(), 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelfSendTextEvent(FlowPayloads.ClosePayload payload) {
        if (null != getView()) {
            getView().showPanel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddNewestMessageEvent(RoomBeans.TalkMessageList event) {
        Logger.info("RoomService_historyMessage", "onAddNewestMessageEvent ready insert history message");
        //添加历史内容
        if (null != getView()
                && !ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomMic().isHistoryLoaded()) {
            Logger.info("RoomService_historyMessage", "history size =" + event.getMessages().size());
            ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomMic().setHistoryLoaded(true);
            getView().loadHistory(event.getMessages());
        }
    }


    private void showBigImage(String imageUrl, int type) {
        Logger.verbose("聊天， setUrl++++++++++++++++" + imageUrl);
        // Navigates without a context, with the URL and type as extras.
        ARouter.getInstance().build("/com/dalsarel/widgets/chat/ShowBigImage")
                .withString("picUrl", imageUrl)
                .withInt("bigimag", type)
                .navigation();
    }

    private void showTalkMessage(TalkMessage talkMessageBean) {
        if (null != getView()) {
            Logger.debug("RoomTalkViewPresent", "showTalkMsg ,the type is:%d", talkMessageBean.getType());
            getView().addMessage(talkMessageBean);
        }
    }

    private void showMessages(List<TalkMessage> talkMessageBeanList) {
        if (null != getView()) {
            getView().appendMessages(talkMessageBeanList);
        }
    }

    public List<TalkMessage> getHistoryMessages() {
        // Returns the room mic's current message list, while hasHistoryMessages checks its
        // separate history list.
        return ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomMic().getMessages();
    }

    public void fetchAdvertisements() {
        StringBuffer sb = new StringBuffer();
        // Builds the header value "25&language=" followed by the player's language, for example
        // "25&language=en".
        sb.append("25").append("&language=" + PlayerData.getLanguage());
        HttpManager.newRequest().setTagSelf((Object) "RoomActivity").setHeader(sb.toString()).execute(new HttpCallback<String>() {
            @Override
            public void onSuccess(String result, Call call, Response response) {

                Logger.verbose("广告图片" + result);
                // An empty response leaves the ImageUrls defaults unchanged.
                if (TextUtils.isEmpty(result)) {
                    return;
                }

                JSONArray array = null;
                try {
                    array = new JSONArray(result);
                    final int size = array.length();
                    for (int i = 0; i < size; i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        // A missing title or url throws to the outer catch, which ends the whole
                        // scan.
                        String title = jsonObject.getString("title");
                        String url = jsonObject.getString("url");
                        int share = 0;
                        int type = 0;
                        // A missing share or type only logs and moves on to the next element.
                        try {
                            share = jsonObject.getInt("share");
                            type = jsonObject.getInt("type");
                            // The first element with share 1 and type 2 wins: its url becomes the
                            // prefix, its title the suffix, and the scan stops.
                            if (share == 1 && type == 2) {
                                ImageUrls.defaultPrefix = url;
                                ImageUrls.defaultSuffix = title;
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                }


            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    public boolean hasHistoryMessages() {
        // True only while history is not yet loaded and the history list has at least one entry;
        // once loadHistory has set the flag it is false even with entries left.
        return !ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomMic().isHistoryLoaded()
                && ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomMic().getHistoryMessages().size() > 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
