/*
 * Lazy initializer whose invoke builds a new MainScope, supervised and on the main dispatcher, on
 * every call. LifecycleLinearLayout passes the shared INSTANCE to LazyKt.lazy, so each layout gets
 * its own scope on first use.
 */
package com.dalvenix.core.ui.baseview;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import org.jetbrains.annotations.NotNull;

final class LinearLayoutScopeFactory extends Lambda<CoroutineScope> implements Function0<CoroutineScope> {
    public static final LinearLayoutScopeFactory INSTANCE = new LinearLayoutScopeFactory();

    @Override
    public CoroutineScope invoke() {
        return createScope();
    }

    @NotNull
    public final CoroutineScope createScope() {
        return CoroutineScopeKt.MainScope();
    }

    LinearLayoutScopeFactory() {
        super(0);
    }
}
