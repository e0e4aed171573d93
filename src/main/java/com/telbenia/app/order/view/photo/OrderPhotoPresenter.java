/*
 * Turns a photo-picker result into a compressed image file and hands its path to the attached
 * view. Only the first picked path is used. It is compressed to fit within 1080 by 1920 pixels,
 * and the new file's absolute path goes to onPhotoPathSelected. A null intent, an empty result or
 * an empty path does nothing.
 */
package com.telbenia.app.order.view.photo;

import android.content.Intent;
import android.text.TextUtils;

import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.zhihu.matisse.Matisse;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.util.List;

public final class OrderPhotoPresenter extends BasePresenter<PhotoPathCallback> {
    private final int maxWidth = 1080;
    private final int maxHeight = 1920;

    public final void handleResult(Intent intent) {
        try {
            if (intent != null) {
                List<String> paths = Matisse.obtainPathResult(intent);
                if (paths != null && paths.size() > 0) {
                    String imagePath = paths.get(0);
                    if (!TextUtils.isEmpty(imagePath)) {
                        File imageFile = new File(imagePath);
                        File compressedImageFile = new Compressor(BaseApp.gContext)
                                .setMaxWidth(this.maxWidth).setMaxHeight(this.maxHeight).compressToFile(imageFile);
                        // Compression runs even when no view is attached; its result is then
                        // dropped.
                        if (this.getView() != null) {
                            PhotoPathCallback callback = this.getView();
                            callback.onPhotoPathSelected(compressedImageFile.getAbsolutePath());
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // Any failure, including checked I/O errors from compression, reaches the caller
            // unchanged without being declared.
            throw sneakyThrow(e);
        }
    }

    // Rethrows any exception, including checked ones, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
