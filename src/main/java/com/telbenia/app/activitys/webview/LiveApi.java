/*
 * Native handlers for calls from a web page, each taking the page's HWebView and an ArgList of
 * named arguments. Most handlers only wrap the arguments in an event and post it through
 * CoreEvents, leaving the work to whichever subscriber handles that event type. Others answer
 * directly: they read session, clipboard, device or stored values and send a result back with
 * JSBridge.callbackJS, using the callbackId argument the page supplied. A few start native work
 * instead, such as opening recharge, a room, a chat or a profile, or picking and uploading a
 * photo. Several of these first require a top activity in BaseApp.gStack.
 */
package com.telbenia.app.activitys.webview;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import com.telbenia.app.bridge.BridgeHolder;
import com.telbenia.app.common.LevelData;
import com.telbenia.app.me.bean.PlayerData;
import com.telbenia.app.room.enter.RoomNavigator;
import com.telbenia.app.user.model.UserModels;
import com.telbenia.app.utils.image.ImagePicker;
import com.telbenia.app.utils.image.OnImagePickedListener;
import com.telbenia.telbenia.service.app.AppProvider;
import com.telbenia.telbenia.service.app.config.HostConfigProvider;
import com.telbenia.telbenia.service.home.UserHomeNavigator;
import com.telbenia.telbenia.service.im.bean.FriendBean;
import com.telbenia.telbenia.service.pay.PayProvider;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.model.UserEvents;
import com.telbenia.rpc.UserExtRequest2;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.lansabex.bridge.ArgList;
import com.lansabex.bridge.JSBridge;
import com.lansabex.bridge.JSCompileExecutor;
import com.lansabex.bridge.type.JSError;
import com.lansabex.bridge.type.JSReturnCallback;
import com.lansabex.utils.TextUtil;
import com.lansabex.widget.HWebView;
import com.fenlario.compress.ImageCompressor;
import com.dalsarel.data.SharedData;
import com.dalsarel.http.HttpManager;
import com.dalsarel.http.callback.StringCallback;
import com.dalsarel.util.AppLogger;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.request2.MarsRequest;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.util.ApplicationProvider;

import app.room.ImageProtos;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless: every handler is static and no fields are shared, so handlers can be called in any
 * order.
 */
public class LiveApi {


    //客户端主动获取初始信息
    public static void initData(final HWebView view,
                                ArgList args) {
        String callbackId = args.getString("callbackId");
        // The reply is the RPC header map plus the session token under key, the short-link host,
        // the language and the gold balance, so the page gets one flat JSON object.
        HashMap rpcHeaders = MarsRequest.getRpcHeaders();
        rpcHeaders.put("key", ServiceHelper.getService(UserServiceApi.class).getUserSession().getToken());
        rpcHeaders.put("shortlink_host", HostConfigProvider.getShortLinkHost());
        // Concatenating with an empty string turns the language and gold values into strings
        // before they go into the map.
        rpcHeaders.put("language", PlayerData.getLanguage() + "");

        rpcHeaders.put("gold", ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getGold() + "");

        // new JSONObject(Map) builds the object from the map's entries, and the callback id routes
        // the reply to the page's pending call.
        JSBridge.callbackJS(view,callbackId,new JSONObject(rpcHeaders));

    }

    /**
     * 获取当前用户登录等信息
     */
    public static void getPlayerData(final HWebView view,
                                     ArgList args) {

        String callbackId = args.getString("callbackId");
        // pid must be a decimal number: Long.parseLong throws NumberFormatException on a missing
        // or non-numeric value, and then no event is posted.
        String pid = args.getString("pid");

        String json = null;
        JSONObject nativeObj = null;
        try {
            json = new Gson().toJson(PlayerData.getInstance());
            nativeObj = new JSONObject(json);
        } catch (JSONException e) {

        }
        // The page gets no callback from this method; the parsed id is forwarded to whichever
        // subscriber handles GetPlayerDataEvent.
        CoreEvents.post(new LiveEvent.GetPlayerDataEvent(Long.parseLong(pid)));
    }

    /**
     * 分享
     */
    public static void share(final HWebView view,
                             ArgList args) {
        // The whole ArgList goes into the event, so the share fields are read by the subscriber,
        // not here.
        CoreEvents.post(new LiveEvent.ShareWebHtmlInfoEvent(args));
    }

    /**
     * 分享url
     */
    public static void shareURL(HWebView view,
                                ArgList args) {
        CoreEvents.post(new LiveEvent.ShareUrlEvent(args));
    }

    public static void initVideo(HWebView view,
                                 ArgList args) {
        // Like the other posting handlers, the video calls forward the raw ArgList and leave field
        // parsing to the subscriber.
        CoreEvents.post(new LiveEvent.VideoInitdataEvent(args));
    }

    public static void closeVideo(HWebView view,
                                  ArgList args) {
        CoreEvents.post(new LiveEvent.CloseVideoEvent(args));
    }

    public static void videoWindowSize(HWebView view,
                                       ArgList args) {
        CoreEvents.post(new LiveEvent.VideoWindowSizeEvent(args));
    }

    /**
     * 跳转到原生的充值页面
     */
    public static void showRecharge(HWebView view,
                                    ArgList arglist) {
        // Opens the pay manager's charge screen with the web view's own context, while
        // showNativePayDialog uses the top activity instead.
        ServiceHelper.getService(PayProvider.class).getPayManager().goCharge(view.getContext());
    }

    public static void testJSBrige(final HWebView hweb, ArgList args) {
        // Evaluates two expressions in the page; each result reaches returnCallback, but only an
        // empty log line is written.
        JSCompileExecutor.compileJS(hweb, new JSReturnCallback() {
            @Override
            public void returnCallback(Object value, JSError error) {
                AppLogger.info("");
            }
        }, "XMLHttpRequest");

        JSCompileExecutor.compileJS(hweb, new JSReturnCallback() {
            @Override
            public void returnCallback(Object value, JSError error) {
                AppLogger.info("");
            }
        }, "document.title");

        // Echoes the received arguments as a toast and as a debug log line.
        String msg = args.toString();
        ToastUtil.postToast(hweb.getContext(), msg);
        Logger.debug(">>>>>> NewApiTest testJSBrige called: " + args.toString());
    }

    /**
     * 从商品详情跳转到充值界面
     */
    public static void buyBijou(final HWebView view,
                                final ArgList args) {
        Logger.debug("购买天使之心");
        // Posting PlayerPayEvent hands the purchase arguments to a subscriber; this method starts
        // no payment itself.
        CoreEvents.post(new LiveEvent.PlayerPayEvent(args));
    }

    /**
     * 传递宝箱卡片的高度
     */
    public static void cardHeight(final HWebView view,
                                  final ArgList args) {
        CoreEvents.post(new LiveEvent.GetCardHeightEvent(args));
    }

    /**
     * 帮助H5关注或取消好友
     */
    public static void sendFollow(final HWebView view,
                                  final ArgList args) {
        Logger.debug("帮助H5关注或取消好友");
        CoreEvents.post(new LiveEvent.HtmlSendFollowEvent(args));
    }

    /**
     * 领取礼物跳私聊页面
     */
    public static void sendIMMessage(final HWebView view,
                                     final ArgList args) {
        Logger.debug("领取礼物跳私聊页面");
        CoreEvents.post(new LiveEvent.HtmlSendGiftEvent(args));
    }

    /**
     * 去充值页面
     */
    public static void charge(final HWebView view,
                              final ArgList args) {
        Logger.debug("充    值-----");
        // GoChargeEvent carries no data, so the page's arguments are dropped.
        CoreEvents.post(new LiveEvent.GoChargeEvent());

    }

    /**
     * app内通过webview打开地址
     */
    public static void openPage(final HWebView view,
                                final ArgList args){
        CoreEvents.post(new LiveEvent.HtmlWebInfoOpenEvent(args));
    }

    /**
     * 第三方web打开浏览器
     */
    public static void openBrowser(final HWebView view,
                                   final ArgList args){
        // Posts BridgeHolder.ArgsHolder rather than a LiveEvent type, so it reaches subscribers of
        // that holder class, not the LiveEvent ones.
        CoreEvents.post(new BridgeHolder.ArgsHolder(args));
    }

    public static void getClipboardData(final HWebView hwebview, final ArgList args) {
        String ret = "";
        ClipboardManager cmb = (ClipboardManager) BaseApp.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The reply is the text of the first clip item, or an empty string when there is no clip
        // or that item has no text, since getText returns null for items holding only a URI or
        // intent.
        if (cmb.hasPrimaryClip()) {
            CharSequence text = cmb.getPrimaryClip().getItemAt(0).getText();
            if (text != null) {
                ret = text.toString();
            }
        }
        String callback = args.getString("callbackId");
        JSBridge.callbackJS(hwebview, callback, ret);
    }

    /**
     * 记录不同活动的参与次数
     */
    public static void getNumberOfActivities(final HWebView view, final ArgList args) {
        String callback = args.getString("callbackId");
        String activityName = args.getString("activityName");
        boolean isSave = args.getBoolean("isSave");
        // The counter is kept per activityName in SharedData and starts at 0 when absent. With
        // isSave it is incremented and stored before replying; otherwise it is only read. Example:
        // with 2 stored, isSave true stores and returns "3", and isSave false returns "2".
        int value = SharedData.getInstance().getInt(activityName, 0);
        if (isSave) {
            value = value + 1;
            SharedData.getInstance().putInt(activityName, value);
        }
        // The count is sent to the page as a string.
        JSBridge.callbackJS(view, callback, value+"");

    }

    /**
     * 记录不同活动的标志.用于判断字符类型的
     */
    public static void getMarkOfActivities(final HWebView view, final ArgList args) {
        String callback = args.getString("callbackId");
        String activityName = args.getString("activityName");
        String activityValue = args.getString("activityValue");
        boolean isSave = args.getBoolean("isSave");
        // When saving, the page's value is stored and echoed back. When reading, the argument is
        // replaced by the stored string, or by an empty string if nothing is stored.
        if (isSave) {
            SharedData.getInstance().putString(activityName, activityValue);
        } else {
            activityValue = SharedData.getInstance().getString(activityName, "");
        }
        JSBridge.callbackJS(view, callback, activityValue);
    }

    /**
     * jsbridge获取deviceId.
     */
    public static void getDeviceID(final HWebView hwebview, final ArgList args) {
        // The device id comes from the app session's device bean and is passed to the page
        // unchanged.
        String device = ServiceHelper.getService(AppProvider.class).getAppSession().getDeviceBean().getDeviceId();
        String callback = args.getString("callbackId");
        JSBridge.callbackJS(hwebview, callback, device);
    }



    /**
     * jsbridge获取等级经验
     */
    public static void getLevel(final HWebView hwebview, final ArgList args) {
        StringBuilder url = new StringBuilder();
        // The request URL is the fixed prefix followed by &key= and the current session token.
        url.append("12");
        url.append("&");
        url.append("key");
        url.append("=");
        url.append(ServiceHelper.getService(UserServiceApi.class)
                .getUserSession().getToken());

        HttpManager.getInstance().newGetRequest(url.toString()).execute(new StringCallback() {
            @Override
            public void onSuccess(String data, okhttp3.Call call, okhttp3.Response response) {
                int exp;
                int level;
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    exp = jsonObject.getInt("exp");
                    // exp is divided by 60 with integer division before the level lookup, so exp
                    // 150 gives getDevoteLevel(2) and exp 59 gives getDevoteLevel(0).
                    level = LevelData.getDevoteLevel(exp/60);
                    // The level is sent to the page as a string.
                    JSBridge.callbackJS(hwebview, args.getString("callbackId"), String.valueOf(level));
                } catch (JSONException e) {
                    e.printStackTrace();
                    JSBridge.callbackJS(hwebview, args.getString("callbackId"), "");
                }
            }


        });

    }

    /**
     * 泡泡鱼分享之后给8重礼
     */
    public static void shareForEightChongli(HWebView view, ArgList args) {
        // The share flag is set on the PlayerData singleton before the event is posted, so it is
        // already true when any subscriber reads it.
        PlayerData.getInstance().setShare(true);
        CoreEvents.post(new LiveEvent.PaoPaoShareEvent());
    }

    /**
     * 显示礼物页面的掌上明珠看和我的护花使者模块
     */
    public static void showPlayerIdLibrary(HWebView view, ArgList args) {
        // Posts a marker event from UserModels rather than LiveEvent; no arguments are passed on.
        CoreEvents.post(new UserModels.GiftMarker());
    }

    //Finish当前webVeiw
    public  static void finishWebView(HWebView view,
                                      ArgList arglist){
        Logger.debug("finish webview");
        CoreEvents.post(new LiveEvent.FinishWebViewEvent());
    }

    /**
     * 进入房间
     * @param args roomId
     */
    public static void enterRoom(HWebView view,
                                 ArgList args) {
        // roomId is read as an int and handed to jumpRoom, unlike toRoom, which parses a string
        // roomId into a long for enterRoom.
        int roomId = args.getInt("roomId");
        Logger.debug("enter roomid" + roomId);
        ServiceHelper.getService(RoomNavigator.class).jumpRoom(roomId);
    }

    public static void clearHistory(HWebView view,
                                    ArgList args){
        CoreEvents.post(new LiveEvent.ClearHistoryEvent());
    }

    /**
     * App内部界面跳转
     */
    public static void jumpInternalRoute(HWebView view,
                                         ArgList args){
        // The route arguments are forwarded untouched. The toolbar, logout and back-navigation
        // handlers below do the same with their own event types.
        CoreEvents.post(new LiveEvent.JumpInternalRouteEvent(args));
    }

    /**
     * 设置左上角按钮显示隐藏
     */
    public static void leftButtonSwitchHidden(HWebView view,
                                         ArgList args){
        CoreEvents.post(new LiveEvent.LeftButtonSwitchHiddenEvent(args));
    }

    public static void logoutButtonDidClick(HWebView view,
                                              ArgList args) {
        CoreEvents.post(new LiveEvent.LogoutButtonDidClickEvent(args));
    }

    public static void setCanGoBack(HWebView view,
                                    ArgList args){
         CoreEvents.post(new LiveEvent.SetCanGoBackEvent(args));
     }

    public static void printLog(final HWebView hwebView, final ArgList args) {
        String content = args.getString("content");
        // Writes the page's content argument to the native log, tagged with this class's simple
        // name.
        Logger.info(LiveApi.class.getSimpleName(),content);
    }
    /**
     * 获取图库图片
     */

    public static void pickOnePhoto(final HWebView view, final ArgList args) {
        // Picking needs a host activity; without a top activity the method returns and the page
        // gets no callback at all.
        if (BaseApp.gStack.getTopActivity() == null) {
            Logger.warn("pickOnePhoto(), BaseApp.gStack.getTopActivity() return null !!");
            return;
        }
        //从相册取照片
        ImagePicker.instance.pickFromAlbum(BaseApp.gStack.getTopActivity(),
                new OnImagePickedListener() {
                    @Override
                    public void onImagePicked(String filePath) {
                        // A non-empty path is compressed as a one-element list. An empty path
                        // answers the page with an empty string right away.
                        if (!TextUtil.isEmpty(filePath)) {
                            ArrayList<String> files = new ArrayList<>();
                            files.add(filePath);
                            ImageCompressor.instance.compress(ApplicationProvider.INSTANCE.getApplication(), files, new ImageCompressor.CompressCallback() {
                                @Override
                                public void onCompressResult(List<? extends File> files) {
                                    // The compressed files go straight on to upload, where only
                                    // the first one is used.
                                    uploadImage(files);
                                }
                            });
                        } else {
                            JSBridge.callbackJS(view, args.getString("callbackId"), "");
                        }
                    }
                    private void uploadImage(List<? extends File> files) {
                        // The listener registers on the event bus before the report call, so the
                        // TitledEvent produced by that call can reach onUpLoadResult.
                        CoreEvents.register(this);
                        // The first compressed file's absolute path goes to the stats reporter,
                        // and the outcome comes back later as a TitledEvent.
                        ServiceHelper.getService(UserServiceApi.class).getUserBasicMgr().getStatsReporter().reportTitle(files.get(0).getAbsolutePath());
                    }

                    public void onPermissionRejected(String from) {
                        CoreEvents.removeSticky(this);
                        // A rejected permission ends the flow with an empty string for the page.
                        JSBridge.callbackJS(view, args.getString("callbackId"), "");
                    }

                    @Subscribe(threadMode = ThreadMode.MAIN)
                    public void onUpLoadResult(UserEvents.TitledEvent title) {
                        // Unregisters on the first result so later TitledEvents are not delivered
                        // to this finished request. The page gets the title when it is enabled,
                        // and an empty string otherwise.
                        CoreEvents.unregister(this);
                        if (title.getEnabled()) {
                            JSBridge.callbackJS(view, args.getString("callbackId"),title.getTitle());
                        }else {
                            JSBridge.callbackJS(view, args.getString("callbackId"),"");
                        }
                    }
        });
    }
    public static int getVideoSize(HWebView hwebView, ArgList argList) {
        // Returns the same value whatever arguments are passed.
        return 200;
    }

    /**
     * 原生支付
     */
    public static void nativePay(HWebView hWebView, ArgList argList) {
        AppLogger.debug("支付类型 : " + argList.getString("payType"));
        // payType is only logged here; the whole ArgList is forwarded, and subscribers read it
        // back through getNativePayParams.
        CoreEvents.post(new LiveEvent.NativePayEvent(argList));
    }
    /**
     * 显示在原生页面的支付dialog
     */
    public static void showNativePayDialog(HWebView hWebView, ArgList argList) {
        // The top activity is needed as the context for goCharge; with none, the method logs and
        // returns.
        Activity activity = BaseApp.gStack.getTopActivity();
        if (activity == null) {
            Logger.warn("showNativePayDialog(), BaseApp.gStack.getTopActivity() return null !!");
            return;
        }
        ServiceHelper.getService(PayProvider.class).getPayManager().goCharge(activity);
    }



    /**
     * 单聊 （h5=> android）
     */
    public static void toChat(HWebView hWebView, ArgList argList) {
        // userId is read as an int and widened to long; zero or negative ids end the call
        // silently.
        long playerId = argList.getInt("userId");
        if (playerId <= 0) {
            return;
        }

        ImageProtos.GetPlayerReq getPlayerReq = new ImageProtos.GetPlayerReq();
        getPlayerReq.id = playerId;
        // Fetches the player's profile first, so the chat screen opens with the icon, nickname and
        // sex already filled in.
        new UserExtRequest2.GetPlayerRequest(getPlayerReq) {
            @Override
            public void onResponse(ImageProtos.GetPlayerRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);

                // The top activity is looked up when the response arrives, not when the call
                // starts, and the navigation is posted to its UI thread.
                Activity activity = BaseApp.gStack.getTopActivity();
                if (activity == null) {
                    Logger.warn("toChat(), BaseApp.gStack.getTopActivity() return null !!");
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The chat route receives a SimpleBean under the FriendBean key, built
                        // from the requested id and the response's player fields.
                        ARouter.getInstance()
                                .build("/im/ui/ChatActivity")
                                .withSerializable("FriendBean", new FriendBean.SimpleBean(playerId, response.player.icon, response.player.nickname, response.player.sex))
                                .navigation();
                    }
                });

            }
        }.execute();
    }

    /**
     * 跳转到用户个人主页
     */
    public static void toUserHomePage(HWebView hWebView, ArgList argList) {
        // Reads the id the same way as toChat, and non-positive ids are ignored.
        long playerId = argList.getInt("userId");

        if (playerId <= 0) {
            return;
        }

        // A top activity is required here even though navigation goes through UserHomeNavigator,
        // which receives the signed-in user's id and the target id.
        Activity activity = BaseApp.gStack.getTopActivity();
        if (activity == null) {
            Logger.warn("toRoom(), BaseApp.gStack.getTopActivity() return null !!");
            return;
        }

        long myId = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();

        ServiceHelper.getService(UserHomeNavigator.class).toUserHomePage(myId, playerId);
    }

    /**
     * 进入房间（h5=> android）
     */
    public static void toRoom(HWebView hWebView, ArgList argList) {
        Activity activity = BaseApp.gStack.getTopActivity();
        if (activity == null) {
            Logger.warn("toRoom(), BaseApp.gStack.getTopActivity() return null !!");
            return;
        }

        // An empty roomId is ignored; a non-numeric one makes Long.parseLong throw.
        String roomId = argList.getString("roomId");
        if (!TextUtil.isEmpty(roomId)) {
            ServiceHelper.getService(RoomNavigator.class).enterRoom(Long.parseLong(roomId));
        }
    }

    /**
     * 关注列表 点击进入房间
     */

    public static void fllowEnterRoom(HWebView hWebView, ArgList argList) {
        Activity activity = BaseApp.gStack.getTopActivity();
        if (activity == null) {
            Logger.warn("toRoom(), BaseApp.gStack.getTopActivity() return null !!");
            return;
        }

        String roomId = argList.getString("roomId");
        String followId = argList.getString("followId");
        String followName = argList.getString("followName");
        // followId is parsed only when roomId is set, and then it must be numeric too or parseLong
        // throws; followName is passed unchanged.
        if (!TextUtil.isEmpty(roomId)) {
            ServiceHelper.getService(RoomNavigator.class).enterRoom(Long.parseLong(roomId),
                    Long.parseLong(followId), followName);
        }
    }

}
