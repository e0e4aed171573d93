/*
 * A contract for objects that attach to a ViewGroup and are later released.
 */
package com.selvano;

import android.view.ViewGroup;

public interface ViewAttachable {
    void attachTo(ViewGroup viewGroup);

    void release();
}
