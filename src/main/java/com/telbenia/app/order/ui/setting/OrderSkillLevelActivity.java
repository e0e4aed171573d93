/*
 * Lets the user change a skill's level and its screenshot, and sends both only when one of them
 * has changed. Intent extras fill skillId, skillLevelId and mPhotoUrl, and the presenter is built
 * with skillId. setView shows the starting photo. onLevelsLoaded fills the level list and
 * preselects the level whose id is skillLevelId. The level picker and the photo dialog both write
 * to the shared selection state, selectedSkillLevel and selectedPhotoUrl. The submit handler reads
 * that state, checks it and compares it with the starting values before calling
 * SkillLevelPresenter.submitPhoto.
 */
package com.telbenia.app.order.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import app.room.GameMessages2;
import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.app.config.WebUrlProvider;
import com.telbenia.app.order.R;
import com.telbenia.app.widgets.button.GradientButton;
import com.telbenia.app.widgets.dialog.PhotoPickerDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lansabex.utils.ActivityStatusBar;
import com.lansabex.utils.TextUtil;
import com.dalsarel.image2.ImageLoaderHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OrderSkillLevelActivity extends OrderSkillEditActivity implements SkillLevelView2 {
    public static final Companion Companion = new Companion(null);
    /**
     * Maps a view id to its view. It is created on first lookup and emptied by
     * _$_clearFindViewByIdCache.
     */
    private HashMap _$_findViewCache;

    /**
     * Comes from the "skillid" extra. It builds the presenter and the screenshot example page URL.
     */
    public int skillId;

    /**
     * The level id the skill already has. It is used to preselect a level when levels arrive and
     * to tell whether the user changed the level on submit.
     */
    public int skillLevelId;
    /**
     * Stays null until the first tap after the levels have loaded, and is then reused for every
     * later tap.
     */
    private OptionsPickerView<String> pickerView;
    /**
     * Holds the level names in the same order as skillLevels, so one picker index addresses both
     * lists.
     */
    private List<String> skillLevelNames;
    private List<GameMessages2.GiftLevel> skillLevels;

    /**
     * The raw screenshot path from the extras. It is always passed through ImageUrls.buildImageUrl
     * before being shown or compared.
     */
    public String mPhotoUrl = "";
    private final PhotoPickerDialog photoDialog = new PhotoPickerDialog();
    /**
     * The photo now on screen and the one that gets submitted. It starts as the CDN form of
     * mPhotoUrl and is replaced by each photo the user picks.
     */
    private String selectedPhotoUrl = "";
    /**
     * Stays null until the loaded levels contain skillLevelId or the user picks a level.
     * Submitting is refused while it is null.
     */
    private GameMessages2.GiftLevel selectedSkillLevel;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // Nothing to clear if no lookup has yet created the map.
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    // Looks a view up by id once and keeps it for later calls.
    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        // A null result from findViewById is stored but still counts as a miss, so an id that is
        // not in the layout is searched again on every call.
        if (view == null) {
            View foundView = findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), foundView);
            return foundView;
        }
        return view;
    }

    @Override
    public BasePresenter createPresenter() {
        // Delegating to buildPresenter makes the presenter a SkillLevelPresenter, which the submit
        // handler and onLevelsLoaded cast getPresenter() to.
        return buildPresenter();
    }

    @Override
    public void findView() {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.order_skill_level_activity;
    }

    @Override
    public void setListener() {
        ((ImageView) findViewById(R.id.btnBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OrderSkillLevelActivity.this.finish();
            }
        });
        ((TextView) _$_findCachedViewById(R.id.tvSkillLevel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Does nothing visible until the levels have loaded, because createPicker builds
                // nothing while skillLevels is null.
                OrderSkillLevelActivity.this.createPicker();
            }
        });
        ((ConstraintLayout) _$_findCachedViewById(R.id.clSelectPhoto)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FragmentManager supportFragmentManager = OrderSkillLevelActivity.this.getSupportFragmentManager();
                Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
                // The pick result does not come back here. It arrives through the callback set up
                // in setupPhotoDialog.
                OrderSkillLevelActivity.this.photoDialog.show(supportFragmentManager, "photoDialog");
            }
        });
        ((GradientButton) _$_findCachedViewById(R.id.gbSubmit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GameMessages2.GiftLevel selectedLevel;
                GameMessages2.GiftLevel levelToCompare;
                GameMessages2.GiftLevel levelToSubmit;
                selectedLevel = OrderSkillLevelActivity.this.selectedSkillLevel;
                // The checks run in a fixed order: level first, then photo. Each failure shows its
                // own toast and stops before anything is sent.
                if (selectedLevel == null) {
                    ToastUtil.showToast(OrderSkillLevelActivity.this.getString(R.string.order_select_level));
                    return;
                }
                // The submit call later uses this same local value.
                String photoUrl = OrderSkillLevelActivity.this.selectedPhotoUrl;
                if (TextUtil.isEmpty(photoUrl)) {
                    ToastUtil.showToast(OrderSkillLevelActivity.this.getString(R.string.order_skill_level_pic_not_empty));
                    return;
                }
                // Submits when the photo differs from the CDN form of mPhotoUrl or the level id
                // differs from skillLevelId. Otherwise it falls through to the not-changed toast.
                int initialLevelId = OrderSkillLevelActivity.this.skillLevelId;
                levelToCompare = OrderSkillLevelActivity.this.selectedSkillLevel;
                if (levelToCompare == null) {
                    Intrinsics.throwNpe();
                }
                if (!Intrinsics.areEqual(ImageUrls.buildImageUrl(OrderSkillLevelActivity.this.mPhotoUrl), OrderSkillLevelActivity.this.selectedPhotoUrl) || initialLevelId != levelToCompare.id) {
                    SkillLevelPresenter skillLevelPresenter = (SkillLevelPresenter) OrderSkillLevelActivity.this.getPresenter();
                    levelToSubmit = OrderSkillLevelActivity.this.selectedSkillLevel;
                    if (levelToSubmit == null) {
                        Intrinsics.throwNpe();
                    }
                    // Example: skillLevelId is 3, the user picks the level with id 5, and the
                    // photo is untouched. The ids differ, so submitPhoto(5, photoUrl) is called.
                    // With level 3 kept and no new photo, the not-changed toast shows instead.
                    skillLevelPresenter.submitPhoto(levelToSubmit.id, photoUrl);
                    return;
                }
                ToastUtil.showToast(OrderSkillLevelActivity.this.getString(R.string.order_skill_info_not_changed));
            }
        });
        ((GradientButton) _$_findCachedViewById(R.id.gbScreenShotExample)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Opens the web view route with a URL built for this skillId, which shows how the
                // screenshot should look.
                ARouter.getInstance().build("/common/webview/XWebViewActivity").withString("url", WebUrlProvider.getSkillIntroLevelPicUrl(OrderSkillLevelActivity.this.skillId)).navigation();
            }
        });
    }

    @Override
    public void setView() {
        ActivityStatusBar.setDefaultStatusBar(this);
        View titleView = findViewById(R.id.txtTitle);
        Intrinsics.checkExpressionValueIsNotNull(titleView, "findViewById<TextView>(R.id.txtTitle)");
        ((TextView) titleView).setText(getString(R.string.order_skill_level));
        // Sets up the dialog's pick rules and result callback before the user can tap
        // clSelectPhoto.
        setupPhotoDialog();
        String ossCdnUrl = ImageUrls.buildImageUrl(this.mPhotoUrl);
        Intrinsics.checkExpressionValueIsNotNull(ossCdnUrl, "ImageUrls.buildImageUrl(mPhotoUrl)");
        // Storing the CDN form here makes an untouched photo compare equal to
        // ImageUrls.buildImageUrl(mPhotoUrl) in the submit check.
        this.selectedPhotoUrl = ossCdnUrl;
        ImageLoaderHolder.getInstance().loadUrlWithPlaceholder((RoundedImageView) _$_findCachedViewById(R.id.ivOderSkillLevelScreenShot), this.selectedPhotoUrl, R.drawable.skin_ic_default_rectangle_dark_placeholder);
    }

    private final void setupPhotoDialog() {
        // Limits the dialog to a single JPEG or PNG.
        this.photoDialog.setOnInitPhotoDialog(new MatisseConfigurator());
        this.photoDialog.setResultCallback(new PhotoPickerDialog.PhotoResultCallback() {
            @Override
            public void onCropped(String croppedPath) {
                // Sends the cropped path to DefaultPhotoResultCallback.onPhotoPicked together with
                // this callback, instead of updating the photo directly.
                PhotoPickerDialog.PhotoResultCallback.DefaultPhotoResultCallback.onPhotoPicked(this, croppedPath);
            }

            @Override
            public void onPhotoPicked(String photoUrl) {
                // A null path is ignored, so the photo already shown stays selected.
                if (photoUrl != null) {
                    OrderSkillLevelActivity.this.selectedPhotoUrl = photoUrl;
                    ImageLoaderHolder.getInstance().loadUrlWithPlaceholder((RoundedImageView) OrderSkillLevelActivity.this._$_findCachedViewById(R.id.ivOderSkillLevelScreenShot), OrderSkillLevelActivity.this.selectedPhotoUrl, R.drawable.skin_ic_default_rectangle_dark_placeholder);
                }
            }

            @Override
            public void onPhotosPicked(List<String> list) {
                // Only the first path is used, because selection is limited to one. A null or
                // empty list changes nothing.
                if (!(list == null || list.isEmpty())) {
                    OrderSkillLevelActivity.this.selectedPhotoUrl = list.get(0);
                    ImageLoaderHolder.getInstance().loadUrlWithPlaceholder((RoundedImageView) OrderSkillLevelActivity.this._$_findCachedViewById(R.id.ivOderSkillLevelScreenShot), OrderSkillLevelActivity.this.selectedPhotoUrl, R.drawable.skin_ic_default_rectangle_dark_placeholder);
                }
            }
        });
    }

    @Override
    public void onLevelsLoaded() {
        List<String> levelNames;
        Object candidate;
        // Reads the levels from the presenter. If the presenter returns null, the names and the
        // selected level both become null.
        this.skillLevels = ((SkillLevelPresenter) getPresenter()).getLevels();
        List<GameMessages2.GiftLevel> levels = this.skillLevels;
        if (levels == null) {
            levelNames = null;
        } else {
            // The initial capacity is the number of levels, so the list does not grow while it is
            // filled.
            ArrayList<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(levels, 10));
            for (GameMessages2.GiftLevel giftLevel : levels) {
                arrayList.add(giftLevel.name);
            }
            levelNames = arrayList;
        }
        this.skillLevelNames = levelNames;
        GameMessages2.GiftLevel matchedLevel = null;
        // Finds the first level whose id equals skillLevelId. Example: with level ids [1, 2, 3]
        // and skillLevelId 2, the second level is selected. With skillLevelId 0 and no level with
        // id 0, nothing matches and the selection is null.
        if (this.skillLevels != null) {
            Iterator<GameMessages2.GiftLevel> levelIterator = this.skillLevels.iterator();
            while (true) {
                if (!levelIterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = levelIterator.next();
                if (((GameMessages2.GiftLevel) candidate).id == this.skillLevelId) {
                    break;
                }
            }
            matchedLevel = (GameMessages2.GiftLevel) candidate;
        }
        this.selectedSkillLevel = matchedLevel;
        TextView textView = (TextView) _$_findCachedViewById(R.id.tvSkillLevel);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tvSkillLevel");
        // The label is empty when no level matched or the matched level has no name.
        textView.setText(this.selectedSkillLevel == null || this.selectedSkillLevel.name == null ? "" : this.selectedSkillLevel.name);
    }

    private final void createPicker() {
        // The picker is built only once, and only after the levels exist. Because of this, the
        // names and the starting position are bound at build time.
        if (this.skillLevels != null && this.pickerView == null) {
            this.pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public final void onOptionsSelect(int options1, int options2, int options3, View view) {
                    OrderSkillLevelActivity orderSkillLevelActivity = OrderSkillLevelActivity.this;
                    List levels = orderSkillLevelActivity.skillLevels;
                    if (levels == null) {
                        Intrinsics.throwNpe();
                    }
                    // Option index options1 maps straight into skillLevels, because skillLevelNames
                    // was built from it in the same order.
                    orderSkillLevelActivity.selectedSkillLevel = (GameMessages2.GiftLevel) levels.get(options1);
                    TextView textView = (TextView) OrderSkillLevelActivity.this._$_findCachedViewById(R.id.tvSkillLevel);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "tvSkillLevel");
                    textView.setText(OrderSkillLevelActivity.this.selectedSkillLevel != null ? OrderSkillLevelActivity.this.selectedSkillLevel.name : null);
                }
            }).setLayoutRes(R.layout.custom_select_dialog, new CustomListener() {
                @Override
                public final void customLayout(View view) {
                    ((TextView) view.findViewById(R.id.tvSure)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view2) {
                            // returnData makes the picker send its current index to
                            // onOptionsSelect. It must run before dismiss so the choice is
                            // applied.
                            if (OrderSkillLevelActivity.this.pickerView != null) {
                                OrderSkillLevelActivity.this.pickerView.returnData();
                            }
                            if (OrderSkillLevelActivity.this.pickerView != null) {
                                OrderSkillLevelActivity.this.pickerView.dismiss();
                            }
                        }
                    });
                    ((TextView) view.findViewById(R.id.tvCancel)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view2) {
                            // Cancel only closes the picker, and the previous selection stays as
                            // it was.
                            if (OrderSkillLevelActivity.this.pickerView != null) {
                                OrderSkillLevelActivity.this.pickerView.dismiss();
                            }
                        }
                    });
                    View titleView = view.findViewById(R.id.tvTitle);
                    Intrinsics.checkExpressionValueIsNotNull(titleView, "it.findViewById<TextView>(R.id.tvTitle)");
                    ((TextView) titleView).setText(OrderSkillLevelActivity.this.getString(R.string.order_skill_select_level));
                }
            }).setContentTextSize(17).setTextColorCenter(getResources().getColor(R.color.COLOR_T1)).setLineSpacingMultiplier(2.8f).setDividerColor(getResources().getColor(R.color.transparent)).build();
            if (this.pickerView != null) {
                this.pickerView.setPicker(this.skillLevelNames);
            }
            GameMessages2.GiftLevel selectedLevel = this.selectedSkillLevel;
            if (selectedLevel != null) {
                OptionsPickerView<String> picker = this.pickerView;
                if (picker != null) {
                    List<GameMessages2.GiftLevel> levels = this.skillLevels;
                    if (levels == null) {
                        Intrinsics.throwNpe();
                    }
                    // Opens the wheel on the current level. Example: if the selected level is
                    // third in skillLevels, the wheel starts at index 2.
                    picker.setSelectOptions(levels.indexOf(selectedLevel));
                }
            }
        }
        // On later taps, the picker already built is shown again.
        if (this.pickerView != null) {
            this.pickerView.show();
        }
    }

    protected SkillLevelPresenter buildPresenter() {
        // skillId is read only here, when the presenter is built, so the intent extras must
        // already be injected when createPresenter runs.
        SkillLevelPresenter skillLevelPresenter = new SkillLevelPresenter(this.skillId);
        return skillLevelPresenter;
    }

    /**
     * These static helpers read or write the activity's private fields and call createPicker for
     * code that holds an activity reference.
     */
    public static final void access$createPicker(OrderSkillLevelActivity orderSkillLevelActivity) {
        orderSkillLevelActivity.createPicker();
    }

    public static final void access$setSelectedSkillLevel$p(OrderSkillLevelActivity orderSkillLevelActivity, GameMessages2.GiftLevel giftLevel) {
        orderSkillLevelActivity.selectedSkillLevel = giftLevel;
    }

    public static final void access$setSelectedPhotoUrl$p(OrderSkillLevelActivity orderSkillLevelActivity, String photoUrl) {
        orderSkillLevelActivity.selectedPhotoUrl = photoUrl;
    }

    public static final PhotoPickerDialog access$getPhotoDialog$p(OrderSkillLevelActivity orderSkillLevelActivity) {
        return orderSkillLevelActivity.photoDialog;
    }

    public static final GameMessages2.GiftLevel access$getSelectedSkillLevel$p(OrderSkillLevelActivity orderSkillLevelActivity) {
        return orderSkillLevelActivity.selectedSkillLevel;
    }

    public static final String access$getSelectedPhotoUrl$p(OrderSkillLevelActivity orderSkillLevelActivity) {
        return orderSkillLevelActivity.selectedPhotoUrl;
    }

    public static final List access$getSkillLevels$p(OrderSkillLevelActivity orderSkillLevelActivity) {
        return orderSkillLevelActivity.skillLevels;
    }

    public static final OptionsPickerView access$getPickerView$p(OrderSkillLevelActivity orderSkillLevelActivity) {
        return orderSkillLevelActivity.pickerView;
    }
}
