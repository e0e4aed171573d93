/*
 * Shows a list of conversations with pull-to-refresh, an empty-state view, a clear-all icon and
 * long-press deletion. setView builds the adapter and list, and keeps refresh off. setListener
 * then turns refresh on and wires the listeners, so it depends on the adapter that setView
 * creates. onResume and each pull call loadConversations on the presenter. The presenter answers
 * through showConversations, which swaps between list and empty view, enables the clear icon only
 * for a non-empty list, and stops the refresh animation. Deletes and clears go through the
 * presenter to the conversation manager.
 */
package com.telbenia.app.im.ui.message.stranger;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telbenia.telbenia.service.im.bean.NomalConversation;
import com.telbenia.app.im.R;
import com.telbenia.app.utils.RoomActivityUtil;
import com.telbenia.app.widgets.dialog.CertificationDialog;
import com.telbenia.app.widgets.dialog.SecondaryActionCallback;
import com.telbenia.app.widgets.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPCacheFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MessageHelpFragment extends MVPCacheFragment implements MessageHelpAdapter.OnConversationLongClickListener, MessageHelpView {
    private HashMap _$_findViewCache;
    /**
     * Stays null until setView runs, so anything touching the adapter must come after it.
     */
    public MessageHelpAdapter adapter;
    @BindView(R.id.empty_view)
    public RelativeLayout emptyView;
    private View footView;
    @BindView(R.id.btnBack)
    public ImageView mBtnBack;
    @BindView(R.id.im_msg_help_recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.im_msg_help_refresh_layout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.txtTitle)
    public TextView mTextView;
    @BindView(R.id.menu_img)
    public ImageView menuImg;
    @BindView(R.id.common_nav_rl)
    public RelativeLayout tabLayout;

    /**
     * Refresh and load are both only requests to the conversation manager. The resulting list
     * comes back asynchronously through the presenter's event handler into showConversations. The
     * null checks skip the call when no presenter exists yet.
     */
    private final void loadConversations() {
        MessageHelpPresenter messageHelpPresenter = (MessageHelpPresenter) this.mPresenter;
        if (messageHelpPresenter != null) {
            messageHelpPresenter.refreshConversations();
        }
        MessageHelpPresenter messageHelpPresenter2 = (MessageHelpPresenter) this.mPresenter;
        if (messageHelpPresenter2 != null) {
            messageHelpPresenter2.loadConversations();
        }
    }

    private final void setMenuEnabled(boolean enabled) {
        if (enabled) {
            this.menuImg.setEnabled(true);
            return;
        }
        this.menuImg.setEnabled(false);
    }

    /**
     * On confirm, this asks the presenter to clear every conversation and disables the icon right
     * away. The adapter is not emptied here, so the list only changes when a new conversation list
     * reaches showConversations.
     */
    private final void showClearDialog() {
        CertificationDialog certificationDialog = new CertificationDialog(this.mActivity);
        certificationDialog.setMessage(getString(R.string.im_clear_dialog_context));
        certificationDialog.setPositiveText(getString(R.string.dy_sure));
        certificationDialog.setNegativeText(getString(R.string.dy_cancel));
        certificationDialog.setOnConfirmListener(new SecondaryActionCallback() {
            @Override
            public final void onAction() {
                ((MessageHelpPresenter) getPresenter()).clearConversations();
                setMenuEnabled(false);
            }
        });
        certificationDialog.show();
    }

    /**
     * The popup has a single delete entry, so any item click deletes the given conversation.
     */
    private final void showDeleteMenu(View view, final NomalConversation conversation) {
        PopupMenu popupMenu = new PopupMenu(this.mActivity, view);
        popupMenu.getMenu().add(getResources().getString(R.string.common_delete));
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public final boolean onMenuItemClick(MenuItem menuItem) {
                String identify = conversation.getIdentify();
                MessageHelpPresenter presenter = (MessageHelpPresenter) getPresenter();
                // The conversation is removed from the manager by its identify value and also
                // dropped from the adapter at once, without waiting for a reload.
                presenter.deleteConversation(identify);
                getAdapter().removeConversation(conversation);
                // the last conversation was removed: switch to the empty state
                if (getAdapter().getItemCount() == 0) {
                    // Reusing the empty branch of showConversations also disables the clear icon,
                    // hides the list, shows the empty view and finishes any refresh.
                    showConversations(new ArrayList<NomalConversation>());
                }
                return true;
            }
        });
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * Lookups are relative to the fragment's root view. Before the view exists, or after it is
     * destroyed, this returns null and caches nothing.
     */
    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View rootView = getView();
        if (rootView == null) {
            return null;
        }
        View foundView = rootView.findViewById(id);
        this._$_findViewCache.put(Integer.valueOf(id), foundView);
        return foundView;
    }

    @Override
    public int getContainerViewId() {
        return 0;
    }

    public final MessageHelpAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public int getContentViewId() {
        return R.layout.im_message_help_fragment;
    }

    @Override
    public void initBefore() {
    }

    @Override
    public boolean isCanBackDrawView() {
        return false;
    }

    protected MessageHelpPresenter newPresenter() {
        return new MessageHelpPresenter();
    }

    @Override
    public boolean needCacheInMemory() {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public BasePresenter createPresenter() {
        // Presenter creation goes through newPresenter, so the presenter type is chosen in one
        // place.
        return newPresenter();
    }

    @Override
    public void findView() {
        // Fills the BindView fields from the inflated content view. Those fields stay null until
        // this runs.
        ButterKnife.bind(this, this.mContentView);
    }

    @Override
    public void notifyDataChanged() {
        // Redraws every row from the adapter's current data without asking for a new list. It is
        // used when user or conversation details change.
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onConversationLongClick(View view, NomalConversation conversation) {
        showDeleteMenu(view, conversation);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.info("im_log", "MessageHelpFragment onDestroyView = %s", this.mActivity.getClass().getSimpleName());
        // The cache holds views of the destroyed layout, so it is emptied to avoid returning stale
        // views after the view is rebuilt.
        _$_clearFindViewByIdCache();
    }

    @OnClick
    public final void onViewClicked() {
        RoomActivityUtil.handleBackPressed(this.mActivity);
    }

    @Override
    public void onResume() {
        // Reloading on every resume picks up changes made while the screen was hidden.
        loadConversations();
        super.onResume();
    }

    @Override
    public void showConversations(List<NomalConversation> list) {
        // In both branches the adapter receives the list, so an empty result also drops stale
        // rows. For example, a list of three conversations enables the icon and shows the list,
        // while an empty one disables it and shows the empty view.
        if (list.isEmpty()) {
            setMenuEnabled(false);
            this.mRecyclerView.setVisibility(View.GONE);
            this.adapter.setConversations(list);
            this.emptyView.setVisibility(View.VISIBLE);
        } else {
            setMenuEnabled(true);
            this.mRecyclerView.setVisibility(View.VISIBLE);
            this.adapter.setConversations(list);
            this.emptyView.setVisibility(View.GONE);
        }
        // Runs for every result, so a pull-to-refresh spinner stops even when the load came from
        // onResume or a delete.
        this.mRefreshLayout.finishRefresh();
    }

    @Override
    public void setListener() {
        // Refresh is switched off in setView and only turned on here, once the pull handler
        // exists. Load-more is left as a no-op.
        this.mRefreshLayout.setEnableRefresh(true);
        this.mRefreshLayout.setRefreshHeader(new RefreshHeaderView(this.mActivity));
        this.mRefreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadConversations();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });
        this.menuImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                showClearDialog();
            }
        });
        // Long-presses reported by the adapter come back to onConversationLongClick, which opens
        // the delete menu.
        this.adapter.setListener(this);
    }

    @Override
    public void setView() {
        Logger.info("im_log", "MessageHelpFragment setView = %s", this.mActivity.getClass().getSimpleName());
        RoomActivityUtil.setRoomBackground(this.mActivity, this.tabLayout);
        // The clear icon starts disabled until showConversations receives a non-empty list.
        setMenuEnabled(false);
        this.mTextView.setText(getString(R.string.im_msg_type_greet));
        this.menuImg.setImageResource(R.drawable.im_icon_delete);
        this.mRefreshLayout.setEnableRefresh(false);
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this.mActivity));
        this.adapter = new MessageHelpAdapter();
        this.mRecyclerView.setAdapter(this.adapter);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        this.footView = inflater.inflate(R.layout.recyclerview_no_more_data_foot, this.mRecyclerView, false);
    }
}
