/*
 * Compresses a list of images on a worker thread and reports back on the main thread. The worker
 * writes a JPEG into savePath for each jpg, jpeg or png path and collects the output paths in
 * input order; other paths pass through unchanged.
 */
package com.fenlario.compress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileOutputStream

/**
 * 压缩一组图片到 savePath，回调在主线程。jpg/jpeg/png 以外的文件（如 gif）原样返回；
 * 结果与传入列表一一对应。
 */
fun compressImages(context: Context, imgList: List<String>, savePath: String, callback: ListCallback) {
    val main = Handler(Looper.getMainLooper())
    Thread {
        try {
            File(savePath).mkdirs()
            val result = ArrayList<String>()
            imgList.forEachIndexed { index, path ->
                if (!path.endsWith("jpg", true) && !path.endsWith("jpeg", true) && !path.endsWith("png", true)) {
                    result.add(path)
                    return@forEachIndexed
                }
                // One undecodable file aborts the whole batch: the exception reaches onListError
                // and no partial list is delivered.
                val bitmap = BitmapFactory.decodeFile(path) ?: throw IllegalArgumentException("not an image: $path")
                // The timestamp plus the index keeps file names distinct within one batch, even
                // when the clock does not advance.
                val out = File(savePath, "${System.currentTimeMillis()}_$index.jpg")
                // Output is JPEG at quality 80, so a transparent PNG loses its alpha. use closes
                // the stream even if compress throws.
                FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
                result.add(out.absolutePath)
            }
            main.post { callback.onListSuccess(result) }
        } catch (e: Exception) {
            main.post { callback.onListError(e) }
        }
    }.start()
}
