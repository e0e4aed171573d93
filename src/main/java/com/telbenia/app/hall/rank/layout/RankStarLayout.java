/*
 * Shows one head entry of a star ranking: avatar, level star, name, a gap value with its caption,
 * and an animated online marker when the bean has a room id above zero. init inflates
 * hall_rank_star_head_item into this ConstraintLayout and binds the annotated fields through
 * RankStarLayout_ViewBinding. bindRank fills the views from a RankBean, and positions 1 and 2
 * choose different bottom images and text visibility. In position 1, a tap on the avatar goes to
 * the bean's room through enterRoom3, or to a home page through openUserHome when there is no
 * room.
 */
package com.telbenia.app.hall.rank.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.flutter.FlutterService;
import com.telbenia.app.hall.rank.CountFormatter;
import com.telbenia.app.image.IconLoader;
import com.telbenia.app.modules.hall.R;
import com.telbenia.app.room.enter.RoomNavigator;
import com.telbenia.app.utils.LevelImageUtil;
import com.telbenia.serviceapi.hall.bean.RankBean;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;

public class RankStarLayout extends ConstraintLayout {

    @BindView(R.id.head_image)
    ImageView mHeadImage;
    @BindView(R.id.champion_image)
    ImageView mChampionImage;
    @BindView(R.id.star_image)
    ImageView mStarImage;
    @BindView(R.id.name_text)
    TextView mNameText;
    @BindView(R.id.text_desc)
    TextView text_desc;
    @BindView(R.id.iv_bottom)
    ImageView iv_bottom;
    @BindView(R.id.iv_online_1)
    ImageView iv_online;
    @BindView(R.id.iv_online_bg_1)
    ImageView iv_online_bg;
    @BindView(R.id.text_value)
    TextView text_value;

    private long userId = 0;
    private String userName = "";

    public RankStarLayout(Context context) {
        super(context);
        init(context);
    }

    public RankStarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        View view = inflate(context, R.layout.hall_rank_star_head_item, this);
        ButterKnife.bind(this, view);
    }

    @SuppressLint("SetTextI18n")
    public void bindRank(RankBean bean, int position, int rank) {
        final RankBean b = bean;
        userId = bean.getId();
        userName = bean.getName();

        final String icon = bean.getIcon();
        IconLoader.loadSmallAvatar(getContext(), icon, mHeadImage, true);
        // The online marker appears only for position 1 with a room id above zero; in every other
        // case both marker views are hidden.
        if (b.getRoomId() > 0 && position == 1) {
            iv_online_bg.setVisibility(VISIBLE);
            iv_online.setVisibility(VISIBLE);
            // The drawable is cast to AnimationDrawable on the next line, so
            // home_play_animation_list must be an animation-list resource, or that cast throws
            // ClassCastException.
            iv_online.setImageDrawable(getContext().getDrawable(R.drawable.home_play_animation_list));
            ((AnimationDrawable) iv_online.getDrawable()).start();
        } else {
            iv_online_bg.setVisibility(GONE);
            iv_online.setVisibility(GONE);
        }

        // The gap value is set for every position, but its visibility is set only in the position
        // branches below.
        text_value.setText(CountFormatter.INSTANCE.format(bean.getGapVal()));
        // hall_rank_gap is formatted with one less than the ranking: ranking 3 gives 2, and
        // ranking 1 gives 0.
        text_desc.setText(getContext().getString(R.string.hall_rank_gap,(bean.getRanking()-1)));

        // Positions other than 1 and 2 leave the star, the bottom image and both texts as they
        // were.
        if (position == 1) {
            mStarImage.setVisibility(VISIBLE);
            IconLoader.loadImageUrl(LevelImageUtil.charmThumbUrl(bean.getLevel()), mStarImage, 0);
            iv_bottom.setImageResource(R.drawable.star_rank_top2_bottom);
            text_value.setVisibility(VISIBLE);
            text_desc.setVisibility(VISIBLE);
        } else if (position == 2) {
            mStarImage.setVisibility(VISIBLE);
            IconLoader.loadImageUrl(LevelImageUtil.charmThumbUrl(bean.getLevel()), mStarImage, 0);
            iv_bottom.setImageResource(R.drawable.star_rank_top2_bottom_num);
            text_value.setVisibility(GONE);
            text_desc.setVisibility(GONE);
        }

        // position is captured at bind time, and taps in any position other than 1 do nothing.
        mHeadImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (position == 1) {
                    if (b.getRoomId() > 0) {
                        enterRoom3(b);
                    } else {
                        openUserHome(b);
                    }
                }
            }
        });
        // Long names are cut to eight characters
        String name = bean.getName();
        if (name.length() > 8) {
            name = name.substring(0, 8) + "...";
        }
        mNameText.setText(name);

    }

    /**
     * If the room is the one already open in the current session, the at_same_room toast is shown
     * and nothing else happens; any other room id goes to RoomNavigator.
     */
    private void enterRoom3(RankBean bean) {
        if (ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomId() == bean.getRoomId()) {
            ToastUtil.showToast(getContext().getString(R.string.at_same_room));
            return;
        }
        ServiceHelper.getService(RoomNavigator.class).enterRoom(bean.getRoomId());
    }

    private void openUserHome(RankBean bean) {
        // Your own profile id must be above zero, or the tap is ignored. The page is opened with
        // your own id first and the bean's id second.
        long mine = ServiceHelper.getService(UserServiceApi.class).
                getUserSession().getProfile().getId();
        if (mine > 0) {
            ServiceHelper.getService(FlutterService.class).toUserHomePage(mine, bean.getId());
        }
    }
}
