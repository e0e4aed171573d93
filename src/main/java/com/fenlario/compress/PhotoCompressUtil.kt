/*
 * Compresses image files with Luban on an IO coroutine and reports the outcome to a listener on
 * the main thread. A path counts as an image only if it ends in jpg, png or jpeg, ignoring case.
 * Any other path is passed through unchanged and is never loaded into Luban. The list variant
 * compresses only the image entries, then puts the other paths back at their original indexes so
 * the output order matches the input. The single-path variant reports the first compressed file's
 * path.
 */
package com.fenlario.compress

import android.content.Context
import android.text.TextUtils
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import top.zibin.luban.Luban

object PhotoCompressUtil {
    @JvmStatic
    fun compress(
        context: Context,
        imgList: List<String>,
        savePath: String?,
        listener: PhotoListCompressListener?,
        maxSize: Int = 200,
        unfocusAlpha: Boolean = false
    ) {
        // Maps each non-image path to its index in imgList, so it can be put back in the same
        // position after compression.
        val otherMap = HashMap<Int, String>()
        val needCompressList = mutableListOf<String>()
        imgList.forEachIndexed { index, path ->
            if (isImageFile(path)) {
                needCompressList.add(path)
            } else {
                otherMap[index] = path
            }
        }

        // This also covers an empty imgList, since 0 == 0. The listener then gets a copy of the
        // input at once, on the caller's thread, with no coroutine started.
        if (otherMap.size == imgList.size) {
            listener?.onListSuccess(ArrayList(imgList))
        } else {
            // Launching on Main makes the listener callbacks run on the main thread. The blocking
            // Luban get() runs on IO through async.
            GlobalScope.launch(Dispatchers.Main) {
                val compressDeferred = async(Dispatchers.IO) {
                    try {

                        Luban.with(context)
                                .load(needCompressList)                     //传入要压缩的图片集合
                                .ignoreBy(maxSize)                  // 设置图片最大体积
                                .setTargetDir(savePath)                     //缓存压缩图片路径
                                .setFocusAlpha(unfocusAlpha)              //如原图有透明背景，设置此项为false将背景填充为白色，可用于上传头像，默认true保留原有透明通道
                                .get()
                    }catch (e: Exception){
                        Log.e("PhotoCompressUtil", "compress error: $e")
                        null
                    }
                }

                val compressList = compressDeferred.await()
                // A null result means Luban threw an exception, which was logged above. Either
                // null or an empty list is reported as an error.
                if (compressList == null || compressList.isEmpty()) {
                    listener?.onListError(Throwable("compress fail"))
                    return@launch
                }
                val result = compressList.map { it.path } as ArrayList<String>
                // If Luban returns fewer files than were loaded, an insert index can go past the
                // list size. The add then throws, and this block reports the error.
                try {
                    if (!otherMap.isNullOrEmpty()){
                        // Entries are inserted in ascending index order, so each one lands at its
                        // original slot. For example, input [a.jpg, b.txt, c.png, d.doc] gives
                        // compressed [A, C]. Inserting index 1 gives [A, b.txt, C], and then index
                        // 3 gives [A, b.txt, C, d.doc].
                        otherMap.toSortedMap().forEach { (t, u) ->
                            result.add(t, u)
                        }
                    }

                    listener?.onListSuccess(result)
                } catch (e: java.lang.Exception) {
                    Log.e("PhotoCompressUtil", e.message)
                    listener?.onListError(Throwable("compress fail"))
                }
            }
        }
    }


    @JvmStatic
    fun compress(
        context: Context,
        imgPath: String,
        savePath: String?,
        listener: PhotoCompressListener?,
        maxSize: Int = 200,
        unfocusAlpha: Boolean = false
    ) {
        // A non-image path is reported as a success right away, with the original path and no
        // compression.
        if (!isImageFile(imgPath)) {
            listener?.onPathSuccess(imgPath)
            return
        }
        GlobalScope.launch(Dispatchers.Main) {
            val compressDeferred = async(Dispatchers.IO) {
                try {

                    Luban.with(context)
                            .load(imgPath)                                //传人要压缩的图片路径
                            .ignoreBy(maxSize)                    // 设置图片最大体积
                            .setTargetDir(savePath)                       //缓存压缩图片路径
                            .setFocusAlpha(unfocusAlpha)                //如原图有透明背景，设置此项为false将背景填充为白色，可用于上传头像，默认true保留原有透明通道
                            .get()
                }catch (e: Exception){
                    Log.e("PhotoCompressUtil", "compress error: $e")
                    null
                }
            }

            val compressedFileList = compressDeferred.await()
            if (compressedFileList == null || compressedFileList.isEmpty()) {
                listener?.onError(Throwable("compress fail"))
                return@launch
            }
            // Only one path was loaded, so only the first returned file is used.
            val result = compressedFileList[0].path
            listener?.onPathSuccess(result)
        }
    }

    /**
     * Returns false for a null or empty path. Otherwise it does a case-insensitive suffix match
     * against IMAGE_SUFFIX.
     */
    fun isImageFile(imgPath: String?): Boolean {
        if (TextUtils.isEmpty(imgPath)) {
            return false
        }
        IMAGE_SUFFIX.forEach {
            if (imgPath!!.endsWith(it, true)) {
                return true
            }
        }
        return false
    }

    private val IMAGE_SUFFIX = arrayOf(
        "jpg",
        "png",
        "jpeg"
    )
}
