/*
 * Turns window attach and detach plus host-activity events into an ordered lifecycle for one view
 * that implements ViewLifecycleCallbacks, filtering out repeated calls. During the layout's
 * construction, attachToOwner adds the delegate to the activity's registry, which then forwards
 * load, resume, pause, stop, destroy, intent, result and focus events here. The started, resumed,
 * attached and destroyed flags filter those events, so the view sees a start or resume once until
 * the matching stop or pause, and nothing after destroy. detach tears the view down and leaves the
 * registry; a later attach re-registers and replays create, create-view, load and resume.
 */
package com.dalvenix.core.ui.baseview;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LifecycleDelegate implements LifecycleBindable, ViewLifecycleCallbacks{

    protected final static String TAG = "h";
    protected Handler handler = new Handler();

    private boolean hasWindowFocus = false;
    private boolean destroyed = false;
    private boolean attached = false;

    private boolean started = false;
    private boolean resumed = false;


    private View view;
    private ViewLifecycleCallbacks target;
    private LifecycleRegistry lifecycleOwner;

    /**
     * The view is stored twice: as a View to look up its activity, and cast as the callback
     * target, so a view that does not implement ViewLifecycleCallbacks fails here with
     * ClassCastException.
     */
    public LifecycleDelegate(@NonNull View target) {
        this.view = target;
        this.target = (ViewLifecycleCallbacks) target;

    }

    public void attachToOwner() {
        registerWithOwner();
    }

    @Override
    public void setLifecycleOwner(@NonNull LifecycleRegistry lifecycleOwner) {
        // Moving to a different registry first unregisters from the old one, so two registries
        // never both dispatch to this delegate; passing the current owner again changes nothing.
        if (this.lifecycleOwner != null && this.lifecycleOwner != lifecycleOwner) {
            this.lifecycleOwner.unregisterLifecycleView(this);
        }
        this.lifecycleOwner = lifecycleOwner;
    }

    private void registerWithOwner() {
        // Registration happens only when the activity found from the view is itself a
        // LifecycleRegistry; a null result fails the instanceof check, and the view is then driven
        // only by attach and detach.
        if (getOwnerActivity() instanceof LifecycleRegistry)
            getOwnerActivity().registerLifecycleView(this);
    }

    private void unregisterFromOwner() {
        if (getOwnerActivity() instanceof LifecycleRegistry)
            getOwnerActivity().unregisterLifecycleView(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        if (hasWindowFocus && !this.hasWindowFocus) {
            this.hasWindowFocus = true;
        }
    }

    public void attach() {
        // Only a view torn down by detach needs to re-register here; on the first attach destroyed
        // is false, and attachToOwner has already registered it.
        if (this.destroyed) {
            this.destroyed = false;
            registerWithOwner();
        }
        // attached must be set before onLoad and onResume below, because both skip when it is
        // false.
        this.attached = true;
        target.onCreate2();
        target.onCreateView2();
        onLoad();
        onResume();
    }

    public void detach() {
        // Teardown runs while attached is still true; clearing attached first would make onDestroy
        // skip everything.
        onDestroy();
        unregisterFromOwner();
        this.attached = false;
    }

    @Override
    public void onNewIntent(@NonNull Intent intent) {
        target.onNewIntent(intent);
    }

    @Override
    public void onLoad() {
        // Load events from the registry before the first attach are dropped; attach replays load
        // itself.
        if (attached && !this.started) {
            this.started = true;
            target.onLoad();
        }
    }

    @Override
    public void onResume() {
        if (attached && !this.resumed) {
            this.resumed = true;
            target.onResume();
        }
    }

    @Override
    public void onPause() {
        // Unlike onResume there is no resumed check, so every pause before destroy reaches the
        // view, even one that is already paused.
        if (this.destroyed) return;

        this.resumed = false;
        target.onPause();
    }

    @Override
    public void onStop() {
        if (this.started && !this.destroyed) {
            this.started = false;
            target.onStop();
        }
    }

    /**
     * destroyed is reset only when the view is attached again, so this sequence reaches the view at
     * most once per attachment. Stop
     * is delivered before pause here.
     */
    @Override
    public void onDestroy() {
        // Example: a detach with started and resumed both true calls target onStop, onPause,
        // onDestroyView2 and onDestroy; a second detach finds destroyed true and calls nothing.
        if (attached && !this.destroyed) {
            destroyed = true;
            if (this.started) {
                this.started = false;
                target.onStop();
            }
            if (this.resumed) {
                this.resumed = false;
                target.onPause();
            }
            target.onDestroyView2();
            target.onDestroy();
            // With the owner cleared, a later setLifecycleOwner only stores the new registry and
            // unregisters from nothing.
            this.lifecycleOwner = null;
        }
    }

    @Override
    public void onActivityResult2(int requestCode, int resultCode, @Nullable Intent data) {
        target.onActivityResult2(requestCode, resultCode, data);
    }

    /**
     * The delegate's own create callbacks do nothing; attach calls them on the target directly.
     */
    @Override
    public void onCreate2() {
    }

    @Override
    public void onCreateView2() {
    }

    @Override
    public void onDestroyView2() {
    }


    protected SupportActivity getOwnerActivity() {
        return ActivityHelper.getActivityFromView(view);
    }

    @Override
    public ViewLifecycleCallbacks getLifecycleDelegate() {
        return this;
    }
}
