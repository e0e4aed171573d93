/*
 * Lets the user set a skill's home picture and up to three strength pictures, prefilled from a
 * serialized LevelInfo3 passed in certifiedBean. The four-slot imageUrls array is the shared
 * state. loadImages fills it from the bean, the picker callback writes the chosen path into the
 * slot named by clickIndex, and the delete icons blank strength slots. The submit button hands the
 * whole array to SkillPicPresenter. Each tap on a picture sets clickIndex before opening the
 * shared PhotoPickerDialog, so the callback knows which slot to fill. Submitting needs a home
 * picture and at least one edit, which is tracked by changed.
 */
package com.telbenia.app.order.ui.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.app.config.WebUrlProvider;
import com.telbenia.app.order.R;
import com.telbenia.app.widgets.button.GradientButton;
import com.telbenia.app.widgets.dialog.PhotoPickerDialog;
import com.lansabex.utils.ActivityStatusBar;
import com.dalsarel.image2.ImageLoader2;
import com.dalsarel.image2.ImageLoaderHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;

import app.room.GameMessages2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;

public final class OrderHomeActivity extends OrderSkillEditActivity {

    public byte[] certifiedBean;
    /**
     * Slot of imageUrls that the next picker result goes to: 0 for the home picture, 1 to 3 for
     * the strength pictures.
     */
    private int clickIndex;
    /**
     * Set by any pick or delete; submit is refused while it is false.
     */
    private boolean changed;
    private HashMap viewCache;

    public int skillId;
    /**
     * Parsed from certifiedBean in loadImages; stays null when no bean was passed or parsing
     * fails.
     */
    private GameMessages2.LevelInfo3 skillInfo;
    /**
     * One dialog instance serves every slot; setupPhotoCallbacks configures it once, from setView.
     */
    private final PhotoPickerDialog photoDialog = new PhotoPickerDialog();
    /**
     * The three view arrays are resolved on first access, after the layout is in place; index i in
     * each array belongs to strength slot i + 1.
     */
    private final Lazy strengthImageViewsLazy = LazyKt.lazy(new RoundedImageViewsProvider());
    private final Lazy deleteImageViewsLazy = LazyKt.lazy(new DeleteImageViewsProvider());
    private final Lazy strengthAddImageViewsLazy = LazyKt.lazy(new AddImageViewsProvider());
    // slot 0 holds the home picture, slots 1 to 3 the strength pictures
    private final String[] imageUrls = {"", "", "", ""};

    @Override
    protected int getContentViewId() {
        return R.layout.order_home_activity;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    protected SkillPicPresenter newPresenter() {
        // skillId is passed by value, so the presenter gets the field as it stands when this runs.
        return new SkillPicPresenter(this.skillId);
    }

    @Override
    public void findView() {
    }

    @Override
    public void setListener() {
        ((ImageView) findViewById(R.id.btnBack)).setOnClickListener(new BackClickListener());
        ((RoundedImageView) _$_findCachedViewById(R.id.ivOderSkillLevelScreenShot)).setOnClickListener(new HomePicClickListener());
        ((RoundedImageView) _$_findCachedViewById(R.id.ivStrengthImg1)).setOnClickListener(new StrengthPic1ClickListener());
        ((RoundedImageView) _$_findCachedViewById(R.id.ivStrengthImg2)).setOnClickListener(new StrengthPic2ClickListener());
        ((RoundedImageView) _$_findCachedViewById(R.id.ivStrengthImg3)).setOnClickListener(new StrengthPic3ClickListener());
        ((GradientButton) _$_findCachedViewById(R.id.gbSubmit)).setOnClickListener(new SubmitClickListener());
        // Delete icon i clears strength slot i + 1. The listener takes the activity explicitly
        // because it is a static nested class.
        int index = 0;
        for (ImageView item : getDeleteImageViews()) {
            item.setOnClickListener(new StrengthClickListener(index, this));
            index++;
        }
        ((GradientButton) _$_findCachedViewById(R.id.gbScreenShotExample)).setOnClickListener(new HomePicExampleClickListener());
        ((GradientButton) _$_findCachedViewById(R.id.gbStrengthScreenShotExample)).setOnClickListener(new StrengthPicExampleClickListener());
    }

    @Override
    public void setView() {
        ActivityStatusBar.setDefaultStatusBar(this);
        loadImages();
        View titleView = findViewById(R.id.txtTitle);
        ((TextView) titleView).setText(getString(R.string.order_home_img));
        // The callbacks are attached here, before any tap can open the dialog.
        setupPhotoCallbacks();
    }

    private final void loadImages() {
        try {
            // Without a bean nothing is loaded: the home view keeps its layout image and the add
            // icons keep their layout visibility.
            GameMessages2.LevelInfo3 levelInfo = null;
            if (this.certifiedBean != null) {
                // A parse failure is caught below and only printed, leaving skillInfo and every
                // slot untouched.
                levelInfo = GameMessages2.LevelInfo3.parseFrom(this.certifiedBean);
            }
            this.skillInfo = levelInfo;
            GameMessages2.LevelInfo3 info = this.skillInfo;
            if (info != null) {
                String homeUrl = ImageUrls.buildImageUrl(info.homepagePicUrl);
                this.imageUrls[0] = homeUrl;
                String[] abilityPicUrls = info.abilityPicUrls;
                if (abilityPicUrls != null && abilityPicUrls.length != 0) {
                    // index is raised before the write, so the first ability URL lands in slot 1;
                    // two URLs fill slots 1 and 2 and leave slot 3 empty.
                    int index = 0;
                    for (String url : info.abilityPicUrls) {
                        index++;
                        String abilityUrl = ImageUrls.buildImageUrl(url);
                        this.imageUrls[index] = abilityUrl;
                    }
                }
                int length = this.imageUrls.length;
                for (int index = 0; index < length; index++) {
                    // The home view is loaded even for an empty URL, so its placeholder shows.
                    // Strength slots instead toggle their add icon: hidden when a URL exists,
                    // shown when it is empty.
                    if (index == 0) {
                        ImageLoader2 imageLoader = ImageLoaderHolder.getInstance();
                        RoundedImageView homeView = (RoundedImageView) _$_findCachedViewById(R.id.ivOderSkillLevelScreenShot);
                        imageLoader.loadUrlWithPlaceholder(homeView, this.imageUrls[index], R.drawable.skin_ic_default_rectangle_dark_placeholder);
                    } else if (!TextUtils.isEmpty(this.imageUrls[index])) {
                        ImageLoader2 imageLoader = ImageLoaderHolder.getInstance();
                        RoundedImageView strengthView = getStrengthImageViews()[index - 1];
                        imageLoader.loadUrlWithPlaceholder(strengthView, this.imageUrls[index], R.drawable.skin_ic_default_rectangle_dark_placeholder);
                        ImageView addIcon = getStrengthAddImageViews()[index - 1];
                        addIcon.setVisibility(View.GONE);
                    } else {
                        ImageView addIcon = getStrengthAddImageViews()[index - 1];
                        addIcon.setVisibility(View.VISIBLE);
                    }
                    // Stops after slot 3, since there are three strength views; with four slots
                    // this coincides with the loop's own end.
                    if (index == getStrengthImageViews().length) {
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final void setupPhotoCallbacks() {
        this.photoDialog.setOnInitPhotoDialog(new PhotoPickerConfig());
        this.photoDialog.setResultCallback(new PhotoDialogResultCallback());
    }

    public final class BackClickListener implements View.OnClickListener {
        BackClickListener() {
        }

        @Override
        public final void onClick(View view) {
            OrderHomeActivity.this.finish();
        }
    }

    public final class HomePicClickListener implements View.OnClickListener {
        HomePicClickListener() {
        }

        @Override
        public final void onClick(View view) {
            // clickIndex must be set before the dialog opens, because the picker callback reads it
            // to choose the slot.
            OrderHomeActivity.this.clickIndex = 0;
            OrderHomeActivity.this.showPhotoDialog();
        }
    }

    public final class StrengthPic1ClickListener implements View.OnClickListener {
        StrengthPic1ClickListener() {
        }

        @Override
        public final void onClick(View view) {
            OrderHomeActivity.this.clickIndex = 1;
            OrderHomeActivity.this.showPhotoDialog();
        }
    }

    public final class StrengthPic2ClickListener implements View.OnClickListener {
        StrengthPic2ClickListener() {
        }

        @Override
        public final void onClick(View view) {
            OrderHomeActivity.this.clickIndex = 2;
            OrderHomeActivity.this.showPhotoDialog();
        }
    }

    public final class StrengthPic3ClickListener implements View.OnClickListener {
        StrengthPic3ClickListener() {
        }

        @Override
        public final void onClick(View view) {
            OrderHomeActivity.this.clickIndex = 3;
            OrderHomeActivity.this.showPhotoDialog();
        }
    }

    public final class SubmitClickListener implements View.OnClickListener {
        SubmitClickListener() {
        }

        @Override
        public final void onClick(View view) {
            // The home picture is checked first, so an unchanged screen with no home picture
            // reports the missing picture rather than the lack of changes.
            if (TextUtils.isEmpty(OrderHomeActivity.this.imageUrls[0])) {
                ToastUtil.showToast(OrderHomeActivity.this.getString(R.string.order_skill_home_pic_not_empty));
            } else if (!OrderHomeActivity.this.changed) {
                ToastUtil.showToast(OrderHomeActivity.this.getString(R.string.order_skill_info_not_changed));
            } else {
                ((SkillPicPresenter) OrderHomeActivity.this.getPresenter()).submitPics(OrderHomeActivity.this.imageUrls);
            }
        }
    }

    static final class StrengthClickListener implements View.OnClickListener {
        final int index;
        final OrderHomeActivity activity;

        StrengthClickListener(int index, OrderHomeActivity activity) {
            this.index = index;
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            // Deleting counts as an edit even when the slot was already empty. Only the slot text
            // and the add icon change; the image view keeps its current picture.
            this.activity.changed = true;
            // strength slot n is stored at imageUrls[n + 1]
            this.activity.imageUrls[this.index + 1] = "";
            ImageView addIcon = this.activity.getStrengthAddImageViews()[this.index];
            addIcon.setVisibility(View.VISIBLE);
        }
    }

    public final class HomePicExampleClickListener implements View.OnClickListener {
        HomePicExampleClickListener() {
        }

        @Override
        public final void onClick(View view) {
            // Opens the web view route with the home-picture example page for the current skillId.
            ARouter.getInstance().build("/common/webview/XWebViewActivity").withString("url", WebUrlProvider.getSkillIntroHomePicUrl(OrderHomeActivity.this.skillId)).navigation();
        }
    }

    public final class StrengthPicExampleClickListener implements View.OnClickListener {
        StrengthPicExampleClickListener() {
        }

        @Override
        public final void onClick(View view) {
            ARouter.getInstance().build("/common/webview/XWebViewActivity").withString("url", WebUrlProvider.getSkillIntroSmallPicsUrl(OrderHomeActivity.this.skillId)).navigation();
        }
    }

    private final void refreshStrengthViewsState() {
        // Slot 0 maps to the home view, and strength slot n maps to view and add icon n - 1. For
        // example, clickIndex 2 loads imageUrls[2] into ivStrengthImg2 and hides ivAddPhoto2.
        if (this.clickIndex != 0) {
            ImageView addIcon = getStrengthAddImageViews()[this.clickIndex - 1];
            // The visibility check only skips a redundant call; the icon ends up hidden either
            // way.
            if (addIcon.getVisibility() == View.VISIBLE) {
                ImageView sameAddIcon = getStrengthAddImageViews()[this.clickIndex - 1];
                sameAddIcon.setVisibility(View.GONE);
            }
            ImageLoader2 imageLoader = ImageLoaderHolder.getInstance();
            RoundedImageView strengthView = getStrengthImageViews()[this.clickIndex - 1];
            // The string loaded here is whatever the picker returned, not a URL built by ImageUrls
            // as in loadImages.
            imageLoader.loadUrlWithPlaceholder(strengthView, this.imageUrls[this.clickIndex], R.drawable.skin_ic_default_rectangle_dark_placeholder);
            return;
        }
        ImageLoader2 imageLoader = ImageLoaderHolder.getInstance();
        RoundedImageView homeView = (RoundedImageView) _$_findCachedViewById(R.id.ivOderSkillLevelScreenShot);
        imageLoader.loadUrlWithPlaceholder(homeView, this.imageUrls[this.clickIndex], R.drawable.skin_ic_default_rectangle_dark_placeholder);
    }

    private final void showPhotoDialog() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        this.photoDialog.show(supportFragmentManager, "photoDialog");
    }

    private final RoundedImageView[] getStrengthImageViews() {
        return (RoundedImageView[]) this.strengthImageViewsLazy.getValue();
    }

    private final ImageView[] getDeleteImageViews() {
        return (ImageView[]) this.deleteImageViewsLazy.getValue();
    }

    private final ImageView[] getStrengthAddImageViews() {
        return (ImageView[]) this.strengthAddImageViewsLazy.getValue();
    }

    final class RoundedImageViewsProvider extends Lambda<RoundedImageView[]> implements Function0<RoundedImageView[]> {
        RoundedImageViewsProvider() {
            super(0);
        }

        @Override
        public final RoundedImageView[] invoke() {
            return new RoundedImageView[]{(RoundedImageView) OrderHomeActivity.this._$_findCachedViewById(R.id.ivStrengthImg1), (RoundedImageView) OrderHomeActivity.this._$_findCachedViewById(R.id.ivStrengthImg2), (RoundedImageView) OrderHomeActivity.this._$_findCachedViewById(R.id.ivStrengthImg3)};
        }
    }

    final class DeleteImageViewsProvider extends Lambda<ImageView[]> implements Function0<ImageView[]> {
        DeleteImageViewsProvider() {
            super(0);
        }

        @Override
        public final ImageView[] invoke() {
            return new ImageView[]{(ImageView) OrderHomeActivity.this._$_findCachedViewById(R.id.deleteImage1), (ImageView) OrderHomeActivity.this._$_findCachedViewById(R.id.deleteImage2), (ImageView) OrderHomeActivity.this._$_findCachedViewById(R.id.deleteImage3)};
        }
    }

    final class AddImageViewsProvider extends Lambda<ImageView[]> implements Function0<ImageView[]> {
        AddImageViewsProvider() {
            super(0);
        }

        @Override
        public final ImageView[] invoke() {
            return new ImageView[]{(ImageView) OrderHomeActivity.this._$_findCachedViewById(R.id.ivAddPhoto1), (ImageView) OrderHomeActivity.this._$_findCachedViewById(R.id.ivAddPhoto2), (ImageView) OrderHomeActivity.this._$_findCachedViewById(R.id.ivAddPhoto3)};
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // The cache is created on the first lookup. Only non-null views are effectively cached: a
        // null result is stored, but it reads back as a miss and is looked up again.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View foundView = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), foundView);
            return foundView;
        }
        return view;
    }

    public static final class PhotoPickerConfig implements PhotoPickerDialog.PhotoDialogInitializer {
        PhotoPickerConfig() {
        }

        @Override
        public SelectionCreator configureSelection(Matisse matisse) {
            // At most one JPEG or PNG can be chosen, which is why onPhotosPicked uses only the
            // first entry.
            SelectionCreator selection = matisse.choose(EnumSet.of(MimeType.JPEG, MimeType.PNG)).maxSelectable(1);
            return selection;
        }
    }

    public final class PhotoDialogResultCallback implements PhotoPickerDialog.PhotoResultCallback {
        PhotoDialogResultCallback() {
        }

        // keeps the interface's default behaviour
        @Override
        public void onCropped(String message) {
            PhotoPickerDialog.PhotoResultCallback.DefaultPhotoResultCallback.onPhotoPicked(this, message);
        }

        @Override
        public void onPhotosPicked(List<String> photos) {
            // A null or empty result is ignored and leaves changed as it was.
            if (photos != null && !photos.isEmpty()) {
                OrderHomeActivity.this.changed = true;
                // Writes into the slot chosen by the last tap, then redraws just that slot.
                OrderHomeActivity.this.imageUrls[OrderHomeActivity.this.clickIndex] = photos.get(0);
                OrderHomeActivity.this.refreshStrengthViewsState();
            }
        }

        @Override
        public void onPhotoPicked(String photoPath) {
            // Same handling as onPhotosPicked for a single path; null is ignored.
            if (photoPath != null) {
                OrderHomeActivity.this.changed = true;
                OrderHomeActivity.this.imageUrls[OrderHomeActivity.this.clickIndex] = photoPath;
                OrderHomeActivity.this.refreshStrengthViewsState();
            }
        }
    }
}
