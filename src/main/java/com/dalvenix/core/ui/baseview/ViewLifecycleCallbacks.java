/*
 * Callbacks shared by the layouts, LifecycleDelegate and LifecycleDispatcher; getLifecycleDelegate
 * returns the delegate for a layout and the object itself for the other two.
 */
package com.dalvenix.core.ui.baseview;

import android.content.Intent;

/**
 * Lifecycle callbacks delivered to views.
 */
public interface ViewLifecycleCallbacks {
    void onCreate2();
    void onCreateView2();
    void onDestroyView2();
    void onLoad();
    void onResume();
    void onPause();
    void onStop();
    void onDestroy();
    void onNewIntent(Intent intent);
    void onActivityResult2(int requestCode, int resultCode, Intent data);
    void onWindowFocusChanged(boolean hasWindowFocus);
    ViewLifecycleCallbacks getLifecycleDelegate();
}
