/*
 * Renders one highlighted ranking entry from a RankBean: avatar, level badge, gift icon and count,
 * and a shortened name, with extra styling for ranks 1 to 3. Both constructors inflate
 * hall_rank_gift_star into this vertical layout and cache its views. bindRank then fills them and
 * can be called again with a new bean, reusing the same views.
 */
package com.telbenia.app.hall.rank.gift.secondLevel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbenia.telbenia.service.gift.GiftService2;
import com.telbenia.telbenia.service.gift.data.GiftsBean;
import com.telbenia.app.common.BadgeIconHelper;
import com.telbenia.app.image.IconLoader;
import com.telbenia.app.modules.hall.R;
import com.telbenia.app.room.enter.EnterRoomKit;
import com.telbenia.serviceapi.hall.bean.RankBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsarel.KerryEnvironment;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.ServiceHelper;

public class RankGiftSecondLevelLayout extends LinearLayout {
    private Context context;
    private ImageView headImage, championImage, starImage, rankNoImage;
    private TextView nameText, decText, giftNumText, emptyText, spaceText;
    private ImageView giftImage;
    private GiftsBean giftBean;

    public RankGiftSecondLevelLayout(Context context) {
        super(context);
        this.context = context;
        initViews(context);
    }


    public RankGiftSecondLevelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context);
    }

    /**
     * Both constructors call this, so the child views are available as soon as the object exists.
     */
    private void initViews(Context context){
        setOrientation(VERTICAL);
        inflate(context, R.layout.hall_rank_gift_star, this);
        headImage = findViewById(R.id.head_image);
        championImage = findViewById(R.id.champion_image);
        rankNoImage = findViewById(R.id.rank_no);
        starImage = findViewById(R.id.star_image);
        nameText = findViewById(R.id.name_text);
        giftNumText = findViewById(R.id.rank_gift_num);
        giftImage = findViewById(R.id.rank_gift_imageview);
        decText = findViewById(R.id.dec_text);
        spaceText = findViewById(R.id.tv_space);
        emptyText = findViewById(R.id.tv_empty);
    }

    public void bindRank(final RankBean bean, int rank) {
        String icon = bean.getIcon();
        IconLoader.loadSmallAvatar(KerryEnvironment.getContext(), icon, headImage, true);
        starImage.setImageResource(BadgeIconHelper.getLevelIcon(bean.getLevel()));
        // The gift is looked up by the bean's gift id narrowed to int. If no such gift is found,
        // the gift icon and count text are not touched and keep whatever an earlier bind set.
        giftBean = ServiceHelper.getService(GiftService2.class).getGiftDataManager().getGift((int)bean.getGiftId());
        if (giftBean != null) {
            String giftIcon = giftBean.getGiftIcon();
            Glide.with(KerryEnvironment.getContext())
                    .load(giftIcon)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(giftImage);
            starImage.setImageResource(BadgeIconHelper.getLevelIcon(bean.getLevel()));
            giftNumText.setText(String.valueOf("x " + bean.getGiftNum()));
        }
        // Each bind replaces the listener, so a tap always posts the id of the bean bound last.
        headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CoreEvents.post(new EnterRoomKit.EnterOptions(bean.getId(), false));
            }
        });

        String name = bean.getName();
        // Names longer than 8 characters are cut to their first 8 plus "...". For example, a
        // 10-character name shows 8 characters and the dots, while an 8-character name stays
        // whole. The name must be non-null here.
        if(bean.getName().length() > 8) {
            name = name.substring(0, 8) + "...";
        }
        nameText.setText(name);

        // Only ranks 1, 2 and 3 change the description, crown and number views; any other rank
        // leaves them as the layout or an earlier bind left them.
        switch (rank) {
            case 1:
                // Rank 1 shows the gift name followed by "之王" only when both the gift and its name
                // are known, and otherwise hides the description. It does not set the crown or
                // number images.
                if (giftBean != null && giftBean.getName() != null) {
                    decText.setVisibility(View.VISIBLE);
                    decText.setText(giftBean.getName() + "之王");
                } else {
                    decText.setVisibility(View.GONE);
                }
                emptyText.setVisibility(View.VISIBLE);
                spaceText.setVisibility(View.VISIBLE);
                break;
            case 2:
                // Ranks 2 and 3 show the gap value after the star_vaule label on a transparent
                // background, each with its own crown and number drawables.
                decText.setVisibility(View.VISIBLE);
                decText.setText(KerryEnvironment.getString(R.string.star_vaule) + " " + bean.getGapVal());
                decText.setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
                championImage.setImageResource(R.drawable.rank_top2);
                rankNoImage.setImageResource(R.drawable.rank_no2);
                break;
            case 3:
                decText.setVisibility(View.VISIBLE);
                decText.setText(KerryEnvironment.getString(R.string.star_vaule) + " " + bean.getGapVal());
                decText.setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
                championImage.setImageResource(R.drawable.rank_top3);
                rankNoImage.setImageResource(R.drawable.rank_no3);
                break;
        }
    }

}
