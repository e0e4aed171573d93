/*
 * Base for room modules arranged as a tree: each module keeps at most one child per concrete class
 * and passes the shared dispatcher, the room session, incoming room messages and release calls
 * down to its children, recursively. Add children before calling attachDispatcher and
 * attachRoomService, because a child added later gets neither until the attach call is repeated.
 * Each module registers itself with CoreEvents when it is constructed.
 */
package com.telbenia.telbenia.service.room.control;

import app.room.RoomMessages3;
import com.telbenia.telbenia.service.room.RoomSession;
import com.telbenia.telbenia.service.room.session.PlayerState;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.util.SafeHandler;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractRoomModule {
    private SafeHandler dispatcher;
    /**
     * Keyed by the child's runtime class, so adding a second module of the same class replaces the
     * first. The map stays null until the first addChild call, which is why every forwarding
     * method checks for null.
     */
    private Map<Class<? extends AbstractRoomModule>, AbstractRoomModule> children;
    protected RoomSession roomService;

    public AbstractRoomModule() {
        CoreEvents.register(this);
    }

    public synchronized void addChild(AbstractRoomModule module) {
        if (this.children == null) {
            this.children = new HashMap();
        }
        this.children.put(module.getClass(), module);
    }

    public void attachDispatcher(SafeHandler dispatcher) {
        this.dispatcher = dispatcher;
        if (this.children == null) {
            return;
        }
        for (Map.Entry<Class<? extends AbstractRoomModule>, AbstractRoomModule> entry : this.children.entrySet()) {
            entry.getValue().attachDispatcher(dispatcher);
        }
    }

    public void attachRoomService(RoomSession roomService) {
        this.roomService = roomService;
        if (this.children == null) {
            return;
        }
        for (Map.Entry<Class<? extends AbstractRoomModule>, AbstractRoomModule> entry : this.children.entrySet()) {
            entry.getValue().attachRoomService(roomService);
        }
    }

    public SafeHandler getDispatcher() {
        return this.dispatcher;
    }

    public RoomSession getRoomService() {
        return this.roomService;
    }

    /**
     * attachRoomService must have run first; until then roomService is null and this call throws.
     */
    public PlayerState getRoomState() {
        return this.roomService.getRoomStatus();
    }

    /**
     * The base version only forwards to children, so a module with no children ignores the
     * message.
     */
    public void dispatchMessage(RoomMessages3.RoomInfo2 message) {
        if (this.children == null) {
            return;
        }
        for (Map.Entry<Class<? extends AbstractRoomModule>, AbstractRoomModule> entry : this.children.entrySet()) {
            entry.getValue().dispatchMessage(message);
        }
    }

    public void release() {
        if (this.children == null) {
            return;
        }
        for (Map.Entry<Class<? extends AbstractRoomModule>, AbstractRoomModule> entry : this.children.entrySet()) {
            entry.getValue().release();
        }
    }
}
