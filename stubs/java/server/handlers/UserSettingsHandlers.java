// Replacement server: stands in for the app's backend (see server.ReplacementServer).
package server.handlers;

import app.room.ApiMessages;
import server.Call;
import server.Handler;
import server.HandlerGroup;
import server.HandlerRegistry;
import server.RpcError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * index.IndexExtObj calls of the user part's settings: the teen-mode state the app asks for after
 * the long link's login, and the feedback that the sign-in page sends (GetUploadClientLog).
 */
public class UserSettingsHandlers implements HandlerGroup {
    private static final String INDEX = "index.IndexExtObj";

    /** Each player's teen-mode state (the teen-mode web page turns it on); closed until then. */
    public static class TeenModes {
        private final Map<Long, ApiMessages.TimeLimitInfo> byPlayer = new HashMap<>();

        public synchronized ApiMessages.TimeLimitInfo of(long playerId) {
            ApiMessages.TimeLimitInfo mode = byPlayer.get(playerId);
            if (mode == null) {
                mode = new ApiMessages.TimeLimitInfo();
                byPlayer.put(playerId, mode);
            }
            return mode;
        }
    }

    /** The feedback texts sent from the sign-in page, oldest first, with the sender's client. */
    public static class Feedbacks {
        public final List<ApiMessages.ShareInfo> items = new ArrayList<>();
    }

    @Override
    public void register(HandlerRegistry registry) {
        registry.on(INDEX, "GetUploadClientLog", ApiMessages.ShareInfo.class, new Handler<ApiMessages.ShareInfo>() {
            @Override
            public ApiMessages.EmptyAck handle(Call call, ApiMessages.ShareInfo req) throws RpcError {
                if (req.text == null || req.text.trim().isEmpty()) {
                    throw new RpcError(1, "empty feedback");
                }
                Feedbacks feedbacks = call.state(Feedbacks.class);
                synchronized (feedbacks) {
                    feedbacks.items.add(req);
                }
                server.ReplacementServer.log("feedback from %s: %s", req.clientInfo, req.text);
                return new ApiMessages.EmptyAck();
            }
        });
        registry.on(INDEX, "YoungModel", ApiMessages.PlayerIdRequest.class, new Handler<ApiMessages.PlayerIdRequest>() {
            @Override
            public ApiMessages.TimeLimitResponse handle(Call call, ApiMessages.PlayerIdRequest req) throws RpcError {
                long playerId = req.playerId != 0 ? req.playerId : call.requireUser().id;
                ApiMessages.TimeLimitResponse rsp = new ApiMessages.TimeLimitResponse();
                rsp.model = call.state(TeenModes.class).of(playerId);
                return rsp;
            }
        });
    }
}
