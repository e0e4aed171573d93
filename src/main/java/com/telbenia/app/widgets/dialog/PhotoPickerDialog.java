package com.telbenia.app.widgets.dialog;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telbenia.app.R;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.storage.StorageManager;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseFragment;
import com.dalvenix.core.util.FileUtil2;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 拍照或从相册选择图片的对话框
 */
public final class PhotoPickerDialog extends MVPBaseFragment<Object, BasePresenter<Object>> implements EasyPermissions.PermissionCallbacks {

    /**
     * Request codes must differ from each other and from UCrop's 69, which onActivityResult relies
     * on. Fragment request codes must also fit in 16 bits.
     */
    private final int cameraRequestCode = 256;
    private final int storageRequestCode = 512;
    private final int pickRequestCode = 768;
    private final int captureRequestCode = 1024;
    private final String[] storagePermissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    /**
     * The camera flow needs storage access as well. All three must be granted before launchCamera
     * runs.
     */
    private final String[] cameraPermissions = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    private PhotoResultCallback resultCallback;
    private MediaStoreCompat mediaStoreCompat;
    private PhotoDialogInitializer initCallback;
    private HashMap<Integer, View> _$_findViewCache;
    private Uri cropUri;
    private boolean singleChoice;

    public interface PhotoDialogInitializer {
        SelectionCreator configureSelection(Matisse matisse);
    }

    public interface PhotoResultCallback {
        /**
         * Empty default: a caller that uses it ignores picked photos.
         */
        final class DefaultPhotoResultCallback {
            public static void onPhotoPicked(PhotoResultCallback callback, String str) {
            }
        }

        void onCropped(String str);

        void onPhotoPicked(String str);

        void onPhotosPicked(List<String> list);
    }

    protected BasePresenter<Object> createPresenter() {
        return null;
    }

    public final void setSingleChoice(boolean z) {
        this.singleChoice = z;
    }

    /**
     * Views are looked up through the cache, so this must run after the view exists.
     */
    public void setListener() {
        ((TextView) _$_findCachedViewById(R.id.tv_take_photo)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                requestCameraPermission();
            }
        });
        ((TextView) _$_findCachedViewById(R.id.tv_choice_picture)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                requestStoragePermission();
            }
        });
        ((TextView) _$_findCachedViewById(R.id.tv_cancel)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });
    }

    public final void setOnInitPhotoDialog(PhotoDialogInitializer photoDialogInitializer) {
        Intrinsics.checkParameterIsNotNull(photoDialogInitializer, "onInitPhotoDialog");
        this.initCallback = photoDialogInitializer;
    }

    public int getContentViewId() {
        return R.layout.photo_dialog;
    }

    public void initBefore() {
    }

    public void findView() {
    }

    public void setView() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // 1 is FEATURE_NO_TITLE. Window features have to be requested before the dialog's
            // content is added.
            dialog.requestWindowFeature(1);
        }
    }

    /**
     * Bottom-anchored sheet at full width: 80 is Gravity.BOTTOM and -1 is MATCH_PARENT. The decor
     * padding is zeroed so there is no inset at the edges.
     */
    private final void applyWindowStyle() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.gravity = 80;
                attributes.width = -1;
                window.setAttributes(attributes);
                window.setBackgroundDrawableResource(R.drawable.photo_dialog_bg);
            }
        }
    }

    /**
     * The window attributes are applied again on every start.
     */
    public void onStart() {
        super.onStart();
        applyWindowStyle();
    }

    private final void requestStoragePermission() {
        // Below API 23, permissions are granted at install time, so the gallery opens straight
        // away.
        if (Build.VERSION.SDK_INT >= 23) {
            Context context = getContext();
            if (context == null) {
                Intrinsics.throwNpe();
            }
            if (EasyPermissions.hasPermissions(context, (String[]) Arrays.copyOf(this.storagePermissions, this.storagePermissions.length))) {
                launchGallery();
                return;
            } else {
                // The answer arrives through onRequestPermissionsResult, which forwards to
                // EasyPermissions and then to onPermissionsGranted or onPermissionsDenied.
                EasyPermissions.requestPermissions((Fragment) this, getString(R.string.skin_permission_sdcard2), this.storageRequestCode, (String[]) Arrays.copyOf(this.storagePermissions, this.storagePermissions.length));
                return;
            }
        }
        launchGallery();
    }

    private final void launchGallery() {
        Matisse matisse = Matisse.from(this);
        PhotoDialogInitializer photoDialogInitializer = this.initCallback;
        if (photoDialogInitializer != null) {
            Intrinsics.checkExpressionValueIsNotNull((Object) matisse, "matisse");
            SelectionCreator configureSelection = photoDialogInitializer.configureSelection(matisse);
            // A creator supplied by the initializer is used as it is. Only single choice forces
            // maxSelectable(1), and the theme is always overridden.
            if (configureSelection != null) {
                if (this.singleChoice) {
                    configureSelection.maxSelectable(1);
                }
                configureSelection.theme(R.style.Matisse_Dracula);
                if (configureSelection != null) {
                    configureSelection.forResult(this.pickRequestCode);
                    return;
                }
            }
        }
        // Fallback when there is no initializer or it returns null: every MIME type, one item,
        // Glide engine. This happens even when singleChoice is false.
        matisse.choose(MimeType.ofAll()).theme(R.style.Matisse_Dracula).maxSelectable(1).imageEngine(new GlideEngine()).forResult(this.pickRequestCode);
    }

    private final void requestCameraPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            Context context = getContext();
            if (context == null) {
                Intrinsics.throwNpe();
            }
            if (EasyPermissions.hasPermissions(context, (String[]) Arrays.copyOf(this.cameraPermissions, this.cameraPermissions.length))) {
                launchCamera();
                return;
            } else {
                EasyPermissions.requestPermissions((Fragment) this, getString(R.string.skin_camera_permission), this.cameraRequestCode, (String[]) Arrays.copyOf(this.cameraPermissions, this.cameraPermissions.length));
                return;
            }
        }
        launchCamera();
    }

    /**
     * Only capture and crop read the result code, and a missing resultCallback leaves the dialog open for capture
     * and pick.
     */
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        int i3 = this.captureRequestCode;
        String path = null;
        // With single choice, the captured photo goes to cropping and the dialog stays open until
        // the crop result arrives.
        if (i == i3) {
            PhotoResultCallback photoResultCallback = this.resultCallback;
            if (photoResultCallback != null && i2 == Activity.RESULT_OK) {
                if (this.singleChoice) {
                    MediaStoreCompat mediaStoreCompat2 = this.mediaStoreCompat;
                    cropImage(mediaStoreCompat2 != null ? mediaStoreCompat2.getCurrentPhotoPath() : null);
                } else {
                    MediaStoreCompat mediaStoreCompat3 = this.mediaStoreCompat;
                    photoResultCallback.onPhotoPicked(mediaStoreCompat3 != null ? mediaStoreCompat3.getCurrentPhotoPath() : null);
                    dismissAllowingStateLoss();
                }
            }
        } else if (i == this.pickRequestCode) {
            PhotoResultCallback photoResultCallback2 = this.resultCallback;
            if (photoResultCallback2 != null && intent != null) {
                if (this.singleChoice) {
                    Collection<String> collection = Matisse.obtainPathResult(intent);
                    boolean z = collection == null || collection.isEmpty();
                    // An empty or null pick result starts nothing and leaves the dialog open.
                    if (!z) {
                        cropImage((String) Matisse.obtainPathResult(intent).get(0));
                    }
                } else {
                    photoResultCallback2.onPhotosPicked(Matisse.obtainPathResult(intent));
                    dismissAllowingStateLoss();
                }
            }
        } else if (i == 69) {
            PhotoResultCallback photoResultCallback3 = this.resultCallback;
            if (photoResultCallback3 != null && i2 == Activity.RESULT_OK) {
                Uri uri = this.cropUri;
                if (uri != null) {
                    path = uri.getPath();
                }
                photoResultCallback3.onCropped(path);
            }
            dismissAllowingStateLoss();
        }
    }

    /**
     * A new MediaStoreCompat is created for each capture, and onActivityResult reads the photo
     * path from it.
     */
    private final void launchCamera() {
        this.mediaStoreCompat = new MediaStoreCompat((Activity) getActivity(), this);
        MediaStoreCompat mediaStoreCompat2 = this.mediaStoreCompat;
        if (mediaStoreCompat2 == null) {
            Intrinsics.throwNpe();
        }
        StringBuilder sb = new StringBuilder();
        Application application = BaseApp.getApplication();
        Intrinsics.checkExpressionValueIsNotNull((Object) application, "getApplication()");
        sb.append(application.getPackageName());
        // The authority must match the app's declared FileProvider. toContentUri builds the same
        // string.
        sb.append(".fileprovider");
        mediaStoreCompat2.setCaptureStrategy(new CaptureStrategy(true, sb.toString()));
        MediaStoreCompat mediaStoreCompat3 = this.mediaStoreCompat;
        if (mediaStoreCompat3 == null) {
            Intrinsics.throwNpe();
        }
        mediaStoreCompat3.dispatchCaptureIntent(getContext(), this.captureRequestCode);
    }

    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        Intrinsics.checkParameterIsNotNull(strArr, "permissions");
        Intrinsics.checkParameterIsNotNull(iArr, "grantResults");
        super.onRequestPermissionsResult(i, strArr, iArr);
        EasyPermissions.onRequestPermissionsResult(i, strArr, iArr, this);
    }

    /**
     * Called on a grant, even a partial one. The whole group is checked again, and the flow only
     * launches when every permission is held.
     */
    public void onPermissionsGranted(int i, List<String> list) {
        Intrinsics.checkParameterIsNotNull(list, "perms");
        if (i == this.cameraRequestCode) {
            Context context = getContext();
            if (context == null) {
                Intrinsics.throwNpe();
            }
            if (EasyPermissions.hasPermissions(context, (String[]) Arrays.copyOf(this.cameraPermissions, this.cameraPermissions.length))) {
                launchCamera();
            }
        } else if (i == this.storageRequestCode) {
            Context context2 = getContext();
            if (context2 == null) {
                Intrinsics.throwNpe();
            }
            if (EasyPermissions.hasPermissions(context2, (String[]) Arrays.copyOf(this.storagePermissions, this.storagePermissions.length))) {
                launchGallery();
            }
        }
    }

    /**
     * Denials are ignored, and the dialog stays open.
     */
    public void onPermissionsDenied(int i, List<String> list) {
        Intrinsics.checkParameterIsNotNull(list, "perms");
    }

    /**
     * A null or empty path does nothing. Any exception goes to CoreEvents.crashIfDebug, and the
     * dialog stays open.
     */
    private final void cropImage(String str) {
        try {
            if (!TextUtils.isEmpty(str)) {
                UCrop.Options options = new UCrop.Options();
                options.setCompressionQuality(100);
                options.setShowCropGrid(false);
                Application context = BaseApp.getContext();
                Intrinsics.checkExpressionValueIsNotNull((Object) context, "BaseApp.getContext()");
                options.setToolbarColor(context.getResources().getColor(R.color.black));
                Application context2 = BaseApp.getContext();
                Intrinsics.checkExpressionValueIsNotNull((Object) context2, "BaseApp.getContext()");
                options.setStatusBarColor(context2.getResources().getColor(R.color.black));
                options.setHideBottomControls(true);
                options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
                // The output is square, at most 800x800 pixels, saved as JPEG at quality 100.
                UCrop withMaxResultSize = UCrop.of(toContentUri(str), createCropOutputUri()).withOptions(options).withAspectRatio(1.0f, 1.0f).withMaxResultSize(800, 800);
                Context context3 = getContext();
                if (context3 == null) {
                    Intrinsics.throwNpe();
                }
                withMaxResultSize.start(context3, this);
            }
        } catch (Exception e2) {
            CoreEvents.crashIfDebug(e2, e2.getMessage());
        }
    }

    /**
     * Each call replaces cropUri, so only the most recent crop output is reported. Example path:
     * <SDCard dir>/crop/<millis>.jpg. Two calls in the same millisecond reuse the same name.
     */
    private final Uri createCropOutputUri() {
        File file = StorageManager.getInstance().getDir(StorageManager.StorageType.SDCard);
        Intrinsics.checkExpressionValueIsNotNull((Object) file, "FileStorage.getInstance(…eStorage.Location.SDCard)");
        StringBuilder sb = new StringBuilder();
        sb.append(file.getAbsolutePath());
        sb.append("/crop/");
        String sb2 = sb.toString();
        FileUtil2.ensureDir(sb2);
        this.cropUri = Uri.fromFile(new File(sb2 + System.currentTimeMillis() + ".jpg"));
        Uri uri = this.cropUri;
        if (uri == null) {
            Intrinsics.throwNpe();
        }
        return uri;
    }

    private final Uri toContentUri(String str) {
        File file = new File(str);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            Context context = BaseApp.getContext();
            StringBuilder sb = new StringBuilder();
            Application application = BaseApp.getApplication();
            Intrinsics.checkExpressionValueIsNotNull((Object) application, "getApplication()");
            sb.append(application.getPackageName());
            sb.append(".fileprovider");
            uri = FileProvider.getUriForFile(context, sb.toString(), file);
            Intrinsics.checkExpressionValueIsNotNull((Object) uri, "FileProvider.getUriForFi…ame}.fileprovider\", file)");
        } else {
            uri = Uri.fromFile(file);
            Intrinsics.checkExpressionValueIsNotNull((Object) uri, "Uri.fromFile(file)");
        }
        return uri;
    }

    public void show(FragmentManager iVar, String str) {
        Intrinsics.checkParameterIsNotNull(iVar, "manager");
        // Skipping the add when the fragment is already added avoids the exception thrown by
        // adding the same fragment twice.
        if (!isAdded()) {
            FragmentTransaction beginTransaction = iVar.beginTransaction();
            if (beginTransaction != null) {
                FragmentTransaction a2 = beginTransaction.add((Fragment) this, str);
                if (a2 != null) {
                    a2.commitNowAllowingStateLoss();
                }
            }
        }
    }

    public final void setResultCallback(PhotoResultCallback photoResultCallback) {
        Intrinsics.checkParameterIsNotNull(photoResultCallback, "onResultCallBack");
        this.resultCallback = photoResultCallback;
    }

    public void _$_clearFindViewByIdCache() {
        HashMap<Integer, View> cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * The map is created lazily. If there is no root view yet, this returns null without caching
     * anything.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap<>();
        }
        HashMap<Integer, View> cache = this._$_findViewCache;
        View view = cache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            View findViewById = view2.findViewById(i);
            cache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }

    /**
     * The cache is cleared so views from a destroyed hierarchy are never returned.
     */
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }
}
