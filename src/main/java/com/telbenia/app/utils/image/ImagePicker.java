package com.telbenia.app.utils.image;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class ImagePicker {
    private static OnImagePickedListener callback;
    private static File photoFile;
    public static final ImagePicker instance = new ImagePicker();

    private ImagePicker() {
    }

    public final void pickFromAlbum(Activity activity, OnImagePickedListener listener) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(listener, "callback");
        if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 9438);
            return;
        }
        callback = listener;
        startPickIntent(activity);
    }

    private final void startPickIntent(Activity activity) {
        try {
            Intent intent = new Intent("android.intent.action.PICK", null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            activity.startActivityForResult(intent, 9438);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void takePhoto(Activity activity, OnImagePickedListener listener) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(listener, "callback");
        callback = listener;
        if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") != 0) {
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CAMERA"}, 9439);
            return;
        }
        startCaptureIntent(activity);
    }

    private final void startCaptureIntent(Activity activity) {
        try {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                photoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
                Uri uri;
                if (Build.VERSION.SDK_INT <= 23) {
                    uri = Uri.fromFile(photoFile);
                    Intrinsics.checkExpressionValueIsNotNull(uri, "Uri.fromFile(photoFileFromCamera)");
                } else {
                    // Newer platforms require a content URI shared through the app's FileProvider.
                    uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", photoFile);
                    Intrinsics.checkExpressionValueIsNotNull(uri, "FileProvider.getUriForFi…\", photoFileFromCamera!!)");
                    for (ResolveInfo resolveInfo : activity.getPackageManager().queryIntentActivities(intent, 65536)) {
                        activity.grantUriPermission(resolveInfo.activityInfo.packageName, uri, 3);
                    }
                }
                intent.putExtra("output", uri);
            }
            activity.startActivityForResult(intent, 9439);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final String handleActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        if (resultCode == -1) {
            if (requestCode != 9438) {
                if (requestCode == 9439) {
                    if (photoFile != null) {
                        if (photoFile.exists()) {
                            if (photoFile == null) {
                                Intrinsics.throwNpe();
                            }
                            MediaScannerConnection.scanFile(activity, new String[]{photoFile.getAbsolutePath()}, null, NoOpScanListener.INSTANCE);
                            if (photoFile == null) {
                                Intrinsics.throwNpe();
                            }
                            deliverResult(photoFile.getAbsolutePath());
                            if (photoFile == null) {
                                Intrinsics.throwNpe();
                            }
                            return photoFile.getAbsolutePath();
                        }
                    }
                    deliverResult(null);
                }
            } else if (intent != null) {
                Uri data = intent.getData();
                if (data != null) {
                    String pathFromUri = ImagePathResolver.getPathFromUri(activity, data);
                    if (!TextUtils.isEmpty(pathFromUri)) {
                        deliverResult(pathFromUri);
                        return pathFromUri;
                    }
                    deliverResult(null);
                    return null;
                }
                deliverResult(null);
            } else {
                deliverResult(null);
            }
        } else {
            deliverResult(null);
        }
        return null;
    }

    private final void deliverResult(String path) {
        if (callback != null) {
            callback.onImagePicked(path);
        }
        callback = null;
    }
}
