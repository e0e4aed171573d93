/*
 * Keeps stateless image helpers on one shared instance: a compact timestamp string, saving a
 * bitmap as a JPEG in external storage and registering it with the media store, and drawing
 * centred white text onto a new bitmap. The methods share no state, so they can be called in any
 * order.
 */
package com.talrelin.miya.module.cp.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextPaint;
import android.text.TextUtils;

import com.dalvenix.core.CoreEnv;

import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class ImageUtils {
    public static final ImageUtils instance;

    private ImageUtils() {
    }

    static {
        instance = new ImageUtils();
    }

    /**
     * The pattern gives two-digit month, day, hour, minute and second, then milliseconds padded to
     * at least two digits. The result holds only digits, so it can go straight into a file name.
     */
    @SuppressLint("SimpleDateFormat")
    public final String formatTimeStamp() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMddHHmmssSS");

        String time = dateFormat.format(date);

        return time;
    }

    /**
     * Returns an empty string when the bitmap is null or the name is empty, and does nothing in
     * that case. Otherwise it always returns the file's absolute path, even if writing the file
     * failed, because every IOException is only printed.
     */
    public final String saveBitmapToGallery(Context context, Bitmap bitmap, String fileName) {
        Intrinsics.checkParameterIsNotNull(fileName, "fileName");
        if (bitmap != null && !TextUtils.isEmpty(fileName)) {
            // The folder sits directly under the external storage root and is named after
            // CoreEnv.tag. The mkdirs result is ignored, so a folder that cannot be created only
            // shows up later as an IOException.
            File folder = new File(Environment.getExternalStorageDirectory(), CoreEnv.tag);
            if (!folder.exists()) {
                folder.mkdirs();
            }

            File file = new File(folder, fileName);
            BufferedOutputStream stream = null;

            try {
                // An existing file with the same name is deleted and recreated, so the new JPEG
                // replaces it rather than being written over old bytes.
                if (file.exists()) {
                    file.delete();
                }

                file.createNewFile();
                stream = new BufferedOutputStream(
                        (OutputStream) (new FileOutputStream(file)));
                // JPEG at quality 90 drops any alpha channel.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                stream.flush();
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            try {
                // Copies the file into the media store, with the file name as its title and no
                // description. A null context passes a null resolver.
                MediaStore.Images.Media.insertImage(context != null ? context.getContentResolver() : null, file.getAbsolutePath(), fileName, (String) null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            if (context != null) {
                context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                        Uri.parse("file://" + file.getPath())));
            }

            String absolutePath = file.getAbsolutePath();
            Intrinsics.checkExpressionValueIsNotNull(absolutePath, "file.absolutePath");
            return absolutePath;
        } else {
            return "";
        }
    }

    /**
     * Width and height must be positive, or Bitmap.createBitmap throws.
     */
    public final Bitmap createTextBitmap(int width, int height, int textSize, String innerTxt) {
        Intrinsics.checkParameterIsNotNull(innerTxt, "innerTxt");

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        TextPaint paint = new TextPaint();
        paint.setColor(Color.parseColor("#FFFFFF"));
        paint.setTextSize((float) textSize);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        float canvasWidth = (float) canvas.getWidth();
        // Example for the x position: a canvas 200 wide and text 80 wide put the text at x = 60.
        // For y, ascent is negative, so a height of 100 with ascent -30 and descent 8 gives (100 +
        // 22) / 2 = 61 as the baseline.
        float textWidth = paint.measureText(innerTxt);
        // Centre the text horizontally and vertically on the canvas
        canvas.drawText(innerTxt, (canvasWidth - textWidth) / (float) 2,
                (canvas.getHeight() - (paint.descent() + paint.ascent())) / (float) 2, paint);
        return bitmap;
    }
}
