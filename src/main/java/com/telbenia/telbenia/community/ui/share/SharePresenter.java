/*
 * Loads the user's friend list page by page and sends share or group-invite messages to chosen
 * friends, reporting back through ShareView2. onCreate queries page 1. Friend pages arrive as
 * FriendListResult events, and dispatchFriends either replaces or extends the view's list while
 * advancing the page counter. Invites of share type 7 go first to the group controller, and a
 * FriendEntry event with the enabled flag set then triggers the actual message; other types call
 * sendInvite directly. The message text is built from the current user's name and the share fields
 * fixed at construction.
 */
package com.telbenia.telbenia.community.ui.share;

import com.telbenia.telbenia.community.CommunityHost;
import com.telbenia.telbenia.community.R;
import com.telbenia.telbenia.community.ctrl.TrendController;
import com.telbenia.telbenia.community.b.CommunityDataModels;
import com.telbenia.telbenia.service.im.ImServiceAccessor;
import com.telbenia.telbenia.service.im.bean.FriendItem;
import com.telbenia.telbenia.service.im.callback.MessageCallback;
import com.telbenia.telbenia.service.im.c.MessageWrappers;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.util.BasicUtils;
import com.tencent.imsdk.TIMMessage;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class SharePresenter extends BasePresenter<ShareView2> {
    /**
     * Next page to request, starting at 1. It advances only when a non-empty reply for exactly
     * this page arrives.
     */
    private int page = 1;

    private final int shareType;
    private final long groupId;
    private final String groupName;
    private final long trendId;
    private final String shareImage;
    private final String shareContent;

    public SharePresenter(int shareType, long groupId, String groupName, long trendId, String shareImg, String shareContent) {
        this.shareType = shareType;
        this.groupId = groupId;
        this.groupName = groupName;
        this.trendId = trendId;
        this.shareImage = shareImg;
        this.shareContent = shareContent;
    }

    /**
     * Static accessors used by the anonymous callback in sendInvite.
     */
    public static final int getShareType(SharePresenter presenter) {
        return presenter.shareType;
    }

    public static final long getTrendId(SharePresenter presenter) {
        return presenter.trendId;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadFirstPage();

    }

    /**
     * The row position travels with the request to the group controller, and the groupId parameter
     * is used rather than the field.
     */
    public final void sendGroupInvite(FriendItem friend, int position, long groupId) {
        SC.get(CommunityHost.class).getGroupCtrl().inviteJoinGroup(friend, position, friend.getId(), groupId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void inviteJoinGroupCallback(CommunityDataModels.FriendEntry event) {
        // Events that arrive after the view has gone are dropped. getCount fills the row-position
        // slot of sendInvite, and when the event is disabled its getName text becomes the toast.
        if (getView() == null) return;
        if (event.getEnabled()) {
            sendInvite(event.getFriend(), event.getCount());
        } else {
            ToastUtil.showToast(event.getName());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(MessageWrappers.FriendListResult event) {
        int level = event.getLevel();
        List<FriendItem> friendList = event.getFriends();
        dispatchFriends(level, friendList);
    }


    /**
     * Trace: with page 1, a level-1 reply with 20 friends replaces the list and page becomes 2.
     * Load-more then asks for page 2, and a level-2 reply with 15 friends appends them and page
     * becomes 3. An empty level-3 reply still reaches appendFriends, but page stays 3. A level
     * above 1 that differs from page is dropped.
     */
    private void dispatchFriends(int level, List<? extends FriendItem> friendList) {
        // A level-1 reply always replaces the list, even after page has moved on, but it advances
        // page only while page is still 1.
        if (level == 1) {
            ShareView2 view = getView();
            if (view != null) {
                view.showFriends(friendList);
            }
        } else if (level > 1 && page == level) {
            ShareView2 view = getView();
            if (view != null) {
                view.appendFriends(friendList);
            }
        }
        if (page == level && !BasicUtils.isEmptyCollection(friendList)) {
            ++page;
        }
    }

    private void loadFirstPage() {
        page = 1;
        // The reply comes back asynchronously as a FriendListResult event, not as a return value.
        SC.get(ImServiceAccessor.class).getIImBasicMgr().getSysMsgManager().querySocialList(2, page);
    }

    public final void refreshFriends() {
        // Requests the current page without changing it, so repeated load-more calls made before a
        // reply arrives ask for the same page again.
        SC.get(ImServiceAccessor.class).getIImBasicMgr().getSysMsgManager().querySocialList(2, page);
    }

    public final void sendInvite(FriendItem friend, int position) {
        SC.get(ImServiceAccessor.class).getIImBasicMgr().getFriendManager().sendShareMessage(shareType, friend.getId(), buildShareContent(), groupId, trendId,
                shareImage, new MessageCallback() {
            @Override
            public void onError(int i, String s) {
                ToastUtil.showShort(BaseApp.getContext().getString(R.string.im_send_fail));
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                ToastUtil.showShort(BaseApp.getContext().getString(R.string.im_send_success));

                // On success the row is flagged invited. For type 8 the trend controller is also
                // called with operation 6 and this trend id.
                ShareView2 view = SharePresenter.this.getView();
                if (view != null) {
                    view.markInvited(position);
                }
                if (8 == getShareType(SharePresenter.this)) {
                    TrendController.DefaultImpls.doTrendsOperation$default(SC.get(CommunityHost.class).getTrendCtrl(),
                            6, getTrendId(SharePresenter.this), 0, null, 12, null);
                }
            }
        });
    }


    /**
     * Types 8, 10 and 7 each format a different string with the user's name: 8 adds the share
     * content, while 10 and 7 add the group name and id. Any other type sends an empty text.
     */
    private String buildShareContent() {
        String userName = SC.get(UserServiceApi.class).getUserSession().getProfile().getName();
        String content = "";
        switch (shareType) {
            case 8:
                content = BaseApp.getContext().getString(R.string.community_trend_share_content, userName, shareContent);
                break;
            case 10:
                content = BaseApp.getContext().getString(R.string.community_group_share_content, userName, groupName, groupId);
                break;
            case 7:
                content = BaseApp.getContext().getString(R.string.community_group_invite_content, userName, groupName, groupId);
                break;
        }
        return content;
    }
}
