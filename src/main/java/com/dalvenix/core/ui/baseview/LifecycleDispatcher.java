/*
 * Fans activity lifecycle events out to every registered view delegate, acting as the registry an
 * activity can hold. Registering gives each LifecycleBindable observer this dispatcher as its
 * owner before adding it. The observer list is copy-on-write, so an observer can register or
 * unregister during a dispatch without breaking the loop; the change takes effect from the next
 * event. Create, create-view and destroy-view are not forwarded, because each view's delegate
 * raises them itself on attach and destroy.
 */
package com.dalvenix.core.ui.baseview;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LifecycleDispatcher implements ViewLifecycleCallbacks, LifecycleRegistry {

    private List<ViewLifecycleCallbacks> observers;

    public LifecycleDispatcher() {
        observers = new CopyOnWriteArrayList<>();
    }

    @Override
    public ViewLifecycleCallbacks getLifecycleDelegate() {
        return this;
    }

    @Override
    public void registerLifecycleView(ViewLifecycleCallbacks viewLifecycleCallbacks) {
        // Registering the same observer twice is a no-op, so it never gets one event twice.
        if (!observers.contains(viewLifecycleCallbacks)) {
            // setLifecycleOwner runs before add, so the observer can leave a previous registry
            // before this one dispatches to it.
            if (viewLifecycleCallbacks instanceof LifecycleBindable) {
                ((LifecycleBindable) viewLifecycleCallbacks).setLifecycleOwner(this);
            }
            observers.add(viewLifecycleCallbacks);
        }
    }

    @Override
    public void unregisterLifecycleView(ViewLifecycleCallbacks viewLifecycleCallbacks) {
        // Removing an observer that is not listed does nothing.
        observers.remove(viewLifecycleCallbacks);
    }

    @Override
    public void onCreate2() {
    }

    @Override
    public void onCreateView2() {
    }

    @Override
    public void onNewIntent(@NonNull Intent intent) {
        for (ViewLifecycleCallbacks observer : observers) {
            observer.onNewIntent(intent);
        }
    }

    @Override
    public void onLoad() {
        for (ViewLifecycleCallbacks observer : observers) {
            observer.onLoad();
        }
    }

    @Override
    public void onResume() {
        for (ViewLifecycleCallbacks observer : observers) {
            observer.onResume();
        }

    }

    @Override
    public void onPause() {

        for (ViewLifecycleCallbacks observer : observers) {
            observer.onPause();
        }
    }

    @Override
    public void onStop() {
        for (ViewLifecycleCallbacks observer : observers) {
            observer.onStop();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        for (ViewLifecycleCallbacks observer : observers) {
            observer.onWindowFocusChanged(hasWindowFocus);
        }
    }

    @Override
    public void onDestroy() {
        // Observers stay listed after destroy until something unregisters them.
        for (ViewLifecycleCallbacks observer : observers) {
            observer.onDestroy();
        }
    }

    @Override
    public void onDestroyView2() {
    }

    @Override
    public void onActivityResult2(int requestCode, int resultCode, @Nullable Intent data) {
        for (ViewLifecycleCallbacks observer : observers) {
            observer.onActivityResult2(requestCode, resultCode, data);
        }
    }

    public void init() {
    }

    public void attach() {
    }

}
