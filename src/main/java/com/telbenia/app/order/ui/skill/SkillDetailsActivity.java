/*
 * Shows one player's skill page. The header and price rows come from a PlayerInfo2 parsed from the
 * intent, while the skill's photo, intro text, order count, voice clip, ability grid and level
 * label are filled in by setSettings, after findView has asked the order manager for the skill's
 * details. The back, chat, order, follow, voice and main-photo clicks each go through one shared
 * ThrottleHelper before acting. Voice state lives in voicePlaying and svgaLoaded, which the play
 * toggle, the SoundPlayerManager callbacks and the resume, pause and destroy hooks all read or
 * reset. Follow state is a numeric code set by setEnabled and passed to the SkillPresenter.
 */
package com.telbenia.app.order.ui.skill;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.room.GameMessages2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.im.bean.FriendBean;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.ProfileInfo;
import com.telbenia.telbenia.service.user.session.UserSession;
import com.telbenia.app.common.MessageDialog;
import com.telbenia.app.common.RoundImageView;
import com.telbenia.app.common.SoundPlayerManager;
import com.telbenia.app.common.util.ColorUtil;
import com.telbenia.app.im.ChatActivityCloser;
import com.telbenia.app.me.bean.ImageBean;
import com.telbenia.app.me.personal.ImagePagerActivity;
import com.telbenia.app.order.OrderCenter;
import com.telbenia.app.order.R;
import com.telbenia.app.widgets.base.SimpleRecyclerAdapter;
import com.telbenia.app.widgets.button.GradientButton;
import com.telbenia.app.widgets.recyclerview.GridSpacingItemDecoration;
import com.telbenia.app.widgets.view.CollapsibleTextView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lansabex.utils.ActivityStatusBar;
import com.lansabex.utils.TextUtil;
import com.fenlario.easyfloat.utils.DisplayUtils;
import com.dalsarel.image2.ImageLoader2;
import com.dalsarel.image2.ImageLoaderHolder;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;
import com.dalvenix.core.util.DensityUtil;
import com.dalvenix.core.util.ThrottleHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public final class SkillDetailsActivity extends MVPBaseActivity implements SkillSettingView {
    @BindView(4929)
    public LinearLayout mEmptyLl;

    @BindView(5294)
    public TextView mFollowTv;

    @BindView(5906)
    public View mOnlineView;

    @BindView(5296)
    public ImageView mOrderLevelIv;

    @BindView(5315)
    public ImageView mPlayerHeadIv;

    @BindView(5316)
    public TextView mPlayerNameTv;

    @BindView(5398)
    public RelativeLayout mSkillBottomRl;

    @BindView(5426)
    public TextView mSkillCommentTitleTv;

    @BindView(5661)
    public CollapsibleTextView mSkillContentTv;

    @BindView(5452)
    public TextView mSkillCountTv;

    @BindView(5454)
    public RoundImageView mSkillDetailsPhotoIv;

    @BindView(5457)
    public GradientButton mSkillLevelLabelBtn;

    @BindView(5483)
    public TextView mSkillNameTv;

    @BindView(5490)
    public RecyclerView mSkillPhotoRv;

    @BindView(5495)
    public GradientButton mSkillPreferentialBtn;

    @BindView(5493)
    public TextView mSkillPriceTv;

    @BindView(5496)
    public ImageView mSkillVoicePlayIv;

    @BindView(5497)
    public TextView mSkillVoiceTimeTv;

    @BindView(5914)
    public SVGAImageView mVoiceSvgaIv;
    /**
     * Lazily created map from view id to the result of findViewById for that id, filled by
     * _$_findCachedViewById and emptied by _$_clearFindViewByIdCache.
     */
    private HashMap _$_findViewCache;

    @BindView(5278)
    public View skill_back_iv;

    @BindView(5279)
    public View skill_chat_btn;

    @BindView(5290)
    public View skill_order_btn;

    @BindView(5798)
    public View skill_voice_bg_view;
    /**
     * Public so the autowire injector can write it from the "playerid2" extra; every watermarked
     * preview URL is built with this id.
     */
    public long extraPlayerId;

    /**
     * Holds 0 until setEnabled runs, then 2 for followed or 1 for not followed; onFollowClick and
     * updateFollowButton treat only 2 as followed.
     */
    private int followStatus;
    /**
     * Created in setView; setListener and setSettings skip their adapter work while this is still
     * null.
     */
    private OrderSkillDetailsPhotoAdapter photoAdapter;
    /**
     * Parsed from the "playerBean" byte extra in findView and left null when that extra is
     * missing, in which case the header, price, chat, order and follow paths all do nothing.
     */
    private GameMessages2.PlayerInfo2 playerInfo;
    public int skillId;
    private GameMessages2.SkillWrapper skillWrapper;
    /**
     * Watermarked copies of the ability photo URLs, in the same order as the adapter's items, so a
     * clicked grid position indexes straight into this list.
     */
    private ArrayList<ImageBean> previewImages = new ArrayList<>();
    private ThrottleHelper throttleHelper = new ThrottleHelper();
    /**
     * True from the moment a play is requested until the clip completes, fails or is toggled off.
     */
    private boolean voicePlaying;
    private MessageDialog followDialog;
    /**
     * Set only inside the parse success callback, so a failed parse is tried again on the next
     * play.
     */
    private boolean svgaLoaded;

    @Override
    protected int getContentViewId() {
        return R.layout.order_activity_skill_details;
    }

    /**
     * The handlers cast getPresenter() to SkillPresenter, which matches the type built here.
     */
    protected SkillPresenter newPresenter() {
        return new SkillPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both flags are checked because the SVGA view only gets a video item once the asset has
        // parsed.
        if (this.voicePlaying && this.svgaLoaded) {
            SVGAImageView voiceSvgaIv = this.mVoiceSvgaIv;
            voiceSvgaIv.startAnimation();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (this.voicePlaying && this.svgaLoaded) {
            SVGAImageView voiceSvgaIv = this.mVoiceSvgaIv;
            voiceSvgaIv.pauseAnimation();
        }
    }

    @Override
    protected void onWillDestroy() {
        GameMessages2.LevelInfo2 skill;
        super.onWillDestroy();
        // Stops the clip by its URL, the same key given to play; if the wrapper or its skill is
        // null, nothing is stopped.
        if (this.voicePlaying) {
            GameMessages2.SkillWrapper wrapper = this.skillWrapper;
            if (!(wrapper == null || (skill = wrapper.skill) == null)) {
                SoundPlayerManager.getInstance().stop(skill.introVoiceUrl);
            }
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public final void setMOnlineView(View mOnlineView) {
        this.mOnlineView = mOnlineView;
    }

    @Override
    public void findView() {
        try {
            // Binding fills the @BindView fields, which the rest of the class dereferences without
            // null checks.
            ButterKnife.bind(this);
            ActivityStatusBar.setDefaultStatusBar(this);
            byte[] byteArrayExtra = getIntent().getByteArrayExtra("playerBean");
            if (byteArrayExtra != null) {
                // A parse failure is not caught here; it leaves findView through sneakyThrow
                // unchanged.
                this.playerInfo = GameMessages2.PlayerInfo2.parseFrom(byteArrayExtra);
            }
            GameMessages2.PlayerInfo2 player = this.playerInfo;
            // The query needs the player's id, so no skill details are requested when no player
            // was parsed.
            if (player != null) {
                ((OrderCenter) ServiceHelper.getService(OrderCenter.class)).getOrderMgr().querySkillDetails(player.playerId, 2, this.skillId);
            }
        } catch (Throwable error) {
            // the parse may throw a checked exception, which is passed on unchanged
            throw sneakyThrow(error);
        }
    }

    @Override
    public void setView() {
        GameMessages2.PlayerInfo2 player = this.playerInfo;
        if (player != null) {
            int level = player.level;
            Object service = ServiceHelper.getService(OrderCenter.class);
            OrderCenter orderSvr = (OrderCenter) service;
            ImageView orderLevelIv = this.mOrderLevelIv;
            GameMessages2.LevelInfo levelInfo = orderSvr.getSettingMgr().getSettingDetail(level);
            // The zone icon for the player's level loads only when the setting manager returns a
            // config for that level.
            if (levelInfo != null) {
                ImageLoaderHolder.getInstance().loadUrl(orderLevelIv, ImageUrls.buildImageUrl(levelInfo.zoneIconUrl));
            }
            TextView playerNameTv = this.mPlayerNameTv;
            playerNameTv.setText(player.name);
            ImageLoader2 loader = ImageLoaderHolder.getInstance();
            ImageView playerHeadIv = this.mPlayerHeadIv;
            loader.loadSizedImage(playerHeadIv, 5, R.drawable.skin_ic_default_rectangle_dark_placeholder, ImageUrls.buildThumbnailUrl(player.icon, 1));
            updateOnlineState(player.isOnline);
            TextView followTv = this.mFollowTv;
            // isOnShelf is true when the shown player is the logged-in user, and then both the
            // follow text and the bottom action bar are hidden.
            followTv.setVisibility(isOnShelf() ? View.GONE : View.VISIBLE);
            RelativeLayout skillBottomRl = this.mSkillBottomRl;
            skillBottomRl.setVisibility(isOnShelf() ? View.GONE : View.VISIBLE);
            Object service2 = ServiceHelper.getService(OrderCenter.class);
            GameMessages2.GiftConfig skillConfig = ((OrderCenter) service2).getSettingMgr().getSettingItem(this.skillId);
            if (skillConfig != null) {
                TextView skillNameTv = this.mSkillNameTv;
                skillNameTv.setText(skillConfig.name);
            }
            GameMessages2.SkillBillInfo[] skillInfos = player.skillInfos;
            // Every entry whose skillId matches is applied in turn, so if several match, the last
            // one decides the price text and color.
            for (GameMessages2.SkillBillInfo skillInfo : skillInfos) {
                if (skillInfo.skillId == this.skillId) {
                    TextView priceTv;
                    int priceColor;
                    // Price type 2 shows the preferential badge with COLOR_T7, and any other type
                    // hides it and uses the gold color. The shown value is looked up by skill id
                    // and price type; for example, skill 7 with price type 2 displays
                    // getSettingValue(7, 2) inside the lowest-price string.
                    if (skillInfo.priceType == 2) {
                        GradientButton preferentialBtn = this.mSkillPreferentialBtn;
                        preferentialBtn.setVisibility(View.VISIBLE);
                        priceTv = this.mSkillPriceTv;
                        priceColor = ContextCompat.getColor(this, R.color.COLOR_T7);
                    } else {
                        GradientButton preferentialBtn = this.mSkillPreferentialBtn;
                        preferentialBtn.setVisibility(View.GONE);
                        priceTv = this.mSkillPriceTv;
                        priceColor = ContextCompat.getColor(this, R.color.color_order_gold);
                    }
                    priceTv.setTextColor(priceColor);
                    TextView lowestPriceTv = this.mSkillPriceTv;
                    int lowestPriceRes = R.string.order_skill_lowest_price;
                    Object[] formatArgs = new Object[1];
                    Object service3 = ServiceHelper.getService(OrderCenter.class);
                    formatArgs[0] = ((OrderCenter) service3).getSettingMgr().getSettingValue(this.skillId, skillInfo.priceType);
                    lowestPriceTv.setText(getString(lowestPriceRes, formatArgs));
                }
            }
        }
        TextView commentTitleTv = this.mSkillCommentTitleTv;
        // The comment count is set to 0 here, and no other code in this class writes to this view.
        commentTitleTv.setText(getString(R.string.order_skill_comment_count, new Object[]{0}));
        RecyclerView photoRv = this.mSkillPhotoRv;
        Context context = this;
        // Ability photos are laid out three per row, with 5 dp of spacing converted to pixels for
        // this screen's density.
        photoRv.setLayoutManager(new GridLayoutManager(context, 3));
        RecyclerView photoRv2 = this.mSkillPhotoRv;
        photoRv2.addItemDecoration(new GridSpacingItemDecoration(DensityUtil.dip2px(context, 5.0f), false));
        this.photoAdapter = new OrderSkillDetailsPhotoAdapter(context);
        RecyclerView photoRv3 = this.mSkillPhotoRv;
        photoRv3.setAdapter(this.photoAdapter);
        RoundImageView detailsPhotoIv = this.mSkillDetailsPhotoIv;
        detailsPhotoIv.setBorderRadius(DensityUtil.dip2px(context, 5.0f));
        SVGAImageView voiceSvgaIv = this.mVoiceSvgaIv;
        voiceSvgaIv.setImageResource(R.drawable.common_icon_sound_quiet);
        RecyclerView photoRv4 = this.mSkillPhotoRv;
        photoRv4.setNestedScrollingEnabled(false);
    }

    @Override
    public void setListener() {
        OrderSkillDetailsPhotoAdapter adapter = this.photoAdapter;
        // The adapter exists only after setView has run, so calling this earlier leaves the grid
        // without a click listener.
        if (adapter != null) {
            adapter.setItemClickListener(new SimpleRecyclerAdapter.ItemClickListener<String>() {
                @Override
                public void onItemClick(String url, int position, View view) {
                    // The clicked URL is not used; the position indexes previewImages, which holds
                    // the watermarked versions.
                    ImagePagerActivity.start(SkillDetailsActivity.this, SkillDetailsActivity.this.previewImages, position, 0L);
                }
            });
        }
    }

    public final void setSkill_back_iv(View skill_back_iv) {
        this.skill_back_iv = skill_back_iv;
    }

    @OnClick(5278)
    public final void onBackClick() {
        // Each handler passes a different key to the shared ThrottleHelper and acts only when
        // isThrottled returns false.
        if (!this.throttleHelper.isThrottled(5783, 500)) {
            onBackPressed();
        }
    }

    public final void setSkill_chat_btn(View skill_chat_btn) {
        this.skill_chat_btn = skill_chat_btn;
    }

    @OnClick(5279)
    public final void onChatClick() {
        GameMessages2.PlayerInfo2 player;
        if (!this.throttleHelper.isThrottled(5786, 500) && (player = this.playerInfo) != null) {
            // The chat partner is built from the player's id converted to a string, plus the icon,
            // name and sex.
            FriendBean.SimpleBean simpleBean = FriendBean.createSimpleBean(String.valueOf(player.playerId), player.icon, player.name, player.sex);
            // closeChatActivity runs before the chat route is opened with the bean under the
            // "FriendBean" key.
            ChatActivityCloser.getInstance().closeChatActivity();
            ARouter.getInstance().build("/im/ui/ChatActivity").withSerializable("FriendBean", (Serializable) simpleBean).navigation();
        }
    }

    public final void setSkill_order_btn(View skill_order_btn) {
        this.skill_order_btn = skill_order_btn;
    }

    @OnClick(5290)
    public final void onOrderClick() {
        GameMessages2.PlayerInfo2 player;
        if (!this.throttleHelper.isThrottled(5800, 500) && (player = this.playerInfo) != null) {
            // Opens the order panel for the shown player through the order service.
            ServiceHelper.getService(OrderCenter.class).showOrderPanel(player.playerId);
        }
    }

    public final void setSkill_voice_bg_view(View skill_voice_bg_view) {
        this.skill_voice_bg_view = skill_voice_bg_view;
    }

    @OnClick({5798})
    public final void onVoicePlay() {
        GameMessages2.LevelInfo2 playingSkill;
        GameMessages2.LevelInfo2 skill;
        // Toggles playback: when idle, it starts the clip and the animation; when playing, it
        // stops the clip by URL and restores the play icon. Both branches do nothing without a
        // loaded skill, so voicePlaying changes only after setSettings has supplied one.
        if (!this.throttleHelper.isThrottled(5811, 500)) {
            boolean playing = this.voicePlaying;
            if (!playing) {
                GameMessages2.SkillWrapper wrapper = this.skillWrapper;
                if (!(wrapper == null || (skill = wrapper.skill) == null)) {
                    // The completion and error callbacks both restore the idle UI and clear the
                    // flag, so the next tap starts playback again.
                    SoundPlayerManager.getInstance().play(skill.introVoiceUrl, false, new SoundPlayerManager.PlayCallback() {
                        @Override
                        public void onComplete() {
                            SkillDetailsActivity.this.stopVoicePlayback();
                            SkillDetailsActivity.this.voicePlaying = false;
                        }

                        @Override
                        public void onError() {
                            SkillDetailsActivity.this.stopVoicePlayback();
                            SkillDetailsActivity.this.voicePlaying = false;
                        }
                    });
                    // The icon, animation and flag switch as soon as play is requested, not when
                    // the callbacks report progress.
                    startVoicePlayback();
                    this.voicePlaying = true;
                }
            } else {
                GameMessages2.SkillWrapper wrapper = this.skillWrapper;
                if (!(wrapper == null || (playingSkill = wrapper.skill) == null)) {
                    SoundPlayerManager.getInstance().stop(playingSkill.introVoiceUrl);
                    stopVoicePlayback();
                    this.voicePlaying = false;
                }
            }
        }
    }

    @OnClick(5294)
    public final void onFollowClick() {
        GameMessages2.PlayerInfo2 player;
        if (!this.throttleHelper.isThrottled(5795, 500) && (player = this.playerInfo) != null) {
            // A followed player first gets a confirmation dialog; otherwise the presenter is
            // called straight away with the current status code.
            if (this.followStatus == 2) {
                showUnfollowDialog();
            } else {
                ((SkillPresenter) getPresenter()).updateMessageState(player.playerId, this.followStatus);
            }
        }
    }

    @OnClick(5454)
    public final void onPreviewBigPhoto() {
        GameMessages2.LevelInfo2 skill;
        if (!this.throttleHelper.isThrottled(5794, 500)) {
            GameMessages2.SkillWrapper wrapper = this.skillWrapper;
            if (!(wrapper == null || (skill = wrapper.skill) == null)) {
                ImageBean imageBean = new ImageBean();
                // The main photo opens alone in the pager, watermarked with extraPlayerId in the
                // same way as the grid previews.
                imageBean.setImageUrl(ImageUrls.buildWatermarkUrl(skill.homepagePicUrl, this.extraPlayerId));
                ImagePagerActivity.start(this, kotlin.collections.CollectionsKt.arrayListOf(new ImageBean[]{imageBean}), 0, 0L);
            }
        }
    }

    @Override
    public void setEnabled(boolean followed) {
        // updateFollowButton reads followStatus, so the code has to be stored before that call.
        this.followStatus = followed ? 2 : 1;
        updateFollowButton();
    }

    @Override
    public boolean isOnShelf() {
        GameMessages2.PlayerInfo2 player = this.playerInfo;
        if (player != null) {
            long playerId = player.playerId;
            Object service = ServiceHelper.getService(UserServiceApi.class);
            UserSession userSession = ((UserServiceApi) service).getUserSession();
            ProfileInfo masterProfile = userSession.getProfile();
            // Compares the shown player's id with the session profile's id; with no player this
            // returns false.
            if (playerId == masterProfile.getId()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public long getPrice() {
        GameMessages2.PlayerInfo2 player = this.playerInfo;
        if (player != null) {
            return player.playerId;
        }
        return 0L;
    }

    @Override
    public int getSkillId() {
        return this.skillId;
    }

    @Override
    public void setSettings(GameMessages2.SkillWrapper wrapper) {
        this.skillWrapper = wrapper;
        // Clearing first stops repeated calls from appending duplicates to the preview list.
        this.previewImages.clear();
        if (wrapper != null) {
            GameMessages2.LevelInfo2 skill = wrapper.skill;
            if (skill != null) {
                ImageLoader2 loader = ImageLoaderHolder.getInstance();
                RoundImageView detailsPhotoIv = this.mSkillDetailsPhotoIv;
                loader.loadUrl(detailsPhotoIv, ImageUrls.buildImageUrl(skill.homepagePicUrl));
                CollapsibleTextView contentTv = this.mSkillContentTv;
                contentTv.setFullString(skill.introText);
                TextView countTv = this.mSkillCountTv;
                // Both strings are formatted with a single integer: the skill's order count and
                // its intro voice length.
                countTv.setText(getString(R.string.skill_detail_order_counts, new Object[]{Integer.valueOf(skill.orderNum)}));
                TextView voiceTimeTv = this.mSkillVoiceTimeTv;
                voiceTimeTv.setText(getString(R.string.order_skill_voice_time, new Object[]{Integer.valueOf(skill.introVoiceSec)}));
                String[] abilityPicUrls = skill.abilityPicUrls;
                // The grid gets the raw URLs while the previews get watermarked ones, one per URL
                // in the same order, which keeps grid positions and preview indexes aligned.
                if (abilityPicUrls != null) {
                    OrderSkillDetailsPhotoAdapter adapter = this.photoAdapter;
                    if (adapter != null) {
                        adapter.setItems(kotlin.collections.ArraysKt.toList(abilityPicUrls));
                    }
                    for (String url : abilityPicUrls) {
                        ImageBean imageBean = new ImageBean();
                        imageBean.setImageUrl(ImageUrls.buildWatermarkUrl(url, this.extraPlayerId));
                        this.previewImages.add(imageBean);
                    }
                }
                Object service = ServiceHelper.getService(OrderCenter.class);
                // The level config is looked up by skill id and by the skill's levelId narrowed to
                // int.
                GameMessages2.GiftLevel levelConfig = ((OrderCenter) service).getSettingMgr().getSettingOption(this.skillId, (int) skill.levelId);
                // The label is shown only for a config with a non-empty name, and the early return
                // skips the hide below. When the skill itself is null, the label's visibility is
                // left as it was.
                if (levelConfig != null && !TextUtil.isEmpty(levelConfig.name)) {
                    GradientButton levelLabelBtn = this.mSkillLevelLabelBtn;
                    levelLabelBtn.setVisibility(View.VISIBLE);
                    GradientButton levelLabelBtn2 = this.mSkillLevelLabelBtn;
                    levelLabelBtn2.setText(levelConfig.name);
                    GradientButton levelLabelBtn3 = this.mSkillLevelLabelBtn;
                    levelLabelBtn3.setRadius(DisplayUtils.INSTANCE.dp2px(this, 3.0f));
                    int borderColor = ColorUtil.parseColor(levelConfig.borderColor, R.color.color_3E9AFF);
                    GradientButton levelLabelBtn4 = this.mSkillLevelLabelBtn;
                    // The state list holds one entry, pairing the enabled state with the parsed
                    // border color.
                    levelLabelBtn4.setBackgroundColorStateList(new ColorStateList(new int[][]{new int[]{android.R.attr.state_enabled}}, new int[]{borderColor}));
                    GradientButton levelLabelBtn5 = this.mSkillLevelLabelBtn;
                    levelLabelBtn5.setTextColor(ColorUtil.parseColor(levelConfig.textColor, R.color.white));
                    return;
                }
                GradientButton levelLabelBtn = this.mSkillLevelLabelBtn;
                levelLabelBtn.setVisibility(View.GONE);
            }
        }
    }

    private final void updateOnlineState(boolean online) {
        View onlineView = this.mOnlineView;
        // Selected state and visibility both follow the online flag, so the indicator is hidden
        // entirely when the player is offline.
        onlineView.setSelected(online);
        View onlineView2 = this.mOnlineView;
        onlineView2.setVisibility(online ? View.VISIBLE : View.GONE);
    }

    private final void updateFollowButton() {
        // Status 2 shows the player_follow text unselected in COLOR_T4; any other status shows
        // player_nofollow, selected, in COLOR_T6.
        if (this.followStatus == 2) {
            TextView followTv = this.mFollowTv;
            followTv.setSelected(false);
            TextView followTv2 = this.mFollowTv;
            followTv2.setText(getString(R.string.player_follow));
            TextView followTv3 = this.mFollowTv;
            followTv3.setTextColor(ContextCompat.getColor(this, R.color.COLOR_T4));
            return;
        }
        TextView followTv4 = this.mFollowTv;
        followTv4.setSelected(true);
        TextView followTv5 = this.mFollowTv;
        followTv5.setText(getString(R.string.player_nofollow));
        TextView followTv6 = this.mFollowTv;
        followTv6.setTextColor(ContextCompat.getColor(this, R.color.COLOR_T6));
    }

    private final void startVoicePlayback() {
        ImageView voicePlayIv = this.mSkillVoicePlayIv;
        voicePlayIv.setImageResource(R.drawable.order_skill_icon_recording_stop);
        // The animation asset is parsed once, on the first play, and the view starts animating
        // inside the completion callback. Later plays start the already loaded animation directly.
        if (!this.svgaLoaded) {
            new SVGAParser(this).parse("homepage_popup_sound.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SkillDetailsActivity.this.getVoiceSvgaIv().setVideoItem(videoItem);
                    SkillDetailsActivity.this.getVoiceSvgaIv().setFillMode(SVGAImageView.FillMode.Backward);
                    SkillDetailsActivity.this.getVoiceSvgaIv().startAnimation();
                    SkillDetailsActivity.this.svgaLoaded = true;
                }

                @Override
                public void onError() {
                }
            });
            return;
        }
        SVGAImageView voiceSvgaIv = this.mVoiceSvgaIv;
        voiceSvgaIv.startAnimation();
    }

    private final void stopVoicePlayback() {
        SVGAImageView voiceSvgaIv = this.mVoiceSvgaIv;
        // Shared by the toggle and by both playback callbacks, this stops the animation and brings
        // back the play icon.
        voiceSvgaIv.stopAnimation(false);
        ImageView voicePlayIv = this.mSkillVoicePlayIv;
        voicePlayIv.setImageResource(R.drawable.order_skill_icon_recording_play);
    }

    private final void showUnfollowDialog() {
        // The dialog is built once and reused; its listener reads playerInfo and followStatus when
        // a button is clicked, so it always uses their current values.
        if (this.followDialog == null) {
            this.followDialog = new MessageDialog(this, new MessageDialog.Listener() {
                @Override
                public void onPositiveClick() {
                    MessageDialog dialog = SkillDetailsActivity.this.followDialog;
                    if (dialog != null && dialog.isShowing()) {
                        MessageDialog shownDialog = SkillDetailsActivity.this.followDialog;
                        if (shownDialog != null) {
                            shownDialog.dismiss();
                        }
                    }
                }

                @Override
                public void onNegativeClick() {
                    MessageDialog dialog = SkillDetailsActivity.this.followDialog;
                    if (dialog != null && dialog.isShowing()) {
                        MessageDialog shownDialog = SkillDetailsActivity.this.followDialog;
                        if (shownDialog != null) {
                            shownDialog.dismiss();
                        }
                    }
                    GameMessages2.PlayerInfo2 player = SkillDetailsActivity.this.playerInfo;
                    if (player != null) {
                        ((SkillPresenter) SkillDetailsActivity.this.getPresenter())
                                .updateMessageState(player.playerId, SkillDetailsActivity.this.followStatus);
                    }
                }
            });
            MessageDialog messageDialog = this.followDialog;
            messageDialog.setPositiveText(getString(R.string.confirm));
            messageDialog.setNegativeText(getString(R.string.cancel));
            messageDialog.setMessage(getString(R.string.common_cancel_follow_tip));
            messageDialog.setCanceledOnTouchOutside(false);
        }
        MessageDialog dialogToShow = this.followDialog;
        dialogToShow.show();
    }

    /**
     * Gives the parse callback access to the view that receives the parsed animation.
     */
    public final SVGAImageView getVoiceSvgaIv() {
        SVGAImageView voiceSvgaIv = this.mVoiceSvgaIv;
        return voiceSvgaIv;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        // A null returned by findViewById is stored as well, but a null entry fails this check, so
        // the lookup is repeated on the next call.
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this._$_findViewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable propagates unwrapped. The
        // RuntimeException return type lets callers write throw sneakyThrow(e), so the compiler
        // treats that branch as ending.
        throw (T) thrown;
    }
}
