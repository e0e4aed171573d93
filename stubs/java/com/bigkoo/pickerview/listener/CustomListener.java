// Stands in for Android-PickerView 4.x (com.bigkoo.pickerview), which no registry serves.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Given the caller's own picker layout once it is inflated, to wire its buttons. */
public interface CustomListener {
    void customLayout(View v);
}
