/*
 * Shows one group's details and lets the user apply to join it or invite friends to it. The group
 * id arrives as an intent extra and is handed to a GroupJoinPresenter. The GroupJoinView callbacks
 * showGroupInfo, onJoinSuccess, onJoinFailed and finishJoin then update the page. showGroupInfo
 * fills the background image, name, description, id and owner, and picks the join button's state
 * from the group's status. Views are looked up through a per-activity id cache. The entry
 * animation set in onCreate pairs with the exit animation set in finish.
 */
package com.telbenia.telbenia.community.ui.group.info;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.telbenia.telbenia.community.R;
import com.telbenia.telbenia.community.view.dialog.GroupApplyJoinDialog;
import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.app.widgets.button.GradientButton;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lansabex.utils.StatusBarUtil;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;

import app.trends.FeedMessages.GroupDetail;
import app.trends.FeedMessages.GroupInfo3;
import app.trends.FeedMessages.GroupOwnerInfo;

import java.util.HashMap;

public final class GroupInfoActivity extends MVPBaseActivity implements GroupJoinView {
    /**
     * Group to show and join. It is set from the "group_id" intent extra and read when the
     * presenter is created, when applying and when sharing.
     */
    public long groupId;
    /**
     * Maps view ids to views already found, so repeated lookups skip findViewById. It is created
     * on first use.
     */
    private HashMap _$_findViewCache;
    /**
     * Stays empty until showGroupInfo sees a group detail and stores the built image URL. The
     * invite action passes it on as it stands.
     */
    private String groupImageUrl = "";

    /**
     * A null result from findViewById is stored too, but get then returns null again, so the
     * lookup is simply repeated on the next call.
     */
    @Override
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap<>();
        }
        View view = (View) this._$_findViewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }
        return view;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.group_info_activity;
    }

    @Override
    public void findView() {
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The presenter receives groupId by value and keeps whatever the field held at creation, so
     * the id must already be injected by then.
     */
    protected GroupJoinPresenter newPresenter() {
        return new GroupJoinPresenter(this.groupId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the entry animation, which finish later pairs with the matching exit animation.
        overridePendingTransition(R.anim.up_in, R.anim.no_anim);
    }

    @Override
    public void setListener() {
        ((ImageView) _$_findCachedViewById(R.id.iv_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GroupInfoActivity.this.finish();
            }
        });
    }

    @Override
    public void setView() {
        StatusBarUtil.setTransparentForImageView((Activity) this, (LinearLayout) _$_findCachedViewById(R.id.ll_content));
        StatusBarUtil.setLightMode((Activity) this);
        TextView tv_group_id = (TextView) _$_findCachedViewById(R.id.tv_group_id);
        // The font is loaded from the app's assets on every setView call, and createFromAsset
        // throws if the asset is missing.
        tv_group_id.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/din-bold.otf"));
    }

    @Override
    public void showGroupInfo(GroupInfo3 data) {
        // Both halves of the data are optional. A null baseDetail leaves the name, description, id
        // and buttons untouched, and a null ownerInfo leaves the creator row untouched.
        GroupDetail baseDetail = data.baseDetail;
        if (baseDetail != null) {
            String imageUrl = ImageUrls.buildImageUrl(baseDetail.groupImg);
            this.groupImageUrl = imageUrl;
            ImageLoaderHolder.getInstance().loadUrlWithPlaceholder((View) (ImageView) _$_findCachedViewById(R.id.iv_bg), this.groupImageUrl, (int) R.drawable.skin_ic_default_rectangle_dark_placeholder);
            TextView tv_group_name = (TextView) _$_findCachedViewById(R.id.tv_group_name);
            tv_group_name.setText(baseDetail.groupName);
            TextView tv_group_info_content = (TextView) _$_findCachedViewById(R.id.tv_group_info_content);
            tv_group_info_content.setText(baseDetail.groupDescribe);
            TextView tv_group_id = (TextView) _$_findCachedViewById(R.id.tv_group_id);
            tv_group_id.setText(String.valueOf(baseDetail.groupId));
            // A group with a positive clanId never offers joining or inviting: the button is
            // hidden and status is not checked.
            if (baseDetail.clanId > 0) {
                GradientButton gb_group_join = (GradientButton) _$_findCachedViewById(R.id.gb_group_join);
                gb_group_join.setVisibility(View.GONE);
            } else {
                // Status picks the button state: 1 shows the apply button, 2 shows the applying
                // button and 4 shows the invite button. Any other value leaves both buttons as the
                // layout or an earlier call left them.
                int i = baseDetail.status;
                if (i == 1) {
                    showJoinState();
                } else if (i == 2) {
                    onJoinSuccess();
                } else if (i == 4) {
                    showInviteState();
                }
            }
        }
        GroupOwnerInfo ownerInfo = data.ownerInfo;
        if (ownerInfo != null) {
            // The owner's icon becomes a thumbnail URL, with 0 as the second argument, and the
            // round default head is the placeholder drawable.
            ImageLoaderHolder.getInstance().loadImageUrl((ImageView) _$_findCachedViewById(R.id.iv_creator_head), ImageUrls.buildThumbnailUrl(ownerInfo.icon, 0), (int) R.drawable.skin_ic_default_round_head);
            TextView tv_creator_name = (TextView) _$_findCachedViewById(R.id.tv_creator_name);
            tv_creator_name.setText(ownerInfo.name);
        }
    }

    /**
     * This runs both after a successful application and for status 2, so both paths end with the
     * join button hidden and the applying button shown.
     */
    @Override
    public void onJoinSuccess() {
        GradientButton gb_group_join = (GradientButton) _$_findCachedViewById(R.id.gb_group_join);
        gb_group_join.setVisibility(View.GONE);
        GradientButton gb_group_applying = (GradientButton) _$_findCachedViewById(R.id.gb_group_applying);
        gb_group_applying.setVisibility(View.VISIBLE);
    }

    @Override
    public void finishJoin() {
        // Only sets result code 4096 for the caller; the activity stays open until finish is
        // called.
        setResult(4096);
    }

    /** A failed application enables the join button again, so the user can retry. */
    @Override
    public void onJoinFailed() {
        ((GradientButton) _$_findCachedViewById(R.id.gb_group_join)).setEnabled(true);
    }

    /**
     * setOnClickListener replaces any earlier listener, so repeated calls leave a single apply
     * handler. showInviteState reuses the same button with a different label and handler.
     */
    private final void showJoinState() {
        GradientButton gb_group_join = (GradientButton) _$_findCachedViewById(R.id.gb_group_join);
        gb_group_join.setVisibility(View.VISIBLE);
        GradientButton gb_group_applying = (GradientButton) _$_findCachedViewById(R.id.gb_group_applying);
        gb_group_applying.setVisibility(View.GONE);
        GradientButton gb_group_join2 = (GradientButton) _$_findCachedViewById(R.id.gb_group_join);
        gb_group_join2.setText(getString(R.string.group_apply_join));
        ((GradientButton) _$_findCachedViewById(R.id.gb_group_join)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // A new dialog is built on each click. Sending hands the typed message and groupId
                // to the presenter's joinGroup, and cancelling does nothing.
                GroupApplyJoinDialog dialog = new GroupApplyJoinDialog();
                dialog.setClickListener(new GroupApplyJoinDialog.JoinMessageListener() {
                    @Override
                    public void onSend(String joinMsg) {
                        GradientButton joinButton = (GradientButton) GroupInfoActivity.this._$_findCachedViewById(R.id.gb_group_join);
                        // The button is disabled before the request so that a second confirm
                        // cannot send a duplicate application; a failure enables it again.
                        joinButton.setEnabled(false);
                        ((GroupJoinPresenter) GroupInfoActivity.this.getPresenter()).joinGroup(GroupInfoActivity.this.groupId, joinMsg);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                FragmentManager supportFragmentManager = GroupInfoActivity.this.getSupportFragmentManager();
                dialog.show(supportFragmentManager, "ApplyJoinGroupDialog");
            }
        });
    }

    /**
     * Shows the same join button as an invite action instead of an apply action, and hides the
     * applying button.
     */
    private final void showInviteState() {
        GradientButton gb_group_join = (GradientButton) _$_findCachedViewById(R.id.gb_group_join);
        gb_group_join.setVisibility(View.VISIBLE);
        GradientButton gb_group_applying = (GradientButton) _$_findCachedViewById(R.id.gb_group_applying);
        gb_group_applying.setVisibility(View.GONE);
        GradientButton gb_group_join2 = (GradientButton) _$_findCachedViewById(R.id.gb_group_join);
        gb_group_join2.setText(getString(R.string.group_invite_friends));
        ((GradientButton) _$_findCachedViewById(R.id.gb_group_join)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The group name is read from the displayed text view and the image URL from
                // groupImageUrl. Both are empty strings if no group detail has been shown yet.
                // share_type is passed as 7.
                Postcard postcard = ARouter.getInstance().build("/community/CommubityShareFriendActivity").withInt("share_type", 7);
                TextView tv_group_name = (TextView) GroupInfoActivity.this._$_findCachedViewById(R.id.tv_group_name);
                postcard.withString("group_name", tv_group_name.getText().toString()).withLong("group_id", GroupInfoActivity.this.groupId)
                        .withString("community_photo_url", GroupInfoActivity.this.groupImageUrl).navigation();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // This is set after super.finish, so the closing transition uses the exit animation paired
        // with onCreate's entry animation.
        overridePendingTransition(R.anim.no_anim, R.anim.down_out);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // Clearing keeps the map itself; the next lookup for each id calls findViewById again.
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
