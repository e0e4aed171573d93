/*
 * Loads Lottie animations into LottieDataInfo holders, either from an unpacked zip resource
 * directory that ResourceManager resolves from a URL or from the app's assets. Lottie's callback
 * loaders are turned into suspend functions with suspendCoroutine. Each zip loader finds
 * data.json, an optional ecolor.json colour file and an images folder, starts parsing, and resumes
 * the coroutine with the result of getLottieData. getLottieData attaches a MyImageAssetDelegate,
 * which later decodes each image from that folder or asset path and, in emotion mode, renames
 * images from a stored result array. loadMutiLottieComposition instead reads package.json and
 * leaves building its wrapper list to LottieUtils.
 */
package com.lansabex.utils.lottie

import android.content.Context
import android.graphics.Bitmap
import android.net.ParseException
import android.net.Uri
import android.text.TextUtils
import com.airbnb.lottie.ImageAssetDelegate
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieImageAsset
import com.telbenia.telbenia.service.room.resource.ResourceManager
import com.dalsarel.util.BitmapUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.log.Logger
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class LottieManager {
  companion object {
    private var TAG = "LottieManager"
    const val DELEGATE_TYPE_COMMON = "DELEGATE_TYPE_COMMON"
    const val DELEGATE_TYPE_EMOTION = "DELEGATE_TYPE_EMOTION"

    /**
     * A missing resource directory or a missing data.json resumes null. A non-zip URL is treated
     * as an asset file name, and the text before its first "/" becomes the asset root for images,
     * e.g. "anim/data.json" gives "anim". The isResume flag lets the callback resume only once,
     * because resuming a continuation a second time throws IllegalStateException.
     */
    suspend fun loadLottieComposition(context: Context, fileUrl: String) = kotlin.coroutines.suspendCoroutine<LottieDataInfo?> {
      var isZipFile = false
      var jsonEcolor = ""
      val fileManager = ResourceManager.getInstance()
      // The contains check already covers endsWith, so a URL such as "x.zip?v=1" also takes the
      // zip branch.
      if (fileUrl.endsWith(".zip") || fileUrl.contains(".zip")) {
        isZipFile = true
      }
      if (isZipFile) {
        // isZipFile 逻辑
        if (fileManager.loadingUrls.contains(fileUrl)) {
          fileManager.loadingUrls.remove(fileUrl)
        }
        val fileDir = fileManager.getResourceDir(fileUrl)
        if (fileDir != null && fileDir.exists()) {
          val jsonFile = fileManager.findFileBySuffix(fileDir, "data.json")
          val jsonEcolorFile = fileManager.findFileBySuffix(fileDir, "ecolor.json")
          val imageRootFile = fileManager.getImagesDir(fileDir)
          if (jsonFile == null) {
            it.resume(null)
            return@suspendCoroutine
          }
          val fileInputStream = try {
            FileInputStream(jsonFile)
          } catch (e: Exception) {
            it.resume(null)
            return@suspendCoroutine
          }
          try {
            // If reading the colour file fails, jsonEcolor stays empty, and getLottieData then
            // leaves the default colours in place.
            if (jsonEcolorFile != null && jsonEcolorFile.exists()) {
              val ecolorStream = FileInputStream(jsonEcolorFile)
              jsonEcolor = ecolorStream.use { stream -> getJson(stream) }
            }
          } catch (e: Exception) {
            // the color file is optional
          }
          var isResume = false
          LottieComposition.Factory.fromInputStream(fileInputStream) { lottieComposition ->
            if (!isResume) {
              isResume = true
              it.resume(getLottieData(lottieComposition, imageRootFile, "", jsonEcolor))
            }
          }
        } else {
          it.resume(null)
        }
      } else {
        // asset，辅助素材逻辑
        var isResume = false
        try {
          // This catch only sees exceptions thrown while starting the load, not exceptions thrown
          // later inside the callback.
          LottieComposition.Factory.fromAssetFileName(context, fileUrl) { lottieComposition ->
            if (!isResume) {
              isResume = true
              // replaceLottieAnimationUrl needs fileUrl to contain "/", so an asset name without
              // one throws inside this callback.
              it.resume(getLottieData(lottieComposition, null, replaceLottieAnimationUrl(fileUrl, "/")))
            }
          }
        } catch (e: Exception) {
          it.resume(null)
        }

      }
    }

    /**
     * The argument is joined to the file names without a separator, so it must end with one, e.g.
     * "/d/anim/" gives "/d/anim/data.json" and "/d/anim/images". Unlike the other loaders, it
     * reads no ecolor.json and has no guard against a repeated callback.
     */
    suspend fun loadLottieCompositionFromUnZipJson(
      context: Context,
      unZipLottieJson: String
    ) = kotlin.coroutines.suspendCoroutine<LottieDataInfo?> {
      val jsonFile = File(unZipLottieJson + "data.json")
      val imageRootFile = File(unZipLottieJson + "images")
      val fileInputStream = try {
        FileInputStream(jsonFile)
      } catch (e: Exception) {
        it.resume(null)
        return@suspendCoroutine
      }
      LottieComposition.Factory.fromInputStream(fileInputStream) { lottieComposition ->
        it.resume(getLottieData(lottieComposition, imageRootFile, ""))
      }
    }


    /**
     * Shared zip path of the context-free loadLottieComposition. It must resume the continuation
     * on every exit: null for a missing data.json or an unopenable stream, otherwise from the
     * Lottie callback.
     */
    private fun lottieFileFound(
            fileManager: ResourceManager,
            fileDir: File,
            continuation: Continuation<LottieDataInfo?>
    ) {
      Logger.i("lottieFileFound()")
      var jsonEcolor = ""
      val jsonFile = fileManager.findFileBySuffix(fileDir, "data.json")
      val jsonEcolorFile = fileManager.findFileBySuffix(fileDir, "ecolor.json")
      val imageRootFile = fileManager.getImagesDir(fileDir)

      if (jsonFile == null) {
        Logger.i("jsonFile == null")
        continuation.resume(null)
        return
      }
      val fileInputStream = try {
        FileInputStream(jsonFile)
      } catch (e: Exception) {
        Logger.i("exception occur e1:${e.message}")
        continuation.resume(null)
        return
      }
      // A failure here is only logged, so the animation still loads, just without custom colours.
      try {
        if (jsonEcolorFile != null && jsonEcolorFile.exists()) {
          val ecolorStream = FileInputStream(jsonEcolorFile)
          jsonEcolor = ecolorStream.use { stream -> getJson(stream) }
        }
      } catch (e: Exception) {
        Logger.i("exception occur e2:${e.message}")
      }
      var isResume = false
      Logger.i("LottieComposition.Factory.fromInputStream(),jsonFilePath:${jsonFile.absolutePath}")
      LottieComposition.Factory.fromInputStream(fileInputStream) { lottieComposition ->
        if (!isResume) {
          isResume = true
          continuation.resume(getLottieData(lottieComposition, imageRootFile, "",jsonEcolor))
        }
      }

    }

    /**
     * Works like the overload that takes a Context, but it uses BaseApp.gContext for assets and
     * hands the zip case to lottieFileFound, which adds logging.
     */
    suspend fun loadLottieComposition(fileUrl: String) = kotlin.coroutines.suspendCoroutine<LottieDataInfo?> {
      var isZipFile = false
      Logger.d(TAG, "loadLottieComposition(),fileUrl:$fileUrl")
      val fileManager = ResourceManager.getInstance()

      if (fileUrl.endsWith(".zip") || fileUrl.contains(".zip")) {
        isZipFile = true
      }
      if (isZipFile) {
        Logger.i("load from zip file!")
        if (fileManager.loadingUrls.contains(fileUrl)) {
          fileManager.loadingUrls.remove(fileUrl)
        }
        val fileDir = fileManager.getResourceDir(fileUrl)
        if (fileDir != null && fileDir.exists()) {
          lottieFileFound(fileManager, fileDir, it)
        } else {
          Logger.i("lottie File not Found!")
          it.resume(null)
        }
      } else {
        Logger.i("load from assets file!")
        var isResume = false
        try {
          LottieComposition.Factory.fromAssetFileName(BaseApp.gContext, fileUrl) { lottieComposition ->
            if (!isResume) {
              isResume = true
              it.resume(getLottieData(lottieComposition, null, replaceLottieAnimationUrl(fileUrl, "/")))
            }
          }
        } catch (e: Exception) {
          it.resume(null)
        }

      }
    }

    /**
     * Returns everything before the first gapSymbol. If gapSymbol is absent, indexOf returns -1
     * and substring throws StringIndexOutOfBoundsException.
     */
    private fun replaceLottieAnimationUrl(filePath: String, gapSymbol: String): String {
      val endIndex = filePath.indexOf(gapSymbol)
      return filePath.substring(0, endIndex)
    }

    /**
     * Only zip URLs are handled, and any other URL resumes null right away. Unlike
     * loadLottieComposition, it leaves the URL in loadingUrls.
     */
    suspend fun loadMutiLottieComposition(context: Context, fileUrl: String)=kotlin.coroutines.suspendCoroutine<List<EffectLottieWrapper>?> {
      val fileManager = ResourceManager.getInstance()
      if (fileUrl.endsWith(".zip") || fileUrl.contains(".zip")) {
        val fileDir = fileManager.getResourceDir(fileUrl)
        if (fileDir != null && fileDir.exists()) {
          val packageJsonFile  = fileManager.findFileBySuffix(fileDir, "package.json")
          if (packageJsonFile == null) {
            it.resume(null)
            return@suspendCoroutine
          }
          var unZipFolderPath = packageJsonFile.absolutePath
          // This removes every occurrence of "package.json" in the path, e.g.
          // "/d/pkg/package.json" becomes "/d/pkg/", which LottieUtils receives as the folder
          // root.
          unZipFolderPath = unZipFolderPath.replace("package.json","")
          val lottieJson = try {
            val fileInputStream = FileInputStream(packageJsonFile)
            val fileContentStr = fileInputStream.use { stream -> LottieUtils.convertStreamToString(stream) }
            // A read or Gson parse failure is caught below and resumes null.
            Gson().fromJson(fileContentStr, LottieJson::class.java)
          } catch (e: Exception) {
            it.resume(null)
            return@suspendCoroutine
          }
          if (lottieJson == null) {
            it.resume(null)
          } else {
            // Both a null list and a non-null list simply pass through as the suspend result.
            LottieUtils.getLottieDataInfo(context,lottieJson,unZipFolderPath) { infoList->
              if (infoList != null) {
                it.resume(infoList)
              } else {
                it.resume(null)
              }
            }
          }
        } else {
          it.resume(null)
        }
      } else {
        it.resume(null)
      }
    }

    /**
     * The colour text must be a JSON object with string fields nameColor and detailColor. Missing
     * keys make get return null, so asString throws, as does a non-object cast. All of these are
     * caught, and any colour assigned before the failure is kept.
     */
    private fun getLottieData(lottieComposition: LottieComposition?, fileDir: File?, assetPath: String, lottieEcolor: String = ""): LottieDataInfo {
      val info = LottieDataInfo()
      info.composition = lottieComposition
      info.imageAssetDelegate = MyImageAssetDelegate(fileDir, assetPath)
      if (lottieEcolor.isNotEmpty()) {
        try {
          var colorJson : JsonObject = JsonParser().parse(lottieEcolor) as JsonObject
          info.nameColor = colorJson.get("nameColor").asString
          info.detailColor = colorJson.get("detailColor").asString
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
      return info
    }

    /**
     * Joins the lines without newlines, which is harmless for JSON. An IOException partway through
     * returns the text read so far. The stream is not closed here, so callers wrap the call in
     * use.
     */
    private fun getJson(inputStream: FileInputStream): String{
      val stringBuilder = StringBuilder()
      try {
        val reader = BufferedReader(InputStreamReader(inputStream))
        var line = reader.readLine()
        while (line != null) {
          stringBuilder.append(line)
          line = reader.readLine()
        }
      } catch (e: IOException) {
        e.printStackTrace()
      }
      return stringBuilder.toString()
    }
  }

  /**
   * The colours stay "" unless getLottieData parses them from ecolor.json.
   */
  class LottieDataInfo {
    var composition: LottieComposition? = null
    var imageAssetDelegate: ImageAssetDelegate? = null
    var nameColor:String? = ""
    var detailColor:String? = ""
  }

  /**
   * Subclasses supply the images directory (lottieFile) and the asset root (assetFilePath).
   * Setting delegateType to DELEGATE_TYPE_EMOTION and calling setEmotionResult turns on image
   * renaming.
   */
  abstract class BaseImageAssetDelegate : ImageAssetDelegate {
    private var bmp: Bitmap? = null
    private var emotionResult: IntArray? = null
    protected var fileName: String? = null
    var delegateType = DELEGATE_TYPE_COMMON
    protected abstract val lottieFile: File?
    protected abstract val assetFilePath: String

    /**
     * The asset path is used only when lottieFile is null and assetFilePath is non-empty, decoding
     * "<assetFilePath>/images/<fileName>". Otherwise the file is looked up directly under
     * lottieFile. The bmp field keeps only the most recent bitmap.
     */
    fun getBitmap(fileName: String?): Bitmap? {
      bmp = if (lottieFile == null && !TextUtils.isEmpty(assetFilePath)) {
        BitmapUtils.decode(
                BaseApp.getApplication(),
                assetFilePath + File.separator + "images" + File.separator + fileName
        )
      } else {
        // A null lottieFile gives an empty parent path here, so File(filePath, fileName) is built
        // without the images directory.
        val filePath = lottieFile?.absolutePath ?: ""
        val file = File(filePath, fileName)
        val uri = Uri.fromFile(file)
        BitmapUtils.decode(uri.path)
      }
      return bmp
    }

    fun getEmotionResult(): IntArray? {
      return emotionResult
    }

    fun setEmotionResult(emotionResult: IntArray?) {
      this.emotionResult = emotionResult
    }

    /**
     * In emotion mode, "img_res_colN.png" maps to "result_image_colN_<emotionResult[N]>.png", e.g.
     * emotionResult[2] = 4 gives "result_image_col2_4.png". The array must hold index N for every
     * column the animation uses. A null or empty array, or any other name, falls back to
     * asset.fileName.
     */
    protected fun getFileFromDelegateType(
        delegateType: String,
        asset: LottieImageAsset
    ): String? {
      if (delegateType == DELEGATE_TYPE_EMOTION) {
        val emotionResult = getEmotionResult()
        // With an empty array, asset.fileName is returned unchanged even in emotion mode.
        if (emotionResult != null && emotionResult.size != 0) {
          val fileName: String? = asset.fileName
          when (fileName) {
            "img_res_col0.png" ->
              return "result_image_col0_" + emotionResult[0] + ".png"
            "img_res_col1.png" ->
              return "result_image_col1_" + emotionResult[1] + ".png"
            "img_res_col2.png" ->
              return "result_image_col2_" + emotionResult[2] + ".png"
            "img_res_col3.png" ->
              return "result_image_col3_" + emotionResult[3] + ".png"
            "img_res_col4.png" ->
              return "result_image_col4_" + emotionResult[4] + ".png"
            "img_res_col5.png" ->
              return "result_image_col5_" + emotionResult[5] + ".png"
            else -> {
            }
          }
        }
      }
      return asset.fileName
    }
  }

  /**
   * Stores the two paths from getLottieData and exposes them through the abstract properties the
   * base class reads.
   */
  class MyImageAssetDelegate(private var lottieFile2: File?, private var assetFilePath2: String) : BaseImageAssetDelegate() {

    /**
     * Lottie calls this for each image asset. The name is first mapped by delegate type and then
     * decoded by getBitmap.
     */
    override fun fetchBitmap(asset: LottieImageAsset): Bitmap? {
      return getBitmap(getFileFromDelegateType(delegateType, asset))
    }

    override val lottieFile: File?
      get() = lottieFile2

    override val assetFilePath: String
      get() = assetFilePath2

    private val fileManager : ResourceManager = ResourceManager.getInstance()
  }
}
