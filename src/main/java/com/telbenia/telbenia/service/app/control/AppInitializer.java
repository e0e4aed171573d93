/*
 * Fetches feature on/off switches from the server and sends dialog callbacks, behind the
 * StreamWriter interface. open() asks for the list of a logged-in player, leaving the player id
 * unset otherwise, while close() asks for the switches available before login. Both feed every
 * returned (type, status) pair into the shared AppSessionImpl through setConfig and then post a
 * single CountHolder event. sendCallback reports a dialog action back to the server and posts any
 * error text as a DefaultedText event.
 */
package com.telbenia.telbenia.service.app.control;

import com.telbenia.telbenia.service.app.AppDataHolder;
import com.telbenia.telbenia.service.app.AppSessionImpl;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.model.TextDefaults;
import com.telbenia.rpc.UserExtRequest2;
import com.telbenia.rpc.UserNoAuthExtRequest;
import com.dalvenix.core.CoreEnv;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.cache.PrioritizedRequestHandler;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;

import app.room.ImageProtos;

public class AppInitializer implements StreamWriter {
    /**
     * Session that receives every switch through setConfig.
     */
    private AppSessionImpl app;

    public AppInitializer(AppSessionImpl app2) {
        this.app = app2;
    }

    @Override // com.telbenia.telbenia.service.app.control.StreamWriter
    public void open() {
        ImageProtos.GetOnOffListReq onoffListRequest = new ImageProtos.GetOnOffListReq();
        // A profile id of 0 or less is treated as not logged in, and the request then goes out
        // without playerId.
        if (ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId() > 0) {
            onoffListRequest.playerId = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();
        }
        new UserNoAuthExtRequest.GetOnOffListRequest(onoffListRequest) {

            @Override
            public void onResponse(ImageProtos.GetNoAuthBeforeLoginRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info("AppInit", "onoffList request susseed , onoffList.lenth = %d .", Integer.valueOf(response.statusList.length));
                // Entries are applied in the order the server lists them, and the CountHolder is
                // posted only after the whole list has been stored.
                for (int i = 0; i < response.statusList.length; i++) {
                    Logger.info("AppInit", " onoff = %d - %d.", Integer.valueOf(response.statusList[i].type), Integer.valueOf(response.statusList[i].status));
                    AppInitializer.this.app.setConfig(response.statusList[i].type, response.statusList[i].status);
                }
                CoreEvents.post(new AppDataHolder.CountHolder());
            }

            @Override
            public void onError(CoreException error, PrioritizedRequestHandler<?, ?> handler) {
                super.onError(error, handler);
                Logger.debug("AppInit", "onoffList request failed->" + error);
            }
        }.execute();
    }

    @Override // com.telbenia.telbenia.service.app.control.StreamWriter
    public void close() {
        ImageProtos.GetNoAuthBeforeLoginReq noAuthBeforeLoginRequest = new ImageProtos.GetNoAuthBeforeLoginReq();
        noAuthBeforeLoginRequest.device = 20;
        // The pre-login query carries the app's version name from CoreEnv along with the device
        // value.
        noAuthBeforeLoginRequest.version = CoreEnv.getVersionName();
        new UserNoAuthExtRequest.GetNoAuthBeforeLoginRequest(noAuthBeforeLoginRequest) {

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.debug("AppInit", "queryNoAuthOnOffStatus request failed");
            }

            @Override
            public void onResponse(ImageProtos.GetNoAuthBeforeLoginRsp info, boolean fromCache) {
                super.onResponse(info, fromCache);
                // Handled the same way as open()'s response, so switches from both lists land in
                // the same session through setConfig.
                Logger.info("AppInit", "queryNoAuthOnOffStatus request susseed , onoffList.lenth = %d .", Integer.valueOf(info.statusList.length));
                for (int i = 0; i < info.statusList.length; i++) {
                    Logger.info("AppInit", " queryNoAuthOnOffStatus = %d - %d.", Integer.valueOf(info.statusList[i].type), Integer.valueOf(info.statusList[i].status));
                    AppInitializer.this.app.setConfig(info.statusList[i].type, info.statusList[i].status);
                }
                CoreEvents.post(new AppDataHolder.CountHolder());
            }
        }.execute();
    }

    @Override // com.telbenia.telbenia.service.app.control.StreamWriter
    public void sendCallback(byte[] callbackData, int type, int id) {
        ImageProtos.DialogCallbackReq dialogCallbackReq = new ImageProtos.DialogCallbackReq();
        // callbackData is only assigned when non-null, so the request keeps its own default
        // otherwise.
        if (callbackData != null) {
            dialogCallbackReq.callbackData = callbackData;
        }
        dialogCallbackReq.type = type;
        dialogCallbackReq.id = id;
        new UserExtRequest2.DialogCallbackRequest(dialogCallbackReq) {

            @Override
            public void onResponse(ImageProtos.DialogCallbackRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.debug("AppInit", " DialogCallbackReq-success ");
            }

            @Override
            public void onError(CoreException error, PrioritizedRequestHandler<?, ?> handler) {
                // The failure message is posted as a DefaultedText event before the error code and
                // message are logged.
                CoreEvents.post(new TextDefaults.DefaultedText(error.getMessage()));
                Logger.error("AppInit", " DialogCallbackReq-errorcode:%d,errorMsg:%s", Integer.valueOf(error.getErrorCode()), error.getMessage());
            }
        }.execute();
    }
}
