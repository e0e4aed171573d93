/*
 * Lazy initializer whose invoke builds a new MainScope, supervised and on the main dispatcher, on
 * every call. LifecycleRelativeLayout passes the shared INSTANCE to LazyKt.lazy, so each layout
 * gets its own scope on first use.
 */
package com.dalvenix.core.ui.baseview;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import org.jetbrains.annotations.NotNull;

final class RelativeLayoutScopeFactory extends Lambda<CoroutineScope> implements Function0<CoroutineScope> {
    public static final RelativeLayoutScopeFactory INSTANCE = new RelativeLayoutScopeFactory();

    @Override
    public CoroutineScope invoke() {
        return this.createScope();
    }

    @NotNull
    public final CoroutineScope createScope() {
        return CoroutineScopeKt.MainScope();
    }

    RelativeLayoutScopeFactory() {
        super(0);
    }
}
