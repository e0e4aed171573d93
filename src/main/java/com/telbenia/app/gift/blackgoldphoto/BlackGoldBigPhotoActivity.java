/*
 * Shows a full-screen commemorative picture for a black-gold gift, filled from the public
 * flyScreenBean, and lets the user save a screenshot of it. findView binds the views and applies
 * their backgrounds. setView fills the names, date, room id and the two avatars, then attaches the
 * click handlers. When flyScreenBean is null, setView skips all text and avatar filling but still
 * attaches both handlers. Tapping the save icon captures the window's decor view, writes it to a
 * folder on external storage, inserts it into the MediaStore and broadcasts a media scan for the
 * result. Tapping the finish area closes the activity.
 */
package com.telbenia.app.gift.blackgoldphoto;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.common.data.FlyScreenBean;
import com.telbenia.app.common.util.ViewUtils;
import com.telbenia.app.gift.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lansabex.utils.ActivityStatusBar;
import com.dalsarel.KerryEnvironment;
import com.dalsarel.util.CircleCropTransform;
import com.dalvenix.core.CoreEnv;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;

/**
 * @Description :< 黑金礼物获得大图>
 */

public class BlackGoldBigPhotoActivity extends MVPBaseActivity {
    /**
     * Gift record supplied from outside the activity and read only in setView; a null value leaves
     * every text and avatar as laid out.
     */
    public FlyScreenBean flyScreenBean;

    private TextView dateTv;
    private TextView roomIdTv;
    private ImageView giverIv;
    private ImageView recipientIv;
    private TextView giverNameTv;
    private TextView youAndMeTv;
    private TextView recipientNameTv;
    private TextView giverNameLastTv;
    private ImageView givePhotoIv;
    private ImageView saveIv;
    private RelativeLayout finishLayout;
    private RelativeLayout titleLayout;

    /**
     * Background style codes passed to ViewUtils.setViewBackground in findView; both stay 0
     * because nothing in this class changes them.
     */
    private int finishBgType = 0;
    private int titleBgType = 0;

    @Override
    protected BasePresenter createPresenter() {
        // newPresenter is protected, so a subclass can override it to supply a different
        // presenter.
        return newPresenter();
    }

    protected BlackGoldBigPhotoPresenter newPresenter() {
        return new BlackGoldBigPhotoPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.gift_black_gold_photo_layout;
    }

    @Override
    public boolean isCanBackDrawView() {
        return false;
    }

    @Override
    public void findView() {
        ActivityStatusBar.setDefaultStatusBar(BlackGoldBigPhotoActivity.this);
        dateTv = findViewById(R.id.blackgold_date);
        roomIdTv = findViewById(R.id.blackgold_roomid);
        giverIv = findViewById(R.id.giver);
        recipientIv = findViewById(R.id.recipient);
        giverNameTv = findViewById(R.id.giver_name);
        youAndMeTv = findViewById(R.id.youandme);
        recipientNameTv = findViewById(R.id.recipient_name);
        giverNameLastTv = findViewById(R.id.giver_name_last);
        givePhotoIv = findViewById(R.id.blackgold_givephoto);
        saveIv = findViewById(R.id.blackgold_imageview_save);
        finishLayout = findViewById(R.id.blackgoldphoto_finish);
        titleLayout = findViewById(R.id.title_layout);

        // Both backgrounds are applied with the application context rather than the activity,
        // using the type fields, which are 0 here.
        ViewUtils.setViewBackground(BaseApp.gContext, finishLayout, finishBgType);
        ViewUtils.setViewBackground(BaseApp.gContext, titleLayout, titleBgType);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setView() {
        if (flyScreenBean != null) {
            giverNameTv.setText(flyScreenBean.getFromName());
            recipientNameTv.setText(flyScreenBean.getToName());

            try {
                // Shows the device's current date in year.month.day form, not a date taken from
                // the bean; any formatting failure is only logged and the date text is left as
                // laid out.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
                String date = simpleDateFormat.format(System.currentTimeMillis());
                dateTv.setText(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A positive roomCornet wins and anything else falls back to sceneId: roomCornet 0
            // with sceneId 5512 displays "ID：5512".
            long roomId = flyScreenBean.getRoomCornet() > 0 ? flyScreenBean.getRoomCornet() : flyScreenBean.getSceneId();//roomcornet才是房间号
            roomIdTv.setText("ID：" + roomId);
            giverNameLastTv.setText(flyScreenBean.getFromName());

            // Sender avatar: a non-empty URL is loaded without disk caching, at immediate
            // priority, with the default round head as placeholder and error image and a circular
            // crop. A null or empty URL loads the default head directly with the same crop.
            if (!TextUtils.isEmpty(flyScreenBean.getSenderIconUrl())) {
                Glide.with(KerryEnvironment.getContext())
                        .load(flyScreenBean.getSenderIconUrl())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.skin_ic_default_round_head)
                        .error(R.drawable.skin_ic_default_round_head)
                        .priority(Priority.IMMEDIATE)
                        .dontAnimate()
                        .transform(new CircleCropTransform())
                        .into(giverIv);
            } else {
                Glide.with(KerryEnvironment.getContext()).load(R.drawable.skin_ic_default_round_head).diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate()
                        .transform(new CircleCropTransform())
                        .into(giverIv);
            }
            // The receiver avatar follows the same rule, using getReceive_icon.
            if (!TextUtils.isEmpty(flyScreenBean.getReceive_icon())) {
                Glide.with(KerryEnvironment.getContext())
                        .load(flyScreenBean.getReceive_icon())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.skin_ic_default_round_head)
                        .error(R.drawable.skin_ic_default_round_head)
                        .priority(Priority.IMMEDIATE)
                        .dontAnimate()
                        .transform(new CircleCropTransform())
                        .into(recipientIv);
            } else {
                Glide.with(KerryEnvironment.getContext()).load(R.drawable.skin_ic_default_round_head).diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate()
                        .transform(new CircleCropTransform())
                        .into(recipientIv);
            }

        }
        // A null capture or a failed save shows nothing; the success toast appears only when
        // saveBitmap returns true.
        saveIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bmp = captureDecorView();
                if (bmp != null) {
                    if (saveBitmap(bmp)) {
                        ToastUtil.showToast("保存成功");
                    }
                }
            }
        });

        finishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 保存当前的截屏到SD
     */
    private boolean saveBitmap(Bitmap captureBitmap) {
        // The folder and the file name both start with CoreEnv.tag, and the file name ends with
        // the current user's profile id. Each user therefore has one fixed file, which every save
        // replaces.
        String tagstring = CoreEnv.tag;
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + tagstring;
        File file = new File(filePath);
        // If the folder cannot be created, the FileOutputStream constructor below throws
        // FileNotFoundException, and the IOException catch turns that into a false result.
        if (!file.exists()) {
            file.mkdir();
        }
        String fileName = tagstring + "_" + ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId() + ".jpg";
        File pictureFile = new File(file, fileName);
        // A file left by an earlier save is deleted before the new one is written.
        if (pictureFile.exists()) {
            pictureFile.delete();
        }
        try {
            FileOutputStream outputStream;
            outputStream = new FileOutputStream(pictureFile);
            boolean isSucess;
            try {
                // The bitmap is written as PNG at quality 100, and compress's boolean result alone
                // decides what the method returns.
                isSucess
                        = captureBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
            } finally {
                // The finally block closes the stream even when compress or flush throws.
                outputStream.close();
            }

            // Gallery insertion runs after the stream is closed, whether or not compress
            // succeeded.
            insertImageToGallery(this, pictureFile, fileName);
            if (isSucess) {
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * Enables the decor view's drawing cache and returns its bitmap, which can be null. The cache
     * is left enabled after the call.
     */
    public Bitmap captureDecorView() {
        getWindow().getDecorView().setDrawingCacheEnabled(true);
        Bitmap bmp = getWindow().getDecorView().getDrawingCache();
        return bmp;
    }


    /**
     * insertImage copies the file into the MediaStore and returns a content URI string or null.
     * Only a non-empty URI is resolved to a file path and scanned. A missing source file is logged
     * and otherwise ignored.
     */
    public static void insertImageToGallery(Context context, File imageFile, String title) {
        try {
            String imgUrl = MediaStore.Images.Media.insertImage(context.getContentResolver(), imageFile.getAbsolutePath(), title, null);
            if (!TextUtils.isEmpty(imgUrl)) {
                String path = getPathFromUri(Uri.parse(imgUrl), context);
                if (!TextUtils.isEmpty(path)) {
                    File file = new File(path);
                    scanMediaFile(file, context);
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

    }


    /**
     * 通知相册刷新
     */
    private static void scanMediaFile(File file, Context context) {
        // Broadcasts a scan request for the resolved file path so that gallery apps index it.
        Intent mediaScanIntent = new Intent();
        mediaScanIntent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }


    /**
     * Resolves a content URI to its DATA column path. Returns an empty string when the query
     * yields no cursor.
     */
    private static String getPathFromUri(Uri uri, Context context) {
        String result = "";
        //先声明一个String的数组：
        String[] proj = {MediaStore.Images.Media.DATA};
        //然后用上下文中获得内容解析者
        //去查询刚刚的那个图片的内容解析者，查询完了要给他一个容器接收
        Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
        //判断容器是否为空
        if (cursor != null) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            //移动到第一个
            cursor.moveToFirst();
            //拿去容器中的值
            result = cursor.getString(column_index);
            //关闭容器
            cursor.close();
        }
        return result;
    }

    /**
     * Empty override; pointer capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
