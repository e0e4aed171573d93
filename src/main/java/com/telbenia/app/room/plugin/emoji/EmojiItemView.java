/*
 * Grid cell that shows one emoji's name and icon. It can be bound from a local EmojiBean, whose
 * icon or path goes through EmojiManager's asset paths, or from an EmotionInfo, whose icon is a
 * URL. A click plays a scale bounce and then sends the emotion through the talk manager. While a
 * dragon ball is showing, only emotion 23 is acted on, through the dragon ball flow. Clicks read
 * listData, so setListData has to be called before the view is tapped.
 */
package com.telbenia.app.room.plugin.emoji;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.app.R;
import com.telbenia.app.room.data.EmojiConfigData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsarel.KerryEnvironment;
import com.dalsarel.data.SharedData;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.util.ThrottleHelper;

import app.room.RoomMessages3;

/**
 * 普通表情控件布局
 */
public class EmojiItemView extends RelativeLayout {

    private Context context;


    private TextView nameView;

    private ImageView iconView;

    private EmojiConfigData.EmojiBean data;
    private ThrottleHelper clickLimiter;
    /**
     * Source of the emotionId that the click handler sends; it must be set before the first click.
     */
    public RoomMessages3.EmotionInfo listData;


    public EmojiConfigData.EmojiBean getData() {
        return data;
    }

    /**
     * Binding goes straight to bindData, which uses nameView and iconView, so initViews must
     * already have run.
     */
    public void setData(EmojiConfigData.EmojiBean data) {
        this.data = data;
        bindData();
    }

    public void setListData(RoomMessages3.EmotionInfo data) {
        this.listData = data;
        bindListData();
    }

    public EmojiItemView(Context context) {
        super(context);
        this.context = context;
        // Each constructor inflates the grid item layout into this view itself.
        LayoutInflater.from(context).inflate(R.layout.room_emoji_grid_item_view, this);
    }

    public EmojiItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.room_emoji_grid_item_view, this);
    }

    public EmojiItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.room_emoji_grid_item_view, this);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Views and the click limiter are created here, so binding and clicks depend on this
        // having run.
        clickLimiter = new ThrottleHelper();
        initViews();
    }

    private void initViews() {
        nameView = findViewById(R.id.tv_gift_name);
        iconView = findViewById(R.id.iv_imgGiftItem);

        this.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns before any animation or send when the limiter reports this class-name
                // key throttled within 500 ms.
                if(clickLimiter.isThrottled(getClass().getName(), 500)){
                    return;
                }

                // The bounce starts before the send decision, so clicks that end up doing nothing
                // still animate.
                ObjectAnimator animator = createScaleAnimator(iconView);
                animator.start();
                int emotionId = listData.emotionId;
                // While the dragon ball is showing, emotions other than 23 are not sent at all.
                if (ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomStatus().isDragonBallShowing()) {
                    Logger.info("表情 dragonball is showing");
                    if (emotionId == 23) {
                        // 在摇的时候不能再发了
                        if (ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomStatus().isDragonSummoned()) {
                            Logger.info("龙珠表情 正在摇龙珠");
                        } else {
                            // When the summon flag is not set, the dragon ball is shown and a tip
                            // may follow. The tip counter defaults to 1 and the toast shows only
                            // while it is below 3, so it appears at most twice (counts 1 and 2).
                            if (!ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomStatus().isSummonFlag()) {
                                Logger.info("龙珠表情 自己第二次发送:playerId");
                                ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getTalkManager().showDragonBall(1);
                                int tipsShowed = SharedData.getInstance().getInt("dragonCount", 1);
                                if (tipsShowed < 3) {
                                    ToastUtil.showToast("你的龙珠已展示到聊天区");
                                    SharedData.getInstance().putInt("dragonCount", tipsShowed + 1);
                                }
                            }
                        }
                    }
                } else {
                    // The normal path sends the emotion id from listData.
                    ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getTalkManager().sendEmotion2
                            (listData.emotionId);
                }
            }
        });

    }

    /**
     * A non-empty icon takes priority over the path; both are resolved to asset paths, and the
     * disk cache is off for either.
     */
    private void bindData() {

        nameView.setText(data.getName());
        if (!TextUtils.isEmpty(data.getIcon())) {
            Glide.with(KerryEnvironment.getContext())
                    .load(EmojiManager.getInstance().getEmojiAssetPath(data.getIcon()))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(iconView);
            return;
        }
        String path = EmojiManager.getInstance().getEmojiAssetPath(data.getPath());
        Glide.with(KerryEnvironment.getContext())
                .load(path)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(iconView);

    }

    /**
     * The name is always set, but the icon loads only when its URL is non-empty; otherwise
     * iconView keeps whatever image it already had.
     */
    private void bindListData() {
        nameView.setText(listData.name);
        if (!TextUtils.isEmpty(listData.icon)) {
            Glide.with(KerryEnvironment.getContext())
                    .load(listData.icon)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(iconView);
        }
    }


    /**
     * Keyframes shrink the view to 0.5, overshoot to 1.2 and settle at 1 over 500 ms, the same
     * length as the click throttle window.
     */
    public ObjectAnimator createScaleAnimator(View view) {
        ObjectAnimator scale = ObjectAnimator.ofPropertyValuesHolder(view ,
                PropertyValuesHolder.ofFloat("ScaleX", 1, 0.8f, 0.5f, 1.2f,0.9f, 1f),
                PropertyValuesHolder.ofFloat("ScaleY", 1, 0.8f, 0.5f, 1.2f,0.9f, 1f));
        scale.setDuration(500);
        return scale;
    }



    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
