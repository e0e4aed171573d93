package com.telbenia.app.order.ui.certification;

import android.content.Context;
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
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lansabex.utils.ActivityStatusBar;
import com.dalsarel.image2.ImageLoaderHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;

import proto.client.nano.LocalCustomizeExt;

/**
 * Second certification step: the user picks a skill level and supplies a level screenshot, and
 * both are kept in the presenter's skill-check cache.
 */
public final class OrderSkillCertificationStepTwoActivity extends OrderSkillCertificationStepActivity {
    private HashMap _$_findViewCache;
    private final PhotoPickerDialog photoDialog = new PhotoPickerDialog();
    private List<GameMessages2.GiftLevel> levels;
    private List<String> levelNames;
    private OptionsPickerView<String> skillLevelPicker;
    private GameMessages2.GiftLevel selectedLevel;
    /**
     * Empty until a screenshot is restored from the cache or picked, and the next button refuses
     * to continue while it is empty.
     */
    private String screenShotUrl = "";

    /**
     * Filled from the "skillid" extra by the ARouter syringe. buildPresenter hands it to
     * SkillLevelPresenter, so it must be injected before the presenter is built.
     */
    @Autowired(name = "skillid")
    public int skillId;

    // Lets the user pick exactly one JPEG or PNG image.
    static class PhotoSelectionProvider implements PhotoPickerDialog.PhotoDialogInitializer {
        PhotoSelectionProvider() {
        }

        @Override
        public SelectionCreator configureSelection(Matisse matisse) {
            Intrinsics.checkParameterIsNotNull(matisse, "matisse");
            // At most one image, so the picker's results never hold more than one path from this
            // selection.
            SelectionCreator maxSelectable = matisse.choose(EnumSet.of(MimeType.JPEG, MimeType.PNG)).maxSelectable(1);
            Intrinsics.checkExpressionValueIsNotNull((Object) maxSelectable, "matisse.choose(EnumSet.o…pe.PNG)).maxSelectable(1)");
            return maxSelectable;
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * A missing view is stored as null, but get then returns null, so the next call looks it up
     * again.
     */
    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }

    @Override
    public BasePresenter createPresenter() {
        // Goes through buildPresenter so the presenter is created with the injected skillId.
        return (BasePresenter) buildPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.order_skill_certification_step_two_activity;
    }

    @Override
    public void findView() {
    }

    @Override
    public void setListener() {
        ((ImageView) findViewById(R.id.btnBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OrderSkillCertificationStepTwoActivity.this.finish();
            }
        });
        ((GradientButton) _$_findCachedViewById(R.id.gbNext)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Three outcomes: with no screenshot, show a toast. If the path differs from the
                // presenter's level picture URL, upload it again with the second argument true.
                // Otherwise go straight to step three.
                if (TextUtils.isEmpty(OrderSkillCertificationStepTwoActivity.this.screenShotUrl)) {
                    ToastUtil.showToast(OrderSkillCertificationStepTwoActivity.this.getString(R.string.order_skill_level_pic_not_empty));
                } else if (!Intrinsics.areEqual((Object) ((SkillLevelPresenter) OrderSkillCertificationStepTwoActivity.this.getPresenter()).getLevelPicUrl(), (Object) OrderSkillCertificationStepTwoActivity.this.screenShotUrl)) {
                    ((SkillLevelPresenter) OrderSkillCertificationStepTwoActivity.this.getPresenter()).uploadLevelPhoto(OrderSkillCertificationStepTwoActivity.this.screenShotUrl, true);
                } else {
                    ((SkillLevelPresenter) OrderSkillCertificationStepTwoActivity.this.getPresenter()).openStepThreeActivity();
                }
            }
        });
        ((TextView) _$_findCachedViewById(R.id.tvSkillLevel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OrderSkillCertificationStepTwoActivity.this.showSkillLevelPicker();
            }
        });
        ((RoundedImageView) _$_findCachedViewById(R.id.ivOderSkillLevelScreenShot)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The same dialog instance is reused for every tap and shown under the tag
                // "photoDialog".
                PhotoPickerDialog photoDialog = OrderSkillCertificationStepTwoActivity.this.photoDialog;
                FragmentManager supportFragmentManager = OrderSkillCertificationStepTwoActivity.this.getSupportFragmentManager();
                Intrinsics.checkExpressionValueIsNotNull((Object) supportFragmentManager, "supportFragmentManager");
                photoDialog.show(supportFragmentManager, "photoDialog");
            }
        });
        ((GradientButton) _$_findCachedViewById(R.id.gbScreenShotExample)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Opens the example-screenshot page for this skillId in the shared web view route.
                ARouter.getInstance().build("/common/webview/XWebViewActivity").withString("url", WebUrlProvider.getSkillIntroLevelPicUrl(OrderSkillCertificationStepTwoActivity.this.skillId)).navigation();
            }
        });
    }

    @Override
    public void setNeedLevelCheck(boolean z) {
        ((OrderSkillCertificationStepView) _$_findCachedViewById(R.id.orderSkillCertificationStepView)).setStepTwo(z);
    }

    @Override
    public void setView() {
        ActivityStatusBar.setDefaultStatusBar(this);
        // The step view's default flag (true) until setNeedLevelCheck sets it explicitly.
        ((OrderSkillCertificationStepView) _$_findCachedViewById(R.id.orderSkillCertificationStepView)).setStepTwo(true);
        // Callbacks are attached here, before the screenshot view can open the dialog.
        registerPhotoCallbacks();
    }

    /**
     * Builds the picker once, on first use, and only after levels are loaded. Later calls reuse
     * it, and its option list is set only when it is built.
     */
    private final void showSkillLevelPicker() {
        // With levels still null and no picker built, nothing is built, and the show call below is
        // skipped because the picker is null.
        if (!(this.levels == null || this.skillLevelPicker != null)) {
            this.skillLevelPicker = new OptionsPickerBuilder((Context) this, (OnOptionsSelectListener) new OnOptionsSelectListener() {
                @Override
                public final void onOptionsSelect(int i, int i2, int i3, View view) {
                    List<GameMessages2.GiftLevel> list = OrderSkillCertificationStepTwoActivity.this.levels;
                    if (list == null) {
                        Intrinsics.throwNpe();
                    }
                    // Index i lines up with levels because levelNames is built from the same list
                    // in the same order.
                    OrderSkillCertificationStepTwoActivity.this.selectedLevel = list.get(i);
                    TextView textView = (TextView) OrderSkillCertificationStepTwoActivity.this._$_findCachedViewById(R.id.tvSkillLevel);
                    Intrinsics.checkExpressionValueIsNotNull((Object) textView, "tvSkillLevel");
                    GameMessages2.GiftLevel level = OrderSkillCertificationStepTwoActivity.this.selectedLevel;
                    textView.setText(level != null ? level.name : null);
                    LocalCustomizeExt.BillPlayerSkillCheckCache cache = ((SkillLevelPresenter) OrderSkillCertificationStepTwoActivity.this.getPresenter()).getSkillCheckCache();
                    if (cache != null) {
                        GameMessages2.SkillLevel skillLevel = cache.billSkillCheck;
                        if (skillLevel != null) {
                            GameMessages2.GiftLevel selectedLevel = OrderSkillCertificationStepTwoActivity.this.selectedLevel;
                            // Writes the chosen id into the cached check, or 0 when no level is
                            // selected, then persists the cache.
                            skillLevel.levelId = selectedLevel != null ? selectedLevel.id : 0;
                        }
                    }
                    ((SkillLevelPresenter) OrderSkillCertificationStepTwoActivity.this.getPresenter()).saveSkillCheckCache();
                }
            }).setLayoutRes(R.layout.custom_select_dialog, (CustomListener) new CustomListener() {
                @Override
                public final void customLayout(View view) {
                    ((TextView) view.findViewById(R.id.tvSure)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            OptionsPickerView<String> skillLevelPicker = OrderSkillCertificationStepTwoActivity.this.skillLevelPicker;
                            if (skillLevelPicker != null) {
                                skillLevelPicker.returnData();
                            }
                            OptionsPickerView<String> skillLevelPicker2 = OrderSkillCertificationStepTwoActivity.this.skillLevelPicker;
                            if (skillLevelPicker2 != null) {
                                skillLevelPicker2.dismiss();
                            }
                        }
                    });
                    ((TextView) view.findViewById(R.id.tvCancel)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            OptionsPickerView<String> skillLevelPicker = OrderSkillCertificationStepTwoActivity.this.skillLevelPicker;
                            if (skillLevelPicker != null) {
                                skillLevelPicker.dismiss();
                            }
                        }
                    });
                    TextView textView = view.findViewById(R.id.tvTitle);
                    Intrinsics.checkExpressionValueIsNotNull((Object) textView, "it.findViewById<TextView>(R.id.tvTitle)");
                    textView.setText(OrderSkillCertificationStepTwoActivity.this.getString(R.string.order_skill_select_level));
                }
            }).setContentTextSize(17).setTextColorCenter(getResources().getColor(R.color.COLOR_T1)).setLineSpacingMultiplier(2.8f).setDividerColor(getResources().getColor(R.color.transparent)).build();
            OptionsPickerView<String> optionsPickerView = this.skillLevelPicker;
            if (optionsPickerView != null) {
                optionsPickerView.setPicker(this.levelNames);
            }
            // Preselects the current level's position so the picker opens on what the label shows.
            GameMessages2.GiftLevel giftLevel = this.selectedLevel;
            if (giftLevel != null) {
                OptionsPickerView<String> optionsPickerView2 = this.skillLevelPicker;
                if (optionsPickerView2 != null) {
                    List<GameMessages2.GiftLevel> list = this.levels;
                    if (list == null) {
                        Intrinsics.throwNpe();
                    }
                    optionsPickerView2.setSelectOptions(list.indexOf(giftLevel));
                }
            }
        }
        OptionsPickerView<String> optionsPickerView3 = this.skillLevelPicker;
        if (optionsPickerView3 != null) {
            optionsPickerView3.show();
        }
    }

    @Override
    public void updateView() {
        View findViewById = findViewById(R.id.txtTitle);
        Intrinsics.checkExpressionValueIsNotNull((Object) findViewById, "findViewById<TextView>(R.id.txtTitle)");
        TextView textView = (TextView) findViewById;
        GameMessages2.GiftConfig config = ((SkillLevelPresenter) getPresenter()).getSkillSetting();
        // The title falls back to an empty string when there is no config or no name.
        CharSequence charSequence = "";
        if (config != null) {
            String str = config.name;
            if (str != null) {
                charSequence = str;
            }
        }
        textView.setText(charSequence);
        // Levels must be set up before the cached picture and status are applied below.
        initLevels();
        LocalCustomizeExt.BillPlayerSkillCheckCache cache = ((SkillLevelPresenter) getPresenter()).getSkillCheckCache();
        GameMessages2.SkillLevel skillCheck;
        String levelPicUrl;
        // Any null along the cache → check → URL chain yields an empty URL, which shows the hint.
        if (cache == null || (skillCheck = cache.billSkillCheck) == null || (levelPicUrl = skillCheck.levelPicUrl) == null) {
            levelPicUrl = "";
        }
        if (!TextUtils.isEmpty(levelPicUrl)) {
            this.screenShotUrl = levelPicUrl;
            ImageLoaderHolder.getInstance().loadUrlWithPlaceholder((View) (RoundedImageView) _$_findCachedViewById(R.id.ivOderSkillLevelScreenShot), this.screenShotUrl, R.drawable.skin_ic_default_rectangle_dark_placeholder);
            TextView textView2 = (TextView) _$_findCachedViewById(R.id.tvLevelPhotoHint);
            Intrinsics.checkExpressionValueIsNotNull((Object) textView2, "tvLevelPhotoHint");
            // 8 is View.GONE. The restored picture replaces the hint.
            textView2.setVisibility(8);
            ((ImageView) _$_findCachedViewById(R.id.ivSelectPhoto)).setImageResource(R.drawable.order_icon_add_photo_white_big);
        } else {
            TextView textView3 = (TextView) _$_findCachedViewById(R.id.tvLevelPhotoHint);
            Intrinsics.checkExpressionValueIsNotNull((Object) textView3, "tvLevelPhotoHint");
            // 0 is View.VISIBLE.
            textView3.setVisibility(0);
        }
        // Uses only the first record with segment 2. If its status is 3, its checkTips are shown
        // as the failure text and the divider line is hidden.
        GameMessages2.CheckRecord[] checkRecordArr = ((SkillLevelPresenter) getPresenter()).getSkillCheckCache().status;
        if (checkRecordArr != null && checkRecordArr.length != 0) {
            GameMessages2.CheckRecord[] checkRecordArr2 = ((SkillLevelPresenter) getPresenter()).getSkillCheckCache().status;
            Intrinsics.checkExpressionValueIsNotNull((Object) checkRecordArr2, "getPresenter().mBillPlay…killCheckCacheInfo.status");
            int length = checkRecordArr2.length;
            int i = 0;
            GameMessages2.CheckRecord checkRecord;
            while (true) {
                if (i >= length) {
                    checkRecord = null;
                    break;
                }
                checkRecord = checkRecordArr2[i];
                if (checkRecord.segment == 2) {
                    break;
                }
                i++;
            }
            if (checkRecord != null && checkRecord.status == 3) {
                TextView textView4 = (TextView) _$_findCachedViewById(R.id.tvSkillLevelFail);
                Intrinsics.checkExpressionValueIsNotNull((Object) textView4, "tvSkillLevelFail");
                textView4.setVisibility(0);
                TextView textView5 = (TextView) _$_findCachedViewById(R.id.tvSkillLevelFail);
                Intrinsics.checkExpressionValueIsNotNull((Object) textView5, "tvSkillLevelFail");
                textView5.setText(checkRecord.checkTips);
                View viewLine = _$_findCachedViewById(R.id.viewLine);
                Intrinsics.checkExpressionValueIsNotNull((Object) viewLine, "viewLine");
                viewLine.setVisibility(8);
            }
        }
    }

    /**
     * Rebuilds levels and the parallel levelNames list from the skill config, then resolves the
     * selected level from the cached level id.
     */
    private final void initLevels() {
        GameMessages2.GiftConfig config = ((SkillLevelPresenter) getPresenter()).getSkillSetting();
        // A missing config or level array leaves both lists null, so the picker is never built.
        this.levels = (config == null || config.levels == null) ? null : ArraysKt.toList(config.levels);
        List<GameMessages2.GiftLevel> list = this.levels;
        if (list != null) {
            ArrayList<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable<GameMessages2.GiftLevel>) list, 10));
            for (GameMessages2.GiftLevel level : list) {
                names.add(level.name);
            }
            this.levelNames = names;
        } else {
            this.levelNames = null;
        }
        SkillLevelPresenter skillLevelPresenter = (SkillLevelPresenter) getPresenter();
        LocalCustomizeExt.BillPlayerSkillCheckCache cache = ((SkillLevelPresenter) getPresenter()).getSkillCheckCache();
        GameMessages2.SkillLevel skillCheck;
        int levelId;
        if (cache != null && (skillCheck = cache.billSkillCheck) != null) {
            levelId = skillCheck.levelId;
        } else {
            levelId = 0;
        }
        // Without a cache or a cached check, level id 0 is looked up.
        this.selectedLevel = skillLevelPresenter.getLevelSetting(levelId);
        List<GameMessages2.GiftLevel> list2 = this.levels;
        // Fall back to the first level when the cached level is unknown.
        if (list2 != null && !list2.isEmpty() && this.selectedLevel == null) {
            List<GameMessages2.GiftLevel> list3 = this.levels;
            this.selectedLevel = list3 != null ? list3.get(0) : null;
            // Stores the fallback level's id back into the cache and saves it, so the persisted id
            // matches the label. With an empty level list, selectedLevel stays null and the label
            // is empty.
            LocalCustomizeExt.BillPlayerSkillCheckCache cache1 = ((SkillLevelPresenter) getPresenter()).getSkillCheckCache();
            if (cache1 != null) {
                GameMessages2.SkillLevel skillLevel = cache1.billSkillCheck;
                if (skillLevel != null) {
                    GameMessages2.GiftLevel giftLevel = this.selectedLevel;
                    if (giftLevel == null) {
                        Intrinsics.throwNpe();
                    }
                    skillLevel.levelId = giftLevel.id;
                }
            }
            ((SkillLevelPresenter) getPresenter()).saveSkillCheckCache();
        }
        TextView textView = (TextView) _$_findCachedViewById(R.id.tvSkillLevel);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView, "tvSkillLevel");
        GameMessages2.GiftLevel giftLevel2 = this.selectedLevel;
        String name;
        // With no selected level or no name, the label is set to an empty string.
        if (giftLevel2 == null || (name = giftLevel2.name) == null) {
            name = "";
        }
        textView.setText(name);
    }

    private final void registerPhotoCallbacks() {
        this.photoDialog.setOnInitPhotoDialog(new PhotoSelectionProvider());
        this.photoDialog.setResultCallback(new PhotoPickerDialog.PhotoResultCallback() {
            @Override
            public void onCropped(String path) {
                // Delegates to the interface's default implementation, so taken photos do not
                // reach showScreenShot here.
                PhotoPickerDialog.PhotoResultCallback.DefaultPhotoResultCallback.onPhotoPicked(this, path);
            }

            @Override
            public void onPhotoPicked(String path) {
                // Empty or null paths are ignored, and the current screenshot stays.
                if (!TextUtils.isEmpty(path)) {
                    if (path == null) {
                        Intrinsics.throwNpe();
                    }
                    OrderSkillCertificationStepTwoActivity.this.showScreenShot(path);
                }
            }

            @Override
            public void onPhotosPicked(List<String> paths) {
                if (paths != null && !paths.isEmpty()) {
                    // Only the first path is used.
                    OrderSkillCertificationStepTwoActivity.this.showScreenShot(paths.get(0));
                }
            }
        });
    }

    /**
     * Shows the picked image at once, hides the hint, and starts an upload. The next button later
     * compares this path with the presenter's level picture URL to decide whether to upload again.
     */
    private final void showScreenShot(String url) {
        TextView textView = (TextView) _$_findCachedViewById(R.id.tvLevelPhotoHint);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView, "tvLevelPhotoHint");
        textView.setVisibility(8);
        ((ImageView) _$_findCachedViewById(R.id.ivSelectPhoto)).setImageResource(R.drawable.order_icon_add_photo_white_big);
        this.screenShotUrl = url;
        ImageLoaderHolder.getInstance().loadUrlWithPlaceholder((View) (RoundedImageView) _$_findCachedViewById(R.id.ivOderSkillLevelScreenShot), this.screenShotUrl, R.drawable.skin_ic_default_rectangle_dark_placeholder);
        // Mask 2 makes the second parameter take its declared default, so the false passed here is
        // not used.
        SkillLevelPresenter.uploadLevelPhotoDefaults((SkillLevelPresenter) getPresenter(), this.screenShotUrl, false, 2, (Object) null);
    }

    protected SkillLevelPresenter buildPresenter() {
        // The presenter keeps the skillId it is built with. A later change to the field does not
        // reach it.
        return new SkillLevelPresenter(this.skillId);
    }
}
