/*
 * Shows one card with the latest gift record for a profile: sender and receiver names, sex icons
 * and avatars, the gift count, and the gift icon from the local gift data. setGiftRecord stores
 * the record and rebinds. Until a record is set, binding leaves the card alone while getItemCount
 * still reports one row. Tapping an avatar posts an EnterRoomKit.EnterOptions event for the sender
 * or receiver id, throttled per listener. The "more" text opens the record screen through ARouter
 * with the player name and userId.
 */
package com.telbenia.app.user.ui.mewo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.room.RoomMessages3;

import butterknife.BindView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.gift.GiftService;
import com.telbenia.telbenia.service.gift.data.GiftsBean;
import com.telbenia.app.image.IconLoader;
import com.telbenia.app.modules.user.R;
import com.telbenia.app.room.enter.EnterRoomKit;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.ThrottleHelper;

public class UserLatestGiftRecordAdapter extends BaseUserAdapter<String> {
    /**
     * Used only by the avatar listeners here; the base class keeps its own separate throttle for
     * isClickThrottled.
     */
    private ThrottleHelper clickThrottle;
    private RoomMessages3.GiftMessage giftRecord;
    /**
     * Sent as the playerName extra when the record screen is opened.
     */
    private String playerName;

    /**
     * Builds an instance with no context, no layout helper, layout id 0, and no throttle or player
     * name.
     */
    protected UserLatestGiftRecordAdapter() {
        super(null, null, 0, 0, 0L);
    }

    public UserLatestGiftRecordAdapter(android.content.Context context, com.alibaba.android.vlayout.LayoutHelper layoutHelper, long userId, String playerName) {
        // Callers do not choose the layout or view type: the layout is user_latest_gift_record and
        // the view type is 0.
        super(context, layoutHelper, R.layout.user_latest_gift_record, 0, userId);
        this.clickThrottle = new ThrottleHelper();
        this.playerName = playerName;
    }

    /** Shows this record (the latest of the profile's gift records). */
    public void setGiftRecord(RoomMessages3.GiftMessage giftRecord) {
        this.giftRecord = giftRecord;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the same layout resource that was given to super.
        return new GiftRecordHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.user_latest_gift_record, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With no record yet, the holder keeps whatever its views last showed.
        if (this.giftRecord == null) {
            return;
        }
        GiftRecordHolder giftRecordHolder = (GiftRecordHolder) holder;
        giftRecordHolder.mTvRecordMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the route with extras playerName and playerid, starting from the activity
                // on top of BaseApp.gStack.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/hall/MyRecordActivity").withString("playerName", UserLatestGiftRecordAdapter.this.playerName).withLong("playerid", UserLatestGiftRecordAdapter.this.userId).navigation(BaseApp.gStack.getTopActivity());
            }
        });
        giftRecordHolder.mTvSendName.setText(this.giftRecord.sendName);
        giftRecordHolder.mTvGetName.setText(this.giftRecord.recvName);
        // A sexSex value of 1 picks the boy icon; any other value, including 0, picks the girl
        // icon. The receiver icon on the next line follows the same rule.
        giftRecordHolder.mIvSendSex.setImageResource(this.giftRecord.sendSex == 1 ? R.drawable.skin_ic_dark_boy : R.drawable.skin_ic_dark_girl);
        giftRecordHolder.mIvGetSex.setImageResource(this.giftRecord.recvSex == 1 ? R.drawable.skin_ic_dark_boy : R.drawable.skin_ic_dark_girl);
        // The icon URL goes through ImageUrls.safeImageUrl with argument 0 before loading, and
        // skin_ic_default_round_head is the placeholder passed to the loader.
        ImageLoaderHolder.getInstance().loadImageUrl(giftRecordHolder.mIvSendAvatar, ImageUrls.safeImageUrl(this.giftRecord.sendIcon, 0), R.drawable.skin_ic_default_round_head);
        ImageLoaderHolder.getInstance().loadImageUrl(giftRecordHolder.mIvGetAvatar, ImageUrls.safeImageUrl(this.giftRecord.recvIcon, 0), R.drawable.skin_ic_default_round_head);
        // giftNum is boxed and formatted into the user_zone_gift_send string.
        giftRecordHolder.mTvNumber.setText(this.context.getString(R.string.user_zone_gift_send, Integer.valueOf(this.giftRecord.giftNum)));
        // The gift icon loads only when the gift id is known locally. Otherwise mIvGift is
        // cleared.
        GiftsBean giftsBean = ServiceHelper.getBaseService(GiftService.class).getGiftDataManager().getGift(this.giftRecord.giftId);
        if (giftsBean != null) {
            IconLoader.loadAvatarWithDefault(this.context, giftsBean.getGiftIcon(), giftRecordHolder.mIvGift, false);
        } else {
            // Clearing the drawable stops a reused holder from keeping an earlier gift's icon.
            giftRecordHolder.mIvGift.setImageDrawable(null);
        }
        giftRecordHolder.mIvSendAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener itself is the throttle key, so sender and receiver taps are
                // throttled apart, each with window argument 1000.
                if (UserLatestGiftRecordAdapter.this.clickThrottle.isThrottledWithin(this, 1000)) {
                    return;
                }
                // giftRecord is read when the tap happens, so a record set after this bind
                // supplies the id.
                CoreEvents.post(new EnterRoomKit.EnterOptions(UserLatestGiftRecordAdapter.this.giftRecord.sendId, false));
            }
        });
        giftRecordHolder.mIvGetAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserLatestGiftRecordAdapter.this.clickThrottle.isThrottledWithin(this, 1000)) {
                    return;
                }
                CoreEvents.post(new EnterRoomKit.EnterOptions(UserLatestGiftRecordAdapter.this.giftRecord.recvId, false));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always one row, whether or not a record has been set.
        return 1;
    }

    /**
     * Holds the gift card views, which ButterKnife fills in the base holder constructor; the
     * fields have package access so the binding class can assign them.
     */
    class GiftRecordHolder extends BaseUserAdapter<String>.BaseViewHolder {
        @BindView(R.id.iv_gift)
        ImageView mIvGift;
        @BindView(R.id.iv_get_avatar)
        ImageView mIvGetAvatar;
        @BindView(R.id.iv_get_sex)
        ImageView mIvGetSex;
        @BindView(R.id.iv_send_avatar)
        ImageView mIvSendAvatar;
        @BindView(R.id.iv_send_sex)
        ImageView mIvSendSex;
        @BindView(R.id.tv_get_name)
        TextView mTvGetName;
        @BindView(R.id.tv_number)
        TextView mTvNumber;
        @BindView(R.id.tv_record_more)
        TextView mTvRecordMore;
        @BindView(R.id.tv_send)
        TextView mTvSend;
        @BindView(R.id.tv_send_name)
        TextView mTvSendName;

        GiftRecordHolder(View view) {
            super(view);
        }
    }
}
