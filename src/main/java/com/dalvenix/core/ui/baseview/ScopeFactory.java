/*
 * Lazy initializer for LifecycleFrameLayout's scope: each invoke returns a new MainScope, and each
 * layout's Lazy calls it once, so every layout owns a separate scope.
 */
package com.dalvenix.core.ui.baseview;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * 创建 LifecycleFrameLayout 使用的协程作用域
 */
final class ScopeFactory extends Lambda implements Function0 {
   public static final ScopeFactory INSTANCE = new ScopeFactory();

   @Override
   public Object invoke() {
      return this.createScope();
   }

   public final CoroutineScope createScope() {
      return CoroutineScopeKt.MainScope();
   }

   ScopeFactory() {
      super(0);
   }
}
