/*
 * Shows a full-screen dialog that celebrates a matched pair from a blind-date match record. The
 * scene is either a static image with avatar, name and hat views laid over it, or a Lottie
 * animation loaded from a local folder whose placeholder images are swapped for user-specific
 * bitmaps. `showDatingSuccess` must store the record before the dialog is shown, because `setView`
 * reads it and does nothing when it is null. `bitmapCache` and `assetPaths` link the asynchronous
 * avatar downloads to Lottie's image requests, whichever of the two comes first. A countdown then
 * auto-closes the dialog, and the close and save buttons end in `dismissWithSave`, which can
 * capture the layout for sharing.
 */
package com.talrelin.miya.module.cp.view.share;

import android.view.WindowManager;
import android.view.Gravity;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.OnCompositionLoadedListener;
import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.cpdating.CpDatingProvider;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.session.RoomBaseInfo;
import com.telbenia.telbenia.service.room.session.RoomStateProvider;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.ProfileInfo;
import com.telbenia.telbenia.service.user.session.UserSession;
import com.telbenia.app.image.IconLoader;
import com.telbenia.app.share.ShareDialogManager;
import com.telbenia.app.utils.ActivityStateUtil;
import com.telbenia.app.utils.ext.UiExtKt;
import com.telbenia.app.widgets.button.GradientButton;
import com.dalsarel.image2.ImageCallback;
import com.dalsarel.image2.ImageLoader2;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalsarel.util.TimeUtils;
import com.talrelin.miya.module.cp.R;
import com.talrelin.miya.module.cp.image.ImageUtils;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.ActivityStack;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.room.BlindDateProto;
import app.room.RoomMessages3;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;

/**
 * Implements `CpShotView` so the share presenter can hand back the captured bitmap and its file
 * path through `onShotReady`.
 */
public final class DatingSuccessFragment extends MVPBaseFragment implements CpShotView {
    /**
     * Record being shown; it stays null until `showDatingSuccess` sets it, and both `setView` and
     * the capture part of `dismissWithSave` skip their work while it is null.
     */
    private BlindDateProto.MatchRecord matchResultPush;
    /**
     * Copied from the record in `setView` and passed to every `captureAndShare` call.
     */
    private long blindDateId;
    /**
     * Created lazily by `startCountdown`, then cancelled and reset to null in `onDestroy`.
     */
    private CountDownTimer countDownTimer;
    /**
     * Kept in a field so `dismissWithSave` can attach the same delegate again when it reloads the
     * composition.
     */
    private ImageAssetDelegate imageAssetDelegate;
    /**
     * Stream over the scene's data.json; `dismissWithSave` opens a new stream instead of reusing
     * this one.
     */
    private FileInputStream jsonInputStream;
    private HashMap _$_findViewCache;
    /**
     * Main-looper handler for the delayed countdown start and button enabling; `onDestroyView`
     * removes everything posted to it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Scaled avatar bitmaps keyed by side: 0 is user A on the left, 1 is user B on the right.
     * Filled by the download callbacks in `loadSideAsset`.
     */
    private SparseArray<Bitmap> bitmapCache = new SparseArray<>();
    /**
     * Side mapped to the Lottie asset id, recorded when Lottie first asks for left.png or
     * right.png. A download that finishes later uses this id to push its bitmap into the running
     * animation.
     */
    private SparseArray<String> assetPaths = new SparseArray<>();

    @Override
    public BasePresenter createPresenter() {
        // Delegates to the protected `newPresenter`; `dismissWithSave` casts the presenter to
        // `CpSharePresenter`, so any replacement must be of that type.
        return (BasePresenter) this.newPresenter();
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onStart() {
        super.onStart();
        // Applies the animation style and dialog theme ids; the same animation style is also set
        // directly on the window below.
        setStyle(R.style.datingSuccessAnim, R.style.dating_dialog_theme);
        Dialog dialog = this.getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // -1 is MATCH_PARENT for both width and height, so the dialog window fills the screen;
            // color 0 gives it a fully transparent background.
            window.setLayout(-1, -1);
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        if (window != null) {
            // Without clearing this flag the screen behind the dialog would be darkened.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        if (window != null) {
            window.setWindowAnimations(R.style.datingSuccessAnim);
        }
    }

    /**
     * Entry point. It shows the dialog only when a resumed activity exists that is not destroyed
     * and this fragment is not already added. The dating manager is marked ready, and the record
     * is stored before `show` so `setView` finds it when the view is built.
     */
    public final void showDatingSuccess(BlindDateProto.MatchRecord matchResultInfoPush) {
        ActivityStack activityStack = BaseApp.gStack;
        Activity activity = activityStack.getResumedActivity();
        if (activity != null && !ActivityStateUtil.isActivityDestroyed(activity)) {
            try {
                if (!this.isAdded()) {
                    ServiceHelper.getService(CpDatingProvider.class).getCpDatingManager().setReady(true);
                    this.matchResultPush = matchResultInfoPush;
                    this.show(UiExtKt.getSupportFragmentManagerOf(activity), "DatingSuccessFragment");
                }
            } catch (Exception e) {
                // A failure from `show` is printed and swallowed; the ready flag and stored record
                // set above remain as they are.
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks up the resource type and local folder for `message.resId` from the provider. Type 2
     * goes to the animated scene and any other type to the image scene. Any exception falls back
     * to the bundled background with static avatars. `updateTexts` runs after either branch,
     * including the fallback.
     */
    private final void loadScene(final BlindDateProto.MatchRecord message) {
        try {
            int resType = ServiceHelper.getService(CpDatingProvider.class).getCpSceneResType(message.resId);
            String inAssets = (String) ServiceHelper.getService(CpDatingProvider.class).getCpScenePathArray().get(message.resId);
            // resource type 2 is an animated (Lottie) scene, anything else a plain image
            if (resType != 2) {
                this.loadImageScene(inAssets, message);
            } else {
                this.loadAnimationScene(inAssets, message);
            }
        } catch (Exception e) {
            ((ImageView) this._$_findCachedViewById(R.id.bg_iv)).setImageResource(R.drawable.dating_success_bg_1);
            this.showStaticAvatars(message);
            // Passes the exception and a fixed tag message to `CoreEvents`.
            CoreEvents.crashIfDebug(e, "更新相亲场景crash");
        }

        // Runs after the try/catch, so the date and room text are filled whichever scene path was
        // taken.
        this.updateTexts(message);
    }

    /**
     * An animated scene with no folder path gets the bundled background and the static avatar
     * overlay in place of the animation.
     */
    private final void loadAnimationScene(String inAssets, BlindDateProto.MatchRecord message) {
        if (inAssets == null || inAssets.length() == 0) {
            ((ImageView) this._$_findCachedViewById(R.id.bg_iv)).setImageResource(R.drawable.dating_success_bg_1);
            this.showStaticAvatars(message);
        } else {
            this.showLottieBackground(message);
        }
    }

    /**
     * Loads the remote scene image through `ImageUrls.resourceUrl` with the bundled background as
     * placeholder. The static avatar overlay is shown on top in every case, including an empty
     * path.
     */
    private final void loadImageScene(String inAssets, BlindDateProto.MatchRecord message) {
        if (inAssets == null || inAssets.length() == 0) {
            ((ImageView) this._$_findCachedViewById(R.id.bg_iv)).setImageResource(R.drawable.dating_success_bg_1);
        } else {
            ImageLoaderHolder.getInstance().loadUrlWithPlaceholder(this._$_findCachedViewById(R.id.bg_iv), ImageUrls.resourceUrl(inAssets), R.drawable.dating_success_bg_1);
        }

        this.showStaticAvatars(message);
    }

    /**
     * The date comes from `matchTime`, or 0 when the message is null. The room number is the show
     * id unless that is 0, in which case the room id is used; for example showId 0 and roomId
     * 12345 put "12345" into the `cp_scene_content` format string. With no context the text is set
     * to null.
     */
    private final void updateTexts(BlindDateProto.MatchRecord message) {
        TextView timeView = (TextView) this._$_findCachedViewById(R.id.tv_dating_success_time);
        timeView.setText(TimeUtils.formatDotDate(message != null ? message.matchTime : 0L));
        RoomStateProvider roomSession = ServiceHelper.getService(RoomServiceApi.class).getRoomSession();
        RoomBaseInfo roomBaseInfo = roomSession.getRoomBaseInfo();
        long roomNumber = roomBaseInfo.getShowId() == 0L
                ? ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomId()
                : ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getShowId();
        TextView contentView = (TextView) this._$_findCachedViewById(R.id.tv_content);
        Context context = this.getContext();
        contentView.setText(context != null ? context.getString(R.string.cp_scene_content, String.valueOf(roomNumber)) : null);
    }

    /**
     * Hides the static background and the avatar overlay (8 is View.GONE) and shows the Lottie
     * view. It reads the folder again, and an empty path falls back to static avatars and texts.
     */
    private final void showLottieBackground(final BlindDateProto.MatchRecord message) {
        ImageView bgImage = (ImageView) this._$_findCachedViewById(R.id.bg_iv);
        bgImage.setVisibility(View.GONE);
        this.setContentVisibility(8);
        LottieAnimationView bgLottie = (LottieAnimationView) this._$_findCachedViewById(R.id.bg_lottie);
        bgLottie.setVisibility(View.VISIBLE);
        final String inAssets = (String) ServiceHelper.getService(CpDatingProvider.class).getCpScenePathArray().get(message.resId);
        if (inAssets == null || inAssets.length() == 0) {
            this.showStaticAvatars(message);
            this.updateTexts(message);
            return;
        }

        // The scene folder holds data.json at its root and the image files under images/; each
        // file path below is built from `inAssets` and that layout.
        File assets = new File(inAssets + "/data.json");
        try {
            // If opening fails, the exception is printed and the field keeps its previous value,
            // which is null on the first call.
            this.jsonInputStream = new FileInputStream(assets);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The avatar downloads start before the delegate and composition are set up, so they run
        // alongside the animation load. Side 0 uses user A's icon and side 1 uses user B's icon.
        this.loadSideAsset(inAssets, message.userAInfo.userInfo.icon, 0);
        this.loadSideAsset(inAssets, message.userBInfo.userInfo.icon, 1);
        // supplies the user-specific images that replace the placeholders of the animation
        this.imageAssetDelegate = new ImageAssetDelegate() {
            @Override
            public final Bitmap fetchBitmap(LottieImageAsset asset) {
                String fileName = asset.getFileName();
                if (fileName != null) {
                    // Maps placeholder file names to generated bitmaps. Name images become the
                    // truncated nickname text, left and right become the downloaded avatar once
                    // ready, and circles and layers are chosen by sex and hat state. The pink slot
                    // is filled for user A and the blue slot for user B, but `createCircleBitmap`
                    // picks the file by sex, so a sex-1 user A puts blue_circle.png into the pink
                    // slot.
                    switch (fileName) {
                        case "name_left.png":
                            return DatingSuccessFragment.this.createNameBitmap(message.userAInfo.userInfo.name, inAssets, "name_left.png");
                        case "right.png":
                            return DatingSuccessFragment.this.loadSideBitmap(1, asset, inAssets);
                        case "pink_circle.png":
                            return DatingSuccessFragment.this.createCircleBitmap(message.userAInfo.userInfo, inAssets);
                        case "blue_circle.png":
                            return DatingSuccessFragment.this.createCircleBitmap(message.userBInfo.userInfo, inAssets);
                        case "name_right.png":
                            return DatingSuccessFragment.this.createNameBitmap(message.userBInfo.userInfo.name, inAssets, "name_right.png");
                        case "layer_right.png":
                            return DatingSuccessFragment.this.createHatBitmap(message.userBInfo, inAssets, 1);
                        case "layer_left.png":
                            return DatingSuccessFragment.this.createHatBitmap(message.userAInfo, inAssets, 0);
                        case "left.png":
                            return DatingSuccessFragment.this.loadSideBitmap(0, asset, inAssets);
                        default:
                            break;
                    }
                }

                // Any other asset name, and a null name, is decoded directly from the images
                // folder.
                return BitmapFactory.decodeFile(inAssets + "/images/" + asset.getFileName());
            }
        };
        // The composition is parsed asynchronously and set on the view only when non-null. The
        // delegate and `playAnimation` are applied to the view right away, independent of this
        // callback.
        LottieComposition.Factory.fromInputStream(this.jsonInputStream, new OnCompositionLoadedListener() {
            @Override
            public final void onCompositionLoaded(LottieComposition composition) {
                if (composition != null) {
                    ((LottieAnimationView) DatingSuccessFragment.this._$_findCachedViewById(R.id.bg_lottie)).setComposition(composition);
                }
            }
        });
        ((LottieAnimationView) this._$_findCachedViewById(R.id.bg_lottie)).setImageAssetDelegate(this.imageAssetDelegate);
        ((LottieAnimationView) this._$_findCachedViewById(R.id.bg_lottie)).playAnimation();
    }

    /**
     * The placeholder is decoded only to read its size, so the text bitmap matches it. Names of 5
     * or more characters keep the first 4 plus "...", so "Alexander" becomes "Alex..." while
     * "Anna" is unchanged. The font size is a fixed 28, and a null name throws on `length()`.
     */
    private final Bitmap createNameBitmap(String name, String inAssets, String resource) {
        Bitmap nameBitmap = BitmapFactory.decodeFile(inAssets + "/images/" + resource);
        String nickName = name.length() >= 5 ? name.subSequence(0, 4) + "..." : name;
        ImageUtils imageUtils = ImageUtils.instance;
        int width = nameBitmap.getWidth();
        int height = nameBitmap.getHeight();
        int fontSize = 28;
        return imageUtils.createTextBitmap(width, height, fontSize, nickName);
    }

    /**
     * Records the asset id first so a download that finishes later can call `updateBitmap`. It
     * returns the cached scaled avatar if its download already finished, and otherwise the
     * placeholder image from disk.
     */
    private final Bitmap loadSideBitmap(int position, LottieImageAsset asset, String inAssets) {
        this.assetPaths.put(position, asset.getId());
        Bitmap cached = this.bitmapCache.get(position);
        return cached == null ? BitmapFactory.decodeFile(inAssets + "/images/" + asset.getFileName()) : cached;
    }

    /**
     * Sex 1 selects blue_circle.png; any other sex, or a null user, selects pink_circle.png.
     */
    private final Bitmap createCircleBitmap(RoomMessages3.PlayerInfo3 userInfo, String inAssets) {
        Bitmap bitmap;
        if (userInfo != null && userInfo.sex == 1) {
            bitmap = BitmapFactory.decodeFile(inAssets + "/images/blue_circle.png");
        } else {
            bitmap = BitmapFactory.decodeFile(inAssets + "/images/pink_circle.png");
        }

        return bitmap;
    }

    /**
     * Hat states 1 to 3 pick men_hats_N or women_hats_N, with sex 1 meaning men and any other
     * value women. Any other state, 0 included, returns the unchanged layer placeholder for the
     * given side (0 is left, otherwise right).
     */
    private final Bitmap createHatBitmap(BlindDateProto.UserGiftInfo message, String inAssets, int side) {
        Bitmap bitmap;
        if (message.hatState == 1L) {
            if (message.userInfo.sex == 1) {
                bitmap = BitmapFactory.decodeFile(inAssets + "/images/men_hats_1.png");
            } else {
                bitmap = BitmapFactory.decodeFile(inAssets + "/images/women_hats_1.png");
            }

            return bitmap;
        } else if (message.hatState == 2L) {
            if (message.userInfo.sex == 1) {
                bitmap = BitmapFactory.decodeFile(inAssets + "/images/men_hats_2.png");
            } else {
                bitmap = BitmapFactory.decodeFile(inAssets + "/images/women_hats_2.png");
            }

            return bitmap;
        } else if (message.hatState == 3L) {
            if (message.userInfo.sex == 1) {
                bitmap = BitmapFactory.decodeFile(inAssets + "/images/men_hats_3.png");
            } else {
                bitmap = BitmapFactory.decodeFile(inAssets + "/images/women_hats_3.png");
            }

            return bitmap;
        } else {
            if (side == 0) {
                bitmap = BitmapFactory.decodeFile(inAssets + "/images/layer_left.png");
            } else {
                bitmap = BitmapFactory.decodeFile(inAssets + "/images/layer_right.png");
            }

            return bitmap;
        }
    }

    /**
     * Decodes the side's placeholder only for its width and height, which must be readable, and
     * downloads the user's thumbnail at that size. The result ends up in `bitmapCache` and, when
     * Lottie has already asked for that side, directly in the animation.
     */
    private final void loadSideAsset(String inAssets, String userIcon, final int side) {
        final Bitmap assetBitmap;
        if (side == 0) {
            assetBitmap = BitmapFactory.decodeFile(inAssets + "/images/left.png");
        } else {
            assetBitmap = BitmapFactory.decodeFile(inAssets + "/images/right.png");
        }

        ImageLoader2 imageLoader = ImageLoaderHolder.getInstance();
        String iconUrl = ImageUrls.buildThumbnailUrl(userIcon, 0);
        imageLoader.downloadImageSized(iconUrl, assetBitmap.getWidth(), assetBitmap.getHeight(), new ImageCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // A null download falls back to the bundled default round head; with no context,
                // null resources are passed to the decoder.
                if (bitmap == null) {
                    Context context = DatingSuccessFragment.this.getContext();
                    bitmap = BitmapFactory.decodeResource(context != null ? context.getResources() : null, R.drawable.skin_ic_default_round_head);
                }

                if (bitmap == null) {
                    return;
                }

                // scale the avatar to the size of the placeholder image it replaces
                float scaleX = (float) assetBitmap.getWidth() / bitmap.getWidth();
                // For example, a 200×200 placeholder and a 400×300 avatar give scaleX 0.5 and
                // scaleY about 0.667, so the output is 200×200. The aspect ratio is not preserved.
                float scaleY = (float) assetBitmap.getHeight() / bitmap.getHeight();
                Matrix matrix = new Matrix();
                matrix.postScale(scaleX, scaleY);
                // Filtered scaling. The scaled bitmap, or the original if scaling returned null,
                // is cached for side-keyed lookup whether or not Lottie has asked for it yet.
                Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                DatingSuccessFragment.this.bitmapCache.put(side, bmp != null ? bmp : bitmap);
                // `updateBitmap` is called only once Lottie has recorded the asset id for this
                // side. If the download wins the race, `fetchBitmap` later picks up the cached
                // bitmap through `loadSideBitmap`, so both orderings end with the avatar shown.
                if (DatingSuccessFragment.this.assetPaths.get(side) != null
                        && DatingSuccessFragment.this._$_findCachedViewById(R.id.bg_lottie) != null) {
                    ((LottieAnimationView) DatingSuccessFragment.this._$_findCachedViewById(R.id.bg_lottie))
                            .updateBitmap(DatingSuccessFragment.this.assetPaths.get(side), bmp != null ? bmp : bitmap);
                }
            }

            @Override
            public void onError(int code) {
            }
        });
    }

    /**
     * Shows the avatar overlay (0 is View.VISIBLE) and the static background and hides the Lottie
     * view. Each frame gets a background by sex, then the name and avatar are filled and the hat
     * is set. A hat state of 0 hides the hat view; any other state shows it and sets the image
     * through `setHatImage`.
     */
    private final void showStaticAvatars(BlindDateProto.MatchRecord message) {
        this.setContentVisibility(0);
        LottieAnimationView bgLottie = (LottieAnimationView) this._$_findCachedViewById(R.id.bg_lottie);
        bgLottie.setVisibility(View.GONE);
        ImageView bgImage = (ImageView) this._$_findCachedViewById(R.id.bg_iv);
        bgImage.setVisibility(View.VISIBLE);
        ((FrameLayout) this._$_findCachedViewById(R.id.layout1)).setBackgroundResource(message.userAInfo.userInfo.sex == 1 ? R.drawable.cp_head_nan_bg : R.drawable.cp_head_nv_bg);
        ((FrameLayout) this._$_findCachedViewById(R.id.layout2)).setBackgroundResource(message.userBInfo.userInfo.sex == 1 ? R.drawable.cp_head_nan_bg : R.drawable.cp_head_nv_bg);
        TextView nameView = (TextView) this._$_findCachedViewById(R.id.tv_name_1);
        nameView.setText(message.userAInfo.userInfo.name);
        IconLoader.loadAvatar(this.getContext(), message.userAInfo.userInfo.icon, (ImageView) this._$_findCachedViewById(R.id.iv_head_1), true);
        ImageView hatView;
        if (message.userAInfo.hatState == 0L) {
            hatView = (ImageView) this._$_findCachedViewById(R.id.iv_heat_1);
            hatView.setVisibility(View.GONE);
        } else {
            hatView = (ImageView) this._$_findCachedViewById(R.id.iv_heat_1);
            hatView.setVisibility(View.VISIBLE);
            hatView = (ImageView) this._$_findCachedViewById(R.id.iv_heat_1);
            this.setHatImage(hatView, message.userAInfo);
        }

        nameView = (TextView) this._$_findCachedViewById(R.id.tv_name_2);
        nameView.setText(message.userBInfo.userInfo.name);
        IconLoader.loadAvatar(this.getContext(), message.userBInfo.userInfo.icon, (ImageView) this._$_findCachedViewById(R.id.iv_head_2), true);
        if (message.userBInfo.hatState == 0L) {
            hatView = (ImageView) this._$_findCachedViewById(R.id.iv_heat_2);
            hatView.setVisibility(View.GONE);
        } else {
            hatView = (ImageView) this._$_findCachedViewById(R.id.iv_heat_2);
            hatView.setVisibility(View.VISIBLE);
            hatView = (ImageView) this._$_findCachedViewById(R.id.iv_heat_2);
            this.setHatImage(hatView, message.userBInfo);
        }
    }

    /**
     * `show` is a View visibility constant, such as 0 for visible or 8 for gone, applied to both
     * frames, hats and names. `showStaticAvatars` then hides each hat again when its state is 0.
     */
    private final void setContentVisibility(int show) {
        FrameLayout layout = (FrameLayout) this._$_findCachedViewById(R.id.layout1);
        layout.setVisibility(show);
        ImageView hatView = (ImageView) this._$_findCachedViewById(R.id.iv_heat_1);
        hatView.setVisibility(show);
        TextView nameView = (TextView) this._$_findCachedViewById(R.id.tv_name_1);
        nameView.setVisibility(show);
        layout = (FrameLayout) this._$_findCachedViewById(R.id.layout2);
        layout.setVisibility(show);
        hatView = (ImageView) this._$_findCachedViewById(R.id.iv_heat_2);
        hatView.setVisibility(show);
        nameView = (TextView) this._$_findCachedViewById(R.id.tv_name_2);
        nameView.setVisibility(show);
    }

    /**
     * States 1 and 2 get their own drawables, and any other non-zero state gets the level-3
     * drawable. Sex 1 selects the nan drawables, and any other sex the nv drawables.
     */
    private final void setHatImage(ImageView imageView, BlindDateProto.UserGiftInfo message) {
        if (message.hatState == 1L) {
            imageView.setImageResource(message.userInfo.sex == 1 ? R.drawable.cp_heat_nan_1 : R.drawable.cp_heat_nv_1);
        } else if (message.hatState == 2L) {
            imageView.setImageResource(message.userInfo.sex == 1 ? R.drawable.cp_heat_nan_2 : R.drawable.cp_heat_nv_2);
        } else {
            imageView.setImageResource(message.userInfo.sex == 1 ? R.drawable.cp_heat_nan_3 : R.drawable.cp_heat_nv_3);
        }
    }

    /**
     * A 10-second timer with 1-second ticks, created once and reused on later calls, is started 2
     * seconds after this call. Ticks show whole seconds left by integer division, so 9999 ms
     * becomes "9". `onFinish` passes an empty string, which makes `updateCloseButton` dismiss the
     * dialog.
     */
    private final void startCountdown() {
        if (this.countDownTimer == null) {
            this.countDownTimer = new CountDownTimer(10000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (!DatingSuccessFragment.this.isDetached()) {
                        if (!DatingSuccessFragment.this.isViewDestroyed()) {
                            DatingSuccessFragment.this.updateCloseButton(String.valueOf(millisUntilFinished / 1000));
                        }
                    }
                }

                @Override
                public void onFinish() {
                    if (!DatingSuccessFragment.this.isDetached()) {
                        if (!DatingSuccessFragment.this.isViewDestroyed()) {
                            DatingSuccessFragment.this.updateCloseButton("");
                        }
                    }
                }
            };
        }

        // If `onDestroyView` clears the handler within these 2 seconds, the timer never starts.
        this.handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                CountDownTimer timer = DatingSuccessFragment.this.countDownTimer;
                if (timer != null) {
                    timer.start();
                }
            }
        }, 2000L);
    }

    /**
     * A non-empty value shows the seconds followed by a fixed suffix on the close button. An empty
     * value resets the button text and closes without saving. The update is posted to the main
     * thread and skipped once the fragment is detached or its view destroyed.
     */
    private final void updateCloseButton(final String remaining) {
        if (!this.isDetached()) {
            if (!this.isViewDestroyed()) {
                UiExtKt.runOnMainThread(this, new Function0() {
                    @Override
                    public Object invoke() {
                        this.update();
                        return Unit.INSTANCE;
                    }

                    public final void update() {
                        if (remaining.length() > 0) {
                            GradientButton closeButton = (GradientButton) DatingSuccessFragment.this._$_findCachedViewById(R.id.gb_close);
                            closeButton.setText(remaining + "s 关闭");
                        } else {
                            GradientButton closeButton = (GradientButton) DatingSuccessFragment.this._$_findCachedViewById(R.id.gb_close);
                            closeButton.setText("关闭");
                            DatingSuccessFragment.this.dismissWithSave(false);
                        }
                    }
                });
            }
        }
    }

    /**
     * Cancelling stops a pending `onFinish` from dismissing a destroyed fragment. Setting the
     * field to null lets the lazy check in `startCountdown` build a fresh timer.
     */
    @Override
    public void onDestroy() {
        CountDownTimer timer = this.countDownTimer;
        if (timer != null) {
            timer.cancel();
            this.countDownTimer = null;
        }

        super.onDestroy();
    }

    /**
     * Close dismisses without saving, and save/share dismisses with capture; `setView` enables
     * both buttons 3 seconds after the view is set up.
     */
    @Override
    public void setListener() {
        ((GradientButton) this._$_findCachedViewById(R.id.gb_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DatingSuccessFragment.this.dismissWithSave(false);
            }
        });
        ((GradientButton) this._$_findCachedViewById(R.id.gb_save_share)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DatingSuccessFragment.this.dismissWithSave(true);
            }
        });
    }

    /**
     * For animated scenes (type 2) it cancels playback, reloads the composition from a new stream,
     * attaches the stored delegate and pins progress to 1.0 so the last frame is shown. A current
     * user who is neither matched user captures only when saving, with false as the third
     * argument. Either matched user captures in both cases, with true. It ends with
     * `dismissAllowingStateLoss`.
     */
    private final void dismissWithSave(boolean save) {
        if (this.matchResultPush != null) {
            LottieAnimationView bgLottie = (LottieAnimationView) this._$_findCachedViewById(R.id.bg_lottie);
            if (bgLottie.isAnimating()) {
                ((LottieAnimationView) this._$_findCachedViewById(R.id.bg_lottie)).cancelAnimation();
            }

            CpDatingProvider cpDatingProvider = ServiceHelper.getService(CpDatingProvider.class);
            if (cpDatingProvider.getCpSceneResType(this.matchResultPush.resId) == 2) {
                String inAssets = (String) cpDatingProvider.getCpScenePathArray().get(this.matchResultPush.resId);
                this.jsonInputStream = null;
                if (inAssets != null && inAssets.length() != 0) {
                    try {
                        this.jsonInputStream = new FileInputStream(new File(inAssets + "/data.json"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (this.jsonInputStream != null) {
                    LottieComposition.Factory.fromInputStream(this.jsonInputStream, new OnCompositionLoadedListener() {
                        @Override
                        public final void onCompositionLoaded(LottieComposition composition) {
                            if (composition != null) {
                                ((LottieAnimationView) DatingSuccessFragment.this._$_findCachedViewById(R.id.bg_lottie)).setComposition(composition);
                            }
                        }
                    });
                }
                ((LottieAnimationView) this._$_findCachedViewById(R.id.bg_lottie)).setImageAssetDelegate(this.imageAssetDelegate);
                ((LottieAnimationView) this._$_findCachedViewById(R.id.bg_lottie)).setMinAndMaxProgress(1.0F, 1.0F);
                ((LottieAnimationView) this._$_findCachedViewById(R.id.bg_lottie)).playAnimation();
            }

            UserSession userSession = ServiceHelper.getService(UserServiceApi.class).getUserSession();
            ProfileInfo profile = userSession.getProfile();
            long curUserId = profile.getId();
            // only the two matched users share as participants; others just save when asked
            if (curUserId != this.matchResultPush.userAInfo.userInfo.id
                    && curUserId != this.matchResultPush.userBInfo.userInfo.id) {
                if (save) {
                    ((CpSharePresenter) this.getPresenter()).captureAndShare(this._$_findCachedViewById(R.id.layout_shot), save, false, this.blindDateId);
                }
            } else {
                ((CpSharePresenter) this.getPresenter()).captureAndShare(this._$_findCachedViewById(R.id.layout_shot), save, true, this.blindDateId);
            }
        }

        // Only a plain close resets the ready flag and asks the provider to show the success
        // dialog again, presumably for any further pending match; a save leaves both to other
        // code.
        if (!save) {
            ServiceHelper.getService(CpDatingProvider.class).getCpDatingManager().setReady(false);
            ServiceHelper.getService(CpDatingProvider.class).showDatingSuccessFragment();
        }

        // Allowing state loss keeps the dismiss from throwing when it runs after the activity has
        // saved its state, for example from the timer.
        super.dismissAllowingStateLoss();
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_dating_success_fragment;
    }

    /**
     * Without a record nothing is built. Otherwise it stores the blind-date id, loads the scene,
     * starts the countdown and enables both buttons after 3 seconds.
     */
    @Override
    public void setView() {
        BlindDateProto.MatchRecord record = this.matchResultPush;
        if (record == null) {
            return;
        }

        this.blindDateId = record.blindDateId;
        this.loadScene(this.matchResultPush);
        this.startCountdown();
        this.handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                DatingSuccessFragment.this.setButtonsEnabled(DatingSuccessFragment.this._$_findCachedViewById(R.id.gb_close));
                DatingSuccessFragment.this.setButtonsEnabled(DatingSuccessFragment.this._$_findCachedViewById(R.id.gb_save_share));
            }
        }, 3000L);
    }

    @Override
    public void onDestroyView() {
        // Removing the delayed runnables keeps them from touching views of a destroyed layout. The
        // view cache is cleared after the super call because its entries point at the old views.
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    /**
     * The view can be null because `_$_findCachedViewById` returns null when there is no root
     * view.
     */
    private final void setButtonsEnabled(View view) {
        if (view != null) {
            view.setEnabled(true);
        }

        if (view != null) {
            view.setClickable(true);
        }
    }

    protected CpSharePresenter newPresenter() {
        return new CpSharePresenter();
    }

    /**
     * Called with the capture result. The share dialog opens only for a non-null bitmap and a
     * non-empty path while the context exists and the activity is not destroyed, and the path is
     * passed as an absolute file path.
     */
    @Override
    public void onShotReady(Bitmap bitmap, String path) {
        Logger.info("DatingSuccessPresenter", "DatingSuccessPresenter  bitmap ===" + bitmap + "path ===" + path + "context ===" + this.getContext() + "activity ===" + this.getActivity());
        if (bitmap != null) {
            if (path != null && path.length() != 0 && this.getContext() != null
                    && !ActivityStateUtil.isActivityDestroyed(this.getActivity())) {
                new ShareDialogManager(this.getActivity()).showShareImage(bitmap, new File(path).getAbsolutePath());
            }
        }
    }

    /**
     * Called from `onDestroyView` so a recreated view gets fresh lookups.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Caches views by id in a map created on first use. Without a root view it returns null and
     * caches nothing. An id that `findViewById` cannot find stores null, which the next call
     * treats as a miss and looks up again.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    /**
     * Empty because views are found lazily through `_$_findCachedViewById`.
     */
    @Override
    public void findView() {
    }

    /**
     * Empty because the record is prepared in `showDatingSuccess` and read in `setView`.
     */
    @Override
    public void initBefore() {
    }
}
