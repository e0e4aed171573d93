/*
 * Shows one entry of a gift ranking: the user's avatar and name, the gift's icon and count, a
 * level star, a description line, and place images for places two and three. init inflates
 * hall_rank_gift_star into this vertical LinearLayout, and ButterKnife fills the annotated fields
 * through RankGiftLayout_ViewBinding, so the fields hold views once the constructor returns.
 * bindRank may be called again on the same instance: it overwrites the texts, images and listeners
 * it reaches, but views it skips keep their previous state.
 */
package com.telbenia.app.hall.rank.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbenia.telbenia.service.gift.GiftService2;
import com.telbenia.telbenia.service.gift.data.GiftsBean;
import com.telbenia.app.image.IconLoader;
import com.telbenia.app.modules.hall.R;
import com.telbenia.app.utils.LevelImageUtil;
import com.telbenia.serviceapi.hall.model.RankEvents;
import com.telbenia.serviceapi.hall.bean.RankBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telbenia.app.room.enter.EnterRoomKit;
import com.dalsarel.KerryEnvironment;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.ServiceHelper;

public class RankGiftLayout extends LinearLayout {

    @BindView(R.id.head_image)
    ImageView mHeadImage;
    @BindView(R.id.champion_image)
    ImageView mChampionImage;
    @BindView(R.id.rank_no)
    ImageView mRankNo;
    @BindView(R.id.star_image)
    ImageView mStarImage;
    @BindView(R.id.name_text)
    TextView mNameText;
    @BindView(R.id.dec_text)
    TextView mDecText;
    @BindView(R.id.rank_gift_imageview)
    ImageView mRankGiftImageView;
    @BindView(R.id.rank_gift_num)
    TextView mRankGiftNum;

    /**
     * Gift found by the last bindRank call, or null if that lookup matched nothing; it is read
     * only inside bindRank.
     */
    private GiftsBean giftBean;

    public RankGiftLayout(Context context) {
        super(context);
        init(context);
    }

    public RankGiftLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);

        // With this as parent the inflated views attach directly under this layout, and the call
        // returns this, so bind searches the whole inflated tree.
        View view = inflate(context, R.layout.hall_rank_gift_star, this);
        ButterKnife.bind(this, view);
    }

    /**
     * If no gift matches the id, the gift icon, gift count, level star and description keep
     * whatever an earlier bind left in them. The gift id is narrowed to int before the lookup.
     */
    public void bindRank(RankBean bean, int position) {
        final String icon = bean.getIcon();
        IconLoader.loadSmallAvatar(KerryEnvironment.getContext(), icon, mHeadImage, true);
        GiftsBean gift = ServiceHelper.getService(GiftService2.class)
                .getGiftDataManager().getGift((int) bean.getGiftId());
        giftBean = gift;
        if (giftBean != null) {
            String giftIconString = giftBean.getGiftIcon();
            // DiskCacheStrategy.NONE keeps the gift icon out of Glide's disk cache, so it is
            // fetched again whenever the memory cache misses.
            Glide.with(KerryEnvironment.getContext())
                    .load(giftIconString)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(mRankGiftImageView);
            // The star gets the wealth-level thumbnail for bean.getLevel(), and only when a gift
            // was found.
            IconLoader.loadImageUrl(LevelImageUtil.wealthThumbUrl(bean.getLevel()), mStarImage, 0);
            mDecText.setText(giftBean.getName() + "之王");
            mRankGiftNum.setText("x " + bean.getGiftNum());
        }

        // Each bind replaces the previous listener, and the listener captures this bean, so a tap
        // acts on the most recently bound entry.
        mHeadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts an EnterRoomKit.EnterOptions carrying the bean's id on CoreEvents; the
                // navigation happens in whatever handles that event.
                CoreEvents.post(new EnterRoomKit.EnterOptions(bean.getId(), false));
            }
        });
        mRankGiftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the gift icon posts the whole bean as a RankBeanEvent.
                CoreEvents.post(new RankEvents.RankBeanEvent(bean));
            }
        });
        // Long names are cut to eight characters
        String name = bean.getName();
        // getName() must not return null here. A nine-character name becomes its first eight
        // characters plus "...", eleven in all; an eight-character name stays as it is.
        if (name.length() > 8) {
            name = name.substring(0, 8) + "...";
        }
        mNameText.setText(name);

        // Position 1 keeps the champion image from the layout, while 2 and 3 swap in their own
        // champion and place-number drawables. Any other position changes neither view.
        switch (position) {
            case 1:
                // The description is made visible only for positions 1 to 3 and is never hidden
                // here, so for other positions a reused view keeps its earlier visibility.
                mDecText.setVisibility(VISIBLE);
                break;
            case 2:
                mDecText.setVisibility(VISIBLE);
                mChampionImage.setImageResource(R.drawable.rank_top2);
                mRankNo.setImageResource(R.drawable.rank_no2);
                break;
            case 3:
                mDecText.setVisibility(VISIBLE);
                mChampionImage.setImageResource(R.drawable.rank_top3);
                mRankNo.setImageResource(R.drawable.rank_no3);
                break;
        }
    }
}
