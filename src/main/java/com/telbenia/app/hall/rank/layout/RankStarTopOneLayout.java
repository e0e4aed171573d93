/*
 * Shows the first-place head of a star ranking: avatar, level star, name and an animated online
 * marker, and a tap on the avatar leads to the bean's room or to a home page. initView inflates
 * hall_rank_top_one_star_head_item without a parent, adds it as this LinearLayout's child and
 * binds the annotated fields through RankStarTopOneLayout_ViewBinding. bindRank uses rank to pick
 * the star thumbnail, to decide whether the marker shows and to decide whether the avatar tap does
 * anything.
 */
package com.telbenia.app.hall.rank.layout;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.flutter.FlutterService;
import com.telbenia.app.image.IconLoader;
import com.telbenia.app.modules.hall.R;
import com.telbenia.app.room.enter.RoomNavigator;
import com.telbenia.app.utils.LevelImageUtil;
import com.telbenia.serviceapi.hall.bean.RankBean;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;

public class RankStarTopOneLayout extends LinearLayout {

    @BindView(R.id.head_image)
    ImageView mHeadImage;
    @BindView(R.id.champion_image)
    ImageView mChampionImage;
    @BindView(R.id.star_image)
    ImageView mStarImage;
    @BindView(R.id.name_text)
    TextView mNameText;
    @BindView(R.id.rank_gift_linearlayout)
    LinearLayout mRankGiftLinearlayout;
    @BindView(R.id.iv_online)
    ImageView iv_online;
    @BindView(R.id.iv_online_bg)
    ImageView iv_online_bg;

    private long userId = 0;
    private String userName = "";

    private Context context;

    public RankStarTopOneLayout(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public RankStarTopOneLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // The root is inflated with a null parent, so addView gives it this layout's default
        // params; bind comes after addView and searches root either way.
        View root = View.inflate(context, R.layout.hall_rank_top_one_star_head_item, null);
        addView(root);
        ButterKnife.bind(this, root);
    }

    public void bindRank(RankBean bean, int rank) {
        final RankBean b = bean;
        userId = bean.getId();
        userName = bean.getName();

        final String icon = bean.getIcon();
        IconLoader.loadSmallAvatar(getContext(), icon, mHeadImage, true);
        // Rank 1 shows the charm-level thumbnail and rank 2 the wealth-level one; any other rank
        // leaves mStarImage as it was.
        if (rank == 1) {
            mStarImage.setVisibility(VISIBLE);
            IconLoader.loadImageUrl(LevelImageUtil.charmThumbUrl(bean.getLevel()), mStarImage, 0);
        } else if (rank == 2) {
            mStarImage.setVisibility(VISIBLE);
            IconLoader.loadImageUrl(LevelImageUtil.wealthThumbUrl(bean.getLevel()), mStarImage, 0);
        }

        // The marker needs both rank 1 and a room id above zero; in every other case both marker
        // views are hidden. The drawable must be an animation-list for the cast to succeed.
        if (b.getRoomId() > 0 && rank == 1) {
            iv_online_bg.setVisibility(VISIBLE);
            iv_online.setVisibility(VISIBLE);
            iv_online.setImageDrawable(getContext().getDrawable(R.drawable.home_play_animation_list));
            ((AnimationDrawable) iv_online.getDrawable()).start();
        } else {
            iv_online_bg.setVisibility(GONE);
            iv_online.setVisibility(GONE);
        }

        mHeadImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // rank is captured at bind time. A tap at rank 1 enters the room if there is one
                // and otherwise opens the home page; other ranks do nothing.
                if (rank == 1) {
                    if (b.getRoomId() > 0) {
                        enterRoom4(b);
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

    private void enterRoom4(RankBean bean) {
        // A tap for the room already open only shows the at_same_room toast; any other room goes
        // through RoomNavigator.
        if (ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomId() == bean.getRoomId()) {
            ToastUtil.showToast(getContext().getString(R.string.at_same_room));
            return;
        }
        ServiceHelper.getService(RoomNavigator.class).enterRoom(bean.getRoomId());
    }

    private void openUserHome(RankBean bean) {
        long mine = ServiceHelper.getService(UserServiceApi.class).
                getUserSession().getProfile().getId();
        // The home page is skipped when your own profile id is zero or below; toUserHomePage gets
        // your own id first, then the bean's id.
        if (mine > 0) {
            ServiceHelper.getService(FlutterService.class).toUserHomePage(mine, bean.getId());
        }
    }
}
