/*
 * Plays a gift animation from a Lottie JSON file on disk and can swap one image in it for a
 * downloaded gift icon. setListener resolves the gift id, opens the JSON, installs an image
 * delegate that reads images from the sibling images folder, loads the composition and wires a
 * listener that forwards start and end. For a gem animation sent by the signed-in user, it also
 * downloads an image, scales it to the placeholder's size and pushes it into the composition by
 * the asset id the delegate recorded. destroy detaches the view and recycles the kept bitmap.
 */
package com.telbenia.app.gift.gifteffect

import android.animation.Animator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.lottie.ImageAssetDelegate
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieImageAsset
import com.airbnb.lottie.OnCompositionLoadedListener
import com.telbenia.telbenia.service.gift.GiftService2
import com.telbenia.telbenia.service.gift.data.GiftAnimBean
import com.telbenia.telbenia.service.user.UserServiceApi
import com.telbenia.app.utils.ImageUtils
import com.dalsarel.image2.ImageCallback
import com.dalsarel.image2.ImageLoaderHolder
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.SC
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException

class LottieGiftAnimView: LottieAnimationView, GiftEffect {
    
    /**
     * File name of the image in the animation that the icon may replace.
     */
    private val imageName = "img_1.png"
    /**
     * Set only for gem animations sent by the signed-in user; a non-empty value turns on the
     * download and swap.
     */
    private var giftIconUrl:String?=null
    /**
     * The scaled icon, or the downloaded one if scaling returned the same bitmap; releaseResources
     * recycles it.
     */
    private var bitmap:Bitmap ?= null
    /**
     * Recorded by the delegate only when it has just returned the icon, so it stays null if the
     * composition asked for its images before the icon arrived.
     */
    var assetId:String ?= null

    private val animBean: GiftAnimBean

    override fun getAnimBean(): GiftAnimBean {
        return animBean
    }

    override fun getAnimDuration(): Long {
        return animBean.duration
    }

    fun getBoxCountDown(): Int {
        return animBean.boxCountDown
    }

    override fun getView(): View {
        return this
    }

    /**
     * Unlike the HTML version, this does not call a super destroy; it only detaches and recycles.
     */
    override fun destroy() {
        releaseResources()
    }

    constructor(context: Context, data: GiftAnimBean):super(context){
        this.animBean = data
        setBackgroundColor(Color.TRANSPARENT)
        isClickable = false
        // CENTER_CROP fills the view and crops whatever overflows.
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    override fun attachTo(content: ViewGroup) {
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        params.setMargins(0, 0, 0, 0)
        content.layoutParams = params
        content.addView(this)
        val lp = this.layoutParams as FrameLayout.LayoutParams
        lp.setMargins(0, 0, 0, 0)
    }

    /**
     * Does the whole start-up; the view must already be attached for the animation to be seen.
     */
    override fun setListener(listener: GiftEffect.EffectListener?) {
        var giftId = animBean.giftId
        if (animBean.isGemAnim
            && animBean.senderId == SC.get(UserServiceApi::class.java).userSession.profile.id) {
            giftId = animBean.boxId
            giftIconUrl = animBean.giftIconUrl
        }
        // Local path of the animation JSON; its parent folder also holds the images folder the
        // delegate and the download callback read from.
        val bigAnimUrl = SC.get(GiftService2::class.java).giftDataManager.getGiftIconUrl(giftId)
        val file = File(bigAnimUrl)
        var stream: FileInputStream? = null
        try {
            stream = FileInputStream(file)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            // With no file, onEnd is sent at once without any onStart and nothing plays.
            listener?.onEnd()
            return
        }

        // the gift icon replaces the placeholder image once it has been loaded
        setImageAssetDelegate(object: ImageAssetDelegate{
            override fun fetchBitmap(asset: LottieImageAsset): Bitmap? {
                // For the asset whose file name equals imageName, once the icon has loaded, the icon is
                // returned and its id is kept in assetId so a later load can update it.
                // Everything else is decoded from disk.
                return if(asset.fileName == imageName && !TextUtils.isEmpty(giftIconUrl) && bitmap != null){
                    assetId = asset.id
                     bitmap
                } else{
                    // E.g. /x/anim.json with file name "img_0.png" -> /x/images/img_0.png.
                    val path = file.parent + File.separator + "images" + File.separator + asset.fileName
                    ImageUtils.decodeBitmap(path)
                }
            }
        })

        // The composition loads asynchronously from the stream; a null result leaves the view
        // without a composition.
        LottieComposition.Factory.fromInputStream(stream,OnCompositionLoadedListener{value->
            value?.let { this@LottieGiftAnimView.setComposition(it) }
        })
        this.addAnimatorListener(LottieAnimListener(listener))

        if(!TextUtils.isEmpty(giftIconUrl)){
            // The image downloaded is imgSmallAnimUrl; giftIconUrl only decides whether the
            // download happens.
            ImageLoaderHolder.getInstance().downloadUrl(animBean.imgSmallAnimUrl,object :ImageCallback {
                override fun onSuccess(bitmap: Bitmap?) {
                    bitmap?:return
                    // The placeholder on disk gives the target size; if it cannot be decoded, the
                    // icon is dropped.
                    val assetBitmap = BitmapFactory.decodeFile(file.parent+"/images/"+imageName)
                    //调整bitmap成当前礼物的大小
                    if(assetBitmap != null){
                        // E.g. a 200x100 placeholder and a 400x400 icon give scales 0.5 and 0.25,
                        // so the result is 200x100.
                        val scalewidth = assetBitmap.width.toFloat() / bitmap.width
                        val scaleHeight = assetBitmap.height.toFloat() / bitmap.height
                        val matrix = Matrix()
                        matrix.postScale(scalewidth,scaleHeight)
                        val resizeBitmap = Bitmap.createBitmap(bitmap,0,0,bitmap.width,bitmap.height,matrix,true)
                        // createBitmap may return its source when nothing changes; the source is
                        // recycled only when a new bitmap came back, so the kept bitmap is never a
                        // recycled one.
                        if(resizeBitmap != null && resizeBitmap !== bitmap){
                            this@LottieGiftAnimView.bitmap = resizeBitmap
                            bitmap.recycle()
                        }else{
                            this@LottieGiftAnimView.bitmap = bitmap
                        }
                        // Pushes the icon into the running composition only if the delegate
                        // already recorded the asset id.
                        assetId?.let {
                            this@LottieGiftAnimView.updateBitmap(it,this@LottieGiftAnimView.bitmap)
                        }
                    }
                }

                override fun onError(errorCode: Int) {
                }
            })
        }
        playAnimation()
        Logger.info("RoomGiftLottieAnimation", "StartBigAnim gift id = " + animBean.giftId + " bigAnimUrl= " + bigAnimUrl)
    }

    fun releaseResources(){
        // Detaches first, then recycles the bitmap; the field still holds the recycled bitmap.
        if (parent != null) (parent as ViewGroup).removeView(this)
        this.bitmap?.recycle()
    }

    /**
     * Maps Animator events to the effect listener: start gives onStart and end gives onEnd, while
     * repeat and cancel send nothing.
     */
    class LottieAnimListener(private val listener: GiftEffect.EffectListener?):Animator.AnimatorListener{
        override fun onAnimationRepeat(animator: Animator?) {
        }

        override fun onAnimationEnd(animator: Animator?) {
            listener?.onEnd()
        }

        /**
         * A cancel does not send onEnd.
         */
        override fun onAnimationCancel(animator: Animator?) {
            Logger.debug("onAnimationCancel")
        }

        override fun onAnimationStart(animator: Animator?) {
            listener?.onStart()
        }
    }
}
