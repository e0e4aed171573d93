/*
 * Shows the charm ranking page. It inflates room_charm_fragment and looks up its
 * RoomCharmRankView. Each time the page is reported visible to the user, it asks that view to
 * request the day ranking. It creates no presenter and is not cached in memory.
 */
package com.telbenia.app.room.rank;

import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.common.RoomBaseFragment;
import com.dalvenix.core.ui.mvp.BasePresenter;

public class RoomCharmRankFragment extends RoomBaseFragment {

    private RoomCharmRankView charmRankView;

    @Override
    public boolean needCacheInMemory() {
        return false;
    }

    @Override
    public boolean isCanBackDrawView() {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public int getContainerViewId() {
        return 0;
    }

    @Override
    public int getContentViewId() {
        return R.layout.room_charm_fragment;
    }

    @Override
    public void findView() {
        charmRankView = (RoomCharmRankView) findViewById(R.id.roomCharmRankView);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initBefore() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
           // setUserVisibleHint can arrive before findView has run; the view is then still null
           // and nothing is requested.
           if (null != charmRankView){
               charmRankView.requestDayRank();
           }
        }
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
