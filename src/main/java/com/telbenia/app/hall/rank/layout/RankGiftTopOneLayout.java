/*
 * Shows the first-place entry of a gift ranking with the same data as RankGiftLayout, but it finds
 * its views with findViewById instead of annotations. initView inflates
 * hall_rank_top_one_head_item, caches the views in fields and adds the root as this layout's
 * child. bindRank then fills those views from a RankBean and from the gift looked up by the bean's
 * gift id.
 */
package com.telbenia.app.hall.rank.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbenia.telbenia.service.gift.GiftService2;
import com.telbenia.telbenia.service.gift.data.GiftsBean;
import com.telbenia.app.common.BadgeIconHelper;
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

public class RankGiftTopOneLayout extends LinearLayout {

    private ImageView headImage;
    private ImageView championImage;
    private ImageView rankNoImage;
    private ImageView starImage;
    private TextView nameText;
    private TextView decText;
    private ImageView giftImage;
    private TextView giftNumText;
    private GiftsBean giftBean;
    private Context context;
    private LinearLayout giftLayout;
    private RelativeLayout circleLayout;
    private ImageView typeImage;
    private ImageView circleBgImage;

    public RankGiftTopOneLayout(Context context) {
        super(context);
        this.context = context;
        initView(context);

    }

    public RankGiftTopOneLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        // The layout is inflated without a parent, so the XML root's layout params are dropped,
        // and addView below gives it this layout's defaults.
        View root = LayoutInflater.from(context).inflate(R.layout.hall_rank_top_one_head_item, null);

        // Every lookup searches root before it is attached; a missing id leaves its field null,
        // with no error until that field is used.
        headImage = root.findViewById(R.id.head_image);
        championImage = root.findViewById(R.id.champion_image);
        rankNoImage = root.findViewById(R.id.rank_no);
        starImage = root.findViewById(R.id.star_image);
        typeImage = root.findViewById(R.id.iv_type);
        nameText = root.findViewById(R.id.name_text);
        giftNumText = root.findViewById(R.id.rank_gift_num);
        giftImage = root.findViewById(R.id.rank_gift_imageview);
        decText = root.findViewById(R.id.dec_text);
        circleLayout = root.findViewById(R.id.rel_circle);
        giftLayout = root.findViewById(R.id.rank_gift_linearlayout);
        circleBgImage = root.findViewById(R.id.circle_bg);
        addView(root);
    }

    public void bindRank(RankBean bean, int rank, int position) {
        final String icon = bean.getIcon();
        IconLoader.loadSmallAvatar(KerryEnvironment.getContext(), icon, headImage, true);
        // typeImage gets the wealth-level thumbnail whether or not a gift is found, unlike
        // RankGiftLayout, which sets its thumbnail only when a gift is found.
        IconLoader.loadImageUrl(LevelImageUtil.wealthThumbUrl(bean.getLevel()), typeImage, 0);
        GiftsBean gift = ServiceHelper.getService(GiftService2.class)
                .getGiftDataManager().getGift((int) bean.getGiftId());
        giftBean = gift;
        if (giftBean != null) {
            String giftIconString = giftBean.getGiftIcon();
            Glide.with(KerryEnvironment.getContext())
                    .load(giftIconString)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(giftImage);
            // starImage takes a local drawable resource from BadgeIconHelper for the level, not a
            // downloaded thumbnail.
            starImage.setImageResource(BadgeIconHelper.getLevelIcon(bean.getLevel()));
            decText.setText(giftBean.getName() + "之王");
            giftNumText.setText("x " + bean.getGiftNum());
        }

        headImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                CoreEvents.post(new EnterRoomKit.EnterOptions(bean.getId(), false));
            }
        });
        // The tap target here is the whole gift row, giftLayout, not just its icon; the listener
        // posts the bean as a RankBeanEvent.
        giftLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                CoreEvents.post(new RankEvents.RankBeanEvent(bean));
            }
        });
        // Long names are cut to eight characters
        String name = bean.getName();
        // getName() must not be null. For "abcdefghijk" the text shown is "abcdefgh...".
        if (name.length() > 8) {
            name = name.substring(0, 8) + "...";
        }
        nameText.setText(name);

        // Only position 1 makes the description visible, and nothing here hides it for other
        // positions.
        if (position == 1) {
            decText.setVisibility(VISIBLE);
        }
    }

}
