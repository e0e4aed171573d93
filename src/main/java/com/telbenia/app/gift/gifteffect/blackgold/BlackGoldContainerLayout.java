/*
 * Inflates its picture layout into itself and fills it from a FlyScreenBean: giver and recipient
 * avatars loaded with Glide as rounded, center-cropped images, the two names, and an "&" between
 * them. hidePicture is the reverse step, hiding the picture group and clearing the root background
 * to transparent.
 */
package com.telbenia.app.gift.gifteffect.blackgold;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.app.common.data.FlyScreenBean;
import com.telbenia.app.gift.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsarel.AppEnvironment;
import com.dalsarel.util.RoundedTransform;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;

public class BlackGoldContainerLayout extends LinearLayout {

    @BindView(R.id.root_view)
    FrameLayout mRootView;
    @BindView(R.id.fl_black_gold)
    FrameLayout mFlBlackGold;
    @BindView(R.id.iv_giver)
    ImageView mIvGiver;
    @BindView(R.id.iv_recipient)
    ImageView mIvRecipient;
    @BindView(R.id.tv_youandme)
    TextView mTvYouandme;
    @BindView(R.id.giver_name)
    TextView mGiverName;
    @BindView(R.id.recipient_name)
    TextView mRecipientName;
    @BindView(R.id.ll_black_gold_picture)
    RelativeLayout mLlBlackGoldPicture;

    public BlackGoldContainerLayout(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.gift_black_gold_container_layout, this);
        // Binding must follow inflation, because it looks up the @BindView ids inside the views
        // just added; a missing id fails here rather than later.
        ButterKnife.bind(this);
    }

    public void hidePicture(){
        if (mLlBlackGoldPicture.getVisibility() == VISIBLE){
            mLlBlackGoldPicture.setVisibility(GONE);
        }
        // A color resource read through getDrawable gives a plain color drawable, so the root
        // background becomes fully transparent; nothing in this class sets it back.
        mRootView.setBackground(getResources().getDrawable(R.color.transparent));
    }

    public void setPrictureData(FlyScreenBean flyScreenBean){
        if(flyScreenBean == null){
            Logger.warn("BlackGoldContainerLayout"," flyScreenBean is null");
            return;
        }
        // Room pattern 60 also clears the root to transparent; other patterns keep whatever
        // background the root has at that moment.
        if(ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomPattern() == 60){
            mRootView.setBackground(getResources().getDrawable(R.color.transparent));
        }

        Logger.logFormat("BlackGoldContainerLayout","FlyScreenBean =%s",flyScreenBean.toString());
        // Made visible on every call, which undoes an earlier hidePicture.
        mLlBlackGoldPicture.setVisibility(VISIBLE);
        // An empty or null sender URL loads the bundled default head directly, so that branch
        // needs no placeholder or error image.
        if (!TextUtils.isEmpty(flyScreenBean.getSenderIconUrl())) {
            // Disk caching is off, so each show fetches the avatar again; the application context
            // ties the load to the app rather than to this view's lifecycle.
            Glide.with(AppEnvironment.getContext())
                    .load(flyScreenBean.getSenderIconUrl())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.skin_ic_default_round_head)
                    .error(R.drawable.skin_ic_default_round_head)
                    .priority(Priority.IMMEDIATE)
                    .centerCrop()
                    .transform(new RoundedTransform())
                    .into(mIvGiver);

        } else {
            Glide.with(AppEnvironment.getContext())
                    .load(Integer.valueOf(R.drawable.skin_ic_default_round_head))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .centerCrop()
                    .transform(new RoundedTransform())
                    .into(mIvGiver);

        }

        // The recipient avatar follows the same rule as the giver's.
        if (!TextUtils.isEmpty(flyScreenBean.getReceive_icon())) {
            Glide.with(AppEnvironment.getContext())
                    .load(flyScreenBean.getReceive_icon())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.skin_ic_default_round_head)
                    .error(R.drawable.skin_ic_default_round_head)
                    .priority(Priority.IMMEDIATE)
                    .centerCrop()
                    .transform(new RoundedTransform())
                    .into(mIvRecipient);

        } else {
            Glide.with(AppEnvironment.getContext())
                    .load(Integer.valueOf(R.drawable.skin_ic_default_round_head))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .centerCrop()
                    .transform(new RoundedTransform())
                    .into(mIvRecipient);
        }

        mGiverName.setText(flyScreenBean.getFromName());
        mTvYouandme.setText("&");
        mRecipientName.setText(flyScreenBean.getToName());

    }
}
