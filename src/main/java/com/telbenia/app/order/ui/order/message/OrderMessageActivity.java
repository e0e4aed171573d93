/*
 * Shows the order-message list as a full screen: the activity sets its layout and default status
 * bar, then places an OrderMessageFragment into the fragment_layout container.
 */
package com.telbenia.app.order.ui.order.message;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.telbenia.app.order.R;
import com.lansabex.utils.ActivityStatusBar;
import com.dalvenix.core.ui.baseview.SupportActivity;

/**
 * Standalone screen hosting {@link OrderMessageFragment}.
 */
public class OrderMessageActivity extends SupportActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_activity_message);
        ButterKnife.bind(this);
        ActivityStatusBar.setDefaultStatusBar(OrderMessageActivity.this);

        // Reuses a fragment that findFragment returns; only a fragment not yet added is committed
        // with add, so the container never receives the same fragment twice.
        OrderMessageFragment fragment = findFragment(OrderMessageFragment.class);
        if (fragment == null) {
            fragment = new OrderMessageFragment();
        }
        if (fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().show(fragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_layout, fragment).commit();
        }
    }

}
