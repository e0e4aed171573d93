/*
 * Runs the invite screen: it shows the user's invite counts, opens a share sheet whose four
 * buttons all take their content from one shared provider, shows the invite rules, and, once
 * storage permission is held, builds a QR code of the user's invite link with the avatar drawn in
 * its centre. The QR path goes from applyPermissions to showCodeDialog, then to an avatar load,
 * then to drawQrCode, which chains createQrCode, toRoundedBitmap and overlayLogo and keeps the
 * result in qrBitmap. The save button writes qrBitmap to external storage, inserts it into the
 * media store and asks the media scanner to index it. The share and QR dialogs are built on first
 * use and reused after that.
 */
package com.telbenia.app.user.ui.invite;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.app.config.WebUrlProvider;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.bean.InviteData;
import com.telbenia.app.modules.user.R;
import com.telbenia.app.share.ShareButton;
import com.telbenia.app.widgets.dialog.BottomViewDialog;
import com.telbenia.app.widgets.dialog.ViewHolder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.qualara.social.api.share.ShareRequest;
import com.qualara.social.api.share.media.ImageMedia;
import com.qualara.social.api.share.media.LinkMedia;
import com.qualara.social.core.ShareContent;
import com.lansabex.utils.ActivityStatusBar;
import com.lansabex.utils.TextUtil;
import com.dalsarel.AppEnvironment;
import com.dalvenix.core.CoreEnv;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviteActivity extends MVPBaseActivity implements InviteView, pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks {

    @BindView(R.id.menu_img)
    ImageView mMenuIv;
    @BindView(R.id.inviteing_iv)
    ImageButton mInviteTv;
    @BindView(R.id.make_code)
    TextView mMakeCodeTv;
    @BindView(R.id.txtTitle)
    TextView mTitleTv;
    @BindView(R.id.tvDesc)
    TextView tvDesc;

    private BottomViewDialog shareDialog;
    private BottomViewDialog codeDialog;

    private String channelId;
    private String userName;
    private long userId;
    /**
     * Holds the last QR image built by drawQrCode. It stays null until a drawing finishes, and the
     * save button checks for that.
     */
    private Bitmap qrBitmap;//生成的二维码


    /**
     * One provider serves all four share buttons. Each share builds fresh content, so every link
     * carries the time of that share.
     */
    private ShareButton.ShareActionProvider shareListener = new ShareButton.ShareActionProvider() {
        @Override
        public ShareContent getShareAction(ShareRequest request) {
            //配置分享内容
            ShareContent content = new ShareContent(InviteActivity.this);
            content.setTitle(getString(R.string.skin_invite_share_title));
            content.setContent(getString(R.string.skin_new_invite_share_content));
            ImageMedia imageMedia = new ImageMedia(ImageUrls.shareImageUrl());
            content.setMedia(imageMedia);
            // The link is the invite URL plus the cached user id and the current time in whole
            // seconds; for example, 123456789 ms gives t=123456.
            LinkMedia linkMedia = new LinkMedia(WebUrlProvider.getInviteUrl()+"?id=" + userId + "&t=" + System.currentTimeMillis() / 1000);
            content.setMedia(linkMedia);
            content.setShareType(3);
            Logger.debug("devAstroShare","devAstroShare   WebUrlProvider.getShareUrl() + \"?id=\" + id + \"&t=\" + System.currentTimeMillis() / 1000  ====  %s",WebUrlProvider.getInviteUrl()+"?id=" + userId + "&t=" + System.currentTimeMillis() / 1000);
            return content;
        }

        @Override
        public void onShareComplete() {
            // The field is null when no share sheet has been built yet. A finished share closes
            // the sheet.
            if (shareDialog != null) {
                shareDialog.dismiss();
            }
        }

        @Override
        public void onShareTypeChosen(int type) {

        }
    };

    @Override
    protected BasePresenter createPresenter() {
        return createInvitePresenter();
    }

    protected InviteDataPresenter createInvitePresenter() {
        return new InviteDataPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_invite;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
        ActivityStatusBar.setDefaultStatusBar(this);
        // The profile is read once here. The share link uses the cached userId, while drawQrCode
        // and saveImage read the session again.
        channelId = ImageUrls.shareImageUrl();
        userName = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getName();
        userId = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();
    }

    @Override
    public void setView() {
        mTitleTv.setText(getString(R.string.invite_title));
        mMenuIv.setImageResource(R.drawable.user_more);
        // Html.fromHtml turns the font tag into a colour span, so the middle phrase shows in red.
        tvDesc.setText(Html.fromHtml("成功<font color=\"#FF2719\">邀请好友</font>您将获得"));
    }

    @Override
    public void setListener() {
        mInviteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet is created on the first tap and reused after that, so the share
                // buttons are bound to shareListener only once.
                if (shareDialog == null) {
                    shareDialog = new BottomViewDialog(InviteActivity.this) {
                        @Override
                        public int getLayoutId() {
                            return R.layout.invite_share_view;
                        }

                        @Override
                        public void bindView(ViewHolder holder) {
                            ((ShareButton) holder.getRootView().findViewById(R.id.share_wechat)).setShareActionProvider(shareListener);
                            ((ShareButton) holder.getRootView().findViewById(R.id.share_qq)).setShareActionProvider(shareListener);
                            ((ShareButton) holder.getRootView().findViewById(R.id.share_wechat_moments)).setShareActionProvider(shareListener);
                            ((ShareButton) holder.getRootView().findViewById(R.id.share_qq_zone)).setShareActionProvider(shareListener);
                        }
                    };
                }
                shareDialog.setDimBehind(false);
                shareDialog.show();
            }
        });
    }

    @OnClick
    void onBack() {
        onBackPressed();
    }

    @OnClick
    void onClickMenu() {
        // Opens the bill screen through a router path string, which has to match the path under
        // which that screen is registered.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/ui/invite/InviteBillActivity").navigation();
    }

    @OnClick
    void onMakeCode() {
        //申请权限
        applyPermissions();
    }

    @OnClick
    void showInviteRule() {
        // The rule sheet is built again on every tap, unlike the share and QR sheets.
        new BottomViewDialog(this){

            @Override
            public int getLayoutId() {
                return R.layout.dialog_invite_rule;
            }

            @Override
            public void bindView(ViewHolder holder) {
                String ruleText = InviteActivity.this.getResources().getString(R.string.invite_dectwo);
                //文本中高亮显示
                ForegroundColorSpan span = new ForegroundColorSpan(InviteActivity.this.getResources().getColor(R.color.color_FF5151));
                SpannableStringBuilder spannable = new SpannableStringBuilder(ruleText);
                // Colours the two characters just before the last two; for a 20-character text
                // that is indices 16 and 17. The text needs at least 4 characters or setSpan
                // fails.
                spannable.setSpan(span, ruleText.length()-4, ruleText.length()-2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                TextView rule = holder.getView(R.id.invite_rule_tv);
                rule.setText(spannable);//文本中高亮显示
            }
        }.show();
    }

    @Override
    public void showInviteData(InviteData data) {
        // Each count gets a unit suffix; for example, a register count of 3 shows as 3人.
        setTextById(R.id.invite_Tv, data.getRegisterNum() + "人");
        setTextById(R.id.change_Tv, data.getNum() + "人");
        setTextById(R.id.recharge_Tv, data.getChargeGold() + "金币");
    }

    private void setTextById(int id, CharSequence text) {
        // Looks the view up on every call. The id has to exist in the activity layout.
        TextView textView = findViewById(id);
        textView.setText(text);
    }

    /**
     * 显示二维码界面
     */
    private void showCodeDialog() {
        // Built once. bindView then starts the avatar load and wires the save button for this
        // dialog instance.
        if (codeDialog == null) {
            codeDialog = new BottomViewDialog(this) {
                private ImageView inviteCodeView;

                @Override
                public int getLayoutId() {
                    return R.layout.make_code;
                }

                @Override
                public void bindView(ViewHolder holder) {
                    inviteCodeView = holder.getView(R.id.invite_code);
                    String icon = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getIcon();
                    // A null or empty icon uses the bundled round head, so a QR code is still
                    // drawn without a network load.
                    if (icon == null || icon.equals("")) {
                    /*默认头像*/
                        Bitmap bmp = BitmapFactory.decodeResource(InviteActivity.this.getResources(), R.drawable.skin_ic_default_round_head);
                        drawQrCode(bmp, inviteCodeView);
                    } else {
                        // Glide loads the avatar thumbnail asynchronously, so the QR image
                        // appears, and qrBitmap is set, only when the load ends. If the load
                        // fails, the default head is used.
                        com.bumptech.glide.Glide.with(AppEnvironment.getContext())
                                .load(ImageUrls.buildThumbnailUrl(ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getIcon(), 0))
                                .asBitmap()
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                                        drawQrCode(bitmap, inviteCodeView);
                                    }

                                    @Override
                                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                        super.onLoadFailed(e, errorDrawable);
                                    /*默认头像*/
                                        Bitmap bitmap = BitmapFactory.decodeResource(InviteActivity.this.getResources(), R.drawable.skin_ic_default_round_head);
                                        drawQrCode(bitmap, inviteCodeView);
                                    }
                                });
                    }

                    //保存二维码
                    holder.setOnClickListener2(R.id.save_image, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Tapping save before the avatar load ends does nothing, because
                            // qrBitmap is still null. The toast shows only when the file write and
                            // compress succeed.
                            if (qrBitmap != null && saveImage(qrBitmap)) {
                                ToastUtil.showToast("保存成功");
                            }
                        }
                    });

                }
            };
        }
        codeDialog.setCanceledOnTouchOutside(true);//点击空白处对话框消失
        codeDialog.show();

    }

    /**
     * 画二维码
     */
    private void drawQrCode(Bitmap bmp, ImageView view) {
        // The corners get a radius of 20 px. toRoundedBitmap returns null on out-of-memory, and in
        // that case the square avatar is overlaid instead.
        Bitmap bitmap = toRoundedBitmap(bmp, 20);
        // The QR content has the user id but no timestamp, so a user's code is the same on every
        // build.
        String codeUrl = WebUrlProvider.getInviteUrl()+"?id=" + ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();
        if (bitmap != null) {
            // The code is 500×500 pixels with the logo on top. The result is kept in qrBitmap for
            // the save button.
            qrBitmap = overlayLogo(createQrCode(codeUrl,500,500), bitmap);
        } else {
            qrBitmap = overlayLogo(createQrCode(codeUrl,500,500), bmp);
        }
        view.setImageBitmap(qrBitmap);
    }

    /**
     * 保存图片
     */
    private boolean saveImage(Bitmap bmp) {
        // The folder is named by CoreEnv.tag and sits at the external storage root. mkdir creates
        // only this one level.
        String filepath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + CoreEnv.tag;
        File fileDir = new File(filepath);
        if (!fileDir.exists()) {
            fileDir.mkdir();
        }
        // There is one file per user id; for example, id 42 gives paopao_42.jpg. An older file
        // with that name is deleted, so each save replaces it.
        String fileName = "paopao" + "_" + ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId() + ".jpg";
        File myCaptureFile = new File(fileDir, fileName);
        if (myCaptureFile.exists()) {
            myCaptureFile.delete();
        }
        FileOutputStream out = null;
        boolean result;
            try {
                out = new FileOutputStream(myCaptureFile);
                // The inner finally closes the stream even if compress throws. An IOException from
                // opening the file, closing it or the gallery step makes the method return false.
                try {
                    result = bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                } finally {
                    out.close();
                }
                // The gallery insert runs after the stream is closed, so the finished file is the
                // one copied.
                saveToGallery(InviteActivity.this, myCaptureFile, fileName);
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        // The return value is whatever compress reported.
        if (result) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 将文件刷新到媒体库
     */
    public static void saveToGallery(Context context, File file, String fileName) throws FileNotFoundException {
        // insertImage copies the file into the media store and returns its content URI as a
        // string. Only a non-empty URI goes on to the scan.
        String imageUri = MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        if (!TextUtil.isEmpty(imageUri)) {
            // The content URI is resolved back to a file path, because the scanner broadcast names
            // a file.
            scanMediaFile(new File(getFilePathFromUri(Uri.parse(imageUri), context)), context);
        }
    }

    private static void scanMediaFile(File target, Context context) {
        Intent mediaScanIntent = new Intent();
        // This broadcast asks the media scanner to index the file at the given path.
        mediaScanIntent.setAction("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        Uri fileUrl = Uri.fromFile(target);
        mediaScanIntent.setData(fileUrl);
        context.sendBroadcast(mediaScanIntent);
    }

    private static String getFilePathFromUri(Uri uri, Context context) {
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        // Reads the DATA column, which holds the file path, from the first row of the query for
        // this URI.
        Cursor cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);
        int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
        cursor.moveToFirst();
        String filePath = cursor.getString(columnIndex);
        cursor.close();
        return filePath;
    }

    /**
     * 生成指定内容的二维码图片
     */
    private Bitmap createQrCode(String content, int widthPix, int heightPix) {
        com.google.zxing.qrcode.QRCodeWriter writer = new com.google.zxing.qrcode.QRCodeWriter();
        Map hs = new HashMap();
        // The UTF-8 hint lets non-ASCII characters in the content be encoded.
        hs.put(com.google.zxing.EncodeHintType.CHARACTER_SET, "utf-8");
        try {
            // The matrix has the requested width and height. get takes the column first, then the
            // row.
            com.google.zxing.common.BitMatrix bm = writer.encode(content, com.google.zxing.BarcodeFormat.QR_CODE, widthPix, heightPix, hs);
            int[] pixels = new int[widthPix * heightPix];
            for (int i = 0; i < heightPix; i++) {
                for (int j = 0; j < widthPix; j++) {
                    // Pixels are filled row by row: pixel (x=3, y=2) at width 500 goes to index
                    // 2·500+3 = 1003. Set modules get 0x00000000 and the rest 0xffffffff, which
                    // become black and white in RGB_565 because that format has no alpha.
                    if (bm.get(j, i)) {
                        pixels[i * widthPix + j] = 0x00000000;
                    } else {
                        pixels[i * widthPix + j] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, 0, widthPix, widthPix, heightPix, Bitmap.Config.RGB_565);
            return bitmap;
        } catch (com.google.zxing.WriterException e) {
            e.printStackTrace();
        }
        // Returns null when encoding throws WriterException.
        return null;
    }

    /**
     * 叠加中心logo
     *
     * @param bitmap 二维码图片
     */
    private Bitmap overlayLogo(Bitmap bitmap, Bitmap logo) {
        // Draws the code onto a new ARGB bitmap, then draws the logo over it, shrunk about the
        // centre until it fits within a fifth of each side.
        int qrWidth = bitmap.getWidth();
        int qrHeight = bitmap.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();

        Bitmap newBitmap = Bitmap.createBitmap(qrWidth, qrHeight, Bitmap.Config.ARGB_8888);
        Canvas bitmapCanvas = new Canvas(newBitmap);

        bitmapCanvas.drawBitmap(bitmap, 0, 0, null);

        bitmapCanvas.save();

        float scale = 1;
        // The scale grows by 1.5 each pass until the logo fits in a fifth of the code, found by
        // integer division. With qrWidth 500 the limit is 100, so a 240-pixel logo goes 240, 160,
        // 106.7, 71.1 and the scale ends at 3.375.
        while (logoWidth / scale > qrWidth / 5 || logoHeight / scale > qrHeight / 5) {
            scale *= 1.5;
        }
        // The factor is inverted into a shrink, about 0.296 in that example, and applied about the
        // canvas centre.
        scale = 1 / scale;
        bitmapCanvas.scale(scale, scale, qrWidth / 2, qrHeight / 2);

        // The logo is drawn at its unscaled centred position, x 130 for a 240-pixel logo on 500.
        // Scaling about the centre keeps it centred.
        bitmapCanvas.drawBitmap(logo, (qrWidth - logoWidth) / 2, (qrHeight - logoHeight) / 2, null);
        // Restore removes the scale, so the canvas returns to the state saved before it.
        bitmapCanvas.restore();


        return newBitmap;
    }


    /**
     * Returns a copy of the bitmap with rounded corners of the given radius. It returns null for
     * null input or when allocation runs out of memory.
     */
    public static Bitmap toRoundedBitmap(Bitmap bitmap, float pixels) {
        if (bitmap == null) {
            return null;
        }
        Bitmap output = null;
        try {
            Bitmap rounded = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(rounded);
            final Paint paint = new Paint();
            final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            final RectF rectF = new RectF(rect);
            // Paints an opaque rounded rectangle as a mask. SRC_IN then draws the source only
            // where the mask is, so the corners are left transparent.
            canvas.drawRoundRect(rectF, pixels, pixels, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, rect, rect, paint);
            output = rounded;
        } catch (OutOfMemoryError e) {
            // On OutOfMemoryError the output stays null, so the caller falls back to the unrounded
            // image.
            System.gc();
        }
        return output;
    }

    /**
     * 申请权限
     */
    //安卓6.0以及以上的权限
    private static final int RC_CAMERA_PERM_ACCESS = 1440;

    /**
     * The annotation lets EasyPermissions call this method again once the permissions for this
     * request code are granted.
     */
    @pub.devrel.easypermissions.AfterPermissionGranted(RC_CAMERA_PERM_ACCESS)
    private void applyPermissions() {
        // Below Android 6.0 permissions are granted at install time, so the dialog opens at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            showCodeDialog();
            return;
        }
        String readImagePermission = Manifest.permission.READ_EXTERNAL_STORAGE;
        String writeImagePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        String[] perms = {readImagePermission, writeImagePermission};
        // Both read and write storage permissions must be held. Otherwise the system request is
        // made with the rationale text and this request code.
        if (pub.devrel.easypermissions.EasyPermissions.hasPermissions(this, perms)) {
            showCodeDialog();
        } else {
            // 第二个参数是被拒绝后再次申请该权限的解释
            pub.devrel.easypermissions.EasyPermissions.requestPermissions(this, "your app need to request some permissions,relax..it is safe~^v^~", RC_CAMERA_PERM_ACCESS, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }
}
