/*
 * Full-screen image viewer Activity, configured entirely by Intent extras. The int extra "bigimag"
 * picks the source. Value 1 loads a cached bitmap, or for the certification and feedback names a
 * URL with a delete button. Value 2 loads a card URL from ImageUrls, 3 a local file, and 5 and 0 a
 * URL through Glide or ImageLoaderHolder. Sources 0, 2 and 5 also show a save button that
 * downloads the bitmap and writes it as a .jpg under an external directory. Tapping the photo
 * closes the screen.
 */
package com.telbenia.app.widgets.chat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telbenia.telbenia.service.app.AppDataHolder;
import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.app.common.photo.PhotoView;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsarel.data.ImageCacheUtil;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalsarel.util.ImageUtils;
import com.dalvenix.core.CoreEnv;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.ui.ToastUtil;

import java.io.File;
import java.io.IOException;

/**
 * 查看大图。
 */
public class ShowBigImage extends Activity {

    private PhotoView photoView;
    private LinearLayout saveLayout;
    /**
     * Read as a fallback when a save download fails.
     */
    private Bitmap bitmap;
    /**
     * Checked in onBackPressed to decide whether RESULT_OK is returned.
     */
    private boolean shouldSetResult;
    Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.telbenia.app.R.layout.msg_show_big_image);
        context = this;
        photoView = findViewById(com.telbenia.app.R.id.image);
        saveLayout = findViewById(com.telbenia.app.R.id.llt_save_pic);

        Uri uri = getIntent().getParcelableExtra("uri");
        // Source selector. It defaults to 0 when absent, which takes the last branch below. Values
        // with no branch leave the view empty but still closable by tap.
        final int localFilePath = getIntent().getIntExtra("bigimag", 0);
        final String picUrl = getIntent().getStringExtra("picUrl");
        final String fileName = getIntent().getStringExtra("fileName");
        final String photoType = getIntent().getStringExtra("photoType");

        Logger.info("showBigImage", picUrl);

        if (localFilePath == 1) {
            // Any other file name goes through ImageCacheUtil, which reports either a bitmap or a
            // failure.
            if (!"certification".equals(fileName) && !"feedback".equals(fileName)) {
                ImageCacheUtil.getInstance().getAllBitmap(picUrl, fileName, new ImageCacheUtil.OnBitmapCallback() {
                   @Override
                    public void success(boolean isGif, Bitmap bitmap) {
                       photoView.setImageBitmap(bitmap);
                   }

                   @Override
                   public void failed() {
                       // On failure the view gets the msg_state_fail_resend background instead of
                       // an image.
                       photoView.setBackgroundResource(com.telbenia.app.R.drawable.msg_state_fail_resend);
                   }
               });
            } else {
                //显示删除按钮
                ImageView iv =  findViewById(com.telbenia.app.R.id.llt_delete_pic);
                iv.setVisibility(View.VISIBLE);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The delete tap posts a BoolHolder event, true only for photoType "face",
                        // then closes; this screen deletes nothing itself.
                        if ("face".equals(photoType)) {
                            CoreEvents.post(new AppDataHolder.BoolHolder(true));
                        }
                        else{
                            CoreEvents.post(new AppDataHolder.BoolHolder(false));
                        }
                        finish();
                    }
                });
                // Loading with the application context ties this request to the app's lifecycle
                // rather than this Activity's.
                Glide.with(BaseApp.getContext()).load(picUrl)
                        .error(com.telbenia.app.R.drawable.default_loadfail)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .into(photoView);
            }
        } else if (localFilePath == 2) {
            Glide.with(BaseApp.getContext()).load(ImageUrls.cardImageUrl(picUrl, 0))
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .into(photoView);
            // The save button gets the same derived card URL that was displayed.
            setupSaveButton(ImageUrls.cardImageUrl(picUrl, 0));
        } else if (localFilePath == 3) {
            ImageView iv =  findViewById(com.telbenia.app.R.id.llt_delete_pic);
            iv.setVisibility(View.GONE);
            // In this branch picUrl is treated as a filesystem path.
            Glide.with(BaseApp.getContext()).load(new File(picUrl))
                    .error(com.telbenia.app.R.drawable.default_loadfail)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .into(photoView);
        } else if (localFilePath == 5) {
            // Unlike the other Glide branches, this load is bound to the Activity context.
            Glide.with(context).load(picUrl).error(com.telbenia.app.R.drawable.default_loadfail).diskCacheStrategy(DiskCacheStrategy.RESULT).into(photoView);
            setupSaveButton(picUrl);
        }else if (localFilePath == 0){
            ImageLoaderHolder.getInstance().loadUrl(photoView,picUrl);
            setupSaveButton(picUrl);
        }

        photoView.enable();
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setupSaveButton(String url) {
        saveLayout.setVisibility(View.VISIBLE);
        saveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the file name from the URL's last path segment with its extension
                // replaced: "a/b/pic.png" gives "pic.jpg".
                String lastSegment = url.substring(url.lastIndexOf("/") + 1);
                int suffixIndex = lastSegment.lastIndexOf(".");
                int length = lastSegment.length();
                // With no dot (index -1) the whole segment is kept, so "a/b/pic" also gives
                // "pic.jpg".
                if(suffixIndex>length || suffixIndex<0){
                    suffixIndex = length;
                }
                final String newFileName = lastSegment.substring(0, suffixIndex) + ".jpg";
                File file = new File(ImageUtils.getExternalPath(CoreEnv.tag), newFileName);
                // If a file with that name already exists, the save stops with a toast, so nothing
                // is overwritten.
                if (file.exists()) {
                    ToastUtil.showToast("该图片已经存在！");
                } else {
                    // The URL is fetched again as a Bitmap and only preloaded, so the result
                    // arrives through this listener alone.
                    Glide.with(BaseApp.getContext()).load(url).asBitmap().listener(new RequestListener<String, Bitmap>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                            // After a failed download the bitmap field is saved if it is non-null;
                            // otherwise a failure toast is shown.
                            if (bitmap != null) {
                                saveBitmap(newFileName, bitmap);
                            } else {
                                ToastUtil.showToast("保存失败");
                            }
                            // Returning false leaves Glide's default failure handling in place.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean ex, boolean isFirstResource) {
                            saveBitmap(newFileName, resource);
                            return false;
                        }
                    }).preload();

                }
            }
        });
    }

    /**
     * Saves at quality 100. On IOException the stack trace is printed and the user sees a failure
     * message.
     */
    private void saveBitmap(String newFileName ,Bitmap scaleBitmap) {
        try {
            // The success toast runs only when ImageUtils calls back with a saved path.
            ImageUtils.saveBitmap("paopaoliao", this, newFileName, scaleBitmap, 100, new ImageUtils.SaveCallback() {
                @Override
                public void onSaved(String path) {
                    ToastUtil.showToast("保存成功");
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.showToast("保存失败");
        }
    }

    @Override
    public void onBackPressed() {
        // Without this, the caller gets the default RESULT_CANCELED.
        if (shouldSetResult) {
            setResult(Activity.RESULT_OK);
        }
        finish();
    }
}
