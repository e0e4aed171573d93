/*
 * Shows and edits one skill's order settings: an on/off switch, an optional new-user switch, the
 * level with its screenshot, intro text, intro voice, home image, up to three ability images and
 * prices. The presenter is built from skillId and holds the loaded data. When it calls
 * onSkillInfoLoaded, the activity binds the views from getSkillCheck and getSkillSettingInfo, and
 * resetSkillOption flips a switch without sending the change. The user's switch changes reach the
 * presenter as an OptionPair through saveSkillSetItem, and the skip flags keep changes made from
 * code from being sent. Edit buttons open other screens through ARouter with the skill id and
 * current values, and the voice row plays the intro through the shared SoundPlayerManager with an
 * SVGA animation that follows onPause, onResume and onDestroy.
 */
package com.telbenia.app.order.ui.setting;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.room.GameMessages2;
import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.app.common.SoundPlayerManager;
import com.telbenia.app.me.bean.ImageBean;
import com.telbenia.app.me.personal.ImagePagerActivity;
import com.telbenia.app.order.R;
import com.telbenia.app.widgets.view.SwitchButton;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.protobuf.nano.MessageNano;
import com.lansabex.utils.ActivityStatusBar;
import com.dalsarel.image2.ImageLoaderHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;
import com.dalvenix.core.util.DensityUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OrderSkillSettingActivity extends MVPBaseActivity implements OrderSkillSettingView {
    public static final Companion companion = new Companion(null);
    /**
     * Lazily created map from view id to the View found for it, filled by _$_findCachedViewById
     * and emptied by _$_clearFindViewByIdCache.
     */
    private HashMap _$_findViewCache;
    /**
     * Written from the "skillid" intent extra by the injector and read when the presenter is built
     * and when other screens are opened; the presenter captures it at construction, so it must
     * already hold the intent value by then.
     */
    public int skillId;
    // Set while a switch is changed from code, so its listener does not send the change back.
    private boolean skipNewUserCallback;
    /**
     * Same role for swOrderSkill; the listener clears it on its next call, and onSkillInfoLoaded
     * also clears it right after its own setChecked.
     */
    private boolean skipSkillCallback;
    /**
     * Becomes true once the SVGA file has been parsed and attached, after which playback restarts
     * the loaded animation instead of parsing again; onPause and onResume only touch the animation
     * when it is set.
     */
    private boolean svgaLoaded;

    /**
     * Switches the icon to the stop image and starts both the animation and the sound; any
     * exception thrown along the way is caught and printed, so the icon may already show stop when
     * nothing plays.
     */
    private final void startVoicePlayback() {
        try {
            ((ImageView) _$_findCachedViewById(R.id.ivOderVoiceIntroduce)).setImageResource(R.drawable.order_icon_voice_stop);
            // The first playback parses the asset asynchronously and starts the animation in
            // onComplete; later playbacks reuse the video item already set on the view.
            if (this.svgaLoaded) {
                ((SVGAImageView) _$_findCachedViewById(R.id.svgaSkill)).startAnimation();
            } else {
                new SVGAParser(this).parse("homepage_popup_sound.svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        ((SVGAImageView) OrderSkillSettingActivity.this._$_findCachedViewById(R.id.svgaSkill)).setVideoItem(videoItem);
                        ((SVGAImageView) OrderSkillSettingActivity.this._$_findCachedViewById(R.id.svgaSkill)).setFillMode(SVGAImageView.FillMode.Backward);
                        ((SVGAImageView) OrderSkillSettingActivity.this._$_findCachedViewById(R.id.svgaSkill)).startAnimation();
                        // Marked only after the video item is set, so a parse that fails leaves
                        // the flag false and the next playback tries to parse again.
                        OrderSkillSettingActivity.access$setSvgaLoaded$p(OrderSkillSettingActivity.this, true);
                    }

                    @Override
                    public void onError() {
                    }
                });
            }
            SoundPlayerManager soundPlayer = SoundPlayerManager.getInstance();
            GameMessages2.LevelInfo3 skillCheck = ((OrderSkillSettingPresenter) getPresenter()).getSkillCheck();
            // The second argument passed is false; both callbacks put the play icon back and stop
            // the animation, so the row returns to its idle look whether the sound ends or fails.
            soundPlayer.play(skillCheck != null ? skillCheck.introVoiceUrl : null, false, new SoundPlayerManager.PlayCallback() {
                @Override
                public void onComplete() {
                    ((ImageView) OrderSkillSettingActivity.this._$_findCachedViewById(R.id.ivOderVoiceIntroduce)).setImageResource(R.drawable.order_icon_voice_play);
                    ((SVGAImageView) OrderSkillSettingActivity.this._$_findCachedViewById(R.id.svgaSkill)).stopAnimation(false);
                }

                @Override
                public void onError() {
                    ((ImageView) OrderSkillSettingActivity.this._$_findCachedViewById(R.id.ivOderVoiceIntroduce)).setImageResource(R.drawable.order_icon_voice_play);
                    ((SVGAImageView) OrderSkillSettingActivity.this._$_findCachedViewById(R.id.svgaSkill)).stopAnimation(false);
                    ToastUtil.showToast(OrderSkillSettingActivity.this.getString(R.string.order_data_err));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the icon, stops the intro url in the shared player and stops the animation; it is
     * also called from onDestroy, so it runs even when nothing is playing.
     */
    private final void stopVoicePlayback() {
        ((ImageView) _$_findCachedViewById(R.id.ivOderVoiceIntroduce)).setImageResource(R.drawable.order_icon_voice_play);
        SoundPlayerManager soundPlayer = SoundPlayerManager.getInstance();
        GameMessages2.LevelInfo3 skillCheck = ((OrderSkillSettingPresenter) getPresenter()).getSkillCheck();
        soundPlayer.stop(skillCheck != null ? skillCheck.introVoiceUrl : null);
        ((SVGAImageView) _$_findCachedViewById(R.id.svgaSkill)).stopAnimation(false);
    }

    /**
     * Does nothing when there is no skill data or its intro voice url is null or empty; otherwise
     * it asks the shared player whether that url is playing and stops it or starts it.
     */
    private final void toggleVoicePlayback() {
        GameMessages2.LevelInfo3 skillCheck = ((OrderSkillSettingPresenter) getPresenter()).getSkillCheck();
        String url = null;
        if (!TextUtils.isEmpty(skillCheck != null ? skillCheck.introVoiceUrl : null)) {
            SoundPlayerManager soundPlayer = SoundPlayerManager.getInstance();
            GameMessages2.LevelInfo3 skillCheck2 = ((OrderSkillSettingPresenter) getPresenter()).getSkillCheck();
            if (skillCheck2 != null) {
                url = skillCheck2.introVoiceUrl;
            }
            if (soundPlayer.isPlaying(url)) {
                stopVoicePlayback();
            } else {
                startVoicePlayback();
            }
        }
    }

    /**
     * Wraps each url in an ImageBean with a watermarked url built from it and the presenter's
     * master user id, then opens the pager at index; index refers to a position in urls.
     */
    private final void showImagePager(int index, String... urls) {
        ArrayList images = new ArrayList();
        for (String url : urls) {
            ImageBean imageBean = new ImageBean();
            imageBean.setImageUrl(ImageUrls.buildWatermarkUrl(url, ((OrderSkillSettingPresenter) getPresenter()).getMasterUserId()));
            images.add(imageBean);
        }
        ImagePagerActivity.start(this, (List<ImageBean>) images, index, -1L);
    }

    /**
     * Static entry used by the image click listeners to reach the private showImagePager.
     */
    public static final void previewImages(OrderSkillSettingActivity activity, int index, String... urls) {
        activity.showImagePager(index, urls);
    }

    /**
     * The static accessors below let the anonymous listeners read and write the private skip
     * flags, the SVGA flag and toggleVoicePlayback.
     */
    public static final boolean access$isSkipNewUserCallback$p(OrderSkillSettingActivity activity) {
        return activity.skipNewUserCallback;
    }

    public static final void access$setSkipNewUserCallback$p(OrderSkillSettingActivity activity, boolean skip) {
        activity.skipNewUserCallback = skip;
    }

    public static final boolean access$isSkipSkillCallback$p(OrderSkillSettingActivity activity) {
        return activity.skipSkillCallback;
    }

    public static final void access$setSkipSkillCallback$p(OrderSkillSettingActivity activity, boolean skip) {
        activity.skipSkillCallback = skip;
    }

    public static final void access$toggleVoicePlayback(OrderSkillSettingActivity activity) {
        activity.toggleVoicePlayback();
    }

    public static final void access$setSvgaLoaded$p(OrderSkillSettingActivity activity, boolean loaded) {
        activity.svgaLoaded = loaded;
    }

    @Override
    public BasePresenter createPresenter() {
        // The presenter comes from newPresenter, so it is constructed with the skillId value held
        // at that moment.
        return (BasePresenter) newPresenter();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // The map is created on first use and keyed by the boxed id; a lookup that finds no view
        // stores null, and the next call looks the id up again.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void findView() {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.order_skill_setting_activity;
    }

    /**
     * Wires the back button, both switches, the level row, the image previews, the three edit
     * buttons and the voice row; each listener reads the presenter's current skill data when
     * clicked, not when wired.
     */
    @Override
    public void setListener() {
        ((ImageView) findViewById(R.id.btnBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OrderSkillSettingActivity.this.finish();
            }
        });
        ((SwitchButton) _$_findCachedViewById(R.id.swOrderSkill)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // A change made from code sets this flag first; the listener clears it and
                // returns, so only the user's changes are saved.
                if (OrderSkillSettingActivity.access$isSkipSkillCallback$p(OrderSkillSettingActivity.this)) {
                    OrderSkillSettingActivity.access$setSkipSkillCallback$p(OrderSkillSettingActivity.this, false);
                    return;
                }
                GameMessages2.OptionPair optionPair = new GameMessages2.OptionPair();
                optionPair.option = 1;
                // Sends option 1 with value 1 when checked and 2 when unchecked; if saving fails,
                // resetSkillOption(1) flips the switch again under the skip flag.
                optionPair.value = isChecked ? 1 : 2;
                ((OrderSkillSettingPresenter) OrderSkillSettingActivity.this.getPresenter()).saveSkillSetItem(optionPair);
            }
        });
        ((SwitchButton) _$_findCachedViewById(R.id.swOrderNewUser)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (OrderSkillSettingActivity.access$isSkipNewUserCallback$p(OrderSkillSettingActivity.this)) {
                    OrderSkillSettingActivity.access$setSkipNewUserCallback$p(OrderSkillSettingActivity.this, false);
                    return;
                }
                GameMessages2.OptionPair optionPair = new GameMessages2.OptionPair();
                optionPair.option = 2;
                // The new-user switch sends option 2 with value 1 when checked and 0 when
                // unchecked, unlike the skill switch above.
                optionPair.value = isChecked ? 1 : 0;
                ((OrderSkillSettingPresenter) OrderSkillSettingActivity.this.getPresenter()).saveSkillSetItem(optionPair);
            }
        });
        ((TextView) _$_findCachedViewById(R.id.tvOrderSkillLevel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GameMessages2.LevelInfo3 skillCheck = ((OrderSkillSettingPresenter) OrderSkillSettingActivity.this.getPresenter()).getSkillCheck();
                if (skillCheck != null) {
                    // Opens the level screen only when skill data exists, passing the skill id,
                    // the current level id and the level screenshot url, with an empty string in
                    // place of a null url.
                    Postcard postcard = ARouter.getInstance().build("/order/setting/OrderSkillLevelActivity").withInt("skillid", OrderSkillSettingActivity.this.skillId).withInt("order_skill_level_id", skillCheck.levelId);
                    String levelPicUrl = skillCheck.levelPicUrl;
                    postcard.withString("order_skill_level_screen_shot_url", levelPicUrl == null ? "" : levelPicUrl).navigation();
                }
            }
        });
        ((RoundedImageView) _$_findCachedViewById(R.id.ivOderSkillLevelScreenShort)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GameMessages2.LevelInfo3 skillCheck = ((OrderSkillSettingPresenter) OrderSkillSettingActivity.this.getPresenter()).getSkillCheck();
                String levelPicUrl = skillCheck != null ? skillCheck.levelPicUrl : null;
                // A null or empty screenshot url opens nothing; otherwise the pager shows that
                // single image at index 0.
                if (!TextUtils.isEmpty(levelPicUrl)) {
                    String[] urls = new String[1];
                    urls[0] = levelPicUrl;
                    OrderSkillSettingActivity.previewImages(OrderSkillSettingActivity.this, 0, urls);
                }
            }
        });
        ((RoundedImageView) _$_findCachedViewById(R.id.ivOrderHomeImg)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GameMessages2.LevelInfo3 skillCheck = ((OrderSkillSettingPresenter) OrderSkillSettingActivity.this.getPresenter()).getSkillCheck();
                String homepagePicUrl = skillCheck != null ? skillCheck.homepagePicUrl : null;
                if (!TextUtils.isEmpty(homepagePicUrl)) {
                    String[] urls = new String[1];
                    urls[0] = homepagePicUrl;
                    OrderSkillSettingActivity.previewImages(OrderSkillSettingActivity.this, 0, urls);
                }
            }
        });
        ((RoundedImageView) _$_findCachedViewById(R.id.ivStrengthImg1)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GameMessages2.LevelInfo3 skillCheck = ((OrderSkillSettingPresenter) OrderSkillSettingActivity.this.getPresenter()).getSkillCheck();
                String[] abilityPicUrls = skillCheck != null ? skillCheck.abilityPicUrls : null;
                if (abilityPicUrls != null && abilityPicUrls.length != 0) {
                    // Each of the three thumbnails opens the pager on a copy of all ability urls,
                    // starting at its own position (0, 1 or 2); thumbnails without a url are made
                    // unclickable by renderAbilityImages.
                    OrderSkillSettingActivity.previewImages(OrderSkillSettingActivity.this, 0, Arrays.copyOf(abilityPicUrls, abilityPicUrls.length));
                }
            }
        });
        ((RoundedImageView) _$_findCachedViewById(R.id.ivStrengthImg2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GameMessages2.LevelInfo3 skillCheck = ((OrderSkillSettingPresenter) OrderSkillSettingActivity.this.getPresenter()).getSkillCheck();
                String[] abilityPicUrls = skillCheck != null ? skillCheck.abilityPicUrls : null;
                if (abilityPicUrls != null && abilityPicUrls.length != 0) {
                    OrderSkillSettingActivity.previewImages(OrderSkillSettingActivity.this, 1, Arrays.copyOf(abilityPicUrls, abilityPicUrls.length));
                }
            }
        });
        ((RoundedImageView) _$_findCachedViewById(R.id.ivStrengthImg3)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GameMessages2.LevelInfo3 skillCheck = ((OrderSkillSettingPresenter) OrderSkillSettingActivity.this.getPresenter()).getSkillCheck();
                String[] abilityPicUrls = skillCheck != null ? skillCheck.abilityPicUrls : null;
                if (abilityPicUrls != null && abilityPicUrls.length != 0) {
                    OrderSkillSettingActivity.previewImages(OrderSkillSettingActivity.this, 2, Arrays.copyOf(abilityPicUrls, abilityPicUrls.length));
                }
            }
        });
        ((ImageView) _$_findCachedViewById(R.id.tvEditOderHomeImg)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GameMessages2.LevelInfo3 skillCheck = ((OrderSkillSettingPresenter) OrderSkillSettingActivity.this.getPresenter()).getSkillCheck();
                if (skillCheck != null) {
                    // The whole LevelInfo3 is serialized with MessageNano.toByteArray and passed
                    // along, so the home screen receives the current skill data as bytes; nothing
                    // opens while the data is null.
                    ARouter.getInstance().build("/order/setting/OrderHomeActivity").withInt("skillid", OrderSkillSettingActivity.this.skillId).withByteArray("order_skill_bill_certified_bean", MessageNano.toByteArray(skillCheck)).navigation();
                }
            }
        });
        ((ImageView) _$_findCachedViewById(R.id.tvEditSkillIntroduce)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Postcard postcard = ARouter.getInstance().build("/order/setting/OrderSkillIntroduceActivity").withInt("skillid", OrderSkillSettingActivity.this.skillId);
                GameMessages2.LevelInfo3 skillCheck = ((OrderSkillSettingPresenter) OrderSkillSettingActivity.this.getPresenter()).getSkillCheck();
                // The intro text may be passed as null here, since there is no default when skill
                // data or its text is missing.
                postcard.withString("order_skill_introduce", skillCheck != null ? skillCheck.introText : null).navigation();
            }
        });
        ((ImageView) _$_findCachedViewById(R.id.tvEditVoiceIntroduce)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Postcard postcard = ARouter.getInstance().build("/order/setting/OrderVoiceRecordActivity").withInt("skillid", OrderSkillSettingActivity.this.skillId);
                GameMessages2.LevelInfo3 skillCheck = ((OrderSkillSettingPresenter) OrderSkillSettingActivity.this.getPresenter()).getSkillCheck();
                String introVoiceUrl;
                // Missing skill data or a null url become an empty path, and a missing duration
                // becomes 0 seconds.
                if (skillCheck == null || (introVoiceUrl = skillCheck.introVoiceUrl) == null) {
                    introVoiceUrl = "";
                }
                Postcard withVoicePath = postcard.withString("order_skill_bill_voice_path", introVoiceUrl);
                GameMessages2.LevelInfo3 skillCheck2 = ((OrderSkillSettingPresenter) OrderSkillSettingActivity.this.getPresenter()).getSkillCheck();
                withVoicePath.withInt("order_skill_bill_voice_time", skillCheck2 != null ? skillCheck2.introVoiceSec : 0).navigation();
            }
        });
        ((LinearLayout) _$_findCachedViewById(R.id.llOderVoiceIntroduce)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // This row is clickable only while an intro voice url exists (see onSkillInfoLoaded).
                OrderSkillSettingActivity.access$toggleVoicePlayback(OrderSkillSettingActivity.this);
            }
        });
    }

    @Override
    public void setView() {
        // Until a video item is loaded, the SVGA view shows a static quiet-sound icon.
        ActivityStatusBar.setDefaultStatusBar(this);
        ((SVGAImageView) _$_findCachedViewById(R.id.svgaSkill)).setImageResource(R.drawable.common_icon_sound_quiet);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the animation is paused; the sound keeps playing in the shared player while the
        // activity is in the background.
        if (this.svgaLoaded) {
            ((SVGAImageView) _$_findCachedViewById(R.id.svgaSkill)).pauseAnimation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        SoundPlayerManager soundPlayer = SoundPlayerManager.getInstance();
        GameMessages2.LevelInfo3 skillCheck = ((OrderSkillSettingPresenter) getPresenter()).getSkillCheck();
        // Restarts the animation on return only if the intro url is still playing and the
        // animation was loaded before.
        if (soundPlayer.isPlaying(skillCheck != null ? skillCheck.introVoiceUrl : null) && this.svgaLoaded) {
            ((SVGAImageView) _$_findCachedViewById(R.id.svgaSkill)).startAnimation();
        }
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped before super.onDestroy, while the views and presenter can still be
        // reached.
        stopVoicePlayback();
        super.onDestroy();
    }

    /**
     * Sets the title to the skill setting's name, or to an empty string when the setting or its
     * name is null.
     */
    private final void bindTitle() {
        View titleView = findViewById(R.id.txtTitle);
        TextView titleText = (TextView) titleView;
        GameMessages2.GiftConfig skillSettingInfo = ((OrderSkillSettingPresenter) getPresenter()).getSkillSettingInfo();
        String skillName;
        if (skillSettingInfo == null || (skillName = skillSettingInfo.name) == null) {
            skillName = "";
        }
        titleText.setText(skillName);
    }

    @Override
    public void onSkillInfoLoaded() {
        bindTitle();
        SwitchButton skillSwitch = (SwitchButton) _$_findCachedViewById(R.id.swOrderSkill);
        skillSwitch.setEnabled(true);
        SwitchButton newUserSwitch = (SwitchButton) _$_findCachedViewById(R.id.swOrderNewUser);
        newUserSwitch.setEnabled(true);
        GameMessages2.LevelInfo3 skillCheck = ((OrderSkillSettingPresenter) getPresenter()).getSkillCheck();
        if (skillCheck != null) {
            // The flag is raised around setChecked so the listener, if the checked state changes,
            // skips saving; it is cleared afterwards because setChecked to the same state does not
            // call the listener.
            this.skipSkillCallback = true;
            SwitchButton sameSkillSwitch = (SwitchButton) _$_findCachedViewById(R.id.swOrderSkill);
            // The skill switch is checked only when the status equals 1; any other status shows it
            // unchecked.
            sameSkillSwitch.setChecked(skillCheck.status == 1);
            this.skipSkillCallback = false;
            // The new-user row is shown and set from newPlayerBill only when newPlayerBillVisible
            // is true; otherwise the row is hidden and the switch state is left as it was.
            if (skillCheck.newPlayerBillVisible) {
                FrameLayout newUserRow = (FrameLayout) _$_findCachedViewById(R.id.flOrderNewUser);
                newUserRow.setVisibility(View.VISIBLE);
                this.skipNewUserCallback = true;
                SwitchButton sameNewUserSwitch = (SwitchButton) _$_findCachedViewById(R.id.swOrderNewUser);
                sameNewUserSwitch.setChecked(skillCheck.newPlayerBill);
                this.skipNewUserCallback = false;
            } else {
                FrameLayout newUserRow = (FrameLayout) _$_findCachedViewById(R.id.flOrderNewUser);
                newUserRow.setVisibility(View.GONE);
            }
            GameMessages2.CheckRecord[] statusList = skillCheck.statusList;
            renderStatusList(statusList);
            GameMessages2.GiftConfig skillSettingInfo = ((OrderSkillSettingPresenter) getPresenter()).getSkillSettingInfo();
            // Missing setting info counts the same as needLevelCheck false: the level hint, level
            // row and screenshot hint are hidden and the level text and screenshot are not loaded.
            if (skillSettingInfo == null || !skillSettingInfo.needLevelCheck) {
                LinearLayout levelHint = (LinearLayout) _$_findCachedViewById(R.id.llSkillLevelHint);
                levelHint.setVisibility(View.GONE);
                LinearLayout levelRow = (LinearLayout) _$_findCachedViewById(R.id.flOderSkillLevel);
                levelRow.setVisibility(View.GONE);
                LinearLayout screenShotHint = (LinearLayout) _$_findCachedViewById(R.id.flSkillLevelScreenShotHint);
                screenShotHint.setVisibility(View.GONE);
            } else {
                LinearLayout levelHint = (LinearLayout) _$_findCachedViewById(R.id.llSkillLevelHint);
                levelHint.setVisibility(View.VISIBLE);
                LinearLayout levelRow = (LinearLayout) _$_findCachedViewById(R.id.flOderSkillLevel);
                levelRow.setVisibility(View.VISIBLE);
                LinearLayout screenShotHint = (LinearLayout) _$_findCachedViewById(R.id.flSkillLevelScreenShotHint);
                screenShotHint.setVisibility(View.VISIBLE);
                TextView levelText = (TextView) _$_findCachedViewById(R.id.tvOrderSkillLevel);
                OrderSkillSettingPresenter presenter = (OrderSkillSettingPresenter) getPresenter();
                int levelId = skillCheck.levelId;
                // The level text shows the name of the level setting matched by levelId, or is
                // cleared when the presenter finds none.
                GameMessages2.GiftLevel skillItemSetting = presenter.getSkillItemSetting(levelId);
                levelText.setText(skillItemSetting != null ? skillItemSetting.name : null);
                ImageLoaderHolder.getInstance().loadUrlWithPlaceholder((RoundedImageView) _$_findCachedViewById(R.id.ivOderSkillLevelScreenShort), ImageUrls.buildImageUrl(skillCheck.levelPicUrl), R.drawable.skin_ic_default_rectangle_dark_placeholder);
            }
            TextView introView = (TextView) _$_findCachedViewById(R.id.tvOrderSkillIntroduce);
            introView.setText(skillCheck.introText);
            LinearLayout voiceRow = (LinearLayout) _$_findCachedViewById(R.id.llOderVoiceIntroduce);
            GameMessages2.LevelInfo3 skillCheck2 = ((OrderSkillSettingPresenter) getPresenter()).getSkillCheck();
            boolean hasVoice = false;
            if (skillCheck2 != null) {
                hasVoice = !TextUtils.isEmpty(skillCheck2.introVoiceUrl);
            }
            // The voice row stays clickable only while an intro url exists, which is the condition
            // the row's click listener relies on.
            voiceRow.setClickable(hasVoice);
            TextView voiceTimeView = (TextView) _$_findCachedViewById(R.id.tvOrderVoiceIntroduceTime);
            // The duration is shown as seconds followed by an apostrophe, for example 15 becomes
            // "15'".
            voiceTimeView.setText(skillCheck.introVoiceSec + "'");
            ImageLoaderHolder.getInstance().loadUrlWithPlaceholder((RoundedImageView) _$_findCachedViewById(R.id.ivOrderHomeImg), ImageUrls.buildImageUrl(skillCheck.homepagePicUrl), R.drawable.skin_ic_default_rectangle_dark_placeholder);
            String[] abilityPicUrls = skillCheck.abilityPicUrls;
            renderAbilityImages(abilityPicUrls);
        }
        // Runs even when getSkillCheck is null, so the price view is always refreshed from
        // getSkillPriceInfos.
        bindPriceView();
    }

    @Override
    public void resetSkillOption(int option) {
        // Option 1 flips the skill switch and option 2 the new-user switch, each under its skip
        // flag so the flip is not saved; other options are ignored.
        switch (option) {
            case 1:
                // The flag is left set because flipping always changes the state and calls the
                // listener, which clears it.
                this.skipSkillCallback = true;
                SwitchButton skillSwitch = (SwitchButton) _$_findCachedViewById(R.id.swOrderSkill);
                SwitchButton sameSkillSwitch = (SwitchButton) _$_findCachedViewById(R.id.swOrderSkill);
                skillSwitch.setChecked(!sameSkillSwitch.isChecked());
                return;
            case 2:
                this.skipNewUserCallback = true;
                SwitchButton newUserSwitch = (SwitchButton) _$_findCachedViewById(R.id.swOrderNewUser);
                SwitchButton sameNewUserSwitch = (SwitchButton) _$_findCachedViewById(R.id.swOrderNewUser);
                newUserSwitch.setChecked(!sameNewUserSwitch.isChecked());
                return;
            default:
                return;
        }
    }

    /**
     * A null or empty array changes nothing; each record is routed by segment, where 2 is the
     * level row, 3 the intro text, 4 the voice, 5 the home image, and any other segment is
     * ignored.
     */
    private final void renderStatusList(GameMessages2.CheckRecord[] checkRecords) {
        boolean isEmpty = true;
        if (checkRecords != null && checkRecords.length != 0) {
            isEmpty = false;
        }
        if (!isEmpty) {
            for (GameMessages2.CheckRecord checkRecord : checkRecords) {
                int segment = checkRecord.segment;
                if (segment != 2) {
                    if (segment != 3) {
                        if (segment != 4) {
                            if (segment == 5) {
                                TextView homePicStatus = (TextView) _$_findCachedViewById(R.id.tvHomePicStatus);
                                renderStatusText(homePicStatus, (ImageView) _$_findCachedViewById(R.id.tvEditOderHomeImg), checkRecord);
                            }
                        } else {
                            TextView voiceStatus = (TextView) _$_findCachedViewById(R.id.tvVoiceStatus);
                            renderStatusText(voiceStatus, (ImageView) _$_findCachedViewById(R.id.tvEditVoiceIntroduce), checkRecord);
                        }
                    } else {
                        TextView introduceStatus = (TextView) _$_findCachedViewById(R.id.tvSkillIntroduceStatus);
                        renderStatusText(introduceStatus, (ImageView) _$_findCachedViewById(R.id.tvEditSkillIntroduce), checkRecord);
                    }
                } else {
                    // For segment 2, status 1 removes the arrow and makes the level text
                    // unclickable; any other status adds a 20dp arrow on the right and makes it
                    // clickable; no edit button is passed.
                    if (checkRecord.status == 1) {
                        TextView levelText = (TextView) _$_findCachedViewById(R.id.tvOrderSkillLevel);
                        levelText.setCompoundDrawables(null, null, null, null);
                        TextView sameLevelText = (TextView) _$_findCachedViewById(R.id.tvOrderSkillLevel);
                        sameLevelText.setClickable(false);
                    } else {
                        Drawable drawable = getResources().getDrawable(R.drawable.order_icon_more);
                        // setCompoundDrawables draws with the drawable's own bounds, so the bounds
                        // must be set first or the arrow would not show.
                        drawable.setBounds(0, 0, DensityUtil.dp2px(this, 20.0f), DensityUtil.dp2px(this, 20.0f));
                        TextView levelText = (TextView) _$_findCachedViewById(R.id.tvOrderSkillLevel);
                        levelText.setCompoundDrawables(null, null, drawable, null);
                        TextView sameLevelText = (TextView) _$_findCachedViewById(R.id.tvOrderSkillLevel);
                        sameLevelText.setClickable(true);
                    }
                    TextView levelStatus = (TextView) _$_findCachedViewById(R.id.tvSkillLevelStatus);
                    renderStatusText(levelStatus, null, checkRecord);
                }
            }
        }
    }

    /**
     * A null or empty array hides the hint, the block and all three thumbnails; otherwise each url
     * up to three is loaded into a thumbnail, and the thumbnails without a url are hidden.
     */
    private final void renderAbilityImages(String[] urls) {
        boolean isEmpty = true;
        if (urls != null && urls.length != 0) {
            isEmpty = false;
        }
        if (isEmpty) {
            TextView hintView = (TextView) _$_findCachedViewById(R.id.orderSkillStrengthImgHint);
            hintView.setVisibility(View.GONE);
            ConstraintLayout strengthBlock = (ConstraintLayout) _$_findCachedViewById(R.id.clOrderSkillStrength);
            strengthBlock.setVisibility(View.GONE);
            RoundedImageView firstImage = (RoundedImageView) _$_findCachedViewById(R.id.ivStrengthImg1);
            firstImage.setVisibility(View.INVISIBLE);
            RoundedImageView secondImage = (RoundedImageView) _$_findCachedViewById(R.id.ivStrengthImg2);
            secondImage.setVisibility(View.INVISIBLE);
            RoundedImageView thirdImage = (RoundedImageView) _$_findCachedViewById(R.id.ivStrengthImg3);
            thirdImage.setVisibility(View.INVISIBLE);
            RoundedImageView sameFirstImage = (RoundedImageView) _$_findCachedViewById(R.id.ivStrengthImg1);
            sameFirstImage.setClickable(false);
            RoundedImageView sameSecondImage = (RoundedImageView) _$_findCachedViewById(R.id.ivStrengthImg2);
            sameSecondImage.setClickable(false);
            RoundedImageView sameThirdImage = (RoundedImageView) _$_findCachedViewById(R.id.ivStrengthImg3);
            sameThirdImage.setClickable(false);
            return;
        }
        TextView hintView = (TextView) _$_findCachedViewById(R.id.orderSkillStrengthImgHint);
        hintView.setVisibility(View.VISIBLE);
        ConstraintLayout strengthBlock = (ConstraintLayout) _$_findCachedViewById(R.id.clOrderSkillStrength);
        strengthBlock.setVisibility(View.VISIBLE);
        // The thumbnail order here decides which url each view shows and matches the indexes 0, 1
        // and 2 used by the click listeners.
        ArrayList<RoundedImageView> imageViews = CollectionsKt.arrayListOf((RoundedImageView) _$_findCachedViewById(R.id.ivStrengthImg1), (RoundedImageView) _$_findCachedViewById(R.id.ivStrengthImg2), (RoundedImageView) _$_findCachedViewById(R.id.ivStrengthImg3));
        int length = urls.length;
        int index = 0;
        for (String url : urls) {
            int next = index + 1;
            RoundedImageView thumbnail = imageViews.get(index);
            thumbnail.setVisibility(View.VISIBLE);
            thumbnail.setClickable(true);
            ImageLoaderHolder.getInstance().loadUrlWithPlaceholder(thumbnail, ImageUrls.buildImageUrl(url), R.drawable.skin_ic_default_rectangle_dark_placeholder);
            // Stops at the third thumbnail, so urls past the third are ignored and nothing is left
            // to hide; with five urls, only the first three load.
            if (index == imageViews.size() - 1) {
                return;
            }
            index = next;
        }
        // Hide the image views left over after the given urls.
        int hideIndex = imageViews.size() - (imageViews.size() - length);
        int viewCount = imageViews.size();
        // hideIndex works out to urls.length; with two urls it is 2, so only the third thumbnail
        // is hidden and made unclickable.
        while (hideIndex < viewCount) {
            RoundedImageView leftover = imageViews.get(hideIndex);
            leftover.setVisibility(View.INVISIBLE);
            leftover.setClickable(false);
            hideIndex++;
        }
    }

    /**
     * Styles a section's status line from the record; editButton may be null, as for the level
     * row, and then only the text changes.
     */
    private final void renderStatusText(TextView statusView, View editButton, GameMessages2.CheckRecord checkRecord) {
        int status = checkRecord.status;
        // Status 1 shows the tips in the orange colour and hides the edit button; 2 and 3 keep the
        // edit button visible; other statuses leave the view as it was.
        if (status != 1) {
            if (status != 2) {
                if (status == 3) {
                    statusView.setTextColor(getResources().getColor(R.color.COLOR_T7));
                    statusView.setText(checkRecord.checkTips);
                    if (editButton != null) {
                        editButton.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // For status 2 the presenter decides from the segment and check time whether the
                // tips are shown; when it returns false the text is cleared.
                if (((OrderSkillSettingPresenter) getPresenter()).consumeCertifiedStatus(checkRecord.segment, checkRecord.checkAt)) {
                    statusView.setTextColor(getResources().getColor(R.color.COLOR_T8));
                    statusView.setText(checkRecord.checkTips);
                } else {
                    statusView.setText("");
                }
                if (editButton != null) {
                    editButton.setVisibility(View.VISIBLE);
                }
            }
        } else {
            statusView.setTextColor(getResources().getColor(R.color.color_FFAA4C));
            statusView.setText(checkRecord.checkTips);
            if (editButton != null) {
                editButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Passes the presenter's price list straight to the price view, which does its own rendering.
     */
    private final void bindPriceView() {
        ((OrderSkillPriceView) _$_findCachedViewById(R.id.orderSkillPriceView)).setData(((OrderSkillSettingPresenter) getPresenter()).getSkillPriceInfos());
    }

    /**
     * Reads skillId, so it must run after the intent extra has been injected, or the presenter
     * gets the field's default of 0.
     */
    protected OrderSkillSettingPresenter newPresenter() {
        return new OrderSkillSettingPresenter(this.skillId);
    }

    /**
     * Holds no members beyond its constructors; the public one takes an unused marker and calls
     * the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
