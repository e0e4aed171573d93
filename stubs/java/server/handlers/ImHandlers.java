// Replacement server: stands in for the app's backend (see server.ReplacementServer).
package server.handlers;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMPacket;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.room.RoomMessages2;
import server.Accounts;
import server.Call;
import server.Handler;
import server.HandlerGroup;
import server.HandlerRegistry;
import server.ReplacementServer;
import server.RpcError;

/**
 * The IM messages between users: friend.FriendExtObj userSig hands out the signature the IM stand-in
 * (com.tencent.imsdk) logs in with; imsdk.TIMObj Login checks it and returns the user's kept messages,
 * SendMsg keeps a message and pushes it to the peer's long link (refused when the peer blocked the sender).
 */
public class ImHandlers implements HandlerGroup {
    public static final int ERR_BAD_SIG = 70001;
    public static final int ERR_NO_PEER = 20003;
    /** The IM's code for a refusal whose words the sender sees (ImChatErrorCode.SHOW_ERROR_MSG). */
    public static final int ERR_REFUSED = 120003;
    private static final String FRIEND = "friend.FriendExtObj";

    /** Signatures given out and the messages kept, in send order. */
    public static class ImState {
        final SecureRandom random = new SecureRandom();
        final Map<Long, String> sigs = new HashMap<>();
        public final List<TIMPacket> messages = new ArrayList<>();
        long seq;
    }

    @Override
    public void register(HandlerRegistry registry) {
        registry.on(FRIEND, "userSig", RoomMessages2.EmptyReply2.class, new Handler<RoomMessages2.EmptyReply2>() {
            @Override
            public RoomMessages2.SignatureMessage handle(Call call, RoomMessages2.EmptyReply2 req) throws RpcError {
                Accounts.Account user = call.requireUser();
                ImState state = call.state(ImState.class);
                RoomMessages2.SignatureMessage rsp = new RoomMessages2.SignatureMessage();
                synchronized (state) {
                    rsp.sig = Long.toHexString(state.random.nextLong());
                    state.sigs.put(user.id, rsp.sig);
                }
                return rsp;
            }
        });
        registry.on(TIMManager.SERVANT, "Login", TIMPacket.class, new Handler<TIMPacket>() {
            @Override
            public TIMPacket handle(Call call, TIMPacket req) throws RpcError {
                Accounts.Account user = call.requireUser();
                ImState state = call.state(ImState.class);
                TIMPacket rsp = new TIMPacket();
                synchronized (state) {
                    if (!String.valueOf(user.id).equals(req.sender) || !req.sig.equals(state.sigs.get(user.id))) {
                        throw new RpcError(ERR_BAD_SIG, "userSig invalid");
                    }
                    List<TIMPacket> mine = new ArrayList<>();
                    for (TIMPacket p : state.messages) {
                        if (p.sender.equals(req.sender) || p.peer.equals(req.sender)) {
                            mine.add(p);
                        }
                    }
                    rsp.list = mine.toArray(new TIMPacket[0]);
                }
                return rsp;
            }
        });
        registry.on(TIMManager.SERVANT, "SendMsg", TIMPacket.class, new Handler<TIMPacket>() {
            @Override
            public TIMPacket handle(Call call, TIMPacket req) throws RpcError {
                Accounts.Account user = call.requireUser();
                long peer;
                try {
                    peer = Long.parseLong(req.peer);
                } catch (NumberFormatException e) {
                    peer = 0;
                }
                if (call.accounts().byId(peer) == null) {
                    throw new RpcError(ERR_NO_PEER, "no such user");
                }
                // the peer blocked me: refused as my follow is
                FriendHandlers.Relations relations = call.state(FriendHandlers.Relations.class);
                if (relations.of(relations.blocks, peer).contains(user.id)) {
                    throw new RpcError(ERR_REFUSED, "对方已将你拉黑");
                }
                ImState state = call.state(ImState.class);
                TIMPacket msg = new TIMPacket();
                msg.sender = String.valueOf(user.id);
                msg.peer = req.peer;
                msg.body = req.body;
                msg.online = req.online;
                msg.time = System.currentTimeMillis() / 1000;
                synchronized (state) {
                    msg.seq = ++state.seq;
                    if (!req.online) {
                        state.messages.add(msg);
                    }
                }
                int delivered = call.server.push(peer, TIMManager.PUSH_CMD, msg);
                ReplacementServer.log("im message %d from %d to %d (%d links)", msg.seq, user.id, peer, delivered);
                return msg;
            }
        });
    }
}
