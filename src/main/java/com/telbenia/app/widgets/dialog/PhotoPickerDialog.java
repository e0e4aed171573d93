/*
 * Bottom-anchored dialog fragment that lets the user take a photo or pick from the gallery and
 * hands the resulting file paths to a PhotoResultCallback. Each button first checks runtime
 * permissions through EasyPermissions. Granted permissions go straight to launchCamera or
 * launchGallery; otherwise the answer comes back through onPermissionsGranted. Results return in
 * onActivityResult keyed by request code. In single-choice mode one image is sent to UCrop for a
 * square crop and reported through onCropped; otherwise paths are reported unchanged.
 * mediaStoreCompat and cropUri carry state from launching an activity to reading its result, so
 * that handler relies on the launch having run in this same instance.
 */
package com.telbenia.app.widgets.dialog;

import android.view.Gravity;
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
     * The four request codes are distinct so onActivityResult and onPermissionsGranted can tell
     * the flows apart; the crop result instead uses UCrop's own code 69.
     */
    private final int cameraRequestCode = 256;
    private final int storageRequestCode = 512;
    private final int pickRequestCode = 768;
    private final int captureRequestCode = 1024;
    /**
     * Checked and requested before the gallery opens.
     */
    private final String[] storagePermissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    /**
     * The camera flow asks for CAMERA plus both storage permissions, and onPermissionsGranted
     * opens the camera only when all three are held.
     */
    private final String[] cameraPermissions = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    /**
     * Receives every result; while it is null, onActivityResult delivers nothing.
     */
    private PhotoResultCallback resultCallback;
    /**
     * Created anew by each launchCamera; its current photo path is read back when the capture
     * result arrives.
     */
    private MediaStoreCompat mediaStoreCompat;
    /**
     * Optional; when set, it builds the Matisse selection in launchGallery.
     */
    private PhotoDialogInitializer initCallback;
    /**
     * View lookup cache keyed by view id, filled by _$_findCachedViewById and cleared in
     * onDestroyView.
     */
    private HashMap<Integer, View> _$_findViewCache;
    /**
     * File URI of the crop output. createCropOutputUri sets it just before UCrop starts, and it is
     * read when the crop result returns.
     */
    private Uri cropUri;
    /**
     * When true, at most one image is taken and it is cropped before delivery; false unless set.
     */
    private boolean singleChoice;

    /**
     * Receives the Matisse entry point and returns a configured SelectionCreator, or null to fall
     * back to the default picker.
     */
    public interface PhotoDialogInitializer {
        SelectionCreator configureSelection(Matisse matisse);
    }

    /**
     * onCropped is used only in single-choice mode; otherwise onPhotoPicked carries one camera
     * shot and onPhotosPicked the gallery list.
     */
    public interface PhotoResultCallback {
        final class DefaultPhotoResultCallback {
            public static void onPhotoPicked(PhotoResultCallback callback, String photoPath) {
            }
        }

        void onCropped(String croppedPath);

        void onPhotoPicked(String photoPath);

        void onPhotosPicked(List<String> photoPaths);
    }

    /**
     * This fragment works without a presenter.
     */
    protected BasePresenter<Object> createPresenter() {
        return null;
    }

    public final void setSingleChoice(boolean enabled) {
        this.singleChoice = enabled;
    }

    /**
     * The views come from _$_findCachedViewById, which returns null while the fragment has no
     * view, so binding needs the view to exist first.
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
                // Allowed even after the host has saved its state.
                dismissAllowingStateLoss();
            }
        });
    }

    public final void setOnInitPhotoDialog(PhotoDialogInitializer photoDialogInitializer) {
        // A null initializer throws here.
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
            // requestWindowFeature takes effect only before the dialog's content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
    }

    /**
     * Turns the dialog into a full-width sheet at the bottom of the screen with no decor padding;
     * it runs from onStart, when the dialog's window exists.
     */
    private final void applyWindowStyle() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.gravity = Gravity.BOTTOM;
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(attributes);
                window.setBackgroundDrawableResource(R.drawable.photo_dialog_bg);
            }
        }
    }

    public void onStart() {
        super.onStart();
        applyWindowStyle();
    }

    private final void requestStoragePermission() {
        // Below API 23 permissions are granted at install, so the gallery opens directly.
        if (Build.VERSION.SDK_INT >= 23) {
            Context context = getContext();
            if (context == null) {
                // Intrinsics.throwNpe throws a NullPointerException, so a fragment without a
                // context fails here.
                Intrinsics.throwNpe();
            }
            // Arrays.copyOf hands a copy of the permission array to the varargs parameter.
            if (EasyPermissions.hasPermissions(context, Arrays.copyOf(this.storagePermissions, this.storagePermissions.length))) {
                launchGallery();
                return;
            } else {
                // The answer arrives through onRequestPermissionsResult, which forwards to
                // EasyPermissions and then to onPermissionsGranted or onPermissionsDenied.
                EasyPermissions.requestPermissions(this, getString(R.string.skin_permission_sdcard2), this.storageRequestCode, Arrays.copyOf(this.storagePermissions, this.storagePermissions.length));
                return;
            }
        }
        launchGallery();
    }

    private final void launchGallery() {
        // When the initializer returns a SelectionCreator it is used as given. Single choice then
        // caps it at one item, and no image engine is set on this path.
        Matisse matisse = Matisse.from(this);
        PhotoDialogInitializer initializer = this.initCallback;
        if (initializer != null) {
            Intrinsics.checkExpressionValueIsNotNull(matisse, "matisse");
            SelectionCreator creator = initializer.configureSelection(matisse);
            if (creator != null) {
                if (this.singleChoice) {
                    creator.maxSelectable(1);
                }
                creator.theme(R.style.Matisse_Dracula);
                if (creator != null) {
                    creator.forResult(this.pickRequestCode);
                    return;
                }
            }
        }
        // Default picker with every MIME type, one item and Glide thumbnails; it is used when no
        // initializer is set or it returns null.
        matisse.choose(MimeType.ofAll()).theme(R.style.Matisse_Dracula).maxSelectable(1).imageEngine(new GlideEngine()).forResult(this.pickRequestCode);
    }

    private final void requestCameraPermission() {
        // Same API 23 split as the gallery flow, with the camera permission set.
        if (Build.VERSION.SDK_INT >= 23) {
            Context context = getContext();
            if (context == null) {
                Intrinsics.throwNpe();
            }
            if (EasyPermissions.hasPermissions(context, Arrays.copyOf(this.cameraPermissions, this.cameraPermissions.length))) {
                launchCamera();
                return;
            } else {
                // The answer returns through onPermissionsGranted with cameraRequestCode.
                EasyPermissions.requestPermissions(this, getString(R.string.skin_camera_permission), this.cameraRequestCode, Arrays.copyOf(this.cameraPermissions, this.cameraPermissions.length));
                return;
            }
        }
        launchCamera();
    }

    /**
     * Only capture and crop read the result code, and a missing resultCallback leaves the dialog open for capture
     * and pick.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        String path = null;
        // Needs RESULT_OK. The path comes from the MediaStoreCompat created in launchCamera and is
        // null if none exists.
        if (requestCode == this.captureRequestCode) {
            PhotoResultCallback callback = this.resultCallback;
            if (callback != null && resultCode == Activity.RESULT_OK) {
                if (this.singleChoice) {
                    // The shot goes to cropImage, and the dialog stays open until the crop result
                    // arrives.
                    cropImage(this.mediaStoreCompat != null ? this.mediaStoreCompat.getCurrentPhotoPath() : null);
                } else {
                    callback.onPhotoPicked(this.mediaStoreCompat != null ? this.mediaStoreCompat.getCurrentPhotoPath() : null);
                    dismissAllowingStateLoss();
                }
            }
        } else if (requestCode == this.pickRequestCode) {
            PhotoResultCallback callback = this.resultCallback;
            // Nothing is delivered when the result carries no intent.
            if (callback != null && intent != null) {
                if (this.singleChoice) {
                    Collection<String> pickedPaths = Matisse.obtainPathResult(intent);
                    // A null or empty selection skips the crop and leaves the dialog open.
                    boolean nothingPicked = pickedPaths == null || pickedPaths.isEmpty();
                    if (!nothingPicked) {
                        // Only the first path is cropped; with paths [a, b], just a is used.
                        cropImage(Matisse.obtainPathResult(intent).get(0));
                    }
                } else {
                    callback.onPhotosPicked(Matisse.obtainPathResult(intent));
                    dismissAllowingStateLoss();
                }
            }
        } else if (requestCode == 69) {
            PhotoResultCallback callback = this.resultCallback;
            if (callback != null && resultCode == Activity.RESULT_OK) {
                if (this.cropUri != null) {
                    // cropUri is a file URI, so getPath yields the filesystem path of the cropped
                    // JPEG; without one, onCropped receives null.
                    path = this.cropUri.getPath();
                }
                callback.onCropped(path);
            }
            // The dialog closes after every crop result, including cancelled ones and ones with no
            // callback.
            dismissAllowingStateLoss();
        }
    }

    private final void launchCamera() {
        // A fresh MediaStoreCompat for each launch means the path read back in onActivityResult
        // belongs to this capture.
        this.mediaStoreCompat = new MediaStoreCompat(getActivity(), this);
        MediaStoreCompat captureStore = this.mediaStoreCompat;
        if (captureStore == null) {
            Intrinsics.throwNpe();
        }
        StringBuilder sb = new StringBuilder();
        Application application = BaseApp.getApplication();
        Intrinsics.checkExpressionValueIsNotNull(application, "getApplication()");
        sb.append(application.getPackageName());
        sb.append(".fileprovider");
        // The authority must equal the one built in toContentUri and match a FileProvider declared
        // for the app, or FileProvider cannot build the capture URI. The true argument selects
        // Matisse's public storage.
        captureStore.setCaptureStrategy(new CaptureStrategy(true, sb.toString()));
        if (this.mediaStoreCompat == null) {
            Intrinsics.throwNpe();
        }
        // The captured file's path stays inside mediaStoreCompat for the result handler.
        this.mediaStoreCompat.dispatchCaptureIntent(getContext(), this.captureRequestCode);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * EasyPermissions reports only the granted subset, so each branch rechecks the full set. For
     * example, CAMERA granted but storage refused launches nothing.
     */
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Intrinsics.checkParameterIsNotNull(perms, "perms");
        if (requestCode == this.cameraRequestCode) {
            Context context = getContext();
            if (context == null) {
                Intrinsics.throwNpe();
            }
            if (EasyPermissions.hasPermissions(context, Arrays.copyOf(this.cameraPermissions, this.cameraPermissions.length))) {
                launchCamera();
            }
        } else if (requestCode == this.storageRequestCode) {
            Context context = getContext();
            if (context == null) {
                Intrinsics.throwNpe();
            }
            if (EasyPermissions.hasPermissions(context, Arrays.copyOf(this.storagePermissions, this.storagePermissions.length))) {
                launchGallery();
            }
        }
    }

    /**
     * A refusal triggers nothing further and the dialog stays open.
     */
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Intrinsics.checkParameterIsNotNull(perms, "perms");
    }

    /**
     * Opens UCrop for a 1:1 crop of at most 800 by 800 pixels. The output is a JPEG at quality
     * 100, with no grid, no bottom controls and a black toolbar and status bar. A null or empty
     * path is ignored, and any exception goes to CoreEvents.crashIfDebug instead of leaving the
     * method.
     */
    private final void cropImage(String photoPath) {
        try {
            if (!TextUtils.isEmpty(photoPath)) {
                UCrop.Options options = new UCrop.Options();
                options.setCompressionQuality(100);
                options.setShowCropGrid(false);
                Application context = BaseApp.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "BaseApp.getContext()");
                options.setToolbarColor(context.getResources().getColor(R.color.black));
                Application appContext = BaseApp.getContext();
                Intrinsics.checkExpressionValueIsNotNull(appContext, "BaseApp.getContext()");
                options.setStatusBarColor(appContext.getResources().getColor(R.color.black));
                options.setHideBottomControls(true);
                options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
                // createCropOutputUri runs here as an argument and sets cropUri before the crop
                // starts.
                UCrop crop = UCrop.of(toContentUri(photoPath), createCropOutputUri()).withOptions(options).withAspectRatio(1.0f, 1.0f).withMaxResultSize(800, 800);
                Context fragmentContext = getContext();
                if (fragmentContext == null) {
                    Intrinsics.throwNpe();
                }
                // Starting from the fragment routes the crop result to this fragment's
                // onActivityResult.
                crop.start(fragmentContext, this);
            }
        } catch (Exception e) {
            CoreEvents.crashIfDebug(e, e.getMessage());
        }
    }

    /**
     * Builds <StorageType.SDCard dir>/crop/<current millis>.jpg after making sure the crop
     * directory exists. The timestamp gives each crop a new file name, and the URI is also stored
     * in cropUri.
     */
    private final Uri createCropOutputUri() {
        File file = StorageManager.getInstance().getDir(StorageManager.StorageType.SDCard);
        Intrinsics.checkExpressionValueIsNotNull(file, "FileStorage.getInstance(…eStorage.Location.SDCard)");
        StringBuilder sb = new StringBuilder();
        sb.append(file.getAbsolutePath());
        sb.append("/crop/");
        String cropDir = sb.toString();
        FileUtil2.ensureDir(cropDir);
        this.cropUri = Uri.fromFile(new File(cropDir + System.currentTimeMillis() + ".jpg"));
        if (this.cropUri == null) {
            Intrinsics.throwNpe();
        }
        return this.cropUri;
    }

    /**
     * From API 24 a file URI passed to another app raises FileUriExposedException, so a
     * FileProvider content URI is used; older versions get a plain file URI.
     */
    private final Uri toContentUri(String path) {
        File file = new File(path);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            Context context = BaseApp.getContext();
            StringBuilder sb = new StringBuilder();
            Application application = BaseApp.getApplication();
            Intrinsics.checkExpressionValueIsNotNull(application, "getApplication()");
            sb.append(application.getPackageName());
            sb.append(".fileprovider");
            uri = FileProvider.getUriForFile(context, sb.toString(), file);
            Intrinsics.checkExpressionValueIsNotNull(uri, "FileProvider.getUriForFi…ame}.fileprovider\", file)");
        } else {
            uri = Uri.fromFile(file);
            Intrinsics.checkExpressionValueIsNotNull(uri, "Uri.fromFile(file)");
        }
        return uri;
    }

    /**
     * Adds the fragment only when it is not already added, so repeated calls do not stack dialogs.
     * commitNowAllowingStateLoss adds it synchronously, even after the host has saved its state.
     */
    public void show(FragmentManager manager, String tag) {
        Intrinsics.checkParameterIsNotNull(manager, "manager");
        if (!isAdded()) {
            FragmentTransaction transaction = manager.beginTransaction();
            if (transaction != null) {
                FragmentTransaction addTransaction = transaction.add(this, tag);
                if (addTransaction != null) {
                    addTransaction.commitNowAllowingStateLoss();
                }
            }
        }
    }

    public final void setResultCallback(PhotoResultCallback photoResultCallback) {
        // Must be set before results arrive; a null argument throws.
        Intrinsics.checkParameterIsNotNull(photoResultCallback, "onResultCallBack");
        this.resultCallback = photoResultCallback;
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * Returns the cached view or looks it up under the fragment's root view. With no root view it
     * returns null and caches nothing. A null lookup is stored but counts as a miss next time, so
     * the lookup is retried.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap<>();
        }
        HashMap<Integer, View> cache = this._$_findViewCache;
        View view = cache.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            View foundView = root.findViewById(id);
            cache.put(Integer.valueOf(id), foundView);
            return foundView;
        }
        return view;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache drops views of the destroyed hierarchy, so a recreated view is looked
        // up fresh.
        _$_clearFindViewByIdCache();
    }
}
