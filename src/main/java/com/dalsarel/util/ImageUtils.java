/*
 * Saves a bitmap as a JPEG under external storage, registers it in the MediaStore image
 * collection, broadcasts a media scan for it, and can apply a saturation filter to an ImageView.
 * saveBitmap drives the chain: it resolves the folder with getExternalPath and writes the file. It
 * then calls insertImageToGallery, which looks up the new entry's file path with
 * getImagePathFromUri and passes it to scanMediaFile.
 */
package com.dalsarel.util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {
    static Bitmap cachedBitmap;

    /**
     * 存储bitmap到指定路径，通知媒体库刷新，并回调通知
     */
    public static void saveBitmap(String path, Context context, String fileName,
                                  Bitmap bitmap,
                                  int quality,
                                  SaveCallback saveCallback) throws IOException {
        // A null bitmap returns without writing anything or calling the callback.
        if (bitmap == null) return;

        // The given path is relative to the external storage root; "photos" becomes the root, a
        // separator, "photos" and a trailing separator.
        path = getExternalPath(path);
        File dirFile = new File(path);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        File file = new File(dirFile, fileName);
        // The file is created or overwritten. An IOException from opening or writing it reaches
        // the caller, and the finally block closes the stream even if compress throws.
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            bos.flush();
        } finally {
            bos.close();
        }

        // A null context skips the gallery step and a null callback skips notification; when
        // present, the callback gets the absolute path only after the gallery step.
        if(context!=null) ImageUtils.insertImageToGallery(context, file, fileName);
        if(saveCallback!=null) saveCallback.onSaved(file.getAbsolutePath());
    }


    /**
     * 把图片插入到系统图库
     */
    public static void insertImageToGallery(Context context, File file, String fileName) {
        try {
            // insertImage returns the new entry's URI as a string, or null on failure; an empty
            // result skips the path lookup and the scan.
            String url = MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
            // 通知图库更新
            if (!TextUtils.isEmpty(url)) {
                String imagePath = getImagePathFromUri(Uri.parse(url), context);
                scanMediaFile(context, imagePath);
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    private static String getImagePathFromUri(Uri uri, Context context) {
        String path = "";
        // Reads the file-path column of the inserted row; a null cursor leaves the path as "".
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (null != cursor) {
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            path = cursor.getString(columnIndex);
            cursor.close();
        }
        return path;
    }

    private static void scanMediaFile(Context context, String file) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File _file = new File(file);
        Uri uri = Uri.fromFile(_file);
        intent.setData(uri);
        context.sendBroadcast(intent);
    }

    /**
     * add SDCard path and file separator "/" to default path
     */
    public static String getExternalPath(String path) {
        // For "photos" this returns the storage root, a separator, "photos" and a separator; the
        // trailing separator is harmless to new File.
        path = Environment.getExternalStorageDirectory() + File.separator + path + File.separator;
        return path;
    }

    /**
     * 设置图片饱和度，0～1为降低饱和度，1为原图
     */
    public static void setSaturation(ImageView iv, float saturation) {
        // Values above 1 increase saturation, and the new filter replaces any color filter already
        // on the view.
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(saturation);// 设置饱和度
        ColorMatrixColorFilter grayColorFilter = new ColorMatrixColorFilter(cm);
        iv.setColorFilter(grayColorFilter);
    }

    public interface SaveCallback{
        void onSaved(String localPath);
    }

}
