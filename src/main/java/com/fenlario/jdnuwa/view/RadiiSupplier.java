/*
 * Kotlin Function0 singleton that the button's lazy delegate calls once to create its corner radii
 * array.
 */
package com.fenlario.jdnuwa.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// 延迟创建圆角半径数组：四个角各有 x、y 两个值
final class RadiiSupplier extends Lambda<float[]>
        implements Function0<float[]> {
    public static final RadiiSupplier INSTANCE;

    @Override
    public float[] invoke() {
        return createRadii();
    }

    public final float[] createRadii() {
        // Java zero-fills the array, so any corner that is never set stays square.
        return new float[8];
    }

    RadiiSupplier() {
        super(0);
    }

    static {
        RadiiSupplier instance = new RadiiSupplier();
        INSTANCE = instance;
    }
}
