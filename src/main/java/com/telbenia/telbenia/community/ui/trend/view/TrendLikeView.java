/*
 * Shows a trend's like row: a count text, up to five overlapping circular avatars with an optional
 * "more" icon, and the likers' nicknames joined by full-width commas. setLikeUsers rebuilds
 * everything from server data and stores the trend id. The presenter then calls onLiked or
 * onUnliked for events on that id. These adjust likeCount and, for the current user, the likeUsers
 * map, then redraw through refreshNames. Each redraw ends in setNameViewMaxWidth, which writes the
 * count text and caps the name line's width so both fit across the screen.
 */
package com.telbenia.telbenia.community.ui.trend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import app.trends.FeedMessages;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbenia.telbenia.community.R;
import com.telbenia.telbenia.community.R2;
import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.ProfileInfo;
import com.telbenia.telbenia.service.user.session.UserSession;
import com.telbenia.app.widgets.view.CircleImageView;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseLayout;
import com.dalvenix.core.util.DensityUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * <ul>
 * <li>1. 点赞数；</li>
 * <li>2. 前五个点赞的用户头像；</li>
 * <li>3. 前五个点赞用户的昵称。</li>
 * </ul>
 */
public final class TrendLikeView extends MVPBaseLayout<TrendLikeContract, TrendLikePresenter> implements TrendLikeContract {
    /**
     * Avatar diameter in pixels, set to 20dp in the constructor; avatars sit 16dp apart, so
     * neighbours overlap by 4dp.
     */
    private int avatarSize;

    /**
     * Border width in pixels (1dp) used for every avatar, including the "more" icon.
     */
    private int borderWidth;

    /**
     * Trend whose events this row reacts to; TrendLikePresenter compares incoming events against
     * it through getTrendId.
     */
    private long trendId;

    /**
     * Total like count, which can exceed the number of likers kept in likeUsers; it drives the
     * count text and whether the "more" icon is drawn.
     */
    private int likeCount;

    /**
     * Kept likers keyed by user id, never more than five; a repeated id replaces its entry. Index
     * order follows the ArrayMap's own key order, not the order the likers were added.
     */
    private ArrayMap<Long, FeedMessages.LikerInfo> likeUsers = new ArrayMap<>();

    /**
     * Holds the avatar views; every redraw removes all its children and adds them again.
     */
    @BindView(R2.id.trend_comment_container_rl)
    public RelativeLayout mContainerRl;

    @BindView(R2.id.trend_comment_count_tv)
    public TextView mCountTv;

    @BindView(R2.id.trend_comment_name_tv)
    public TextView mNameTv;
    /**
     * Lazily created cache for findCachedViewById, keyed by view id.
     */
    private HashMap viewCache;

    /**
     * Mask 6 makes both attributeSet and defStyleAttr take their defaults, null and 0.
     */
    public TrendLikeView(Context context) {
        this(context, null, 0, 6, null);
    }

    /**
     * Mask 4 defaults only defStyleAttr, to 0.
     */
    public TrendLikeView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public TrendLikeView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.avatarSize = DensityUtil.dp2px(context, 20.0f);
        this.borderWidth = DensityUtil.dp2px(context, 1.0f);
        // Fills the three @BindView fields; the getters below throw while a field is still null.
        ButterKnife.bind(this);
        // Starts hidden; setLikeUsers with a positive count, or onLiked, makes it visible.
        setVisibility(View.GONE);
    }

    // Default-argument constructor: bits set in mask mark arguments that take their default value.
    public TrendLikeView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? (AttributeSet) null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Throws UninitializedPropertyAccessException while the field is null, for example before
     * binding or after unbind.
     */
    public final RelativeLayout getMContainerRl() {
        if (this.mContainerRl == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContainerRl");
        }
        return this.mContainerRl;
    }

    public final void setMContainerRl(RelativeLayout relativeLayout) {
        Intrinsics.checkParameterIsNotNull(relativeLayout, "<set-?>");
        this.mContainerRl = relativeLayout;
    }

    public final TextView getMCountTv() {
        if (this.mCountTv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCountTv");
        }
        return this.mCountTv;
    }

    public final void setMCountTv(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.mCountTv = textView;
    }

    public final TextView getMNameTv() {
        if (this.mNameTv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mNameTv");
        }
        return this.mNameTv;
    }

    public final void setMNameTv(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.mNameTv = textView;
    }

    @Override
    public int getContentViewId() {
        return R.layout.community_view_trend_like;
    }

    @Override
    public long getTrendId() {
        return this.trendId;
    }

    protected TrendLikePresenter refreshRechargeDialog() {
        return new TrendLikePresenter();
    }

    /**
     * Each call creates a new TrendLikePresenter through refreshRechargeDialog.
     */
    @Override
    public TrendLikePresenter bindContent() {
        return refreshRechargeDialog();
    }

    @Override
    protected void setView() {
    }

    /**
     * Treats a like event as a like by the current user. The count goes up, and while fewer than
     * five likers are kept, that user is added and the row is redrawn.
     */
    @Override
    public void onLiked() {
        setVisibility(View.VISIBLE);
        this.likeCount++;
        if (this.likeUsers.size() < 5) {
            FeedMessages.LikerInfo liker = new FeedMessages.LikerInfo();
            // The session profile is fetched three times, once for each field; each check throws
            // if the service, session or profile is null.
            UserServiceApi serviceForId = ServiceHelper.getService(UserServiceApi.class);
            Intrinsics.checkExpressionValueIsNotNull(serviceForId, "SC.get(IUserService::class.java)");
            UserSession sessionForId = serviceForId.getUserSession();
            Intrinsics.checkExpressionValueIsNotNull(sessionForId, "SC.get(IUserService::class.java).userSession");
            ProfileInfo profileForId = sessionForId.getProfile();
            Intrinsics.checkExpressionValueIsNotNull(profileForId, "SC.get(IUserService::cla\u2026userSession.masterProfile");
            liker.id = profileForId.getId();
            UserServiceApi serviceForName = ServiceHelper.getService(UserServiceApi.class);
            Intrinsics.checkExpressionValueIsNotNull(serviceForName, "SC.get(IUserService::class.java)");
            UserSession sessionForName = serviceForName.getUserSession();
            Intrinsics.checkExpressionValueIsNotNull(sessionForName, "SC.get(IUserService::class.java).userSession");
            ProfileInfo profileForName = sessionForName.getProfile();
            Intrinsics.checkExpressionValueIsNotNull(profileForName, "SC.get(IUserService::cla\u2026userSession.masterProfile");
            liker.nickName = profileForName.getName();
            UserServiceApi serviceForIcon = ServiceHelper.getService(UserServiceApi.class);
            Intrinsics.checkExpressionValueIsNotNull(serviceForIcon, "SC.get(IUserService::class.java)");
            UserSession sessionForIcon = serviceForIcon.getUserSession();
            Intrinsics.checkExpressionValueIsNotNull(sessionForIcon, "SC.get(IUserService::class.java).userSession");
            ProfileInfo profileForIcon = sessionForIcon.getProfile();
            Intrinsics.checkExpressionValueIsNotNull(profileForIcon, "SC.get(IUserService::cla\u2026userSession.masterProfile");
            liker.icon = profileForIcon.getIcon();
            // Keyed by the user's id, so if this user is already kept, the entry is replaced and
            // the map does not grow.
            this.likeUsers.put(liker.id, liker);
            // Example: likeCount 7 with four kept likers becomes 8 with five, redrawn with the
            // "more" icon because 8 > 5.
            refreshNames(this.likeCount > 5);
            return;
        }
        // With five likers already kept, only the count text and the name width change; no "more"
        // icon is added here, even when 5 becomes 6.
        setNameViewMaxWidth(this.likeCount);
    }

    /**
     * Mirror of onLiked. The count never drops below zero, and the current user's avatar and name
     * are removed if that user is kept.
     */
    @Override
    public void onUnliked() {
        if (this.likeCount > 0) {
            this.likeCount--;
        }
        // At zero the row hides without redrawing, and likeUsers keeps any remaining entries.
        if (this.likeCount == 0) {
            setVisibility(View.GONE);
            return;
        }
        UserServiceApi iUserService = ServiceHelper.getService(UserServiceApi.class);
        Intrinsics.checkExpressionValueIsNotNull(iUserService, "SC.get(IUserService::class.java)");
        UserSession userSession = iUserService.getUserSession();
        Intrinsics.checkExpressionValueIsNotNull(userSession, "SC.get(IUserService::class.java).userSession");
        ProfileInfo profileInfo = userSession.getProfile();
        Intrinsics.checkExpressionValueIsNotNull(profileInfo, "SC.get(IUserService::cla\u2026userSession.masterProfile");
        long myId = profileInfo.getId();
        if (this.likeUsers.containsKey(myId)) {
            this.likeUsers.remove(myId);
            // If the map is now empty, the row is redrawn with no avatars or names.
            if (this.likeUsers.size() <= 0) {
                refreshNames(this.likeCount > 5);
                return;
            }
            // The "more" icon stays only while the likes exceed the five avatar slots: 7 → 6 keeps
            // it, 6 → 5 drops it.
            if (this.likeCount > 5) {
                refreshNames(true);
            } else {
                refreshNames(false);
            }
        } else {
            // The current user was not among the kept likers, so only the count text and name
            // width update.
            setNameViewMaxWidth(this.likeCount);
        }
    }

    /**
     * Rebuilds the row from server data. likers lists the likers, showMore adds the "more" icon,
     * totalLikes is the total like count and newTrendId is the trend id. Only the first five
     * entries are kept and shown. An empty array leaves the names empty.
     */
    public final void setLikeUsers(FeedMessages.LikerInfo[] likers, boolean showMore, int totalLikes, long newTrendId) {
        Intrinsics.checkParameterIsNotNull(likers, "data");
        boolean allFit = false;
        setVisibility(totalLikes > 0 ? View.VISIBLE : View.GONE);
        this.trendId = newTrendId;
        this.likeCount = totalLikes;
        // Old likers and avatar views are discarded before rebuilding, so nothing from a previous
        // trend carries over.
        this.likeUsers.clear();
        if (this.mContainerRl == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContainerRl");
        }
        this.mContainerRl.removeAllViews();
        if (showMore) {
            // 80dp is 16dp × 5, the slot after the fifth avatar. It is added first, so it is drawn
            // beneath the avatars.
            addAvatar(DensityUtil.dp2px(getContext(), 80.0f), "", true);
        }
        StringBuilder sb = new StringBuilder();
        // allFit holds for at most five likers, and the loop then starts at the last index;
        // otherwise it starts at 4. Example: 8 likers start at 4 and show likers[0..4], 3 likers
        // start at 2, and an empty array gives -1, so the loop exits at once.
        if (likers.length - 1 <= 4) {
            allFit = true;
        }
        int index = allFit ? likers.length - 1 : 4;
        while (true) {
            if (index >= 0) {
                // A repeated id replaces its map entry but still draws an avatar, so the map can
                // hold fewer likers than are drawn.
                this.likeUsers.put(Long.valueOf(likers[index].id), likers[index]);
                // Liker i sits 16·i dp from the left. Counting down means likers[0] is added last
                // and drawn on top.
                int leftMargin = DensityUtil.dp2px(getContext(), ((float) 16) * ((float) index));
                String icon = likers[index].icon;
                Intrinsics.checkExpressionValueIsNotNull(icon, "data[index].icon");
                addAvatar(leftMargin, icon, false);
                if (index != 0) {
                    // Inserting at the front while counting down gives ascending order: for A, B,
                    // C the builder goes "，C", then "，B，C", then "A，B，C".
                    sb.insert(0, likers[index].nickName).insert(0, "，");
                } else {
                    sb.insert(0, likers[index].nickName);
                }
                if (index == 0) {
                    break;
                }
                index--;
            } else {
                break;
            }
        }
        if (this.mNameTv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mNameTv");
        }
        this.mNameTv.setText(sb.toString());
        // Sets the count text from totalLikes and caps the name width to the space left.
        setNameViewMaxWidth(totalLikes);
    }

    /**
     * Formats count with trend_details_like_text and measures it with the count view's own paint.
     * The name view's max width becomes screen width − 40dp − text width − 1px. Example at density
     * 3 on a 1080px screen with a 200px count text: 1080 − 120 − 200 − 1 = 759px.
     */
    private final void setNameViewMaxWidth(int count) {
        String countText = getContext().getResources().getString(R.string.trend_details_like_text, Integer.valueOf(count));
        if (this.mCountTv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCountTv");
        }
        float countTextWidth = this.mCountTv.getPaint().measureText(countText);
        if (this.mCountTv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCountTv");
        }
        this.mCountTv.setText(countText);
        if (this.mNameTv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mNameTv");
        }
        this.mNameTv.setMaxWidth(((int) ((((float) DensityUtil.getScreenWidth(getContext())) - DensityUtil.dp2px(getContext(), 40.0f)) - countTextWidth)) - 1);
    }

    /**
     * Resets the count and kept likers and hides the row; the avatar views and texts stay until
     * the next redraw or setLikeUsers.
     */
    public final void clearLikes() {
        this.likeCount = 0;
        this.likeUsers.clear();
        setVisibility(View.GONE);
    }

    /**
     * Changes which trend's events are matched, without touching the displayed likers or count.
     */
    public final void setTrendId(long id) {
        this.trendId = id;
    }

    /**
     * Redraws avatars and names from likeUsers, and showMore adds the "more" icon as in
     * setLikeUsers. A missing liker, icon or nickname becomes an empty string.
     */
    private final void refreshNames(boolean showMore) {
        if (this.mContainerRl == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContainerRl");
        }
        this.mContainerRl.removeAllViews();
        if (showMore) {
            addAvatar(DensityUtil.dp2px(getContext(), 80.0f), "", true);
        }
        StringBuilder sb = new StringBuilder();
        int current = 0;
        // Counts down to index 0, so the first map entry is added last and drawn on top. current
        // only carries the current index, so each step is a plain decrement.
        for (int index = this.likeUsers.size() - 1; index >= 0; index = current - 1) {
            // keyAt walks the ArrayMap's own order, so after onLiked or onUnliked the avatars may
            // not keep the server's order.
            FeedMessages.LikerInfo liker = this.likeUsers.get(this.likeUsers.keyAt(index));
            int leftMargin = DensityUtil.dp2px(getContext(), ((float) 16) * ((float) index));
            addAvatar(leftMargin, (liker == null || liker.icon == null) ? "" : liker.icon, false);
            if (index != 0) {
                sb.insert(0, (liker == null || liker.nickName == null) ? "" : liker.nickName).insert(0, "，");
            } else {
                sb.insert(0, (liker == null || liker.nickName == null) ? "" : liker.nickName);
            }
            current = index;
        }
        setNameViewMaxWidth(this.likeCount);
        if (this.mNameTv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mNameTv");
        }
        this.mNameTv.setText(sb.toString());
    }

    /**
     * Adds one circular avatar with a white 1dp border at a left margin of leftMargin pixels. When
     * isMore is set it shows the "more" drawable instead of loading iconUrl. Otherwise a thumbnail
     * of iconUrl loads, with a default head as placeholder.
     */
    private final void addAvatar(int leftMargin, String iconUrl, boolean isMore) {
        // A new view is made on each call; both callers clear the container first, so avatars do
        // not pile up.
        CircleImageView avatar = new CircleImageView(getContext());
        avatar.setBorderColor(ContextCompat.getColor(getContext(), R.color.white));
        avatar.setBorderWidth(this.borderWidth);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.avatarSize, this.avatarSize);
        layoutParams.leftMargin = leftMargin;
        if (this.mContainerRl == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContainerRl");
        }
        // Later additions are drawn over earlier ones, which fixes the avatar stacking.
        this.mContainerRl.addView(avatar, layoutParams);
        if (isMore) {
            avatar.setImageResource(R.drawable.trend_icon_like_more);
        } else {
            ImageLoaderHolder.getInstance().loadImageUrl(avatar, ImageUrls.buildThumbnailUrl(iconUrl, 0), R.drawable.skin_ic_default_round_head);
        }
    }

    @Override
    protected void onDismissed() {
    }

    @Override
    protected void initDelegate() {
    }

    /**
     * Looks up views by id and stores them. A null lookup is stored as null, so a later call with
     * that id searches again.
     */
    @Override
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
