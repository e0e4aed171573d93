/*
 * Base share button that shows a platform icon and title and, on tap, asks a ShareActionProvider
 * for the content to share on its platform. Subclasses supply the platform, icon, title, sub type
 * and share type. Content of type 2, while app flag 218 is on, goes straight out as a WeChat mini
 * program message. Other content is shared directly, or after its thumbnail is loaded through
 * Glide and shrunk to at most 150 pixels a side. The provider gets onShareComplete on each share
 * path and onShareTypeChosen on all but the mini program path. Share results come back through the
 * ShareMedia callbacks as toasts.
 */
package com.telbenia.app.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbenia.telbenia.service.app.AppProvider;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.app.R;
import com.telbenia.app.utils.ViewUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.qualara.social.core.ShareContent;
import com.qualara.social.api.share.ShareContentMedia;
import com.qualara.social.api.share.ShareRequest;
import com.qualara.social.api.share.callback.ShareError;
import com.qualara.social.api.share.callback.ShareMedia;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 带有分享图标和文字的button，布局相关方法
 */
public abstract class ShareButton extends LinearLayout implements View.OnClickListener, ShareMedia {

    protected abstract String getShareTitle(Context context);

    protected abstract ShareRequest getSharePlatform();

    protected abstract int getSharePlatformIcon();

    /**
     * Default sub type 0 for subclasses that do not override it.
     */
    protected int getSharePlatformSubType() {
        return 0;
    }

    protected abstract int getShareType();

    @BindView(R.id.ic_share_platform)
    ImageView mIcSharePlatform;
    @BindView(R.id.tv_share_platform)
    TextView mTvSharePlatform;

    /**
     * Null until setShareActionProvider is called; while it is null a tap does nothing.
     */
    private ShareActionProvider actionProvider;

    public ShareButton(Context context) {
        this(context, null);
    }

    public ShareButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated before initViews so that ButterKnife finds the two child views it
        // binds. The abstract getters are called during this constructor, before any subclass
        // fields are set.
        initLayout(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        ButterKnife.bind(this);
        mIcSharePlatform.setImageResource(getSharePlatformIcon());
        mTvSharePlatform.setText(getShareTitle(context));
        setOnClickListener(this);
    }

    private void initLayout(Context context, AttributeSet attrs) {
        inflate(context, R.layout.common_button_share_platform, this);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
    }

    public void setTextColor(int color) {
        mTvSharePlatform.setTextColor(color);
    }

    public void setTvShareVis(boolean isVis) {
        mTvSharePlatform.setVisibility(isVis ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        if (actionProvider != null) {
            // Flag 218 is read on each tap, so it follows the app session at click time.
            boolean isOpenMiniProgram = ServiceHelper.getService(AppProvider.class).getAppSession().getFlag(218);
            // A null result skips sharing but still reports the share type below.
            ShareContent content = actionProvider.getShareAction(getSharePlatform());
            if (content != null) {
                // Every share callback for this content comes back to this button.
                content.setShareCallback(this).setPlatform(getSharePlatform()).setSubType(getSharePlatformSubType());
                if (isOpenMiniProgram && content.getShareData().type == 2) {
                    Logger.info("miniProgramStatus", "miniProgramStatus   status === %b", isOpenMiniProgram);
                    IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID");
                    WXMiniProgramObject miniProgram = new WXMiniProgramObject();

                    miniProgram.webpageUrl = "https://app.example";// 兼容低版本的网页链接
                    miniProgram.miniprogramType = 2;
                    miniProgram.userName = "YOUR_MINI_PROGRAM_ID";// 小程序原始id
                    // The room id of the current session is appended to the page path as a query
                    // value.
                    miniProgram.path = "pages/room/index?roomId=" + ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomId();
                    // 小程序页面路径
                    Logger.info("miniProgramStatus", " miniProgram.path ==== %s", miniProgram.path);
                    WXMediaMessage msg = new WXMediaMessage(miniProgram);
                    msg.title = getContext().getString(R.string.skin_room_share_title, ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomName());// 小程序消息title
                    msg.description = getContext().getString(R.string.skin_new_room_share_content);// 小程序消息desc

                    // The launcher icon is scaled to 200 by 200 for the cover. The source bitmap
                    // is recycled right after, because only the scaled copy is used.
                    Bitmap bmp = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.ic_launcher);
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 200, 200, true);

                    bmp.recycle();

                    msg.thumbData = ViewUtils.toJpegBytes(thumbBmp);  // 小程序消息封面图片
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.message = msg;
                    req.scene = 0;// 会话
                    api.sendReq(req);
                    // Returns here, so onShareTypeChosen is not called for a mini program share.
                    actionProvider.onShareComplete();
                    return;
                }

                // Type 1 content gets its share data image set as the image first; the thumbnail
                // step below may set the image again.
                if (content.getShareData().type == 1) {
                    content.setImage(content.getShareData().image);
                }

                ShareContentMedia share = content.getShareData();
                // With no thumbnail URL the share starts at once on the click thread.
                if (share.thumbImage == null || TextUtils.isEmpty(share.thumbImage.getUrl())) {
                    startShare(content);
                    actionProvider.onShareComplete();
                } else {
                    // The load is asynchronous, so onShareTypeChosen below fires before this share
                    // starts, whereas on the direct path it fires after.
                    Glide.with(getContext()).load(share.thumbImage.getUrl()).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
                            // 超过150像素时按比例缩小
                            if (resource.getWidth() > 150 || resource.getHeight() > 150) {
                                // For example, a 400 by 300 thumbnail gives factor 3 and is scaled
                                // to 133 by 100.
                                int scale = calculateScaleFactor(resource.getWidth(), resource.getHeight());
                                int newWidth = resource.getWidth() / scale;
                                int newHeight = resource.getHeight() / scale;
                                Bitmap scaledBitmap = Bitmap.createScaledBitmap(resource, newWidth, newHeight, true);
                                content.setImage(scaledBitmap);
                            } else {
                                content.setImage(resource);
                            }
                            startShare(content);
                            actionProvider.onShareComplete();
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            // 缩略图加载失败时不带封面继续分享
                            startShare(content);
                            actionProvider.onShareComplete();
                        }
                    });
                }
            }

            // Reached on every path that has a provider, except the mini program one.
            actionProvider.onShareTypeChosen(getShareType());
        }
    }

    /**
     * Finds the smallest whole divisor that brings the longer side to 150 or less, using integer
     * division. For example, 300 gives 2 (150), 302 gives 3 (100) and 100 gives 1.
     */
    private int calculateScaleFactor(int width, int height) {
        int factor = 1;
        int max = width > height ? width : height;
        while (max / factor > 150) {
            factor++;
        }
        return factor;
    }

    /**
     * Overridable hook; the default hands the content to the share library.
     */
    protected void startShare(ShareContent content) {
        content.share();
    }

    @Override
    public void onShareStart(ShareRequest platform) {
    }

    @Override
    public void onShareFailed(ShareRequest platform, ShareError err) {
        // Error code -2 shows the not-installed toast and is not logged; every other error shows
        // the generic failure toast and logs its message.
        if (err.getErrorCode() == -2) {
            ToastUtil.showToastRes(R.string.common_app_not_install);
        } else {
            ToastUtil.showToastRes(R.string.common_share_failed);
            Logger.error(err.getMessage());
        }
    }

    @Override
    public void onShareCancel(ShareRequest platform) {
        ToastUtil.showToastRes(R.string.common_share_cancel);
    }

    public void setShareActionProvider(ShareActionProvider actionProvider) {
        this.actionProvider = actionProvider;
    }

    /**
     * Owner that supplies content for each platform and hears which share type was picked and when
     * a share is done.
     */
    public interface ShareActionProvider {

        void onShareTypeChosen(int shareType);

        void onShareComplete();

        ShareContent getShareAction(ShareRequest shareRequest);
    }
}
