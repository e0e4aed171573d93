/*
 * Contract for a web view host driven by an activity, which forwards its lifecycle,
 * activity-result, saved-state and permission callbacks. loadUrl also takes the layouts shown for
 * the blank and loading states.
 */
package com.telbenia.telbenia.service.web;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

public interface WebHost {

    void onStart(FragmentActivity context);

    void destroyView();

    void destroy();

    boolean loadUrl(FragmentActivity fragmentActivity, String url, FrameLayout blankLayout, FrameLayout loadingLayout);

    void onResume();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onSaveInstanceState(Bundle outState);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

}
