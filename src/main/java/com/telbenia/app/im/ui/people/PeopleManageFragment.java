/*
 * A fragment that shows a people-management screen. setView binds the views, applies the room
 * background to the navigation bar and picks the title from the "manageType" argument. It then
 * hosts a FriendFragment in R.id.frameLayout and passes its own arguments through. The view fields
 * stay null until setView binds them, so nothing may read them earlier. Instances come from
 * factory.newInstance, which stores the bundle as arguments, and the back button hands control to
 * RoomActivityUtil.handleBackPressed.
 */
package com.telbenia.app.im.ui.people;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telbenia.app.im.R;
import com.telbenia.app.im.ui.friend.FriendFragment;
import com.telbenia.app.utils.RoomActivityUtil;
import com.dalvenix.core.ui.baseview.BaseFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class PeopleManageFragment extends BaseFragment {

    /**
     * Single Companion instance, created in the static block, that callers use to build the
     * fragment through newInstance.
     */
    public static final Companion factory;

    /**
     * Lazily created map from view id to View. _$_findCachedViewById fills it and onDestroyView
     * empties it.
     */
    private HashMap viewCache;
    @BindView(R.id.common_nav_rl)
    public RelativeLayout tabLayout;
    @BindView(R.id.btnBack)
    public ImageView mBtnBack;
    @BindView(R.id.txtTitle)
    public TextView mTextView;

    @Override
    public int getContainerViewId() {
        return 0;
    }

    @Override
    public int getContentViewId() {
        return R.layout.im_common_fragment;
    }

    @Override
    public void findView() {
    }

    @Override
    public void initBefore() {
    }

    @Override
    public void setView() {
        // Binding must come first, because tabLayout, mBtnBack and mTextView stay null until
        // ButterKnife fills them from mContentView, and the null check below would throw.
        ButterKnife.bind(this, mContentView);
        if (tabLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabLayout");
        }
        RoomActivityUtil.setRoomBackground(this.mActivity, tabLayout);
        // The default of 8 applies only when there are no arguments. A present bundle without the
        // key makes getInt return 0, which matches neither branch and leaves the title as laid
        // out.
        int manageType = 8;
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            if (arguments == null) {
                Intrinsics.throwNpe();
            }
            manageType = arguments.getInt("manageType");
        }

        // A value of 8 selects the friend-manage title and 9 the follow-manage title. Any other
        // value leaves the title text unchanged.
        if (manageType == 8) {
            if (this.mTextView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTextView");
            }
            if (this.mTextView == null) {
                Intrinsics.throwNpe();
            }
            this.mTextView.setText(R.string.im_friend_manage);
        } else if (manageType == 9) {
            if (this.mTextView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTextView");
            }
            if (this.mTextView == null) {
                Intrinsics.throwNpe();
            }
            this.mTextView.setText(R.string.im_follow_manage);
        }
        // When a FriendFragment is already attached as a child, this check keeps a second one from
        // being loaded on top of it.
        if (findChildFragment(FriendFragment.class) == null) {
            loadRootFragment(R.id.frameLayout, FriendFragment.newInstance(getArguments()));
        }
    }

    @Override
    public void setListener() {
    }

    @Override
    public boolean needCacheInMemory() {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Bound to btnBack by PeopleManageFragment_ViewBinding. Back handling for the hosting activity
     * goes to RoomActivityUtil.
     */
    @OnClick
    public final void onViewClicked() {
        RoomActivityUtil.handleBackPressed(mActivity);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the view cache so no cached view outlives the destroyed view hierarchy.
        _$_clearFindViewByIdCache();
    }

        public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

        /**
         * Returns the cached view for id, or finds it in the fragment's root view and caches it.
         * Returns null without caching when there is no root view. A cached null reads as a miss,
         * so a missing id is looked up again on every call.
         */
        public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Rejects a null bundle, then attaches it as the new fragment's arguments. setView later
         * reads manageType from it and forwards it to FriendFragment.
         */
        public final PeopleManageFragment newInstance(Bundle bundle) {
            Intrinsics.checkParameterIsNotNull(bundle, "bundle");
            PeopleManageFragment peopleManageFragment = new PeopleManageFragment();
            peopleManageFragment.setArguments(bundle);
            return peopleManageFragment;
        }
    }

    static {
        factory = new Companion(null);
    }
}
