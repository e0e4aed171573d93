/*
 * Shows two PK ranking panels of up to three avatars each, loading head thumbnails built from icon
 * strings. setLeftData fills the first three image slots and gives each filled slot a click
 * listener that posts an enter-room request with that entry's uid. setRightData fills slots four
 * to six with images only and keeps no uids. setRankingStyle applies a shared avatar background
 * plus left- or right-styled badges and panel backgrounds, and remembers the last background to
 * skip repeat calls. Every child view is reached through a lazily built id-to-view cache, which
 * depends on the layout inflated in the constructor.
 */
package com.telbenia.app.room.home.pk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.enter.EnterRoomKit;
import com.telbenia.app.utils.ext.UiExtKt;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.CoreEvents;

import app.room.PkMessages;

import java.util.HashMap;

/**
 * Description : 房间PK排行view
 */
public final class RoomPkRankingView extends FrameLayout {
    /**
     * All three uids belong to the left panel's entries at index 0, 1 and 2. A value of 0 marks an
     * empty slot and means that slot gets no click listener.
     */
    private long leftUid;
    private long middleUid;
    private long rightUid;
    /**
     * Background resource last applied by setRankingStyle. It starts at 0 and is compared before
     * any restyling.
     */
    private int rankingStyleRes;
    /**
     * Map from view id to found view, created on first lookup.
     */
    private HashMap _$_findViewCache;

    private final Context mContext;
    /**
     * Icon URLs start as empty strings and are reset to empty whenever their slot has no entry.
     */
    private String leftIcon1;
    private String leftIcon2;
    private String leftIcon3;
    private String rightIcon1;
    private String rightIcon2;
    private String rightIcon3;

    public final Context getMContext() {
        return this.mContext;
    }

    public RoomPkRankingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        this.leftIcon1 = "";
        this.leftIcon2 = "";
        this.leftIcon3 = "";
        this.rightIcon1 = "";
        this.rightIcon2 = "";
        this.rightIcon3 = "";
        // The layout must be inflated before any _$_findCachedViewById call, because the cache
        // stores whatever findViewById returns at that moment.
        UiExtKt.inflateInto(this, R.layout.room_game_pk_ranking_layout);
        // Both init hooks are empty, so construction does nothing beyond inflating and setting
        // empty icons.
        initViews();
        initListeners();
    }

    /**
     * A null array leaves all three slots untouched. A shorter array clears the unused slots. For
     * example, a length-2 array sets icons and uids for slots 1 and 2, while slot 3 gets an empty
     * icon and rightUid becomes 0.
     */
    public final void setLeftData(PkMessages.UserRankInfo[] rankInfos) {
        if (rankInfos == null) {
            return;
        }
        if (rankInfos.length > 0) {
            this.leftIcon1 = toHeadImgUrl(rankInfos[0].icon);
            this.leftUid = rankInfos[0].uid;
        } else {
            this.leftIcon1 = "";
            this.leftUid = 0;
        }
        if (rankInfos.length > 1) {
            this.leftIcon2 = toHeadImgUrl(rankInfos[1].icon);
            this.middleUid = rankInfos[1].uid;
        } else {
            this.leftIcon2 = "";
            this.middleUid = 0;
        }
        if (rankInfos.length > 2) {
            this.leftIcon3 = toHeadImgUrl(rankInfos[2].icon);
            this.rightUid = rankInfos[2].uid;
        } else {
            this.leftIcon3 = "";
            this.rightUid = 0;
        }
        // Every slot is loaded on each call, including cleared ones, which receive an empty URL.
        ImageLoaderHolder.getInstance().loadSizedImage((ImageView) _$_findCachedViewById(R.id.pkRankingIv1), 27, 0, this.leftIcon1);
        ImageLoaderHolder.getInstance().loadSizedImage((ImageView) _$_findCachedViewById(R.id.pkRankingIv2), 27, 0, this.leftIcon2);
        ImageLoaderHolder.getInstance().loadSizedImage((ImageView) _$_findCachedViewById(R.id.pkRankingIv3), 27, 0, this.leftIcon3);
        ((ImageView) _$_findCachedViewById(R.id.pkRankingIv1)).setOnClickListener(this.leftUid != 0 ? new OnClickListener() {
            public final void onClick(View view) {
                // The uid field is read at click time, not captured when the listener is created.
                CoreEvents.post(new EnterRoomKit.EnterOptions(RoomPkRankingView.this.leftUid, true));
            }
        } : null);
        ((ImageView) _$_findCachedViewById(R.id.pkRankingIv2)).setOnClickListener(this.middleUid != 0 ? new OnClickListener() {
            public final void onClick(View view) {
                CoreEvents.post(new EnterRoomKit.EnterOptions(RoomPkRankingView.this.middleUid, true));
            }
        } : null);
        ((ImageView) _$_findCachedViewById(R.id.pkRankingIv3)).setOnClickListener(this.rightUid != 0 ? new OnClickListener() {
            public final void onClick(View view) {
                CoreEvents.post(new EnterRoomKit.EnterOptions(RoomPkRankingView.this.rightUid, true));
            }
        } : null);
    }

    /**
     * A null array is ignored. Unlike the left side, no uids are stored and no click listeners are
     * attached.
     */
    public final void setRightData(PkMessages.UserRankInfo[] rankInfos) {
        if (rankInfos == null) {
            return;
        }
        // thirdIcon is both the empty default and, for three or more entries, the third icon.
        String thirdIcon = "";
        this.rightIcon1 = rankInfos.length > 0 ? toHeadImgUrl(rankInfos[0].icon) : thirdIcon;
        this.rightIcon2 = rankInfos.length > 1 ? toHeadImgUrl(rankInfos[1].icon) : thirdIcon;
        if (rankInfos.length > 2) {
            thirdIcon = toHeadImgUrl(rankInfos[2].icon);
        }
        this.rightIcon3 = thirdIcon;
        ImageLoaderHolder.getInstance().loadSizedImage((ImageView) _$_findCachedViewById(R.id.pkRankingIv4), 27, 0, this.rightIcon1);
        ImageLoaderHolder.getInstance().loadSizedImage((ImageView) _$_findCachedViewById(R.id.pkRankingIv5), 27, 0, this.rightIcon2);
        ImageLoaderHolder.getInstance().loadSizedImage((ImageView) _$_findCachedViewById(R.id.pkRankingIv6), 27, 0, this.rightIcon3);
    }

    /**
     * backgroundRes is a background resource applied to all six avatars. leftStyle picks the
     * left-style (true) or right-style (false) number badges and panel backgrounds.
     */
    public final void setRankingStyle(int backgroundRes, boolean leftStyle) {
        // Everything is skipped when backgroundRes equals the last applied resource, so a change of
        // leftStyle alone has no effect. Since the field starts at 0, a first call with 0 does
        // nothing.
        if (this.rankingStyleRes != backgroundRes) {
            ((ImageView) _$_findCachedViewById(R.id.pkRankingIv1)).setBackgroundResource(backgroundRes);
            ((ImageView) _$_findCachedViewById(R.id.pkRankingIv2)).setBackgroundResource(backgroundRes);
            ((ImageView) _$_findCachedViewById(R.id.pkRankingIv3)).setBackgroundResource(backgroundRes);
            ((ImageView) _$_findCachedViewById(R.id.pkRankingIv4)).setBackgroundResource(backgroundRes);
            ((ImageView) _$_findCachedViewById(R.id.pkRankingIv5)).setBackgroundResource(backgroundRes);
            ((ImageView) _$_findCachedViewById(R.id.pkRankingIv6)).setBackgroundResource(backgroundRes);
            // Only the badge and panel drawables differ between the two branches. The avatar
            // backgrounds set above are the same either way.
            if (leftStyle) {
                ((ImageView) _$_findCachedViewById(R.id.pkRankingNumIv1)).setImageResource(R.drawable.room_pk_icon_1);
                ((ImageView) _$_findCachedViewById(R.id.pkRankingNumIv2)).setImageResource(R.drawable.room_pk_icon_2);
                ((ImageView) _$_findCachedViewById(R.id.pkRankingNumIv3)).setImageResource(R.drawable.room_pk_icon_3);
                ((ImageView) _$_findCachedViewById(R.id.pkRankingNumIv4)).setImageResource(R.drawable.room_pk_icon_1);
                ((ImageView) _$_findCachedViewById(R.id.pkRankingNumIv5)).setImageResource(R.drawable.room_pk_icon_2);
                ((ImageView) _$_findCachedViewById(R.id.pkRankingNumIv6)).setImageResource(R.drawable.room_pk_icon_3);
                ((ImageView) _$_findCachedViewById(R.id.leftRankingBgIv)).setImageResource(R.drawable.shape_corner_room_rank_bg1);
                ((ImageView) _$_findCachedViewById(R.id.rightRankingBgIv)).setImageResource(R.drawable.shape_corner_room_rank_bg2);
            } else {
                ((ImageView) _$_findCachedViewById(R.id.pkRankingNumIv1)).setImageResource(R.drawable.room_pk_icon_1_right);
                ((ImageView) _$_findCachedViewById(R.id.pkRankingNumIv2)).setImageResource(R.drawable.room_pk_icon_2_right);
                ((ImageView) _$_findCachedViewById(R.id.pkRankingNumIv3)).setImageResource(R.drawable.room_pk_icon_3_right);
                ((ImageView) _$_findCachedViewById(R.id.pkRankingNumIv4)).setImageResource(R.drawable.room_pk_icon_1_right);
                ((ImageView) _$_findCachedViewById(R.id.pkRankingNumIv5)).setImageResource(R.drawable.room_pk_icon_2_right);
                ((ImageView) _$_findCachedViewById(R.id.pkRankingNumIv6)).setImageResource(R.drawable.room_pk_icon_3_right);
                ((ImageView) _$_findCachedViewById(R.id.leftRankingBgIv)).setImageResource(R.drawable.shape_corner_room_rank_bg3);
                ((ImageView) _$_findCachedViewById(R.id.rightRankingBgIv)).setImageResource(R.drawable.shape_corner_room_rank_bg4);
            }
            // The resource is recorded only after all views are restyled. A later call with the
            // same backgroundRes is then skipped entirely.
            this.rankingStyleRes = backgroundRes;
        }
    }

    /**
     * Passes the icon to ImageUrls.buildThumbnailUrl with a second argument of 0 and returns the
     * result unchanged.
     */
    private final String toHeadImgUrl(String icon) {
        String thumbnailUrl = ImageUrls.buildThumbnailUrl(icon, 0);
        return thumbnailUrl;
    }

    private final void initViews() {
    }

    private final void initListeners() {
    }

    // 按id缓存已查找到的子view
    public View _$_findCachedViewById(int id) {
        // The cache is created on first use rather than in the constructor, because this method is
        // already called during construction.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        // A null result from findViewById is stored too, but a stored null reads back as a miss,
        // so a missing id is searched again on every call.
        if (view == null) {
            View foundView = findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), foundView);
            return foundView;
        }
        return view;
    }
}
