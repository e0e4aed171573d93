/*
 * Shows a player's intimate friend list and lets the user change a friend's title or end the
 * relationship. The player id travels from newInstance through the arguments to onAttach. setView
 * then asks IntimateFriendsPresenter to load the list and the config, and the presenter later
 * calls back through IntimateFriendsView with the results. The title popup, the delete dialog and
 * the delete popup are created on demand and kept in fields. friendId and friendName hold the
 * target of the current delete, so the dialog's listener, built only once, acts on it.
 */
package com.telbenia.app.user.ui.mewo.friend;

import android.view.View;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.intimate.IntimateBase;
import com.telbenia.telbenia.service.intimate.IntimateService2;
import com.telbenia.telbenia.service.pay.PayProvider;
import com.telbenia.telbenia.service.report.ReportTracker;
import com.telbenia.telbenia.service.user.model.TextDefaults;
import com.telbenia.app.common.FriendDeleteDialog;
import com.telbenia.app.modules.user.R;
import com.telbenia.app.user.ui.mewo.adapter.BestFriendAdapter;
import com.telbenia.app.user.ui.mewo.view.intimate.IntimateDeletePopup;
import com.telbenia.app.user.ui.mewo.view.intimate.IntimateTitlePopup;
import com.telbenia.app.widgets.WrapContentLinearLayoutManager;
import com.dalsarel.KerryEnvironment;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPCacheFragment;
import com.dalvenix.core.util.StringUtils;

import app.room.RoomMessages2;

import java.util.List;

public class BestFriendFragment extends MVPCacheFragment implements IntimateFriendsView {
    private FriendDeleteDialog deleteDialog;
    private IntimateTitlePopup titlePopup;
    private IntimateDeletePopup deletePopup;
    private BestFriendAdapter adapter;
    private RecyclerView friendList;
    private LinearLayout tipLayout;
    /**
     * Set by showDeleteDialog and showDeletePopup; read when the delete is confirmed and in the
     * deletion toast.
     */
    private String friendName;
    private long friendId;
    private long playerId;

    /**
     * getPresenter is cast to IntimateFriendsPresenter throughout, so newPresenter must return
     * that type or a subclass.
     */
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    public static BestFriendFragment newInstance(long playerId) {
        Bundle bundle = new Bundle();
        BestFriendFragment fragment = new BestFriendFragment();
        // The key must match the one read in onAttach.
        bundle.putLong("playerid", playerId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read here, during attach, so that playerId is set before setView starts the load.
        playerId = getArguments().getLong("playerid");
    }

    public int getContainerViewId() {
        return 0;
    }

    public int getContentViewId() {
        return R.layout.user_best_friend_layout;
    }

    public void initBefore() {
    }

    public boolean needCacheInMemory() {
        return false;
    }

    public boolean onBackPressed() {
        return false;
    }

    public void findView() {
        tipLayout = (LinearLayout) findViewById(R.id.ll_his_tip_layout);
        friendList = (RecyclerView) findViewById(R.id.rv_user_friend);
    }

    public void setView() {
        // Creates the adapter that setListener and the view callbacks below need, then starts the
        // friend list and config requests; their answers come back through presenter events. The
        // adapter's first enabled state comes from session flag 100.
        WrapContentLinearLayoutManager layout = new WrapContentLinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        adapter = new BestFriendAdapter(getActivity(), ((IntimateFriendsPresenter) getPresenter()).isAvailable());
        friendList.setAdapter(adapter);
        friendList.setLayoutManager(layout);
        ((IntimateFriendsPresenter) getPresenter()).loadIntimates(playerId);
        ((IntimateFriendsPresenter) getPresenter()).fetchConfig();
    }

    public void setListener() {
        // Needs the adapter created in setView, so it must run after setView.
        adapter.setEditListener(new BestFriendAdapter.OnEditClickListener() {
            public void onEditClick(final RoomMessages2.FriendIntimacyInfo info) {
                ReportTracker.INSTANCE.reportAlterTitleClick();
                ((IntimateFriendsPresenter) getPresenter()).requestTitleChange();
                // The checks run in order: a room style that forbids changing titles comes first,
                // then the minimum level, and only after both does the popup open.
                RoomMessages2.RoomStyle room = ServiceHelper.getService(IntimateService2.class).getIntimateByType(info.type2);
                if (room != null && !room.titleCanChange) {
                    com.dalvenix.core.CoreEvents.post(new TextDefaults.DefaultedText(BestFriendFragment.this.mActivity.getString(R.string.user_intimate_title_change_tips)));
                } else if (info.expLevel < ((IntimateFriendsPresenter) getPresenter()).getIntimacyRank()) {
                    com.dalvenix.core.CoreEvents.post(new TextDefaults.DefaultedText(BestFriendFragment.this.mActivity.getString(R.string.user_intimate_min_level_tip, new Object[]{Integer.valueOf(((IntimateFriendsPresenter) getPresenter()).getIntimacyRank())})));
                } else {
                    BestFriendFragment.this.titlePopup = new IntimateTitlePopup(BestFriendFragment.this.mActivity, info, ((IntimateFriendsPresenter) getPresenter()).getIntimacyScore(), ((IntimateFriendsPresenter) getPresenter()).getIntimacyLevel());
                    if (BestFriendFragment.this.titlePopup.getDecoratedWindowView() != null) {
                        // 17 is Gravity.CENTER, so the popup is centred on the decorated window
                        // view; it is not shown at all when that view is null.
                        BestFriendFragment.this.titlePopup.showAtLocation(BestFriendFragment.this.titlePopup.getDecoratedWindowView(), 17, 0, 0);
                    }
                    // Dims the whole activity window while the popup is up; the dismiss listener
                    // below restores full opacity.
                    BestFriendFragment.this.setWindowAlpha(0.5f);
                    BestFriendFragment.this.titlePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        public void onDismiss() {
                            BestFriendFragment.this.setWindowAlpha(1.0f);
                        }
                    });
                    BestFriendFragment.this.titlePopup.setListener(new IntimateTitlePopup.OnConfirmListener() {
                        public void onConfirm(String title) {
                            // An empty title only posts a tip. A non-empty one is sent for the
                            // current user and this friend, and on success onTitleChanged closes
                            // the popup.
                            if (StringUtils.isEmpty(title)) {
                                com.dalvenix.core.CoreEvents.post(new TextDefaults.DefaultedText(BestFriendFragment.this.mActivity.getString(R.string.user_intimate_title_change_empty)));
                            } else {
                                ((IntimateFriendsPresenter) BestFriendFragment.this.getPresenter()).changeTitle(((IntimateFriendsPresenter) BestFriendFragment.this.getPresenter()).getUserId(), info.friendId, title);
                            }
                        }
                    });
                }
            }
        });
    }

    private void setWindowAlpha(float alpha) {
        // Changing the attributes object has no effect until it is set back on the window.
        WindowManager.LayoutParams lp = this.mActivity.getWindow().getAttributes();
        lp.alpha = alpha;
        this.mActivity.getWindow().setAttributes(lp);
    }

    public void initDeleteDialog() {
        // The positive button only closes the dialog; the negative button is the one that ends the
        // relationship.
        this.deleteDialog = new FriendDeleteDialog(getContext(), new FriendDeleteDialog.Listener() {
            public void onPositiveClick() {
                if (BestFriendFragment.this.deleteDialog != null && BestFriendFragment.this.deleteDialog.isShowing()) {
                    BestFriendFragment.this.deleteDialog.dismiss();
                }
            }

            public void onNegativeClick() {
                // Reads the friendId field, so showDeleteDialog must have set it before the dialog
                // was shown.
                BestFriendFragment.this.deleteIntimate();
                ReportTracker.INSTANCE.reportStopRelationshipClick();
                if (BestFriendFragment.this.deleteDialog != null && BestFriendFragment.this.deleteDialog.isShowing()) {
                    BestFriendFragment.this.deleteDialog.dismiss();
                }
            }
        });
        String dialogContent = KerryEnvironment.getString(R.string.delete_friend_text);
        SpannableStringBuilder textSpan = new SpannableStringBuilder(dialogContent);
        // Colours characters 4 to 7 of the text; flag 33 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE. The
        // string resource must be at least 8 characters long, or setSpan throws.
        textSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2C7E")), 4, 8, 33);
        // Text after the first line break is shown smaller and grey
        textSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#A4A6A9")), dialogContent.indexOf("\n") + 1, dialogContent.length(), 33);
        // With no line break, indexOf gives -1, so the grey colour and the 14dp size cover the
        // whole text from index 0. Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE, and true makes 14
        // a dip value.
        textSpan.setSpan(new AbsoluteSizeSpan(14, true), dialogContent.indexOf("\n") + 1, dialogContent.length(), 17);
        this.deleteDialog.setPositiveText("考虑一下");
        this.deleteDialog.setNegativeText("坚持解除");
        this.deleteDialog.setContent(textSpan);
        this.deleteDialog.setCanceledOnTouchOutside(false);
    }

    public void showFriends(List<RoomMessages2.FriendIntimacyInfo> items) {
        this.adapter.setItems(items);
        this.adapter.notifyDataSetChanged();
        // An empty list shows the tip layout; a non-empty one hides the tip again if it was
        // showing.
        if (this.adapter.getItemCount() == 0) {
            this.tipLayout.setVisibility(View.VISIBLE);
        } else if (this.tipLayout.getVisibility() == View.VISIBLE) {
            this.tipLayout.setVisibility(View.GONE);
        }
    }

    public void showDeleteDialog(long friendId, String friendName) {
        this.friendId = friendId;
        this.friendName = friendName;
        // The dialog is built once and reused; only the target fields change between shows.
        if (this.deleteDialog == null) {
            initDeleteDialog();
        }
        this.deleteDialog.show();
    }

    private void deleteIntimate() {
        // The presenter calls onIntimateDeleted when an active IntimateFlag event with priority 1
        // arrives.
        ServiceHelper.getService(IntimateService2.class).dismissIntimate(this.friendId, 1);
    }

    public void onIntimateDeleted() {
        ToastUtil.showToast("已与" + this.friendName + "(" + this.friendId + ")解除挚友关系");
        // Refreshes from the service's list instead of removing one row locally, then posts an
        // event for other listeners.
        showFriends(ServiceHelper.getService(IntimateService2.class).getIntiFriendList());
        com.dalvenix.core.CoreEvents.post(new IntimateBase.IntimateEmptyHolder());
    }

    public void setAdapterEnabled(boolean enable) {
        this.adapter.setEditable(enable);
    }

    public void refreshIntimate() {
        // Only an open popup is refreshed: the score is passed as the maximum title length and the
        // level as the money value.
        if (this.titlePopup != null && this.titlePopup.isShowing()) {
            this.titlePopup.setMaxTitleLength(((IntimateFriendsPresenter) getPresenter()).getIntimacyScore());
            this.titlePopup.setMoney(((IntimateFriendsPresenter) getPresenter()).getIntimacyLevel());
        }
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    public void onTitleChanged(long friendId, String intimateTitle) {
        // Scans every row and updates each one that has this friend id, redrawing only those rows.
        for (int index = 0; index < this.adapter.getItems().size(); index++) {
            RoomMessages2.FriendIntimacyInfo info = this.adapter.getItem(index);
            if (info != null && friendId == info.friendId) {
                info.intimateTitle = intimateTitle;
                this.adapter.notifyItemChanged(index);
            }
        }
        if (this.titlePopup != null) {
            this.titlePopup.dismiss();
        }
        com.dalvenix.core.CoreEvents.post(new TextDefaults.DefaultedText(this.mActivity.getString(R.string.personal_modify_success)));
    }

    public void showChargeDialog() {
        // Closes the title popup and its keyboard before the recharge prompt appears.
        if (this.titlePopup != null) {
            this.titlePopup.hideKeyboard();
            this.titlePopup.dismiss();
        }
        AlertDialog.Builder confirm = new AlertDialog.Builder(getContext());
        confirm.setTitle(this.mActivity.getString(R.string.certification_dialog_title)).setMessage(getResources().getString(R.string.room_gift_send_recharge)).setPositiveButton(this.mActivity.getString(R.string.go_charge), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                // Cancel has an empty listener; the button still closes the dialog.
                ServiceHelper.getService(PayProvider.class).getPayManager().goCharge(BestFriendFragment.this.getActivity());
            }
        }).setNegativeButton(KerryEnvironment.getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        confirm.show();
    }

    public void showDeletePopup(long friendId, String friendName, int score, int level) {
        this.friendId = friendId;
        this.friendName = friendName;
        // Created once, with 1, and then reused. The target fields are updated even when there is
        // no view and nothing is shown.
        if (this.deletePopup == null) {
            this.deletePopup = new IntimateDeletePopup(getContext(), 1);
        }
        if (getView() != null) {
            this.deletePopup.setMember(friendId, friendName);
            this.deletePopup.showAtLocation(getView(), 0, score, level);
        }
    }

    protected IntimateFriendsPresenter newPresenter() {
        return new IntimateFriendsPresenter();
    }
}
