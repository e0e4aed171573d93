/*
 * Shows a bottom-sliding dialog of full screen width and two-thirds screen height that loads the
 * friend list page by page. initDialog asks the IM sys-msg manager for page 1. Replies reach
 * updateFriends through the presenter and accumulate in one list, which is always handed to the
 * same FriendListView. When the last row binds, ReachBottomHandler requests the page after the
 * last accepted one, unless an empty reply has marked the end.
 */
package com.telbenia.app.share;

import android.app.Activity;
import android.view.View;

import com.telbenia.telbenia.service.im.ImBasicManager;
import com.telbenia.telbenia.service.im.ImServiceAccessor;
import com.telbenia.telbenia.service.im.bean.FriendItem;
import com.telbenia.app.utils.ScreenUtil;
import com.telbenia.app.widgets.dialog.MvpDialog;
import com.telbenia.app.widgets.dialog.SimpleDialogHelper;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class FriendSharePanel extends MvpDialog implements FriendShareView {

    /**
     * Set once a page comes back null or empty; reset when page 1 is accepted.
     */
    private boolean reachedEnd;
    private FriendListView friendListView;
    /**
     * Number of the last page accepted by updateFriends; starts at 1 and is used as the base for
     * the next request.
     */
    private int page = 1;
    /**
     * Accumulates every accepted page; the same object goes to showFriends each time, which is
     * what lets the adapter built on the first call see later pages.
     */
    private final ArrayList<FriendItem> friends = new ArrayList<>();

    public FriendSharePanel(Activity act) {
        super(act);
        Intrinsics.checkParameterIsNotNull(act, "act");
    }

    @Override
    public BasePresenter getScope() {
        // Returns a newly created FriendSharePresenter on each call.
        return createPresenter();
    }

    public FriendSharePresenter createPresenter() {
        return new FriendSharePresenter();
    }

    @Override
    protected void initDialog() {
        super.initDialog();
        // Requests the first page; the result is not returned here but arrives later through
        // updateFriends.
        requestFriendList(page);
    }

    private void requestFriendList(int page) {
        Object imService = ServiceHelper.getService(ImServiceAccessor.class);
        Intrinsics.checkExpressionValueIsNotNull(imService, "SC.get(IImService::class.java)");
        ImBasicManager imBasicManager = ((ImServiceAccessor) imService).getIImBasicMgr();
        Intrinsics.checkExpressionValueIsNotNull(imBasicManager, "SC.get(IImService::class.java).iImBasicMgr");
        // The page number is the second argument; nothing is returned, and rows appear only when
        // updateFriends is called.
        imBasicManager.getSysMsgManager().querySocialList(2, page);
    }

    @Override
    public View createView() {
        Activity activity = getActivity();
        if (activity == null) {
            // Throws a NullPointerException when the dialog has no activity.
            Intrinsics.throwNpe();
        }
        friendListView = new FriendListView(activity);
        if (friendListView != null) {
            friendListView.setOnReachBottom(new ReachBottomHandler());
        }
        return friendListView;
    }

    @Override
    public SimpleDialogHelper.AnimationType getAnimType() {
        return SimpleDialogHelper.AnimationType.BOTTOM_SLID;
    }

    @Override
    public int getGravity() {
        return android.view.Gravity.BOTTOM;
    }

    @Override
    public int getWidth() {
        return ScreenUtil.getScreenWidth();
    }

    @Override
    public int getHeight() {
        // Integer arithmetic: a 1920-pixel screen gives 1920 * 2 / 3 = 1280.
        return ScreenUtil.getScreenHeight() * 2 / 3;
    }

    @Override
    public void updateFriends(int page, List<? extends FriendItem> l) {
        // The last row asks for the next page on every rebind, so a page can be answered twice.
        // A reply for a page already taken in is dropped.
        if (page > 1 && page <= this.page) {
            return;
        }
        // Page 1 is always accepted, even a repeat, and restarts the list; with this.page at 3, a
        // reply for page 3 is dropped and page 4 is taken.
        this.page = page;
        if (page == 1) {
            reachedEnd = false;
            friends.clear();
        }
        if (l != null && !l.isEmpty()) {
            friends.addAll(l);
        } else {
            // A null or empty reply ends paging, so further reach-bottom events send no requests.
            reachedEnd = true;
        }
        if (friendListView != null) {
            friendListView.showFriends(friends);
        }
    }

    private final class ReachBottomHandler implements Function0<Unit> {

        public final void onReachBottom() {
            if (!reachedEnd) {
                // page is only advanced when a reply is accepted, so repeated bottom hits before
                // the reply ask for the same page again.
                requestFriendList(page + 1);
            }
        }

        @Override
        public Unit invoke() {
            this.onReachBottom();
            return Unit.INSTANCE;
        }

        ReachBottomHandler() {
        }
    }
}
