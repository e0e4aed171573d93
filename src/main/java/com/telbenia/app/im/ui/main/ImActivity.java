package com.telbenia.app.im.ui.main;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.telbenia.app.im.R;
import com.telbenia.app.im.ui.main.fragment.ImFragment;
import com.dalvenix.core.ui.baseview.SupportActivity;

public class ImActivity extends SupportActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_activity);
        ButterKnife.bind(this);


        // Reuse an ImFragment this activity already holds, such as one restored after recreation,
        // and build and add a new one only when none is found.
        ImFragment fragment = findFragment(ImFragment.class);
        if (fragment == null) {
            fragment = new ImFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_layout,fragment).commitAllowingStateLoss();
        }
    }
}
