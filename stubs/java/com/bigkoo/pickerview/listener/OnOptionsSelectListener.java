// Stands in for Android-PickerView 4.x (com.bigkoo.pickerview), which no registry serves.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Told the picked positions when the picker hands its data back (OptionsPickerView.returnData). */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
