/*
 * Shows one profile card for the UserInfo passed to setUserBean: birthday, city with a fallback
 * string, star sign, clan badge and a row of certification icons. getItemCount is fixed at one, so
 * the row exists before any data arrives, but binding leaves it untouched until a UserInfo is set.
 * Each setUserBean call triggers a full rebind. On every bind, addCertificationItem builds fresh
 * icons, which are then filtered or reordered by certification state and isSelf and wired to
 * CertificationClickListener, which calls back through dispatchAction. Tapping the clan badge asks
 * RoomNavigator to enter the clan's room.
 */
package com.telbenia.app.user.ui.mewo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.room.EffectGroup;

import butterknife.BindView;

import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.UserInfo;
import com.telbenia.telbenia.service.user.session.UserSession;
import com.telbenia.app.common.BadgeIconHelper;
import com.telbenia.app.modules.user.R;
import com.telbenia.app.room.enter.RoomNavigator;
import com.telbenia.app.widgets.dialog.CommonTipsDialog;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.DensityUtil;

import java.util.ArrayList;
import java.util.Iterator;

public final class UserDataAdapter extends BaseUserAdapter<String> {
    /**
     * Held so the adapter can dismiss it and drop it when it is detached from its RecyclerView.
     */
    private CommonTipsDialog<Object> dialog;
    /**
     * Null until setUserBean is called; while it is null, onBindViewHolder returns at once.
     */
    private UserInfo userBean;

    public UserDataAdapter(android.content.Context context, com.alibaba.android.vlayout.LayoutHelper layoutHelper, int layoutId, int viewType, long userId) {
        super(context, layoutHelper, layoutId, viewType, userId);
    }

    /** Gives the certification click listener access to {@link #handleAction(int)}. */
    public static final void dispatchAction(UserDataAdapter adapter, int type) {
        adapter.handleAction(type);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Intrinsics.checkParameterIsNotNull throws if parent is null.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(this.layoutId, parent, false);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "view");
        // The base holder constructor binds the @BindView fields, so the holder's getters work
        // right after this line.
        return new UserDataHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(holder, "holder");
        // The cast assumes every holder bound here came from this adapter's own
        // onCreateViewHolder.
        UserDataHolder userDataHolder = (UserDataHolder) holder;
        // Returning early keeps whatever the views last showed, which is the layout's own content
        // on the first bind.
        if (this.userBean == null) {
            return;
        }
        userDataHolder.getTvBirthday().setText(this.userBean == null ? null : this.userBean.getBirthday());
        CharSequence city = this.userBean == null ? null : this.userBean.getCity();
        // A null or empty city falls back to the player_area_moon string resource.
        if (city == null || city.length() == 0) {
            userDataHolder.getTvCity().setText(this.context.getString(R.string.player_area_moon));
        } else {
            userDataHolder.getTvCity().setText(this.userBean == null ? null : this.userBean.getCity());
        }
        CharSequence constellation = this.userBean == null ? null : this.userBean.getConstellation();
        // The star-sign view is set both ways, hidden with no constellation and shown with one,
        // because a rebound holder may still carry the state of an earlier bind.
        if (constellation == null || constellation.length() == 0) {
            userDataHolder.getTvStatSign().setVisibility(View.GONE);
        } else {
            userDataHolder.getTvStatSign().setVisibility(View.VISIBLE);
            userDataHolder.getTvStatSign().setText(this.userBean == null ? null : this.userBean.getConstellation());
        }
        EffectGroup.ClanInfo clanInfo = this.userBean == null ? null : this.userBean.getClanInfo();
        // The badge and its label show only when the clan id is above zero and iconWord is
        // non-empty. For example, id 12 with an empty iconWord hides both, and so does a missing
        // clan.
        if (clanInfo != null && clanInfo.id > 0) {
            String iconWord = clanInfo.iconWord;
            // checkExpressionValueIsNotNull throws if iconWord is null, so a clan with a positive
            // id and a null iconWord fails the bind.
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(iconWord, "clanInfo.iconWord");
            if (iconWord.length() > 0) {
                userDataHolder.getTvClanName().setText(clanInfo.iconWord);
                // The badge background comes from BadgeIconHelper.getClanCardIcon, using the clan
                // level cast to int.
                userDataHolder.getTvClanName().setBackgroundResource(BadgeIconHelper.getClanCardIcon((int) clanInfo.level));
                userDataHolder.getTvClanName().setVisibility(View.VISIBLE);
                userDataHolder.getTvClanNameLabel().setVisibility(View.VISIBLE);
            } else {
                userDataHolder.getTvClanNameLabel().setVisibility(View.GONE);
                userDataHolder.getTvClanName().setVisibility(View.GONE);
            }
        } else {
            userDataHolder.getTvClanNameLabel().setVisibility(View.GONE);
            userDataHolder.getTvClanName().setVisibility(View.GONE);
        }
        if (this.userBean == null) {
            return;
        }
        hasPrivilege35(this.userBean.getFlag());
        if (this.userBean == null) {
            return;
        }
        hasPrivilege36(this.userBean.getFlag());
        if (this.userBean == null) {
            return;
        }
        // Only bit 38 of the profile's flag value decides the certification item's state.
        boolean hasPrivilege38 = hasPrivilege38(this.userBean.getFlag());
        ArrayList<CertificationItem> certificationItems = new ArrayList<>();
        // Each call appends exactly one item, so the list has one entry at this point.
        addCertificationItem(certificationItems, hasPrivilege38);
        // Every item is visited once: uncertified ones are moved to the end on one's own profile, dropped otherwise.
        int size = certificationItems.size();
        int index = 0;
        // size is fixed before the loop, so items moved to the end are not visited again, and
        // index advances only past kept items, so a removal does not skip the next one. Example
        // with [uncertified, certified] on one's own profile: pass one moves the first item to the
        // end, giving [certified, uncertified]; pass two keeps index 0. On another user's profile
        // the uncertified item is dropped instead.
        for (int i = 0; i < size; i++) {
            if (!certificationItems.get(index).isCertified()) {
                final CertificationItem removed = certificationItems.remove(index);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(removed, "list.removeAt(location)");
                if (isSelf()) {
                    certificationItems.add(removed);
                }
            } else {
                index++;
            }
        }
        if (certificationItems.isEmpty()) {
            // This happens when the only item is uncertified and the profile is not the viewer's
            // own.
            userDataHolder.getLlCertification().setVisibility(View.GONE);
        } else {
            userDataHolder.getLlCertification().setVisibility(View.VISIBLE);
            // Clearing first stops a rebind from stacking new icons next to those added on earlier
            // binds.
            userDataHolder.getLlCertificationView().removeAllViews();
            Iterator<CertificationItem> iterator = certificationItems.iterator();
            while (iterator.hasNext()) {
                CertificationItem item = iterator.next();
                LinearLayout certificationView = userDataHolder.getLlCertificationView();
                ImageView icon = item.getIcon();
                certificationView.addView(icon);
            }
        }
        // The listener keeps the clan from this bind. On a tap it checks the id again, throttles
        // on the tv_clan_name resource id, then enters the room with the clan id.
        final EffectGroup.ClanInfo clanForClick = clanInfo;
        userDataHolder.getTvClanName().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The boxed view id is the throttle key, so the throttle window carries over
                // across rebinds and new listeners.
                if (clanForClick == null || clanForClick.id <= 0 || UserDataAdapter.this.isClickThrottled(Integer.valueOf(R.id.tv_clan_name))) {
                    return;
                }
                ServiceHelper.getService(RoomNavigator.class).enterRoom(clanForClick.id);
            }
        });
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        // When the adapter leaves its RecyclerView, any dialog still held is dismissed and the
        // reference is dropped.
        super.onDetachedFromRecyclerView(recyclerView);
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        this.dialog = (CommonTipsDialog) null;
    }

    @Override
    public int getItemCount() {
        // Always one row; the base class's items list does not affect the count.
        return 1;
    }

    public final void setUserBean(UserInfo userBean) {
        // Throws on null, so this method cannot clear the profile back to empty.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(userBean, "userBean");
        this.userBean = userBean;
        notifyDataSetChanged();
    }

    private final void handleAction(int type) {
    }

    /**
     * Looks up the user service and its session, either of which throws if null, and returns
     * hasBit(privilege, 35) from the session's flags. The two methods below differ only in the bit
     * index, 36 and 38.
     */
    private final boolean hasPrivilege35(long privilege) {
        Object service = ServiceHelper.getService(UserServiceApi.class);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(UserServiceApi::class.java)");
        UserSession userSession = ((UserServiceApi) service).getUserSession();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(userSession, "SC.get(UserServiceApi::class.java).userSession");
        return userSession.getFlags().hasBit(privilege, 35);
    }

    private final boolean hasPrivilege36(long privilege) {
        Object service = ServiceHelper.getService(UserServiceApi.class);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(UserServiceApi::class.java)");
        UserSession userSession = ((UserServiceApi) service).getUserSession();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(userSession, "SC.get(UserServiceApi::class.java).userSession");
        return userSession.getFlags().hasBit(privilege, 36);
    }

    private final boolean hasPrivilege38(long privilege) {
        Object service = ServiceHelper.getService(UserServiceApi.class);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(UserServiceApi::class.java)");
        UserSession userSession = ((UserServiceApi) service).getUserSession();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(userSession, "SC.get(UserServiceApi::class.java).userSession");
        return userSession.getFlags().hasBit(privilege, 38);
    }

    private final void addCertificationItem(ArrayList<CertificationItem> list, boolean hasPrivilege) {
        // Each call makes a new item with a new ImageView, so icons never carry over between
        // binds. The icon is the colored drawable when hasPrivilege is true and the gray one
        // otherwise, with a 5dp left margin that DensityUtil converts to pixels.
        final CertificationItem certificationItem = new CertificationItem();
        certificationItem.setCertified(hasPrivilege);
        certificationItem.setIcon(new ImageView(this.context));
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = DensityUtil.dip2px(this.context, 5.0f);
        ImageView icon = certificationItem.getIcon();
        if (icon != null) {
            icon.setImageResource(hasPrivilege ? R.drawable.user_icon_card_certification : R.drawable.user_icon_card_certification_gray);
        }
        ImageView icon2 = certificationItem.getIcon();
        if (icon2 != null) {
            icon2.setLayoutParams(layoutParams);
        }
        ImageView icon3 = certificationItem.getIcon();
        if (icon3 != null) {
            // The listener receives the item in both of its item arguments, along with the list
            // the item is about to join.
            icon3.setOnClickListener(new CertificationClickListener(certificationItem, this, hasPrivilege, list, certificationItem));
        }
        list.add(certificationItem);
    }

    /**
     * Pairs a certification state with the ImageView that shows it; the icon stays null until
     * setIcon is called.
     */
    public static final class CertificationItem {
        private boolean certified;
        private ImageView icon;

        public final void setCertified(boolean certified) {
            this.certified = certified;
        }

        public final boolean isCertified() {
            return this.certified;
        }

        public final void setIcon(ImageView imageView) {
            this.icon = imageView;
        }

        public final ImageView getIcon() {
            return this.icon;
        }
    }

    /**
     * Holds the profile card views, which ButterKnife fills in the base holder constructor. Each
     * getter throws UninitializedPropertyAccessException, naming the field, while that field is
     * null, for example after the view binding has been released.
     */
    public final class UserDataHolder extends BaseUserAdapter<String>.BaseViewHolder {
        @BindView(R.id.ll_certification)
        public LinearLayout llCertification;
        @BindView(R.id.ll_certification_view)
        public LinearLayout llCertificationView;
        @BindView(R.id.tv_birthday)
        public TextView tvBirthday;
        @BindView(R.id.tv_birthday_label)
        public TextView tvBirthdayLabel;
        @BindView(R.id.tv_city)
        public TextView tvCity;
        @BindView(R.id.tv_clan_name)
        public TextView tvClanName;
        @BindView(R.id.tv_clan_name_label)
        public TextView tvClanNameLabel;
        @BindView(R.id.tv_star_sign)
        public TextView tvStatSign;

        public final TextView getTvClanName() {
            if (this.tvClanName == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvClanName");
            }
            return this.tvClanName;
        }

        public final TextView getTvBirthday() {
            if (this.tvBirthday == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvBirthday");
            }
            return this.tvBirthday;
        }

        public final TextView getTvCity() {
            if (this.tvCity == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvCity");
            }
            return this.tvCity;
        }

        public final TextView getTvClanNameLabel() {
            if (this.tvClanNameLabel == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvClanNameLabel");
            }
            return this.tvClanNameLabel;
        }

        public final TextView getTvStatSign() {
            if (this.tvStatSign == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvStatSign");
            }
            return this.tvStatSign;
        }

        public final LinearLayout getLlCertificationView() {
            if (this.llCertificationView == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("llCertificationView");
            }
            return this.llCertificationView;
        }

        public final LinearLayout getLlCertification() {
            if (this.llCertification == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("llCertification");
            }
            return this.llCertification;
        }

        public UserDataHolder(View itemView) {
            super(itemView);
            // This null check runs only after super has already bound the views from itemView.
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }
    }
}
