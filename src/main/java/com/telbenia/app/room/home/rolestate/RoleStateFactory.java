/*
 * Chooses the RoleState that drives the room operation view. selectState returns the manager state
 * when the current user is an admin or room owner, and the guest state otherwise. Each state comes
 * from a Kotlin lazy delegate, so it is built on its first request and the same instance is
 * returned after that. The inner provider classes build the states with this factory's presenter.
 */
package com.telbenia.app.room.home.rolestate;

import com.telbenia.app.room.home.operation.RoomOperationPresenter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class RoleStateFactory {
    private final RoomOperationPresenter presenter;

    // Property metadata of the lazily created role states
    static final KProperty[] propertyDelegates = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RoleStateFactory.class), "roomOwner", "getRoomOwner()Lcom/telbenia/app/room/home/rolebottomview/RoomOwner;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RoleStateFactory.class), "roomManager", "getRoomManager()Lcom/telbenia/app/room/home/rolebottomview/RoomManager;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RoleStateFactory.class), "user", "getUser()Lcom/telbenia/app/room/home/rolebottomview/User;"))};

    public RoleStateFactory(RoomOperationPresenter presenter) {
        Intrinsics.checkParameterIsNotNull(presenter, "presenter");
        this.presenter = presenter;
    }

    public final RoleState selectState() {
        // The non-short-circuit | evaluates both presenter checks on every call.
        if (this.presenter.isMeAdmin() | this.presenter.isMeRoomOwner()) {
            return getManagerState();
        }
        return getGuestState();
    }

    private final GuestRoleState getGuestState() {
        Lazy lazy = this.guestState;
        KProperty property = propertyDelegates[2];
        // getValue runs GuestStateProvider only on the first call, and Kotlin's default lazy
        // synchronizes that creation.
        return (GuestRoleState) lazy.getValue();
    }

    /**
     * This initializer, like managerState and guestState, runs before the constructor body assigns
     * presenter. That works because the providers read presenter only when invoked, after
     * construction.
     */
    private final Lazy ownerState = LazyKt.lazy(new OwnerStateProvider());

    private final com.telbenia.app.room.home.rolestate.ManagerRoleState getManagerState() {
        Lazy lazy = this.managerState;
        KProperty property = propertyDelegates[1];
        return (ManagerRoleState) lazy.getValue();
    }

    private final Lazy managerState = LazyKt.lazy(new ManagerStateProvider());

    private final Lazy guestState = LazyKt.lazy(new GuestStateProvider());

    /**
     * Zero-argument Function0 used as a lazy initializer; invoke delegates to create.
     */
    final public class ManagerStateProvider extends Lambda implements Function0 {

        ManagerStateProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            return create();
        }

        public final ManagerRoleState create() {
            // Reads presenter through the enclosing factory at call time, so every state built
            // here shares the factory's presenter.
            return new ManagerRoleState(RoleStateFactory.this.presenter);
        }
    }

    final public class GuestStateProvider extends Lambda implements Function0 {

        GuestStateProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            return create();
        }

        public final GuestRoleState create() {
            return new GuestRoleState(RoleStateFactory.this.presenter);
        }
    }

    final public class OwnerStateProvider extends Lambda implements Function0 {

        OwnerStateProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            return create();
        }

        public final OwnerRoleState create() {
            return new OwnerRoleState(RoleStateFactory.this.presenter);
        }
    }
}
