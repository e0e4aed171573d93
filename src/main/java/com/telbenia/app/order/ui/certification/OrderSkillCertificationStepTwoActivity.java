/*
 * Runs one step of a skill certification flow: it shows the skill's title, lets the user choose
 * one level from the presenter's skill setting and attach one level screenshot, then moves on when
 * Next is tapped. setView registers the photo dialog's callbacks; updateView fills the title,
 * calls initLevels to build levels, levelNames and selectedLevel, then restores any cached
 * screenshot and shows a failure tip. showSkillLevelPicker builds its picker lazily from those
 * lists. A chosen level's id is written into the presenter's skill check cache and saved. A picked
 * screenshot is stored in screenShotUrl and handed to the presenter for upload.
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

public final class OrderSkillCertificationStepTwoActivity extends OrderSkillCertificationStepActivity {
    /**
     * Views keyed by id. _$_findCachedViewById fills it lazily and _$_clearFindViewByIdCache
     * empties it.
     */
    private HashMap _$_findViewCache;
    /**
     * One dialog instance is reused for every tap on the screenshot view. Its selection rules and
     * result callback are attached once, in registerPhotoCallbacks.
     */
    private final PhotoPickerDialog photoDialog = new PhotoPickerDialog();
    /**
     * List form of the skill setting's levels, or null when the setting or its level array is
     * missing. initLevels rebuilds it.
     */
    private List<GameMessages2.GiftLevel> levels;
    /**
     * Names of levels in the same order, so a picker index maps straight back to an entry of
     * levels.
     */
    private List<String> levelNames;
    /**
     * Built on the first showSkillLevelPicker call that finds levels non-null, then reused. Its
     * options are set only at build time, so a later initLevels does not change the names it
     * shows.
     */
    private OptionsPickerView<String> skillLevelPicker;
    /**
     * Level shown in tvSkillLevel and mirrored into the cache's levelId.
     */
    private GameMessages2.GiftLevel selectedLevel;
    /**
     * Path or URL of the chosen screenshot. It stays empty until a photo is picked or a cached URL
     * is restored, and an empty value blocks the Next button.
     */
    private String screenShotUrl = "";

    /**
     * buildPresenter passes this value to the presenter, so it must be set before the presenter is
     * created.
     */
    @Autowired(name = "skillid")
    public int skillId;

    // Lets the user pick exactly one JPEG or PNG image.
    static class PhotoSelectionProvider implements PhotoPickerDialog.PhotoDialogInitializer {
        PhotoSelectionProvider() {
        }

        /**
         * The Intrinsics checks throw at once if Matisse passes null or the builder chain returns
         * null, so the dialog never receives a null creator.
         */
        @Override
        public SelectionCreator configureSelection(Matisse matisse) {
            Intrinsics.checkParameterIsNotNull(matisse, "matisse");
            SelectionCreator maxSelectable = matisse.choose(EnumSet.of(MimeType.JPEG, MimeType.PNG)).maxSelectable(1);
            Intrinsics.checkExpressionValueIsNotNull(maxSelectable, "matisse.choose(EnumSet.o…pe.PNG)).maxSelectable(1)");
            return maxSelectable;
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * On a miss this calls findViewById and stores the result, even a null one. Because a stored
     * null reads the same as a miss, an id that finds nothing is looked up again on every call.
     */
    @Override
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            View foundView = findViewById(viewId);
            this._$_findViewCache.put(Integer.valueOf(viewId), foundView);
            return foundView;
        }
        return view;
    }

    /**
     * The presenter is created from buildPresenter, so it receives whatever skillId holds at that
     * moment.
     */
    @Override
    public BasePresenter createPresenter() {
        return (BasePresenter) buildPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.order_skill_certification_step_two_activity;
    }

    @Override
    public void findView() {
    }

    /**
     * The back button is looked up directly each time; the other views go through the view cache.
     */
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
                // Example: with screenShotUrl empty, a toast is shown and nothing else happens.
                // With a freshly picked local path that differs from the presenter's
                // getLevelPicUrl, the photo is uploaded with true. When the two strings are equal,
                // step three opens directly.
                if (TextUtils.isEmpty(OrderSkillCertificationStepTwoActivity.this.screenShotUrl)) {
                    ToastUtil.showToast(OrderSkillCertificationStepTwoActivity.this.getString(R.string.order_skill_level_pic_not_empty));
                } else if (!Intrinsics.areEqual(((SkillLevelPresenter) OrderSkillCertificationStepTwoActivity.this.getPresenter()).getLevelPicUrl(), OrderSkillCertificationStepTwoActivity.this.screenShotUrl)) {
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
                // The dialog is shown under the tag "photoDialog". Its results arrive through the
                // callback set in registerPhotoCallbacks.
                FragmentManager supportFragmentManager = OrderSkillCertificationStepTwoActivity.this.getSupportFragmentManager();
                Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
                OrderSkillCertificationStepTwoActivity.this.photoDialog.show(supportFragmentManager, "photoDialog");
            }
        });
        ((GradientButton) _$_findCachedViewById(R.id.gbScreenShotExample)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Opens the web view route with the example screenshot page for the current
                // skillId.
                ARouter.getInstance().build("/common/webview/XWebViewActivity").withString("url", WebUrlProvider.getSkillIntroLevelPicUrl(OrderSkillCertificationStepTwoActivity.this.skillId)).navigation();
            }
        });
    }

    /**
     * Forwards the flag to the step indicator, replacing the true that setView sets first.
     */
    @Override
    public void setNeedLevelCheck(boolean needLevelCheck) {
        ((OrderSkillCertificationStepView) _$_findCachedViewById(R.id.orderSkillCertificationStepView)).setStepTwo(needLevelCheck);
    }

    @Override
    public void setView() {
        // registerPhotoCallbacks runs here, so the dialog has its selection rules and callback
        // before the screenshot view can show it.
        ActivityStatusBar.setDefaultStatusBar(this);
        // The step view's default flag (true) until setNeedLevelCheck sets it explicitly.
        ((OrderSkillCertificationStepView) _$_findCachedViewById(R.id.orderSkillCertificationStepView)).setStepTwo(true);
        registerPhotoCallbacks();
    }

    /**
     * Example: if levels is null and no picker exists yet, nothing is built and nothing is shown.
     * If a picker already exists, it is shown as is, without rebuilding.
     */
    private final void showSkillLevelPicker() {
        if (!(this.levels == null || this.skillLevelPicker != null)) {
            // On a selection, the chosen level is stored, its name is shown, its id is written
            // into the cache's billSkillCheck (0 if the entry is null), and the cache is saved.
            this.skillLevelPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public final void onOptionsSelect(int levelIndex, int options2, int options3, View view) {
                    if (OrderSkillCertificationStepTwoActivity.this.levels == null) {
                        Intrinsics.throwNpe();
                    }
                    // Index levelIndex lines up with levels because levelNames is built from the
                    // same list in the same order.
                    OrderSkillCertificationStepTwoActivity.this.selectedLevel = OrderSkillCertificationStepTwoActivity.this.levels.get(levelIndex);
                    TextView levelLabel = (TextView) OrderSkillCertificationStepTwoActivity.this._$_findCachedViewById(R.id.tvSkillLevel);
                    Intrinsics.checkExpressionValueIsNotNull(levelLabel, "tvSkillLevel");
                    levelLabel.setText(OrderSkillCertificationStepTwoActivity.this.selectedLevel != null ? OrderSkillCertificationStepTwoActivity.this.selectedLevel.name : null);
                    LocalCustomizeExt.BillPlayerSkillCheckCache cache = ((SkillLevelPresenter) OrderSkillCertificationStepTwoActivity.this.getPresenter()).getSkillCheckCache();
                    if (cache != null) {
                        if (cache.billSkillCheck != null) {
                            cache.billSkillCheck.levelId = OrderSkillCertificationStepTwoActivity.this.selectedLevel != null ? OrderSkillCertificationStepTwoActivity.this.selectedLevel.id : 0;
                        }
                    }
                    ((SkillLevelPresenter) OrderSkillCertificationStepTwoActivity.this.getPresenter()).saveSkillCheckCache();
                }
            }).setLayoutRes(R.layout.custom_select_dialog, new CustomListener() {
                // Sure calls returnData, which reports the current wheel position to the select
                // listener, then dismisses. Cancel only dismisses, so selectedLevel and the cache
                // stay as they were.
                @Override
                public final void customLayout(View view) {
                    ((TextView) view.findViewById(R.id.tvSure)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            if (OrderSkillCertificationStepTwoActivity.this.skillLevelPicker != null) {
                                OrderSkillCertificationStepTwoActivity.this.skillLevelPicker.returnData();
                            }
                            if (OrderSkillCertificationStepTwoActivity.this.skillLevelPicker != null) {
                                OrderSkillCertificationStepTwoActivity.this.skillLevelPicker.dismiss();
                            }
                        }
                    });
                    ((TextView) view.findViewById(R.id.tvCancel)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            if (OrderSkillCertificationStepTwoActivity.this.skillLevelPicker != null) {
                                OrderSkillCertificationStepTwoActivity.this.skillLevelPicker.dismiss();
                            }
                        }
                    });
                    TextView titleView = view.findViewById(R.id.tvTitle);
                    Intrinsics.checkExpressionValueIsNotNull(titleView, "it.findViewById<TextView>(R.id.tvTitle)");
                    titleView.setText(OrderSkillCertificationStepTwoActivity.this.getString(R.string.order_skill_select_level));
                }
            }).setContentTextSize(17).setTextColorCenter(getResources().getColor(R.color.COLOR_T1)).setLineSpacingMultiplier(2.8f).setDividerColor(getResources().getColor(R.color.transparent)).build();
            // The wheel takes its options from levelNames, which initLevels built in step with
            // levels.
            if (this.skillLevelPicker != null) {
                this.skillLevelPicker.setPicker(this.levelNames);
            }
            // The wheel starts on the current level's position in levels, located with indexOf,
            // which compares entries by equals.
            if (this.selectedLevel != null) {
                if (this.skillLevelPicker != null) {
                    if (this.levels == null) {
                        Intrinsics.throwNpe();
                    }
                    this.skillLevelPicker.setSelectOptions(this.levels.indexOf(this.selectedLevel));
                }
            }
        }
        // The picker stays null when levels was null on every call so far, so this check also
        // covers the case where nothing was built.
        if (this.skillLevelPicker != null) {
            this.skillLevelPicker.show();
        }
    }

    @Override
    public void updateView() {
        // The title falls back to an empty string when the skill setting or its name is missing.
        View titleView = findViewById(R.id.txtTitle);
        Intrinsics.checkExpressionValueIsNotNull(titleView, "findViewById<TextView>(R.id.txtTitle)");
        TextView titleText = (TextView) titleView;
        GameMessages2.GiftConfig config = ((SkillLevelPresenter) getPresenter()).getSkillSetting();
        CharSequence title = "";
        if (config != null) {
            if (config.name != null) {
                title = config.name;
            }
        }
        titleText.setText(title);
        // This call must come before the screenshot block so that selectedLevel and the level
        // label are set from the same cache state.
        initLevels();
        LocalCustomizeExt.BillPlayerSkillCheckCache cache = ((SkillLevelPresenter) getPresenter()).getSkillCheckCache();
        GameMessages2.SkillLevel skillCheck;
        String levelPicUrl;
        // Any missing link in the cache, its billSkillCheck or its levelPicUrl leaves an empty
        // URL, which takes the "no screenshot" branch.
        if (cache == null || (skillCheck = cache.billSkillCheck) == null || (levelPicUrl = skillCheck.levelPicUrl) == null) {
            levelPicUrl = "";
        }
        // A cached URL becomes screenShotUrl. Next then compares it with the presenter's
        // getLevelPicUrl, and can go straight to step three without a new upload.
        if (!TextUtils.isEmpty(levelPicUrl)) {
            this.screenShotUrl = levelPicUrl;
            ImageLoaderHolder.getInstance().loadUrlWithPlaceholder((RoundedImageView) _$_findCachedViewById(R.id.ivOderSkillLevelScreenShot), this.screenShotUrl, R.drawable.skin_ic_default_rectangle_dark_placeholder);
            TextView hintView = (TextView) _$_findCachedViewById(R.id.tvLevelPhotoHint);
            Intrinsics.checkExpressionValueIsNotNull(hintView, "tvLevelPhotoHint");
            hintView.setVisibility(View.GONE);
            ((ImageView) _$_findCachedViewById(R.id.ivSelectPhoto)).setImageResource(R.drawable.order_icon_add_photo_white_big);
        } else {
            TextView hintView = (TextView) _$_findCachedViewById(R.id.tvLevelPhotoHint);
            Intrinsics.checkExpressionValueIsNotNull(hintView, "tvLevelPhotoHint");
            hintView.setVisibility(View.VISIBLE);
        }
        // Example: with records [{segment 1}, {segment 2, status 3, tips "x"}], the loop stops at
        // index 1, "x" is shown and the divider is hidden. Only the first record with segment 2 is
        // checked.
        GameMessages2.CheckRecord[] statusList = ((SkillLevelPresenter) getPresenter()).getSkillCheckCache().status;
        if (statusList != null && statusList.length != 0) {
            GameMessages2.CheckRecord[] records = ((SkillLevelPresenter) getPresenter()).getSkillCheckCache().status;
            Intrinsics.checkExpressionValueIsNotNull(records, "getPresenter().mBillPlay…killCheckCacheInfo.status");
            int length = records.length;
            int i = 0;
            GameMessages2.CheckRecord checkRecord;
            while (true) {
                if (i >= length) {
                    // No record has segment 2, so the failure tip is left untouched.
                    checkRecord = null;
                    break;
                }
                checkRecord = records[i];
                if (checkRecord.segment == 2) {
                    break;
                }
                i++;
            }
            // The tip is only ever made visible here, never hidden, so it keeps whatever
            // visibility it already had when the record does not match.
            if (checkRecord != null && checkRecord.status == 3) {
                TextView failView = (TextView) _$_findCachedViewById(R.id.tvSkillLevelFail);
                Intrinsics.checkExpressionValueIsNotNull(failView, "tvSkillLevelFail");
                failView.setVisibility(View.VISIBLE);
                TextView sameFailView = (TextView) _$_findCachedViewById(R.id.tvSkillLevelFail);
                Intrinsics.checkExpressionValueIsNotNull(sameFailView, "tvSkillLevelFail");
                sameFailView.setText(checkRecord.checkTips);
                View viewLine = _$_findCachedViewById(R.id.viewLine);
                Intrinsics.checkExpressionValueIsNotNull(viewLine, "viewLine");
                viewLine.setVisibility(View.GONE);
            }
        }
    }

    /**
     * levelId comes from the cache, or 0 when the cache or its billSkillCheck is missing. The
     * presenter's getLevelSetting maps that id to a level.
     */
    private final void initLevels() {
        GameMessages2.GiftConfig config = ((SkillLevelPresenter) getPresenter()).getSkillSetting();
        this.levels = (config == null || config.levels == null) ? null : ArraysKt.toList(config.levels);
        if (this.levels != null) {
            // The initial capacity is the size of levels, since a List is a Collection; the
            // default of 10 applies only to other iterables.
            ArrayList<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable<GameMessages2.GiftLevel>) this.levels, 10));
            for (GameMessages2.GiftLevel level : this.levels) {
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
        this.selectedLevel = skillLevelPresenter.getLevelSetting(levelId);
        // Fall back to the first level when the cached level is unknown.
        if (this.levels != null && !this.levels.isEmpty() && this.selectedLevel == null) {
            this.selectedLevel = this.levels != null ? this.levels.get(0) : null;
            // The first level's id is written back to the cache and saved, so the cache agrees
            // with the label even though the user never chose a level.
            LocalCustomizeExt.BillPlayerSkillCheckCache latestCache = ((SkillLevelPresenter) getPresenter()).getSkillCheckCache();
            if (latestCache != null) {
                if (latestCache.billSkillCheck != null) {
                    if (this.selectedLevel == null) {
                        Intrinsics.throwNpe();
                    }
                    latestCache.billSkillCheck.levelId = this.selectedLevel.id;
                }
            }
            ((SkillLevelPresenter) getPresenter()).saveSkillCheckCache();
        }
        TextView levelLabel = (TextView) _$_findCachedViewById(R.id.tvSkillLevel);
        Intrinsics.checkExpressionValueIsNotNull(levelLabel, "tvSkillLevel");
        String name;
        // With no level, or a level without a name, the label is cleared rather than left with an
        // old value.
        if (this.selectedLevel == null || (name = this.selectedLevel.name) == null) {
            name = "";
        }
        levelLabel.setText(name);
    }

    private final void registerPhotoCallbacks() {
        this.photoDialog.setOnInitPhotoDialog(new PhotoSelectionProvider());
        // onCropped hands the path to the interface's default helper. The picked-photo paths below
        // lead to showScreenShot.
        this.photoDialog.setResultCallback(new PhotoPickerDialog.PhotoResultCallback() {
            @Override
            public void onCropped(String path) {
                PhotoPickerDialog.PhotoResultCallback.DefaultPhotoResultCallback.onPhotoPicked(this, path);
            }

            @Override
            public void onPhotoPicked(String path) {
                // Null or empty paths are ignored, so screenShotUrl keeps its previous value.
                if (!TextUtils.isEmpty(path)) {
                    if (path == null) {
                        Intrinsics.throwNpe();
                    }
                    OrderSkillCertificationStepTwoActivity.this.showScreenShot(path);
                }
            }

            @Override
            public void onPhotosPicked(List<String> paths) {
                // Only the first path is used, which matches the one-image limit set by
                // PhotoSelectionProvider.
                if (paths != null && !paths.isEmpty()) {
                    OrderSkillCertificationStepTwoActivity.this.showScreenShot(paths.get(0));
                }
            }
        });
    }

    /**
     * The hint is hidden, the icon is swapped and the preview is loaded before the upload starts,
     * so the screen reflects the choice even while the upload is pending.
     */
    private final void showScreenShot(String url) {
        TextView hintView = (TextView) _$_findCachedViewById(R.id.tvLevelPhotoHint);
        Intrinsics.checkExpressionValueIsNotNull(hintView, "tvLevelPhotoHint");
        hintView.setVisibility(View.GONE);
        ((ImageView) _$_findCachedViewById(R.id.ivSelectPhoto)).setImageResource(R.drawable.order_icon_add_photo_white_big);
        this.screenShotUrl = url;
        ImageLoaderHolder.getInstance().loadUrlWithPlaceholder((RoundedImageView) _$_findCachedViewById(R.id.ivOderSkillLevelScreenShot), this.screenShotUrl, R.drawable.skin_ic_default_rectangle_dark_placeholder);
        // Uploads with false, whereas the Next button passes true. screenShotUrl keeps the picked
        // path, and Next compares that path with the presenter's getLevelPicUrl.
        SkillLevelPresenter.uploadLevelPhotoDefaults((SkillLevelPresenter) getPresenter(), this.screenShotUrl, false, 2, (Object) null);
    }

    /**
     * skillId is read at call time, so injection has to run before this method does.
     */
    protected SkillLevelPresenter buildPresenter() {
        return new SkillLevelPresenter(this.skillId);
    }
}
