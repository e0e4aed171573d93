/*
 * Presents the mic queue as a bottom sheet: a list of queued players, a count, clear and remove
 * controls for owners and admins, and one main button whose label and action depend on role and
 * queue state. The presenter owns the queue list and the role checks. The adapter is built over
 * that same list, so refreshList only notifies it, while showRankMicList replaces its items. With
 * chairIndex set, picking a player seats them on that chair; at -1 a seat picker opens instead.
 * The button label is both displayed and read back as state.
 */
package com.telbenia.app.room.home.operation.rankmic;

import android.view.WindowManager;
import android.view.Gravity;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.app.image.IconLoader;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.widgets.base.BindingAdapter;
import com.telbenia.app.widgets.base.ViewHolder;
import com.telbenia.app.widgets.button.GradientButton;
import com.telbenia.app.widgets.dialog.ActionCallback;
import com.telbenia.app.widgets.dialog.CertificationDialog;
import com.telbenia.app.widgets.dialog.SecondaryActionCallback;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.ui.baseview.SupportActivity;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseFragment;
import com.dalvenix.core.util.ThrottleHelper;

import app.room.RoomMessages3.PlayerInfo3;

import java.util.List;

public class RankMicDialogFragment extends MVPBaseFragment implements RankMicView {
    /**
     * Created on the first setView call and reused afterwards, so rebuilding the view does not
     * rebuild the adapter.
     */
    BindingAdapter<PlayerInfo3> adapter;
    /**
     * Seat picker created on first use and reused for later picks.
     */
    MicSeatSelectionDialog actionDialog;
    /**
     * -1 means no target chair. In that case the row pick opens the seat picker, and hideLoading
     * never switches to the chair-holding label.
     */
    private int chairIndex = -1;
    /**
     * Throttles main-button clicks, keyed by the button's view id.
     */
    private ThrottleHelper clickGuard = new ThrottleHelper();
    /**
     * Shown in place of the list when the queue is empty; looked up in findView.
     */
    private View emptyView;
    @BindView(R.id.btn_start_rank_mic)
    public GradientButton mBtnRank;
    @BindView(R.id.room_tv_clear_rank)
    public TextView mClearRankList;
    @BindView(R.id.room_llt_rank_admin_permission)
    public LinearLayout mRankAdminPerssions;
    @BindView(R.id.lv_rank_mike)
    public ListView mRankList;
    @BindView(R.id.room_tv_rank_num)
    public TextView mTvRankNum;
    /**
     * Holds the ButterKnife bindings so dismissView can release them.
     */
    private Unbinder unbinder;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    public void setChairIndex(int chairIndex) {
        this.chairIndex = chairIndex;
    }

    /**
     * The count shown afterwards comes from the presenter's list size, not from the list passed
     * in.
     */
    @Override
    public void showRankMicList(List<PlayerInfo3> list) {
        BindingAdapter<PlayerInfo3> bindingAdapter = this.adapter;
        if (bindingAdapter != null) {
            bindingAdapter.setItems(list);
        }
        refreshEmptyState();
        refreshRankCount();
    }

    /**
     * Switches between the list and the empty view based on the adapter's item count. It reads
     * adapter and emptyView directly, so it has to run after findView and setView have assigned
     * them.
     */
    private void refreshEmptyState() {
        if (this.adapter.getItems().size() == 0) {
            this.mRankList.setVisibility(View.GONE);
            this.emptyView.setVisibility(View.VISIBLE);
            refreshEmptyText();
            return;
        }
        this.mRankList.setVisibility(View.VISIBLE);
        this.emptyView.setVisibility(View.GONE);
    }

    /**
     * Viewers already on a chair get a different empty-queue text.
     */
    private void refreshEmptyText() {
        if (((RankMicPresenter) getPresenter()).isOnChair()) {
            ((TextView) this.emptyView.findViewById(R.id.tv_empty)).setText(getContext().getResources().getString(R.string.room_rank_empty_opt));
        } else {
            ((TextView) this.emptyView.findViewById(R.id.tv_empty)).setText(getContext().getResources().getString(R.string.room_rank_empty));
        }
    }

    /**
     * Queue membership is checked first, so a player who is both queued and seated gets the first
     * label. Anyone who is neither queued nor seated gets the last label.
     */
    private void refreshRankButtonText() {
        if (((RankMicPresenter) getPresenter()).isInRankList()) {
            this.mBtnRank.setText("取消排麦");
        } else if (((RankMicPresenter) getPresenter()).isOnChair()) {
            this.mBtnRank.setText("已在麦上");
        } else {
            this.mBtnRank.setText("马上排麦");
        }
    }

    @Override
    public void hideLoading() {
        // mBtnRank is null after dismissView unbinds the views, so a late call changes nothing.
        if (this.mBtnRank != null) {
            // With no target chair, the label always follows queue and seat state.
            if (this.chairIndex == -1) {
                refreshRankButtonText();
            } else if (((RankMicPresenter) getPresenter()).getRankList().size() == 0 && (((RankMicPresenter) getPresenter()).isMeAdmin() || ((RankMicPresenter) getPresenter()).isMeRoomOwner() || ((RankMicPresenter) getPresenter()).isRoomAdmin())) {
                this.mBtnRank.setText("抱在线用户");
            } else {
                refreshRankButtonText();
            }
        }
    }

    @Override
    public void showEmpty() {
        refreshRankButtonText();
    }

    /**
     * Skips a finishing or destroyed activity and reloads items from the presenter. It adds the
     * fragment only if it is not already added, and any exception thrown by show is swallowed.
     */
    public void showRankDialog(SupportActivity supportActivity) {
        if (!supportActivity.isFinishing() && !supportActivity.isActivityDestroyed()) {
            BindingAdapter<PlayerInfo3> bindingAdapter = this.adapter;
            if (bindingAdapter != null) {
                bindingAdapter.setItems(((RankMicPresenter) getPresenter()).getRankList());
            }
            try {
                if (!isAdded()) {
                    show(supportActivity.getSupportFragmentManager(), "rankDialog");
                }
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Overridable hook called by createPresenter. Every getPresenter cast in this class expects a
     * RankMicPresenter.
     */
    protected RankMicPresenter newPresenter() {
        return new RankMicPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.rank_mike_dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme only applies when set before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.Visiting_Bottom_Theme);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Lays the window out as a bottom sheet: full width (-1), wrap-content height (-2), a
        // transparent background and the sheet animation, with FLAG_DIM_BEHIND cleared so the room
        // behind stays undimmed.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(-1, -2);
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setWindowAnimations(R.style.visitingAnim);
        }
        setDimBehind(window, false);
    }

    @Override
    public void findView() {
        // Fills the @BindView fields through RankMicDialogFragment_ViewBinding; emptyView is
        // looked up separately.
        this.unbinder = ButterKnife.bind(this, this.mContentView);
        this.emptyView = findViewById(R.id.layout_empty);
    }

    @Override
    public void setView() {
        // showError applies role-based visibility, the button label and the count before the list
        // is attached.
        showError();
        if (this.adapter == null) {
            // Built over the presenter's own queue list, so changes the presenter makes show up
            // after notifyDataSetChanged.
            this.adapter = new BindingAdapter<PlayerInfo3>(getContext(), R.layout.rank_list_item, ((RankMicPresenter) getPresenter()).getRankList()) {
                // Binds one queued player. The serial is position + 1, so the first row shows 1.
                // The viewer's own row gets a translucent tint and other rows a transparent
                // background. The ID line shows id2 when it is non-zero, otherwise id.
                @Override
                public void bind(ViewHolder viewHolder, final PlayerInfo3 player, int position) {
                    ((TextView) viewHolder.getView(R.id.room_rank_tv_rank_serial)).setText(String.valueOf(position + 1));
                    viewHolder.setText(R.id.tv_rank_name, player.name);
                    View view = viewHolder.getView(R.id.layoutRoot);
                    if (player.id == ((RankMicPresenter) RankMicDialogFragment.this.getPresenter()).getMyUserId()) {
                        view.setBackgroundColor(Color.parseColor("#21FF9E73"));
                    } else {
                        view.setBackgroundColor(Color.parseColor("#00000000"));
                    }
                    if (player.id2 != 0) {
                        viewHolder.setText(R.id.tv_rank_id, "ID: " + player.id2);
                    } else {
                        viewHolder.setText(R.id.tv_rank_id, "ID: " + player.id);
                    }
                    View operationView = viewHolder.getView(R.id.ll_operation);
                    // Per-row remove and pick controls are shown only to the owner or an admin;
                    // unlike hideLoading, this check does not consult isRoomAdmin.
                    if (((RankMicPresenter) RankMicDialogFragment.this.getPresenter()).isMeRoomOwner() || ((RankMicPresenter) RankMicDialogFragment.this.getPresenter()).isMeAdmin()) {
                        operationView.setVisibility(View.VISIBLE);
                    } else {
                        operationView.setVisibility(View.GONE);
                    }
                    final TextView textView = (TextView) viewHolder.getView(R.id.tv_opt_rank);
                    ((ImageView) viewHolder.getView(R.id.room_rank_iv_remove)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            RankMicDialogFragment.this.showRemoveRankConfirm(player.name, player.id);
                        }
                    });
                    // Seats the player on chairIndex directly when one is set, otherwise opens the
                    // seat picker with the player's id and name. The queue dialog dismisses in
                    // both cases.
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (RankMicDialogFragment.this.chairIndex == -1) {
                                if (RankMicDialogFragment.this.actionDialog == null) {
                                    RankMicDialogFragment.this.actionDialog = new MicSeatSelectionDialog();
                                }
                                RankMicDialogFragment.this.actionDialog.showSeatPicker(RankMicDialogFragment.this.getActivity(), player.id, player.name);
                            } else {
                                ((RankMicPresenter) RankMicDialogFragment.this.getPresenter()).sitChair(RankMicDialogFragment.this.chairIndex, player.id);
                            }
                            RankMicDialogFragment.this.dismiss();
                        }
                    });
                    // A sex value of 2 picks the girl icon; any other value, including 0, picks
                    // the boy icon.
                    ImageView imageView = (ImageView) viewHolder.getView(R.id.iv_rank_head);
                    ((ImageView) viewHolder.getView(R.id.iv_sex)).setImageResource(player.sex == 2 ? R.drawable.skin_ic_dark_girl : R.drawable.skin_ic_dark_boy);
                    IconLoader.loadAvatarForActivity(RankMicDialogFragment.this.getActivity(), player.icon, imageView, false);
                    // Tapping the avatar asks the presenter to show that player's profile.
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ((RankMicPresenter) RankMicDialogFragment.this.getPresenter()).showUserProfile(player.id);
                        }
                    });
                }
            };
        }
        this.mRankList.setAdapter(this.adapter);
        refreshEmptyState();
    }

    /**
     * The name is HTML-escaped before it goes into the HTML-formatted title, so markup characters
     * in a name appear as plain text.
     */
    private void showRemoveRankConfirm(String name, final long playerId) {
        final Activity activity = (Activity) getContext();
        if (activity != null && !activity.isFinishing()) {
            final CertificationDialog certificationDialog = new CertificationDialog(activity);
            String string = activity.getResources().getString(R.string.room_remove_ranker, TextUtils.htmlEncode(name));
            // 63 is Html.FROM_HTML_MODE_COMPACT
            certificationDialog.setTitle(Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(string, 63) : Html.fromHtml(string));
            certificationDialog.setPositiveText(getString(R.string.remove_rank_sure));
            certificationDialog.setOnCancelListener(new ActionCallback() {
                @Override
                public void onAction() {
                    certificationDialog.dismiss();
                }
            });
            // Confirming asks the presenter to take playerId off the queue.
            certificationDialog.setOnConfirmListener(new SecondaryActionCallback() {
                @Override
                public void onAction() {
                    ((RankMicPresenter) RankMicDialogFragment.this.getPresenter()).cancelChairApplyFor(playerId);
                }
            });
            certificationDialog.show();
        }
    }

    /**
     * Asks for confirmation before the presenter clears the whole queue.
     */
    private void showClearRankConfirm() {
        final Activity activity = (Activity) getContext();
        if (activity != null && !activity.isFinishing()) {
            final CertificationDialog certificationDialog = new CertificationDialog(activity);
            certificationDialog.setTitle(activity.getResources().getString(R.string.room_remove_all));
            certificationDialog.setOnCancelListener(new ActionCallback() {
                @Override
                public void onAction() {
                    certificationDialog.dismiss();
                }
            });
            certificationDialog.setOnConfirmListener(new SecondaryActionCallback() {
                @Override
                public void onAction() {
                    ((RankMicPresenter) RankMicDialogFragment.this.getPresenter()).clearChairs();
                }
            });
            certificationDialog.show();
        }
    }

    @Override
    public void showError() {
        // Owners and admins see the admin controls, and the main button is visible to every
        // viewer. An admin who is not on a chair gets the queue-state label first, which the
        // following hideLoading call may then replace.
        if (((RankMicPresenter) getPresenter()).isMeRoomOwner() || ((RankMicPresenter) getPresenter()).isMeAdmin()) {
            this.mRankAdminPerssions.setVisibility(View.VISIBLE);
            this.mBtnRank.setVisibility(View.VISIBLE);
            if (((RankMicPresenter) getPresenter()).isMeAdmin() && !((RankMicPresenter) getPresenter()).isOnChair()) {
                showEmpty();
            }
        } else {
            this.mRankAdminPerssions.setVisibility(View.GONE);
            this.mBtnRank.setVisibility(View.VISIBLE);
        }
        hideLoading();
        refreshRankCount();
    }

    @Override
    public void refreshList() {
        // The adapter shares the presenter's list, so a notify is enough to show in-place changes.
        BindingAdapter<PlayerInfo3> bindingAdapter = this.adapter;
        if (bindingAdapter != null) {
            bindingAdapter.notifyDataSetChanged();
        }
        refreshEmptyState();
    }

    @Override
    public void dismissView() {
        // Unbinding nulls the bound view fields before dismissal; after that, hideLoading's null
        // check keeps it off the released button.
        Unbinder boundUnbinder = this.unbinder;
        if (boundUnbinder != null) {
            boundUnbinder.unbind();
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void initBefore() {
    }

    @Override
    public void setListener() {
        this.mClearRankList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RankMicDialogFragment.this.showClearRankConfirm();
            }
        });
        this.mBtnRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks arriving within ThrottleHelper's 300 window for this button id are
                // dropped.
                if (!RankMicDialogFragment.this.clickGuard.isThrottled(Integer.valueOf(RankMicDialogFragment.this.mBtnRank.getId()), 300)) {
                    // The label doubles as state. A match with the label set in hideLoading posts
                    // a LevelHolder for chairIndex, so the two literals must stay identical.
                    // Otherwise a viewer who is not on a chair toggles queue membership, joining
                    // when absent and withdrawing when present. A seated viewer gets no action.
                    if (RankMicDialogFragment.this.mBtnRank.getText().equals("抱在线用户")) {
                        CoreEvents.post(new RoomBeans.LevelHolder(RankMicDialogFragment.this.chairIndex));
                    } else if (!((RankMicPresenter) RankMicDialogFragment.this.getPresenter()).isOnChair()) {
                        ((RankMicPresenter) RankMicDialogFragment.this.getPresenter()).setChairApply(!((RankMicPresenter) RankMicDialogFragment.this.getPresenter()).isInRankList(), ((RankMicPresenter) RankMicDialogFragment.this.getPresenter()).getMyUserId());
                    }
                }
            }
        });
    }

    private void setDimBehind(Window window, boolean dim) {
        if (dim) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    /**
     * Formats room_rank_size with the presenter's list size; for example, three queued players
     * pass 3.
     */
    private void refreshRankCount() {
        this.mTvRankNum.setText(getContext().getResources().getString(R.string.room_rank_size, Integer.valueOf(((RankMicPresenter) getPresenter()).getRankList().size())));
    }

    @Override
    public void showLoading() {
    }
}
