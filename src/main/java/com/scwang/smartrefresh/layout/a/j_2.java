/*
 * Declares methods returning a ViewGroup, a boolean or this interface type for chaining.
 */
package com.scwang.smartrefresh.layout.a;

import android.view.ViewGroup;

public interface j_2 {
    ViewGroup getLayout();

    j_2 h(int value);

    j_2 i(int value);

    j_2 g(boolean enabled);

    boolean m();
}
