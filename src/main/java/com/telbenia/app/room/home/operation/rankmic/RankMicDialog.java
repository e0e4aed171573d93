/*
 * Shows a bottom-anchored list of the players in the room's ranking queue, which can be filtered
 * by all, male or female tabs, with a button on each row to seat that player and a footer button
 * to join or leave the queue. setView reads the ranking list from RankMicPresenter and splits it
 * into three lists with fillRankLists. It builds the adapter once, then refreshes the title, the
 * empty state and the footer button. Later updates from the presenter arrive through
 * showRankMicList, refreshList and the loading, empty and error callbacks, and each of them
 * rebuilds part of the UI from presenter state. The chosen tab is kept in tabType, so a newly
 * pushed list gets the same filter again.
 */
package com.telbenia.app.room.home.operation.rankmic;

import android.view.WindowManager;
import android.view.Gravity;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.image.IconLoader;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.utils.ActivityStateUtil;
import com.telbenia.app.utils.LevelImageUtil;
import com.telbenia.app.widgets.base.BindingAdapter;
import com.telbenia.app.widgets.base.ViewHolder;
import com.telbenia.app.widgets.button.GradientButton;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.baseview.SupportActivity;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseFragment;

import app.room.RoomMessages3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class RankMicDialog extends MVPBaseFragment implements RankMicView {
    /**
     * Maps a view id to the View already found for it and is filled lazily by
     * _$_findCachedViewById. It holds views of the current view hierarchy only, so onDestroyView
     * empties it.
     */
    private HashMap _$_findViewCache;
    /**
     * Built once, in the first setView, and reused after that. Until then it is null, and
     * showRankMicList returns early while refreshList only updates visibility and title.
     */
    private BindingAdapter<RoomMessages3.PlayerInfo3> adapter;
    /**
     * 0 selects all, 1 male and 2 female. Tab clicks set it, and updateTabColors and
     * showRankMicList read it. The default 0 matches the adapter's first list, the full ranking
     * list.
     */
    private int tabType;
    /**
     * Holds players whose sex is 1. fillRankLists rebuilds it together with femaleList and
     * allList, and it is shown when tab 1 is picked.
     */
    private ArrayList<RoomMessages3.PlayerInfo3> maleList = new ArrayList<>();
    private ArrayList<RoomMessages3.PlayerInfo3> femaleList = new ArrayList<>();
    private ArrayList<RoomMessages3.PlayerInfo3> allList = new ArrayList<>();
    /**
     * -1 means no target chair was given, so the row button opens the seat picker instead of seating
     * the player. It is read only when the row button is clicked.
     */
    private int chairIndex = -1;

    @Override
    public void findView() {
    }

    @Override
    public void initBefore() {
    }

    @Override
    public BasePresenter createPresenter() {
        // Goes through newPresenter, and every other method casts getPresenter() to
        // RankMicPresenter, so whatever newPresenter returns must be that type.
        return newPresenter();
    }

    public final ArrayList<RoomMessages3.PlayerInfo3> getMaleList() {
        return this.maleList;
    }

    public final ArrayList<RoomMessages3.PlayerInfo3> getFemaleList() {
        return this.femaleList;
    }

    public final ArrayList<RoomMessages3.PlayerInfo3> getAllList() {
        return this.allList;
    }

    public final void setTabType(int tabType) {
        this.tabType = tabType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Applies the bottom theme defined in the room module resources before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Visiting_Bottom_Theme);
        super.onCreate(savedInstanceState);
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            window = dialog.getWindow();
        } else {
            window = null;
        }
        if (window != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the window spans the full width and
            // is only as tall as its content.
            window.setLayout(-1, -2);
            window.setGravity(Gravity.BOTTOM);
            // A transparent window background leaves only the layout's own drawing visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
            // Applies the dialog animation defined in the room module resources.
            window.setWindowAnimations(R.style.visitingAnim);
        }
        if (window != null) {
            // Clearing the dim flag keeps the room behind the sheet at full brightness.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_room_dating_user_list;
    }

    @Override
    public void setView() {
        updateTitle();
        List<RoomMessages3.PlayerInfo3> list = ((RankMicPresenter) getPresenter()).getRankList();
        fillRankLists(list);
        if (this.adapter == null) {
            Context context = getContext();
            int layoutId = R.layout.layout_dating_rank_list_item;
            // On first build the adapter receives the presenter's full ranking list, which matches
            // the default tab 0. Later calls to setView keep the existing adapter and its current
            // items.
            this.adapter = new BindingAdapter<RoomMessages3.PlayerInfo3>(context, layoutId, ((RankMicPresenter) getPresenter()).getRankList()) {
                @Override
                public void bind(ViewHolder helper, final RoomMessages3.PlayerInfo3 item, int position) {
                    TextView serialView = (TextView) helper.getView(R.id.room_rank_tv_rank_serial);
                    if (serialView != null) {
                        // The rank number is the 1-based position in the list currently shown, so
                        // in the male tab the first male row shows 1 whatever his place in the
                        // full queue.
                        serialView.setText(String.valueOf(position + 1));
                    }
                    ImageView headView = (ImageView) helper.getView(R.id.iv_rank_head);
                    IconLoader.loadAvatar(RankMicDialog.this.getActivity(), item.icon, headView, false);
                    ((ImageView) helper.getView(R.id.iv_sex))
                            .setImageResource(item.sex == 2 ? R.drawable.skin_ic_dark_girl : R.drawable.skin_ic_dark_boy);
                    ((TextView) helper.getView(R.id.tv_rank_name)).setText(item.name);
                    RankMicPresenter presenter = (RankMicPresenter) RankMicDialog.this.getPresenter();
                    // The own-entry tint applies only when the full ranking list has at least two
                    // entries, so a single entry is never tinted. 0x1A alpha is 26 of 255, about
                    // 10% white. Each branch sets a color explicitly, so a reused row view never
                    // keeps another row's tint.
                    if (presenter.getRankList().size() >= 2) {
                        // Highlight the current user's own entry
                        long myId = ServiceHelper.getService(UserServiceApi.class)
                                .getUserSession().getProfile().getId();
                        if (item.id == myId) {
                            ((LinearLayout) helper.getView(R.id.layoutRoot)).setBackgroundColor(Color.parseColor("#1AFFFFFF"));
                        } else {
                            ((LinearLayout) helper.getView(R.id.layoutRoot)).setBackgroundColor(0);
                        }
                    } else {
                        ((LinearLayout) helper.getView(R.id.layoutRoot)).setBackgroundColor(0);
                    }
                    IconLoader.loadImageUrl(LevelImageUtil.wealthThumbUrl(item.wealthLevel),
                            (ImageView) helper.getView(R.id.iv_wealth), 0);
                    IconLoader.loadImageUrl(LevelImageUtil.charmThumbUrl(item.charmLevel),
                            (ImageView) helper.getView(R.id.iv_anchor), 0);
                    // The row button is visible to a super room admin or the room owner and hidden
                    // for everyone else. It is set both ways on every bind.
                    if (!presenter.isSuperRoomAdmin()) {
                        if (!presenter.isMeRoomOwner()) {
                            ((GradientButton) helper.getView(R.id.gb_opt)).setVisibility(View.GONE);
                        } else {
                            ((GradientButton) helper.getView(R.id.gb_opt)).setVisibility(View.VISIBLE);
                        }
                    } else {
                        ((GradientButton) helper.getView(R.id.gb_opt)).setVisibility(View.VISIBLE);
                    }
                    ((GradientButton) helper.getView(R.id.gb_opt)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            // A finishing or destroyed activity cannot host the seat picker.
                            if (ActivityStateUtil.isActivityDestroyed(RankMicDialog.this.getActivity())) {
                                return;
                            }
                            // Without a target chair, pick a seat for the player instead of seating them
                            if (chairIndex == -1) {
                                // The seat picker gets the id and name of this row's player, not
                                // those of the current user.
                                SeatSelectionDialog userMenu = new SeatSelectionDialog();
                                FragmentActivity activity = RankMicDialog.this.getActivity();
                                userMenu.showSeatSelection(activity, item.id, item.name);
                            } else {
                                ((RankMicPresenter) RankMicDialog.this.getPresenter()).sitChair(chairIndex, item.id);
                            }
                        }
                    });
                }
            };
        }
        ListView listView = (ListView) _$_findCachedViewById(R.id.layout_list);
        // Both updates below run after the adapter is attached, because updateListVisibility reads
        // the adapter's items.
        listView.setAdapter(this.adapter);
        updateListVisibility();
        updateButtonState();
    }

    private final void updateButtonState() {
        String label;
        RankMicPresenter presenter = (RankMicPresenter) getPresenter();
        GradientButton optButton = (GradientButton) _$_findCachedViewById(R.id.tvOpt);
        // 0 and 8 are View.VISIBLE and View.GONE, so the footer button is hidden while the current
        // user is on a chair.
        int visibility = 0;
        if (presenter.isOnChair()) {
            visibility = 8;
        }
        optButton.setVisibility(visibility);
        // Being in the queue is checked before being on a chair, so a user who is both sees the
        // cancel label. The on-chair label is set on a hidden button.
        if (presenter.isInRankList()) {
            label = "取消申请";
        } else {
            if (presenter.isOnChair()) {
                label = "已在麦上";
            } else {
                label = "申请参加";
            }
        }
        optButton.setText(label);
    }

    private final void updateListVisibility() {
        if (this.adapter != null) {
            List<RoomMessages3.PlayerInfo3> items = this.adapter.getItems();
            // The empty layout appears only for a non-null list with zero entries. A null items
            // list falls through to showing the ListView.
            if (items != null && items.size() == 0) {
                ListView listView = (ListView) _$_findCachedViewById(R.id.layout_list);
                listView.setVisibility(View.GONE);
                LinearLayout emptyLayout = (LinearLayout) _$_findCachedViewById(R.id.layout_empty);
                emptyLayout.setVisibility(View.VISIBLE);
                updateEmptyText();
                return;
            }
        }
        ListView listView = (ListView) _$_findCachedViewById(R.id.layout_list);
        listView.setVisibility(View.VISIBLE);
        LinearLayout emptyLayout = (LinearLayout) _$_findCachedViewById(R.id.layout_empty);
        emptyLayout.setVisibility(View.GONE);
    }

    /**
     * Empty-state text depends on whether the current user is on a chair or in the rank list.
     */
    private final void updateEmptyText() {
        // Checks run in order: on a chair, then in the queue, then the default invitation text.
        // The first match wins.
        if (((RankMicPresenter) getPresenter()).isOnChair()) {
            TextView emptyText = (TextView) _$_findCachedViewById(R.id.tv_empty);
            emptyText.setText("已在麦上~");
            return;
        }
        if (((RankMicPresenter) getPresenter()).isInRankList()) {
            TextView emptyText = (TextView) _$_findCachedViewById(R.id.tv_empty);
            emptyText.setText("暂无嘉宾 ~");
            return;
        }
        TextView emptyText = (TextView) _$_findCachedViewById(R.id.tv_empty);
        emptyText.setText("暂无嘉宾，赶快申请参加吧~");
    }

    /**
     * Clears all three lists first, so repeated pushes do not add duplicates. For example, players
     * A (sex 1), B (sex 2) and C (sex 0) give allList [A, B, C], maleList [A] and femaleList [B].
     * A player whose sex is neither 1 nor 2 appears only in the all tab.
     */
    private final void fillRankLists(List<RoomMessages3.PlayerInfo3> list) {
        this.maleList.clear();
        this.femaleList.clear();
        this.allList.clear();
        this.allList.addAll(list);
        for (RoomMessages3.PlayerInfo3 playerInfo : list) {
            if (playerInfo.sex == 1) {
                this.maleList.add(playerInfo);
            } else if (playerInfo.sex == 2) {
                this.femaleList.add(playerInfo);
            }
        }
    }

    private final void updateTitle() {
        TextView titleView = (TextView) _$_findCachedViewById(R.id.tv_title);
        Context context = getContext();
        Resources resources;
        String title;
        if (context != null && (resources = context.getResources()) != null) {
            // The count comes from the presenter's whole ranking list rather than the tab's list,
            // so switching tabs keeps the same number. Without a context the title is set to null.
            title = resources.getString(R.string.room_dating_rank_size, ((RankMicPresenter) getPresenter()).getRankList().size());
        } else {
            title = null;
        }
        titleView.setText(title);
    }

    @Override
    public void setListener() {
        ((TextView) _$_findCachedViewById(R.id.tv_all)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Each tab handler sets tabType before updateTabColors, because that method reads
                // the field to choose the colors.
                RankMicDialog.this.setTabType(0);
                RankMicDialog.this.updateTabColors();
                RankMicDialog.this.refreshAdapter(RankMicDialog.this.getAllList());
            }
        });
        ((TextView) _$_findCachedViewById(R.id.tv_nan)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RankMicDialog.this.setTabType(1);
                RankMicDialog.this.updateTabColors();
                RankMicDialog.this.refreshAdapter(RankMicDialog.this.getMaleList());
            }
        });
        ((TextView) _$_findCachedViewById(R.id.tv_nv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RankMicDialog.this.setTabType(2);
                RankMicDialog.this.updateTabColors();
                RankMicDialog.this.refreshAdapter(RankMicDialog.this.getFemaleList());
            }
        });
        ((GradientButton) _$_findCachedViewById(R.id.tvOpt)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RankMicPresenter rankMicPresenter = (RankMicPresenter) RankMicDialog.this.getPresenter();
                // While seated, the handler shows a toast and sends no queue request.
                if (rankMicPresenter.isOnChair()) {
                    ToastUtil.showToast("已经在麦上");
                    return;
                }
                // Toggle: apply when not queued, cancel when already queued
                boolean apply = !rankMicPresenter.isInRankList();
                // Sends the inverted flag with the current user's id through setChairLock. An
                // apply adds the user and a repeated press cancels.
                rankMicPresenter.setChairLock(apply, rankMicPresenter.getMyUserId());
            }
        });
    }

    private final void refreshAdapter(List<RoomMessages3.PlayerInfo3> list) {
        // Swaps the shown list, then works out the empty state and title again so they match it.
        this.adapter.setItems(list);
        updateListVisibility();
        updateTitle();
    }

    private final void updateTabColors() {
        int tab = this.tabType;
        // The selected tab gets its own color (#FFFFFF for all, #30B2FC for male, #FB37E9 for
        // female) and the others get #A4A6A9. Any tabType outside 0 to 2 leaves every color as it
        // was.
        if (tab != 0) {
            if (tab != 1) {
                if (tab == 2) {
                    ((TextView) _$_findCachedViewById(R.id.tv_all)).setTextColor(Color.parseColor("#A4A6A9"));
                    ((TextView) _$_findCachedViewById(R.id.tv_nan)).setTextColor(Color.parseColor("#A4A6A9"));
                    ((TextView) _$_findCachedViewById(R.id.tv_nv)).setTextColor(Color.parseColor("#FB37E9"));
                    return;
                }
                return;
            }
            ((TextView) _$_findCachedViewById(R.id.tv_all)).setTextColor(Color.parseColor("#A4A6A9"));
            ((TextView) _$_findCachedViewById(R.id.tv_nan)).setTextColor(Color.parseColor("#30B2FC"));
            ((TextView) _$_findCachedViewById(R.id.tv_nv)).setTextColor(Color.parseColor("#A4A6A9"));
            return;
        }
        ((TextView) _$_findCachedViewById(R.id.tv_all)).setTextColor(Color.parseColor("#FFFFFF"));
        ((TextView) _$_findCachedViewById(R.id.tv_nan)).setTextColor(Color.parseColor("#A4A6A9"));
        ((TextView) _$_findCachedViewById(R.id.tv_nv)).setTextColor(Color.parseColor("#A4A6A9"));
    }

    protected RankMicPresenter newPresenter() {
        // The factory used by createPresenter.
        return new RankMicPresenter();
    }

    @Override
    public void showRankMicList(List<RoomMessages3.PlayerInfo3> list) {
        // Before the first setView there is no adapter, so the push is dropped. setView later
        // reads the current list from the presenter anyway.
        if (this.adapter == null) {
            return;
        }
        fillRankLists(list);
        // Applies the current tab's filter again. With tabType 2 the refreshed femaleList is
        // shown, and any value other than 1 or 2 shows allList.
        refreshAdapter(this.tabType == 1 ? this.maleList : this.tabType == 2 ? this.femaleList : this.allList);
    }

    @Override
    public void showLoading() {
        // Each of the four loading, empty and error callbacks only rebuilds the footer button from
        // presenter state. The dialog shows no separate loading or error view.
        updateButtonState();
    }

    @Override
    public void hideLoading() {
        updateButtonState();
    }

    @Override
    public void showEmpty() {
        updateButtonState();
    }

    @Override
    public void showError() {
        updateButtonState();
    }

    @Override
    public void refreshList() {
        if (this.adapter != null) {
            // Only redraws the rows already held. The three cached lists are not refilled here,
            // while the title is recounted from the presenter's list.
            this.adapter.notifyDataSetChanged();
        }
        updateListVisibility();
        updateTitle();
    }

    @Override
    public void dismissView() {
        // Allowing state loss keeps the dismiss from throwing when it runs after the activity has
        // saved its state.
        dismissAllowingStateLoss();
    }

    public final void showDialog(int chairIndex, SupportActivity supportActivity) {
        // Nothing is shown for a finishing or destroyed activity. The isAdded guard avoids adding
        // the same fragment twice, so calling again while it is shown keeps the earlier
        // chairIndex. chairIndex is set only after show returns, so an exception from show, which
        // is swallowed, leaves it unchanged.
        if (!supportActivity.isFinishing() && !supportActivity.isActivityDestroyed()) {
            try {
                if (!isAdded()) {
                    FragmentManager supportFragmentManager = supportActivity.getSupportFragmentManager();
                    show(supportFragmentManager, "rankDialog");
                    this.chairIndex = chairIndex;
                }
            } catch (Exception ignored) {
            }
        }
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            // The map is created on first lookup.
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                // With no root view (before creation or after destruction) the method returns null
                // without caching anything.
                return null;
            }
            view = rootView.findViewById(viewId);
            // A missing id is stored as null, which the next get treats as a miss, so the id is
            // looked up again on the next call.
            this._$_findViewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache after the view is destroyed keeps a recreated view from reading views
        // of the old hierarchy.
        _$_clearFindViewByIdCache();
    }
}
