/*
 * Hosts a RoomUserView and asks it to load the first page of 50 users each time the fragment is
 * shown or becomes visible to the user. findView takes the view from the fragment's layout by id.
 * Both visibility callbacks then call loadUsers(1, 50), so every showing starts again from page
 * one. The fragment has no presenter of its own; data and paging belong to the view and its
 * presenter.
 */
package com.telbenia.app.room.user;

import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.common.RoomBaseFragment;
import com.dalvenix.core.ui.mvp.BasePresenter;

public class RoomUserFragment extends RoomBaseFragment {

    public RoomUserView mRoomUserView;

    @Override
    protected BasePresenter createPresenter() {
        // Null: the user view creates its own presenter.
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.room_user_fragment_view;
    }

    @Override
    public void initBefore() {

    }

    @Override
    public void findView() {
        // The only view this fragment keeps; every load goes through it.
        mRoomUserView = (RoomUserView) findViewById(R.id.ruv_room_user_view);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setView() {

    }

    @Override
    public boolean isCanBackDrawView() {
        return false;
    }

    @Override
    public boolean needCacheInMemory() {
        return false;
    }

    @Override
    public int getContainerViewId() {
        return 0;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming shown triggers a load; hiding does nothing. The null check covers a call
        // made before findView has run.
        if (!hidden) {
            if (mRoomUserView != null) {
                mRoomUserView.loadUsers(1, 50);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // This hint can arrive before findView has run, so the view is looked up here first.
            if (mRoomUserView == null) {
                findView();
            }
            // Wait a moment when the user view is not available yet.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRoomUserView.loadUsers(1, 50);
                }
            }, mRoomUserView == null ? 500 : 0);
        }
    }
}
