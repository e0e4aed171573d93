/*
 * Hosts a BestFriendFragment built for playerId under a fixed title, with a back button that
 * finishes the activity.
 */
package com.telbenia.app.user.ui.mewo.bestFriendHistory;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telbenia.app.modules.user.R;
import com.telbenia.app.user.ui.mewo.friend.BestFriendFragment;
import com.lansabex.utils.ActivityStatusBar;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;

public class BestFriendDetailActivity extends MVPBaseActivity {
    private View backButton;
    private TextView titleView;
    /**
     * playerId and playerName are filled from the intent by
     * BestFriendDetailActivity$$ARouter$$Autowired; setView reads playerId, so injection must
     * happen before it runs or the fragment gets 0.
     */
    public long playerId = 0;
    public String playerName = "";

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * createPresenter delegates here, so a subclass can return its own BestFriendPresenter
     * subtype.
     */
    protected BestFriendPresenter newPresenter() {
        return new BestFriendPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.content_best_friend_detail;
    }

    @Override
    public void findView() {
        titleView = findViewById(R.id.txtTitle);
        backButton = findViewById(R.id.btnBack);
    }

    @Override
    public void setView() {
        titleView.setText("我的羁绊");
        // The fragment receives the playerId value current at this moment; replace puts it into
        // the container in place of whatever was there before.
        BestFriendFragment fragment = BestFriendFragment.newInstance(playerId);
        getSupportFragmentManager().beginTransaction().replace(R.id.best_friend_fragment_fl, fragment).commit();
    }

    @Override
    public void setListener() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar colour is applied after super.onCreate, so it comes after the base
        // class's own setup.
        ActivityStatusBar.setStatusBarColor(this, R.color.COLOR_NB2);
    }
}
