package com.telbenia.app.utils.image;

import android.app.Activity;
import android.content.Context;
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

    public final void pickFromAlbum(Activity activity, OnImagePickedListener onImagePickedListener) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(onImagePickedListener, "callback");
        if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 9438);
            return;
        }
        callback = onImagePickedListener;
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

    public final void takePhoto(Activity activity, OnImagePickedListener onImagePickedListener) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(onImagePickedListener, "callback");
        callback = onImagePickedListener;
        if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") != 0) {
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CAMERA"}, 9439);
            return;
        }
        startCaptureIntent(activity);
    }

    private final void startCaptureIntent(Activity activity) {
        try {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.setFlags(67108864);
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

    public final String handleActivityResult(Activity activity, int i, int i2, Intent intent) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        if (i2 == -1) {
            if (i != 9438) {
                if (i == 9439) {
                    File file = photoFile;
                    if (file != null) {
                        if (file.exists()) {
                            Context context = activity;
                            File file2 = photoFile;
                            if (file2 == null) {
                                Intrinsics.throwNpe();
                            }
                            MediaScannerConnection.scanFile(context, new String[]{file2.getAbsolutePath()}, null, NoOpScanListener.INSTANCE);
                            File file3 = photoFile;
                            if (file3 == null) {
                                Intrinsics.throwNpe();
                            }
                            deliverResult(file3.getAbsolutePath());
                            File file4 = photoFile;
                            if (file4 == null) {
                                Intrinsics.throwNpe();
                            }
                            return file4.getAbsolutePath();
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

    private final void deliverResult(String str) {
        OnImagePickedListener onImagePickedListener = callback;
        if (onImagePickedListener != null) {
            onImagePickedListener.onImagePicked(str);
        }
        callback = null;
    }
}
