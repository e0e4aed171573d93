/*
 * Hosts the prestige rank layout and has no presenter of its own (createPresenter returns null).
 * Its only behaviour is to call onRoomRefresh on the embedded RoomRankView each time the fragment
 * is reported visible to the user.
 */
package com.telbenia.app.room.rank;

import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.common.RoomBaseFragment;
import com.dalvenix.core.ui.mvp.BasePresenter;

public class PrestigeRankFragment extends RoomBaseFragment {

	/**
	 * Assigned in findView and null before it runs, which is why setUserVisibleHint checks it
	 * before use.
	 */
	private RoomRankView prestigeRankView;

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public int getContainerViewId() {
		return 0;
	}

	@Override
	public int getContentViewId() {
		return R.layout.room_prestige_fragment;
	}

	@Override
	protected BasePresenter createPresenter() {
		return null;
	}



	@Override
	public void findView() {
		prestigeRankView = (RoomRankView) findViewById(R.id.roomPrestigeRankView);
	}

	@Override
	public void setListener() {

	}

	@Override
	public void initBefore() {
	}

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
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			// Visibility hints can arrive before findView has run, so a refresh at that point is
			// skipped rather than failing on a null view.
			if (prestigeRankView != null) {
				prestigeRankView.onRoomRefresh();
			}
		}
	}
}
