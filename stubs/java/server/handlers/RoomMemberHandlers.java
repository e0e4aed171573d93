package server.handlers;

import java.util.ArrayList;
import java.util.List;

import app.room.RoomMessages3;
import server.Accounts;
import server.Call;
import server.Handler;
import server.HandlerGroup;
import server.HandlerRegistry;
import server.RpcError;

/**
 * room.RoomExtObj, the room's members: the paged list of who is in the caller's room, each with
 * the chair he sits on (the room user list and the owner's "hold a user on a chair" list).
 */
public class RoomMemberHandlers implements HandlerGroup {

    @Override
    public void register(HandlerRegistry registry) {
        // Pages are 1-based; totalNum is the number of users in the room.
        registry.on(RoomHandlers.ROOM, "GetPlayerList", RoomMessages3.PageRequest2.class, new Handler<RoomMessages3.PageRequest2>() {
            @Override
            public RoomMessages3.VipRoomList handle(Call call, RoomMessages3.PageRequest2 req) throws RpcError {
                Accounts.Account user = call.requireUser();
                RoomHandlers.Rooms rooms = call.state(RoomHandlers.Rooms.class);
                RoomMessages3.VipRoomList rsp = new RoomMessages3.VipRoomList();
                synchronized (rooms) {
                    RoomHandlers.Room room = rooms.roomOf(user.id);
                    List<Long> members = new ArrayList<>(room.members);
                    int size = Math.max(1, req.pageSize);
                    int from = Math.min(members.size(), Math.max(0, req.pageNo - 1) * size);
                    int to = Math.min(members.size(), from + size);
                    List<RoomMessages3.PlayerInfo3> page = new ArrayList<>();
                    for (long uid : members.subList(from, to)) {
                        RoomMessages3.PlayerInfo3 member = RoomHandlers.member(call, room, uid);
                        // the chair the member sits on (-1: none, the list shows no seat)
                        member.chairNo = -1;
                        for (int i = 0; i < RoomHandlers.CHAIRS; i++) {
                            if (room.chairs[i] == uid) {
                                member.chairNo = i;
                            }
                        }
                        page.add(member);
                    }
                    rsp.value = page.toArray(new RoomMessages3.PlayerInfo3[0]);
                    rsp.totalNum = members.size();
                }
                return rsp;
            }
        });
        // One player as the caller's room shows him, also when he has left it (a visiting card
        // opened for him), with his admin type there and the chair he holds (-1: none).
        registry.on(RoomHandlers.ROOM, "GetScenePlayer", RoomMessages3.PlayerIdMessage.class, new Handler<RoomMessages3.PlayerIdMessage>() {
            @Override
            public RoomMessages3.SeatInfo handle(Call call, RoomMessages3.PlayerIdMessage req) throws RpcError {
                Accounts.Account user = call.requireUser();
                if (call.accounts().byId(req.playerId) == null) {
                    throw new RpcError(Accounts.ERR_NO_SUCH_USER, "用户不存在");
                }
                RoomHandlers.Rooms rooms = call.state(RoomHandlers.Rooms.class);
                RoomMessages3.SeatInfo rsp = new RoomMessages3.SeatInfo();
                synchronized (rooms) {
                    RoomHandlers.Room room = rooms.roomOf(user.id);
                    rsp.player = RoomHandlers.member(call, room, req.playerId);
                    rsp.player.chairNo = DatingHandlers.seat(room, req.playerId);
                }
                return rsp;
            }
        });
    }
}
