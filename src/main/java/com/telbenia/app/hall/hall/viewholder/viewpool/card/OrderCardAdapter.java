/*
 * Runs the order hall list, where each card shows a player's cover, name, price and a voice sample
 * button. One selection is shared by all holders: selectedPosition and selectedVoiceUrl record
 * whose voice was last started. A click posts a broadcast event carrying sessionId. Later, the
 * CustomSVGAImageView update callback checks OrderVoicePlayer's url and source against that
 * selection and either keeps the animation or clears it. loadHallModel and clearSelection reset
 * the selection, and the sound animation comes from one SVGA file that is parsed asynchronously
 * and cached in videoItem.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool.card;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.im.bean.FriendBean;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.common.OrderLevelView;
import com.telbenia.app.flutter.FlutterService;
import com.telbenia.app.hall.hall.viewholder.viewpool.widget.CustomSVGAImageView;
import com.telbenia.app.hall.hall.yule.adapter.BaseCardListAdapter;
import com.telbenia.app.hall.hall.yule.customview.orderVoice.OrderVoicePlayer;
import com.telbenia.app.modules.hall.R;
import com.telbenia.serviceapi.hall.model.HallBroadcastEvents;
import com.fenlario.module.hallpage.card.BaseHallAdapter;
import com.fenlario.module.hallpage.card.BaseHallViewHolder;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.dalsarel.image2.ImageLoaderHolder;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.DensityUtil;
import com.dalvenix.core.util.StringUtils;
import com.dalvenix.core.util.ThrottleHelper;

import app.trends.ConfigProtos.UserProfile;

import java.util.List;

/**
 * 下单大厅Adapter
 */
public class OrderCardAdapter extends BaseCardListAdapter {

    /**
     * Position of the card whose voice was started, or -1 for none; every bind and click compares
     * it with the holder's own position.
     */
    private int selectedPosition = -1;
    /**
     * Voice url of the selected card, or empty when nothing is selected; it is compared with
     * OrderVoicePlayer's current url.
     */
    private String selectedVoiceUrl = "";
    /**
     * Parsed sound animation; it stays null until the parse in loadSoundVideoItem completes and is
     * then shared by every holder.
     */
    private SVGAVideoEntity videoItem;
    /**
     * Creation time in milliseconds joined with the adapter's toString, so separate adapter
     * instances get different values; it is matched against the player's source identify.
     */
    private String sessionId = System.currentTimeMillis() + "" + this.toString();

    public String getSessionId() {
        return sessionId;
    }

    public OrderCardAdapter(Context context) {
        super(context, R.layout.hall_card_item_order);
        setClickListener(new BaseHallAdapter.OnItemClickListener<UserProfile>() {
            @Override
            public void onItemClick(UserProfile userProfile) {

                // A tap on someone else's card opens the chat route with a simple friend bean,
                // while a tap on the current user's own card opens their home page through
                // FlutterService.
                if (userProfile.id != ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId()) {
                    FriendBean.SimpleBean bean = FriendBean.createSimpleBean(userProfile.id, userProfile.icon, userProfile.name);

                    com.alibaba.android.arouter.launcher.ARouter.getInstance()
                            .build("/im/ui/ChatActivity")
                            .withSerializable("FriendBean", bean)
                            .navigation(OrderCardAdapter.this.context);
                } else {

                    long id = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();
                    long targetId = userProfile.id;

                    // A target id of 0 or below falls back to the session's own id, so the home
                    // page call gets that id twice.
                    if (targetId > 0) {
                        ServiceHelper.getService(FlutterService.class).toUserHomePage(id, targetId);
                    } else {
                        ServiceHelper.getService(FlutterService.class).toUserHomePage(id, id);
                    }
                }

            }
        });
    }

    public String getSelectedVoiceUrl() {
        return selectedVoiceUrl;
    }

    /**
     * Only a selection still inside the list is rebound. The field is reset first, so the old
     * position rebinds through the non-selected branch and shows the static icon; an out-of-range
     * selection is reset without any notify.
     */
    public void clearSelection() {
        if (selectedPosition != -1 && selectedPosition < getItemCount()) {
            int lastSelectedPosition = selectedPosition;
            this.selectedPosition = -1;
            notifyItemChanged(lastSelectedPosition);
        }
        this.selectedPosition = -1;
        this.selectedVoiceUrl = "";
    }

    @Override
    public BaseHallViewHolder createDefaultHolder() {
        return new OrderCardHolder(inflateDefaultView());
    }

    @Override
    public void loadHallModel(HallModBean bean) {
        // Positions from the previous model would point at unrelated cards, so the selection is
        // dropped before super loads the new data.
        this.selectedPosition = -1;
        this.selectedVoiceUrl = "";
        super.loadHallModel(bean);
    }

    class OrderCardHolder extends BaseHallViewHolder<UserProfile> {

        TextView nameText;
        TextView soundTimeText;
        RelativeLayout containerLayout;
        ImageView roomImage;
        OrderLevelView orderLevelView;
        CustomSVGAImageView soundSvgaImage;
        ImageView soundBgImage;
        ImageView playerCornerImage;
        TextView priceText;
        ThrottleHelper clickThrottle; //点击事件短时间多次触发，只响第一次

        public OrderCardHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View itemView) {
            roomImage = itemView.findViewById(R.id.hall_card_room_iv);
            nameText = itemView.findViewById(R.id.hall_card_room_tv);
            containerLayout = itemView.findViewById(R.id.hall_card_contaner_rl);
            playerCornerImage = itemView.findViewById(R.id.hall_card_player_corner_iv);
            orderLevelView = itemView.findViewById(R.id.hall_card_order_level_ll);

            soundTimeText = itemView.findViewById(R.id.hall_card_order_sound_time_tv);
            soundBgImage = itemView.findViewById(R.id.hall_card_order_sound_bg_iv);
            soundSvgaImage = itemView.findViewById(R.id.hall_card_order_sound_iv);

            priceText = itemView.findViewById(R.id.hall_card_order_price_tv);
            clickThrottle = new ThrottleHelper();
        }

        @Override
        public void bindData(List<UserProfile> array, int position) {
            UserProfile card = array.get(position);
            ImageLoaderHolder.getInstance().loadCroppedImage(roomImage, 400, 400, DensityUtil.dipToPx(context, 15),
                    R.drawable.skin_ic_default_rectangle_dark_placeholder, getCoverUrl(card.coverPic, card.icon, 1));
            nameText.setText(card.name);

            // Even positions get a 234dp container and odd ones 175dp, so position 0 is tall and
            // position 1 is short.
            if (position % 2 == 0) {
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dipToPx(BaseApp.gContext, 234));
                containerLayout.setLayoutParams(param);
            } else {
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dipToPx(BaseApp.gContext, 175));
                containerLayout.setLayoutParams(param);
            }

            // The corner badge appears only when billIcon has a non-empty first entry, and only
            // that entry is loaded, through ImageUrls.buildImageUrl.
            if (card.billIcon != null && card.billIcon.length > 0 && !TextUtils.isEmpty(card.billIcon[0])) {
                playerCornerImage.setVisibility(View.VISIBLE);
                ImageLoaderHolder.getInstance().loadUrl(playerCornerImage, ImageUrls.buildImageUrl(card.billIcon[0]));
            } else {
                playerCornerImage.setVisibility(View.GONE);
            }

            // Without orderInfo, both texts are cleared so a reused holder doesn't show the
            // previous card's voice time and price.
            if (card.orderInfo != null) {
                soundTimeText.setText(soundTimeText.getContext().getString(R.string.hall_order_voice_time, card.orderInfo.voiceTime));
                priceText.setText(priceText.getContext().getString(R.string.hall_order_price_title, card.orderInfo.gold));
            } else {
                soundTimeText.setText("");
                priceText.setText("");
            }

            // Only the selected card animates; every other card gets the static voice drawable,
            // which replaces whatever a reused holder showed before.
            if (selectedPosition == position) {
                startSoundAnimation();
            } else {
                soundSvgaImage.setAutoPlay(true);
                soundSvgaImage.setImageResource(R.drawable.hall_icon_voice_progress);
            }

            soundBgImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A second tap on the same holder within 500 ms is ignored.
                    if (clickThrottle.isThrottled(OrderCardHolder.this, 500)) {
                        return;
                    }
                    if (card.orderInfo != null) {
                        // Tapping the card that is already selected restarts nothing and only
                        // posts a TitleEvent with its voice url.
                        if (selectedPosition == position) {
                            CoreEvents.post(new HallBroadcastEvents.TitleEvent(card.orderInfo.voiceUrl));
                            return;
                        }
                        int lastSelectedPosition = selectedPosition;
                        selectedPosition = position;
                        selectedVoiceUrl = card.orderInfo.voiceUrl;

                        CoreEvents.post(new HallBroadcastEvents.BroadcastUserInfo(
                                getCoverUrl(card.coverPic, card.icon, 0), sessionId, card, card.orderInfo));
                        startSoundAnimation();

                        // The previously selected card, if there was one, is rebound with payload
                        // 1 so it falls back to the static icon.
                        if (lastSelectedPosition != selectedPosition) {
                            if (lastSelectedPosition != -1) {
                                notifyItemChanged(lastSelectedPosition, 1);
                            }
                        }
                    }
                }
            });

            // The selected card keeps animating only while OrderVoicePlayer still plays
            // selectedVoiceUrl for this adapter's sessionId. Otherwise the shared selection is
            // cleared and the static icon is shown.
            soundSvgaImage.setNotifyListUpdateListener(new CustomSVGAImageView.NotifyListUpdateListener() {
                @Override
                public void onNotifyListUpdate() {
                    if (selectedPosition == position) {
                        if (StringUtils.equals(selectedVoiceUrl, OrderVoicePlayer.getInstance().getUrl())
                                && StringUtils.equals(sessionId, OrderVoicePlayer.getInstance().getSourceIdentify())) {
                            startSoundAnimation();
                        } else {
                            selectedPosition = -1;
                            selectedVoiceUrl = "";
                            soundSvgaImage.setAutoPlay(true);
                            soundSvgaImage.setImageResource(R.drawable.hall_icon_voice_progress);
                        }
                    } else {
                        soundSvgaImage.setAutoPlay(true);
                        soundSvgaImage.setImageResource(R.drawable.hall_icon_voice_progress);
                    }
                }
            });
        }

        private void startSoundAnimation() {
            // This returns null while the file is still parsing. The parse callback later rebinds
            // the selected position, which comes back here and gets the cached entity.
            SVGAVideoEntity entity = loadSoundVideoItem();
            if (entity != null) {
                soundSvgaImage.setVideoItem(loadSoundVideoItem());
                soundSvgaImage.setFillMode(SVGAImageView.FillMode.Backward);
                soundSvgaImage.startAnimation();
            }
        }
    }

    /**
     * Returns the cached entity, or starts an asynchronous parse of homepage_sound.svga and
     * returns null. When the parse completes, the entity is cached and the selected position, if
     * still in range, is rebound with payload 1. onError leaves videoItem null, so a later call
     * parses again.
     */
    private SVGAVideoEntity loadSoundVideoItem() {
        if (videoItem != null) {
            return videoItem;
        }

        SVGAParser svgaParser = new SVGAParser(context);
        svgaParser.parse("homepage_sound.svga", new SVGAParser.ParseCallback() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                OrderCardAdapter.this.videoItem = videoItem;
                if (selectedPosition != -1 && selectedPosition < getItemCount()) {
                    notifyItemChanged(selectedPosition, 1);
                }
            }

            @Override
            public void onError() {

            }
        });
        return null;
    }
}
