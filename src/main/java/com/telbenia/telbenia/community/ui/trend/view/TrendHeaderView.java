/*
 * Renders the header of one trend post: publisher avatar, name, sex icon, optional clan badge,
 * publish time and a follow view. setData fills every part from a Trend and keeps it in trendInfo,
 * which the click handlers read later, so taps act on the last trend set. Tapping the avatar posts
 * an enter-room request for the publisher's id, while the clan badge and, once onDismissed
 * installs its listener, the follow view open a room through RoomNavigator. Every click passes
 * through one shared ThrottleHelper first.
 */
package com.telbenia.telbenia.community.ui.trend.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telbenia.telbenia.community.R;
import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.ProfileInfo;
import com.telbenia.telbenia.service.user.session.UserSession;
import com.telbenia.app.common.BadgeIconHelper;
import com.telbenia.app.room.enter.EnterRoomKit;
import com.telbenia.app.room.enter.RoomNavigator;
import com.dalsarel.image2.ImageLoader2;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalsarel.util.TimeUtils;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseLayout;
import com.dalvenix.core.util.ThrottleHelper;

import app.trends.FeedMessages.Trend;
import app.trends.FeedMessages.UserInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class TrendHeaderView extends MVPBaseLayout {
    /**
     * Companion declares no members beyond its constructors, so this static instance carries no
     * data.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * One helper serves all three clicks; the avatar and clan handlers pass fixed numeric keys and
     * the follow handler passes its view, so each uses a different key.
     */
    private final ThrottleHelper clickFilter;
    @BindView(R.id.trend_clan_name_tv)
    public TextView mClanNameTv;
    @BindView(R.id.trend_header_iv)
    public ImageView mHeaderIv;
    /**
     * Set to true in the constructor; setData reads it to show or hide the sex icon.
     */
    private boolean mIsNeedShowSexIcon;
    @BindView(R.id.trend_name_tv)
    public TextView mNameTv;
    @BindView(R.id.trend_publish_time_tv)
    public TextView mPublishTimeTv;
    @BindView(R.id.trend_sex_iv)
    public ImageView mSexIv;
    private int mType;
    private HashMap _$_findViewCache;
    /**
     * Last trend given to setData; null until then, and every click handler does nothing while it
     * or its publisher is null.
     */
    private Trend trendInfo;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Mask 6 sets bits 2 and 4, so the masked constructor substitutes null attributes and style 0;
     * the two-argument form passes mask 4 and keeps its attributes.
     */
    public TrendHeaderView(Context context) {
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }

    public TrendHeaderView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
    }

    /**
     * Throws if context is null; the bind at the end fills the annotated view fields that the
     * getters below require.
     */
    public TrendHeaderView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.mIsNeedShowSexIcon = true;
        this.clickFilter = new ThrottleHelper();
        ButterKnife.bind(this);
    }

    /**
     * Each set mask bit discards its argument: bit 2 turns the attribute set into null and bit 4
     * turns defStyleAttr into 0, so mask 6 with any set and style gives (context, null, 0).
     */
    public TrendHeaderView(Context context, AttributeSet set, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? (AttributeSet) null : set, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    protected TrendEmptyPresenter newPresenter() {
        return new TrendEmptyPresenter();
    }

    @Override
    protected void initDelegate() {
    }

    /**
     * Until this runs, this class puts no listener on the follow view.
     */
    @Override
    protected void onDismissed() {
        // The follow button takes the user into the publisher's room
        ((TextView) _$_findCachedViewById(R.id.trendFollowView)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // When clickFilter.isThrottled reports true for this view, the tap is ignored.
                if (clickFilter.isThrottled((TextView) _$_findCachedViewById(R.id.trendFollowView), 500)) {
                    return;
                }
                // trendInfo is read at click time, so the room opened belongs to whatever trend
                // setData stored last.
                Trend trend = trendInfo;
                if (trend != null) {
                    UserInfo userInfo = trend.publisher;
                    if (userInfo != null) {
                        long roomId = ((Number) Long.valueOf(userInfo.roomId)).longValue();
                        // A roomId of zero or less enters nothing, matching setData, which leaves
                        // the view hidden unless roomId is above zero.
                        if (roomId > 0) {
                            ((RoomNavigator) ServiceHelper.getService(RoomNavigator.class)).enterRoom(roomId);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void setView() {
    }

    /**
     * Each getter throws UninitializedPropertyAccessException while its field is null, that is
     * before binding or after unbind, instead of returning null.
     */
    public final ImageView getMHeaderIv() {
        ImageView imageView = this.mHeaderIv;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mHeaderIv");
        }
        return imageView;
    }

    /**
     * Setters reject null, so a field becomes null again only through the binding's unbind.
     */
    public final void setMHeaderIv(ImageView imageView) {
        Intrinsics.checkParameterIsNotNull(imageView, "<set-?>");
        this.mHeaderIv = imageView;
    }

    public final TextView getMNameTv() {
        TextView textView = this.mNameTv;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mNameTv");
        }
        return textView;
    }

    public final void setMNameTv(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.mNameTv = textView;
    }

    public final ImageView getMSexIv() {
        ImageView imageView = this.mSexIv;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSexIv");
        }
        return imageView;
    }

    public final void setMSexIv(ImageView imageView) {
        Intrinsics.checkParameterIsNotNull(imageView, "<set-?>");
        this.mSexIv = imageView;
    }

    public final TextView getMClanNameTv() {
        TextView textView = this.mClanNameTv;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mClanNameTv");
        }
        return textView;
    }

    public final void setMClanNameTv(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.mClanNameTv = textView;
    }

    public final TextView getMPublishTimeTv() {
        TextView textView = this.mPublishTimeTv;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPublishTimeTv");
        }
        return textView;
    }

    public final void setMPublishTimeTv(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.mPublishTimeTv = textView;
    }

    public final int getMType() {
        return this.mType;
    }

    public final void setMType(int type) {
        this.mType = type;
    }

    public final boolean getMIsNeedShowSexIcon() {
        return this.mIsNeedShowSexIcon;
    }

    /**
     * Takes effect on the next setData call, which is where the sex icon's visibility is applied.
     */
    public final void setMIsNeedShowSexIcon(boolean needShowSexIcon) {
        this.mIsNeedShowSexIcon = needShowSexIcon;
    }

    /**
     * Posts EnterOptions built from the publisher's user id and false through CoreEvents instead
     * of navigating directly; with no trend or publisher, or a throttled tap, nothing happens.
     */
    @OnClick
    public final void onClickHead() {
        if (!this.clickFilter.isThrottled(4981, 500)) {
            Trend trend = this.trendInfo;
            if (trend != null) {
                UserInfo userInfo = trend.publisher;
                if (userInfo != null) {
                    CoreEvents.post(new EnterRoomKit.EnterOptions(userInfo.id, false));
                }
            }
        }
    }

    /**
     * A GONE view takes no taps, and setData makes this badge visible only when clanId is above
     * zero, so a tap passes the clanId of a publisher that had the badge shown.
     */
    @OnClick
    public final void onClickClan() {
        if (!this.clickFilter.isThrottled(4953, 500)) {
            Trend trend = this.trendInfo;
            if (trend != null) {
                UserInfo userInfo = trend.publisher;
                if (userInfo != null) {
                    ((RoomNavigator) ServiceHelper.getService(RoomNavigator.class)).enterRoom(((Number) Long.valueOf(userInfo.clanId)).longValue());
                }
            }
        }
    }

    /**
     * The follow view and clan badge are hidden and the sex-icon flag applied first, so state from
     * an earlier trend never carries over; the branches below only switch views back on.
     */
    public final void setData(Trend trend) {
        Intrinsics.checkParameterIsNotNull(trend, "data");
        TextView followView = (TextView) _$_findCachedViewById(R.id.trendFollowView);
        Intrinsics.checkExpressionValueIsNotNull(followView, "trendFollowView");
        followView.setVisibility(View.GONE);
        TextView clanNameTv = this.mClanNameTv;
        if (clanNameTv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mClanNameTv");
        }
        clanNameTv.setVisibility(View.GONE);
        ImageView sexIv = this.mSexIv;
        if (sexIv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSexIv");
        }
        sexIv.setVisibility(this.mIsNeedShowSexIcon ? View.VISIBLE : View.GONE);
        // Stored before the publisher check, so clicks see this trend even without a publisher, in
        // which case they do nothing.
        this.trendInfo = trend;
        UserInfo userInfo = trend.publisher;
        // With no publisher, the avatar, name, sex image and badge text keep whatever an earlier
        // call set; only the hides above and the time below apply.
        if (userInfo != null) {
            ImageLoader2 imageLoader2 = ImageLoaderHolder.getInstance();
            ImageView headerIv = this.mHeaderIv;
            if (headerIv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mHeaderIv");
            }
            imageLoader2.loadImageUrl(headerIv, ImageUrls.buildThumbnailUrl(userInfo.icon, 0), R.drawable.skin_ic_default_round_head);
            TextView nameTv = this.mNameTv;
            if (nameTv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mNameTv");
            }
            nameTv.setText(userInfo.name);
            // Only sex 1 gets the boy icon; 0, 2 or any other value gets the girl icon.
            if (userInfo.sex == 1) {
                ImageView boySexIv = this.mSexIv;
                if (boySexIv == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSexIv");
                }
                boySexIv.setImageResource(R.drawable.skin_ic_dark_boy);
            } else {
                ImageView girlSexIv = this.mSexIv;
                if (girlSexIv == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSexIv");
                }
                girlSexIv.setImageResource(R.drawable.skin_ic_dark_girl);
            }
            // Both conditions are needed: clanId 5 with an empty clanIconWord keeps the badge
            // hidden, as does clanId 0 with a word set; the clan level is cast to int to pick the
            // badge background.
            if (userInfo.clanId > 0 && !TextUtils.isEmpty(userInfo.clanIconWord)) {
                TextView shownClanTv = this.mClanNameTv;
                if (shownClanTv == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mClanNameTv");
                }
                shownClanTv.setVisibility(View.VISIBLE);
                TextView clanBadgeTv = this.mClanNameTv;
                if (clanBadgeTv == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mClanNameTv");
                }
                clanBadgeTv.setBackgroundResource(BadgeIconHelper.getClanCardIcon((int) userInfo.clanLevel));
                TextView clanWordTv = this.mClanNameTv;
                if (clanWordTv == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mClanNameTv");
                }
                clanWordTv.setText(userInfo.clanIconWord);
            }
            // Shown only for a publisher with roomId above zero who is not the current session
            // profile, for example roomId 12 with an id equal to the profile's id stays GONE.
            if (userInfo.roomId > 0) {
                long publisherId = userInfo.id;
                Object userService = ServiceHelper.getService(UserServiceApi.class);
                // Each step of the service, session and profile chain throws if it yields null
                // instead of skipping the follow view.
                Intrinsics.checkExpressionValueIsNotNull(userService, "SC.get(IUserService::class.java)");
                UserSession userSession = ((UserServiceApi) userService).getUserSession();
                Intrinsics.checkExpressionValueIsNotNull(userSession, "SC.get(IUserService::class.java).userSession");
                ProfileInfo profile = userSession.getProfile();
                Intrinsics.checkExpressionValueIsNotNull(profile, "SC.get(IUserService::cla\u2026userSession.masterProfile");
                if (publisherId != profile.getId()) {
                    TextView shownFollowView = (TextView) _$_findCachedViewById(R.id.trendFollowView);
                    Intrinsics.checkExpressionValueIsNotNull(shownFollowView, "trendFollowView");
                    shownFollowView.setVisibility(View.VISIBLE);
                }
            }
        }
        TextView publishTimeTv = this.mPublishTimeTv;
        if (publishTimeTv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPublishTimeTv");
        }
        // Set on every call, even when there is no publisher; publishAt is cast to long for
        // formatting.
        publishTimeTv.setText(TimeUtils.formatTimeAgo((long) trend.publishAt));
    }

    @Override
    public BasePresenter bindContent() {
        return newPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.community_view_trend_header;
    }

    /**
     * Looks each id up in this layout once and caches it; there is no method here to clear the
     * map, and a null result is looked up again on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
