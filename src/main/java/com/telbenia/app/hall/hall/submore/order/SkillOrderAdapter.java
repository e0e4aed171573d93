/*
 * Binds a list of user profiles as order rows, optionally followed by one footer view, and lets
 * each row play a voice clip. Only one clip plays at a time: playingPosition, playingUrl and
 * playing record it, playVoice switches or stops it, and stopVoice clears it. Each change
 * refreshes the affected rows with notifyItemChanged, so onBindViewHolder redraws their play or
 * stop icon. The sound animation is parsed once on demand and shared by all rows, and cover images
 * come from getCoverUrl with sizes from getCoverSize.
 */
package com.telbenia.app.hall.hall.submore.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.trends.ConfigProtos;
import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.app.common.OrderLevelView;
import com.telbenia.app.common.SoundPlayerManager;
import com.telbenia.app.modules.hall.R;
import com.telbenia.app.user.model.UserModels;
import com.telbenia.app.widgets.base.SimpleRecyclerAdapter;
import com.telbenia.app.widgets.button.GradientButton;
import com.dalsarel.image2.ImageLoaderHolder;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.util.StringUtils;
import com.dalvenix.core.util.ThrottleHelper;

public class SkillOrderAdapter extends SimpleRecyclerAdapter<ConfigProtos.UserProfile, RecyclerView.ViewHolder> {
    /**
     * -1 means no row is playing; otherwise it is the adapter position of the row whose clip was
     * last started.
     */
    protected int playingPosition = -1;
    /**
     * Kept so that starting another clip can stop this one, even when its row is off screen.
     */
    private String playingUrl;
    private boolean playing;
    private ThrottleHelper clickThrottle = new ThrottleHelper();//播放控制，反应时间500ms
    /**
     * When set, it adds exactly one extra position at the end of the list; null means no footer.
     */
    private View footerView;

    public SkillOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 1 wraps the single footerView, so setFooterView must be called
        // before a footer is bound.
        if (viewType == 1) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.hall_card_item_list_user_skill, parent, false);
            return new OrderViewHolder(view);
        } else {
            return new FooterViewHolder(footerView);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        // Footer positions carry no profile, so binding stops here.
        if(isFooterPosition(position)){
            return;
        }
        if (viewHolder instanceof OrderViewHolder) {
            OrderViewHolder holder = (OrderViewHolder) viewHolder;
            final ConfigProtos.UserProfile profile = getItem(position);
            if (profile == null) {
                return;
            }
            holder.onlineView.setVisibility(profile.isOnline ? View.VISIBLE : View.GONE);
            // Only the first billIcon entry is shown; the badge is hidden when the array is null
            // or empty, or when its first entry is empty.
            if(profile.billIcon!=null&&profile.billIcon.length>0&&!TextUtils.isEmpty(profile.billIcon[0])) {
                holder.playerCornerIv.setVisibility(View.VISIBLE);
                ImageLoaderHolder.getInstance().loadUrl(holder.playerCornerIv, ImageUrls.buildImageUrl(profile.billIcon[0]));
            }else{
                holder.playerCornerIv.setVisibility(View.GONE);
            }

            // Price, count and voice fields read orderInfo; when it is absent they bind its
            // defaults (price and count 0, no voice control), so a recycled row keeps nothing old.
            final ConfigProtos.OrderInfo orderInfo = profile.orderInfo != null ? profile.orderInfo : new ConfigProtos.OrderInfo();

            // The icon state comes from the adapter fields rather than the view, so a recycled
            // holder shows the stop icon only on the row that is currently playing.
            if (playingPosition == position && playing) {
                showStopIcon(holder.voicePlayIv, holder.voiceAnimSvga);
            } else {
                showPlayIcon(holder.voicePlayIv, holder.voiceAnimSvga);
            }
            holder.voiceContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    playVoice(profile, position);
                }
            });

            holder.goldTv.setText(String.valueOf(orderInfo.gold));
            holder.goldUnitTv.setText(context.getString(R.string.hall_order_price_less_unit));
            holder.countTv.setText(context.getString(R.string.hall_order_server_count, orderInfo.orderNum));

            holder.playerNameTv.setText(profile.name);


            // The control is hidden when there is no url or the duration is zero; e.g. voiceTime
            // 15 with a url shows the control with the text "15'".
            if(StringUtils.isEmpty(orderInfo.voiceUrl)|| orderInfo.voiceTime==0){
                holder.voiceContainer.setVisibility(View.GONE);
            }else{
                holder.voiceContainer.setVisibility(View.VISIBLE);
            }

            holder.voiceTimeTv.setText(orderInfo.voiceTime + "\'");


            // iconType 2 makes getCoverSize give 240 for the cover url.
            ImageLoaderHolder.getInstance().loadSizedImage(holder.avatarIv, 10, R.drawable.skin_ic_default_rectangle_dark_placeholder, getCoverUrl(profile.coverPic,profile.icon,2));


            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(profile, position, null);
                    }
                }
            });
            holder.avatarIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Posts a request for this profile's id on the core event bus instead of going
                    // through itemClickListener.
                    CoreEvents.post(new UserModels.UserRequest(profile.id,false));

                }
            });
        }
    }

    /**
     * 播放或停止语音介绍
     *
     * @param profile
     * @param position
     */
    private void playVoice(ConfigProtos.UserProfile profile, int position) {
        // A call within 500 ms of the previous one, keyed on this adapter, is ignored, so a quick
        // double tap neither stops nor restarts a clip.
        if (clickThrottle.isThrottled(this, 500)) return;

        // This reads profile.orderInfo directly, not the default used in binding, so a profile
        // without it never starts playback.
        if (profile.orderInfo == null) return;

        // Tapping the row that is playing stops it; otherwise any other clip is stopped first and
        // this one is started.
        if (playingPosition == position && playing) {
            SoundPlayerManager.getInstance().stop(profile.orderInfo.voiceUrl);
            stopVoice();
        } else {
            //停止相关播放
            if (playing) {
                SoundPlayerManager.getInstance().stop(playingUrl);
            }
            //开始播放
            SoundPlayerManager.getInstance().play(profile.orderInfo.voiceUrl, false, new SoundPlayerManager.PlayCallback() {
                @Override
                public void onComplete() {
                    stopVoice();
                }

                @Override
                public void onError() {
                    stopVoice();
                }
            });
            // Example: with row 3 playing, a tap on row 7 sets playingPosition to 7 and refreshes
            // rows 7 and 3. When nothing was playing, only row 7 is refreshed.
            int oldPlayingPosition = playingPosition;
            playingPosition = position;
            notifyItemChanged(playingPosition, 1);
            if (playing) {
                notifyItemChanged(oldPlayingPosition, 1);
            }

            playingUrl = profile.orderInfo.voiceUrl;
            playing = true;
        }
    }

    /**
     * 停止语音相关数据
     */
    private void stopVoice() {
        // The row is captured before the reset so it can be refreshed back to the play icon.
        int oldPlayingPosition = playingPosition;
        playingPosition = -1;
        playing = false;
        playingUrl = "";
        notifyItemChanged(oldPlayingPosition, 1);
    }

    /**
     * A non-empty coverPic takes precedence; otherwise the url is built from the icon with the
     * icon type and the same size.
     */
    protected String getCoverUrl(String coverPic,String icon, int iconType) {
        String cover = "";
        if(!StringUtils.isEmpty(coverPic)){
            cover = ImageUrls.buildResizedUrl(coverPic,getCoverSize(iconType));
        }else{
            cover = ImageUrls.buildSizedIconUrl(icon, iconType, getCoverSize(iconType));
        }
        return cover;
    }

    private void showStopIcon(ImageView playIconView, SVGAImageView iconAnimView) {
        playIconView.setImageResource(R.drawable.order_skill_icon_recording_stop);
        // This stays null until the first parse finishes, so no animation starts then; the parse
        // callback refreshes the playing row so it can start later.
        if( loadSoundSvga() !=null) {
            iconAnimView.setVideoItem( loadSoundSvga());
            iconAnimView.setFillMode(SVGAImageView.FillMode.Backward);
            iconAnimView.startAnimation();
        }
    }

    private void showPlayIcon(ImageView playIconView, SVGAImageView iconAnimView) {
        playIconView.setImageResource(R.drawable.order_skill_icon_recording_play);
        iconAnimView.stopAnimation(true);
        iconAnimView.setImageResource(R.drawable.common_icon_sound_quiet);
    }

    private SVGAVideoEntity soundSvga;

    private SVGAVideoEntity loadSoundSvga() {
        if(soundSvga==null) {
            SVGAParser parser = new SVGAParser(context);
            parser.parse("homepage_popup_sound.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onError() {

                }

                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    soundSvga = svgaVideoEntity;
                    // Only a valid playing row is refreshed, so it can start the animation that is
                    // now available.
                    if(playingPosition!=-1&&playingPosition<getItemCount()){
                        notifyItemChanged(playingPosition,1);
                    }
                }
            });
        }
        return soundSvga;
    }

    /**
     * Does nothing when idle; otherwise it stops the current clip and resets its row.
     */
    public void stopPlaying(){
        if(playing) {
            SoundPlayerManager.getInstance().stop(playingUrl);
            stopVoice();
        }
    }

    static class OrderViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout container;
        ImageView playerCornerIv;
        View onlineView;
        ImageView avatarIv;
        TextView playerNameTv;
        OrderLevelView levelView;
        RelativeLayout voiceContainer;
        ImageView voicePlayIv;
        SVGAImageView voiceAnimSvga;
        TextView voiceTimeTv;
        TextView countTv;
        TextView goldTv;
        TextView goldUnitTv;
        GradientButton skillLevelBtn;

        OrderViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.order_container);
            playerCornerIv = itemView.findViewById(R.id.order_player_corner_iv);
            onlineView = itemView.findViewById(R.id.order_online_view);
            avatarIv = itemView.findViewById(R.id.order_player_iv);
            playerNameTv = itemView.findViewById(R.id.order_player_name_tv);
            levelView = itemView.findViewById(R.id.order_player_level_view);
            voiceContainer = itemView.findViewById(R.id.order_voice_contanier_rl);
            voicePlayIv = itemView.findViewById(R.id.order_voice_play_iv);
            voiceAnimSvga = itemView.findViewById(R.id.order_voice_anim_svga);
            voiceTimeTv = itemView.findViewById(R.id.order_voice_play_time_tv);
            countTv = itemView.findViewById(R.id.order_count_tv);
            goldTv = itemView.findViewById(R.id.order_gold_tv);
            goldUnitTv = itemView.findViewById(R.id.order_gold_unit_tv);
            skillLevelBtn = itemView.findViewById(R.id.order_skill_level_btn);

            // The selected state is set once here, when the holder is created; binding only
            // changes the view's visibility.
            onlineView.setSelected(true);
        }
    }

    @Override
    public int getItemCount() {
        // Adds the footer's one position, if there is one, to the profile count.
        return super.getItemCount() + getFooterCount();
    }

    @Override
    public int getItemViewType(final int position) {
        if (isFooterPosition(position)) {
            return 2;
        }
        return 1;
    }

    public void setFooterView(final View footerView) {
        this.footerView = footerView;
    }

    /**
     * Example: 5 profiles plus a footer give 6 items; position 5 gives 6-5=1, which is at most 1,
     * so it is the footer, while position 4 gives 2 and is not. With no footer the limit is 0, so
     * no valid position matches.
     */
    private Boolean isFooterPosition(final int position) {
        return getItemCount() - position <= getFooterCount();
    }

    private int getFooterCount() {
        return this.footerView == null ? 0 : 1;
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View root) {
            super(root);
        }
    }


    private int getCoverSize(int iconType) {
        switch (iconType) {
            case 0:
                return 150;
            case 2:
                return 240;
            case 5:
                return 300;
            default:
                return 400;
        }
    }
}
