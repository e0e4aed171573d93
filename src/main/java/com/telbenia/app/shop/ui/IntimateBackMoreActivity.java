/*
 * Hosts the full list of room backgrounds for one intimate relation. It sets up a plain title bar
 * whose back button finishes the activity. It then places a single IntimateMoreFragment, built
 * from intimateId, into the frame layout.
 */
package com.telbenia.app.shop.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telbenia.app.shop.R;
import com.lansabex.utils.ActivityStatusBar;
import com.dalvenix.core.ui.baseview.SupportActivity;

public class IntimateBackMoreActivity extends SupportActivity {

    /**
     * Package-private so that the same-package ARouter injector can assign it directly from the
     * "intimateId" extra. It is 0 if nothing is injected.
     */
    long intimateId;
    private TextView titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intimate_back_layout);

        ActivityStatusBar.setDefaultStatusBar(this);

        titleText = findViewById(R.id.txtTitle);
        // The divider line under the title is hidden, so the title bar runs straight into the
        // list.
        findViewById(R.id.title_line_view).setVisibility(View.GONE);
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleText.setText("全部房间背景");

        // Adds the fragment only when none is already attached, so a fragment restored with a
        // recreated activity is not joined by a second copy.
        if (findFragment(IntimateMoreFragment.class) == null) {
            loadRootFragment(R.id.frame_layout, IntimateMoreFragment.newInstance(intimateId));
        }
    }
}
