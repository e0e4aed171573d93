/*
 * Runs step three of a skill certification flow, which collects one home page picture, up to three
 * strength pictures and a recorded voice introduction. The SkillCertificationPresenter holds the
 * state: picUrls (slot 0 for the home picture, slots 1 to 3 for strength pictures), the current
 * picIndex, the voice path and the cached skill check. Tapping a picture sets picIndex and then
 * opens the one shared photo dialog. The dialog's callback writes the chosen path into
 * picUrls[picIndex], shows it and starts an upload. updateView repaints everything from the cache,
 * including review tips, and Next requires a home picture and a voice before uploading the ability
 * pictures.
 */
package com.telbenia.app.order.ui.certification;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.room.GameMessages2;

import com.telbenia.telbenia.service.app.config.WebUrlProvider;
import com.telbenia.app.order.R;
import com.telbenia.app.widgets.button.GradientButton;
import com.telbenia.app.widgets.dialog.PhotoPickerDialog;
import com.telbenia.app.widgets.voice.ChatAudioPanelView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsarel.image2.ImageLoaderHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import java.util.HashMap;
import java.util.List;

public final class OrderSkillCertificationStepThreeActivity
    extends OrderSkillCertificationStepActivity {
    /**
     * Map from view id to view, created on the first lookup and filled by _$_findCachedViewById.
     */
    private HashMap _$_findViewCache;
    /**
     * One dialog serves all four picture slots; which slot receives the result depends on the
     * picIndex set in the presenter just before the dialog is shown.
     */
    private final PhotoPickerDialog photoDialog = new PhotoPickerDialog();
    /**
     * Built on first access, so the layout must already be inflated by then. Array position i
     * shows picUrls[i + 1].
     */
    private final Lazy<RoundedImageView[]> mStrengthImageViews$delegate = LazyKt.lazy(new Function0<RoundedImageView[]>() {
        @Override
        public RoundedImageView[] invoke() {
            return new RoundedImageView[]{(RoundedImageView) _$_findCachedViewById(R.id.ivStrengthImg1),
                    (RoundedImageView) _$_findCachedViewById(R.id.ivStrengthImg2),
                    (RoundedImageView) _$_findCachedViewById(R.id.ivStrengthImg3)};
        }
    });
    /**
     * Add icons for the three strength slots: visible while a slot is empty, gone once it holds a
     * picture.
     */
    private final Lazy<ImageView[]> mStrengthAddImageViews$delegate = LazyKt.lazy(new Function0<ImageView[]>() {
        @Override
        public ImageView[] invoke() {
            return new ImageView[]{(ImageView) _$_findCachedViewById(R.id.ivAddPhoto1),
                    (ImageView) _$_findCachedViewById(R.id.ivAddPhoto2),
                    (ImageView) _$_findCachedViewById(R.id.ivAddPhoto3)};
        }
    });
    /**
     * Delete icons; position i gets a ClearPhotoClickListener for strength slot i.
     */
    private final Lazy<ImageView[]> mDeleteImageViews$delegate = LazyKt.lazy(new Function0<ImageView[]>() {
        @Override
        public ImageView[] invoke() {
            return new ImageView[]{(ImageView) _$_findCachedViewById(R.id.deleteImage1),
                    (ImageView) _$_findCachedViewById(R.id.deleteImage2),
                    (ImageView) _$_findCachedViewById(R.id.deleteImage3)};
        }
    });
    /**
     * Filled from the "skillid" extra by the ARouter injector. newPresenter passes the value it
     * holds at that moment to the presenter, and the two example pages read it when tapped.
     */
    public int skillId;

    /**
     * Static accessor that lets ClearPhotoClickListener reach the private add-icon getter.
     */
    public static final ImageView[] access$getMStrengthAddImageViews$p(OrderSkillCertificationStepThreeActivity activity) {
        return activity.getMStrengthAddImageViews();
    }

    @Override
    public BasePresenter createPresenter() {
        // Delegates to newPresenter, so the presenter is always a SkillCertificationPresenter,
        // which every cast in this class relies on.
        return (BasePresenter)newPresenter();
    }

    private final RoundedImageView[] getMStrengthImageViews() {
        return this.mStrengthImageViews$delegate.getValue();
    }

    private final ImageView[] getMStrengthAddImageViews() {
        return this.mStrengthAddImageViews$delegate.getValue();
    }

    private final ImageView[] getMDeleteImageViews() {
        return this.mDeleteImageViews$delegate.getValue();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.order_skill_certification_step_three_activity;
    }

    @Override
    public void findView() {
    }

    @Override
    public void setListener() {
        ((ImageView)this.findViewById(R.id.btnBack)).setOnClickListener(new View.OnClickListener(){

            @Override
            public final void onClick(View view) {
                ((SkillCertificationPresenter)OrderSkillCertificationStepThreeActivity.this.getPresenter()).saveSkillCheckCache();
                OrderSkillCertificationStepThreeActivity.this.finish();
            }
        });
        ((GradientButton)this._$_findCachedViewById(R.id.gbNext)).setOnClickListener(new View.OnClickListener(){

            @Override
            public final void onClick(View view) {
                // Only the home picture (slot 0) and the voice are required; empty strength slots
                // do not block Next.
                if (TextUtils.isEmpty(((SkillCertificationPresenter)OrderSkillCertificationStepThreeActivity.this.getPresenter()).getPicUrls()[0])) {
                    ToastUtil.showToast(OrderSkillCertificationStepThreeActivity.this.getString(R.string.order_skill_home_pic_not_empty));
                    return;
                }
                if (TextUtils.isEmpty(((SkillCertificationPresenter)OrderSkillCertificationStepThreeActivity.this.getPresenter()).getVoiceUrl())) {
                    ToastUtil.showToast(OrderSkillCertificationStepThreeActivity.this.getString(R.string.order_skill_voice_introduce_not_empty));
                    return;
                }
                ((OrderSkillCertificationVoiceView)OrderSkillCertificationStepThreeActivity.this._$_findCachedViewById(R.id.orderSkillCertificationVoiceView)).stopAudition();
                ((SkillCertificationPresenter)OrderSkillCertificationStepThreeActivity.this.getPresenter()).uploadAbilityPics();
            }
        });
        OrderSkillCertificationVoiceView voiceView = (OrderSkillCertificationVoiceView)this._$_findCachedViewById(R.id.orderSkillCertificationVoiceView);
        ChatAudioPanelView audioPanel = (ChatAudioPanelView)this._$_findCachedViewById(R.id.audioPanel);
        // Binds the audio panel to the voice view; the record finish listener is registered right
        // after.
        voiceView.bindRecordPanel(audioPanel);
        ((OrderSkillCertificationVoiceView)this._$_findCachedViewById(R.id.orderSkillCertificationVoiceView)).setOnRecordFinishListener(new OrderSkillCertificationVoiceView.RecordFinishListener(){

            @Override
            public void onRecordFinish(String voicePath, long duration) {
                // An empty path is ignored, so the previous voice URL and length stay in the
                // presenter. Otherwise the path and the duration (narrowed from long to int) are
                // stored before uploadIntroVoice runs.
                if (!TextUtils.isEmpty(voicePath)) {
                    SkillCertificationPresenter presenter = (SkillCertificationPresenter)OrderSkillCertificationStepThreeActivity.this.getPresenter();
                    presenter.setVoiceUrl(voicePath);
                    ((SkillCertificationPresenter)OrderSkillCertificationStepThreeActivity.this.getPresenter()).setVoiceSec((int)duration);
                    ((SkillCertificationPresenter)OrderSkillCertificationStepThreeActivity.this.getPresenter()).uploadIntroVoice();
                }
            }
        });
        ((RoundedImageView)this._$_findCachedViewById(R.id.ivOderSkillHomeBigImgScreenShot)).setOnClickListener(new View.OnClickListener(){

            @Override
            public final void onClick(View view) {
                ((SkillCertificationPresenter)OrderSkillCertificationStepThreeActivity.this.getPresenter()).setPicIndex(0);
                OrderSkillCertificationStepThreeActivity.this.showPhotoDialog();
            }
        });
        ((RoundedImageView)this._$_findCachedViewById(R.id.ivStrengthImg1)).setOnClickListener(new View.OnClickListener(){

            @Override
            public final void onClick(View view) {
                ((SkillCertificationPresenter)OrderSkillCertificationStepThreeActivity.this.getPresenter()).setPicIndex(1);
                OrderSkillCertificationStepThreeActivity.this.showPhotoDialog();
            }
        });
        ((RoundedImageView)this._$_findCachedViewById(R.id.ivStrengthImg2)).setOnClickListener(new View.OnClickListener(){

            @Override
            public final void onClick(View view) {
                ((SkillCertificationPresenter)OrderSkillCertificationStepThreeActivity.this.getPresenter()).setPicIndex(2);
                OrderSkillCertificationStepThreeActivity.this.showPhotoDialog();
            }
        });
        ((RoundedImageView)this._$_findCachedViewById(R.id.ivStrengthImg3)).setOnClickListener(new View.OnClickListener(){

            @Override
            public final void onClick(View view) {
                ((SkillCertificationPresenter)OrderSkillCertificationStepThreeActivity.this.getPresenter()).setPicIndex(3);
                OrderSkillCertificationStepThreeActivity.this.showPhotoDialog();
            }
        });
        // Counts the delete icons in array order, so icon i clears strength slot i, which is
        // picUrls[i + 1].
        int index = 0;
        for (ImageView imageView : this.getMDeleteImageViews()) {
            imageView.setOnClickListener(new ClearPhotoClickListener(index, this));
            ++index;
        }
        ((GradientButton)this._$_findCachedViewById(R.id.gbScreenShotExample)).setOnClickListener(new View.OnClickListener(){

            @Override
            public final void onClick(View view) {
                // Opens the web view with the home page example for the current skillId.
                ARouter.getInstance().build("/common/webview/XWebViewActivity").withString("url", WebUrlProvider.getSkillIntroHomePicUrl(OrderSkillCertificationStepThreeActivity.this.skillId)).navigation();
            }
        });
        ((GradientButton)this._$_findCachedViewById(R.id.gbStrengthScreenShotExample)).setOnClickListener(new View.OnClickListener(){

            @Override
            public final void onClick(View view) {
                // Same web view route, with the strength picture example page.
                ARouter.getInstance().build("/common/webview/XWebViewActivity").withString("url", WebUrlProvider.getSkillIntroSmallPicsUrl(OrderSkillCertificationStepThreeActivity.this.skillId)).navigation();
            }
        });
    }

    private final void showPhotoDialog() {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        // Shown under the tag "photoDialog".
        this.photoDialog.show(fragmentManager, "photoDialog");
    }

    /**
     * Presenter factory that receives the skillId held at this point.
     */
    protected SkillCertificationPresenter newPresenter() {
        return new SkillCertificationPresenter(this.skillId);
    }

    @Override
    public void setView() {
        com.lansabex.utils.ActivityStatusBar.setDefaultStatusBar(this);
        ((OrderSkillCertificationStepView)this._$_findCachedViewById(R.id.orderSkillCertificationStepView)).setStepThree(true);
        // The dialog is configured here, before any picture tap can show it.
        this.initPhotoDialog();
    }

    private final void initPhotoDialog() {
        // Limits the picker to one JPEG or PNG image.
        this.photoDialog.setOnInitPhotoDialog(new PhotoSelectionConfig());
        this.photoDialog.setResultCallback(new PhotoPickerDialog.PhotoResultCallback(){

            @Override
            public void onCropped(String path) {
                // The cropped path is handed to the default callback helper together with this
                // callback.
                PhotoPickerDialog.PhotoResultCallback.DefaultPhotoResultCallback.onPhotoPicked(this, path);
            }

            @Override
            public void onPhotoPicked(String path) {
                if (!TextUtils.isEmpty(path)) {
                    OrderSkillCertificationStepThreeActivity.this.setSelectedPhoto(path);
                }
            }

            @Override
            public void onPhotosPicked(List<String> paths) {
                // Only the first path is used; a null or empty list changes nothing.
                if (paths != null && !paths.isEmpty()) {
                    OrderSkillCertificationStepThreeActivity.this.setSelectedPhoto(paths.get(0));
                }
            }
        });
    }

    /**
     * Stores the path at the current picIndex and updates that slot's view. For example, picIndex
     * 2 writes picUrls[2], loads it into strength view 1 and hides add icon 1. picIndex 0 instead
     * fills the home picture and hides its hint. Every slot, including strength ones, is then
     * passed to uploadHomePic.
     */
    private final void setSelectedPhoto(String selectedPhotoPath) {
        ((SkillCertificationPresenter)this.getPresenter()).getPicUrls()[((SkillCertificationPresenter)this.getPresenter()).getPicIndex()] = selectedPhotoPath;
        if (((SkillCertificationPresenter)this.getPresenter()).getPicIndex() != 0) {
            ImageLoaderHolder.getInstance().loadUrlWithPlaceholder(this.getMStrengthImageViews()[((SkillCertificationPresenter)this.getPresenter()).getPicIndex() - 1], ((SkillCertificationPresenter)this.getPresenter()).getPicUrls()[((SkillCertificationPresenter)this.getPresenter()).getPicIndex()], R.drawable.skin_ic_default_rectangle_dark_placeholder);
            ImageView addIcon = this.getMStrengthAddImageViews()[((SkillCertificationPresenter)this.getPresenter()).getPicIndex() - 1];
            addIcon.setVisibility(View.GONE);
        } else {
            TextView hintView = (TextView)this._$_findCachedViewById(R.id.tvSkillHomeBigImgHint);
            hintView.setVisibility(View.GONE);
            ((ImageView)this._$_findCachedViewById(R.id.ivSelectPhoto)).setImageResource(R.drawable.order_icon_add_photo_white_big);
            ImageLoaderHolder.getInstance().loadUrlWithPlaceholder((RoundedImageView)this._$_findCachedViewById(R.id.ivOderSkillHomeBigImgScreenShot), ((SkillCertificationPresenter)this.getPresenter()).getPicUrls()[((SkillCertificationPresenter)this.getPresenter()).getPicIndex()], R.drawable.skin_ic_default_rectangle_dark_placeholder);
        }
        ((SkillCertificationPresenter)this.getPresenter()).uploadHomePic(((SkillCertificationPresenter)this.getPresenter()).getPicUrls()[((SkillCertificationPresenter)this.getPresenter()).getPicIndex()]);
    }

    @Override
    public void updateView() {
        // Title is the skill setting's name, or empty when the setting or its name is null.
        View titleView = this.findViewById(R.id.txtTitle);
        TextView titleText = (TextView)titleView;
        GameMessages2.GiftConfig skillInfo = ((SkillCertificationPresenter)this.getPresenter()).getSkillSetting();
        String name;
        if (skillInfo == null || (name = skillInfo.name) == null) {
            name = "";
        }
        titleText.setText(name);
        // The skill check cache is read without a null check, so it must exist when updateView
        // runs.
        GameMessages2.SkillLevel billSkillCheck = ((SkillCertificationPresenter)this.getPresenter()).getSkillCheckCache().billSkillCheck;
        if (billSkillCheck != null) {
            // With a home page URL, the picture is loaded and the hint is hidden; otherwise the
            // hint is shown.
            if (!TextUtils.isEmpty(billSkillCheck.homepagePicUrl)) {
                ImageLoaderHolder.getInstance().loadUrlWithPlaceholder((RoundedImageView)this._$_findCachedViewById(R.id.ivOderSkillHomeBigImgScreenShot), billSkillCheck.homepagePicUrl, R.drawable.skin_ic_default_rectangle_dark_placeholder);
                TextView hintView = (TextView)this._$_findCachedViewById(R.id.tvSkillHomeBigImgHint);
                hintView.setVisibility(View.GONE);
                ((ImageView)this._$_findCachedViewById(R.id.ivSelectPhoto)).setImageResource(R.drawable.order_icon_add_photo_white_big);
            } else {
                TextView hintView = (TextView)this._$_findCachedViewById(R.id.tvSkillHomeBigImgHint);
                hintView.setVisibility(View.VISIBLE);
            }
            // The voice is restored only when a URL exists; its saved length goes with it.
            if (!TextUtils.isEmpty(billSkillCheck.introVoiceUrl)) {
                OrderSkillCertificationVoiceView voiceView = (OrderSkillCertificationVoiceView)this._$_findCachedViewById(R.id.orderSkillCertificationVoiceView);
                voiceView.setVoice(billSkillCheck.introVoiceUrl, billSkillCheck.introVoiceSec);
            }
            String[] abilityPicUrls = billSkillCheck.abilityPicUrls;
            int index = 0;
            // Walks the cached URLs against the three strength slots: filled slots load the
            // picture and hide the add icon, empty ones show it. The break after slot 2 stops
            // longer arrays from overrunning the views; with five URLs, only the first three are
            // read. With fewer than three, the remaining slots are left as they are.
            for (String picUrl : abilityPicUrls) {
                if (!TextUtils.isEmpty(picUrl)) {
                    ImageView addView = this.getMStrengthAddImageViews()[index];
                    addView.setVisibility(View.GONE);
                    ImageLoaderHolder.getInstance().loadUrlWithPlaceholder(this.getMStrengthImageViews()[index], billSkillCheck.abilityPicUrls[index], R.drawable.skin_ic_default_rectangle_dark_placeholder);
                } else {
                    ImageView addView = this.getMStrengthAddImageViews()[index];
                    addView.setVisibility(View.VISIBLE);
                }
                // no more picture slots to fill
                if (index == this.getMStrengthAddImageViews().length - 1) {
                    break;
                }
                ++index;
            }
        }
        GameMessages2.CheckRecord[] status = ((SkillCertificationPresenter)this.getPresenter()).getSkillCheckCache().status;
        // Review records are checked only when there are some. For each segment, the first
        // matching record decides.
        if (status != null && status.length != 0) {
            GameMessages2.CheckRecord[] pictureStatus = ((SkillCertificationPresenter)this.getPresenter()).getSkillCheckCache().status;
            // segment 5: skill pictures
            GameMessages2.CheckRecord pictureRecord = null;
            for (GameMessages2.CheckRecord record : pictureStatus) {
                if (record.segment == 5) {
                    pictureRecord = record;
                    break;
                }
            }
            // A picture record with status 3 shows its checkTips in the failure text.
            if (pictureRecord != null && pictureRecord.status == 3) {
                TextView failView = (TextView)this._$_findCachedViewById(R.id.tvSkillPicShowFail);
                failView.setVisibility(View.VISIBLE);
                TextView failTextView = (TextView)this._$_findCachedViewById(R.id.tvSkillPicShowFail);
                failTextView.setText(pictureRecord.checkTips);
            }
            GameMessages2.CheckRecord[] voiceStatus = ((SkillCertificationPresenter)this.getPresenter()).getSkillCheckCache().status;
            // segment 4: voice introduction
            GameMessages2.CheckRecord voiceRecord = null;
            for (GameMessages2.CheckRecord record : voiceStatus) {
                if (record.segment == 4) {
                    voiceRecord = record;
                    break;
                }
            }
            // A voice record with status 3 passes its tips to the voice view.
            if (voiceRecord != null && voiceRecord.status == 3) {
                OrderSkillCertificationVoiceView voiceView = (OrderSkillCertificationVoiceView)this._$_findCachedViewById(R.id.orderSkillCertificationVoiceView);
                voiceView.showFailTips(voiceRecord.checkTips);
            }
        }
    }

    @Override
    public void setNeedLevelCheck(boolean enabled) {
        ((OrderSkillCertificationStepView)this._$_findCachedViewById(R.id.orderSkillCertificationStepView)).setStepThree(enabled);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // Nothing to clear until a lookup has created the map.
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View)this._$_findViewCache.get(id);
        View result = view;
        // A missing entry triggers findViewById, and the result is stored. A null result is stored
        // too, but it reads back as null, so the next call looks the view up again.
        if (view == null) {
            this._$_findViewCache.put(id, result = this.findViewById(id));
        }
        return result;
    }

}
