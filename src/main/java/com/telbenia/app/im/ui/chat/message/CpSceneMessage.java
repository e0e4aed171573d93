/*
 * Renders a custom chat message as a tappable image on the left of a chat row. showMessage decodes
 * the first element's payload in three layers: JSON into CpSceneMsgBean, its content from Base64,
 * then the bytes as a BlindDateProto.UrlNotice. It loads that notice's url into a fresh ImageView
 * sized by createImageView. A tap opens the url in the big-image screen through ARouter.
 */
package com.telbenia.app.im.ui.chat.message;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.im.bean.ChatAdapterViewHolder;
import com.telbenia.telbenia.service.im.bean.TMessage;
import com.telbenia.telbenia.service.im.imElem.CpSceneMsgBean;
import com.telbenia.app.im.R;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualara.lib.compass.common.codec.Base64Codec;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.util.DensityUtil;
import com.dalvenix.core.util.JsonUtils;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;

import app.room.BlindDateProto;

public class CpSceneMessage extends TMessage {

    /**
     * Pixel sizes are computed once, at class load, from the application context, so they follow
     * that context's display density.
     */
    private static final int maxHeight = DensityUtil.dpToPx(BaseApp.getContext(), 150f);
    private static final int imageWidth = DensityUtil.dpToPx(BaseApp.getContext(), 112.5f);

    public CpSceneMessage(TIMMessage message) {
        this.message = message;
    }

    @Override
    public void showMessage(ChatAdapterViewHolder viewHolder, Context context) {
        clearView(viewHolder);
        showStatus(viewHolder);
        viewHolder.leftAvatar.setVisibility(View.VISIBLE);
        viewHolder.leftImgMessage.setVisibility(View.VISIBLE);
        viewHolder.leftMessage.setVisibility(View.GONE);
        // Only element 0 is examined. If the first element is not a TIMCustomElem, the row keeps
        // only the visibility changes above.
        TIMElem elem = message.getElement(0);
        if (elem instanceof TIMCustomElem) {
            byte[] data = ((TIMCustomElem) elem).getData();
            try {
                // The bytes are decoded with the platform default charset. Any failure in parsing,
                // decoding or loading is caught and logged, and no image is added.
                String jsonString = new String(data);
                CpSceneMsgBean bean = JsonUtils.fromJson(jsonString, CpSceneMsgBean.class);
                final BlindDateProto.UrlNotice urlNotice = BlindDateProto.UrlNotice.parseFrom(Base64Codec.decode(bean.content));
                ImageView imgv = createImageView(context);
                // The thumbnail URL goes through ImageUrls.safeImageUrl, while the tap handler
                // passes the raw notice url.
                ImageLoaderHolder.getInstance().loadImageUrl(imgv, ImageUrls.safeImageUrl(urlNotice.url, 120), R.drawable.default_loadfail);
                viewHolder.leftImgMessage.addView(imgv);
                showStatus(viewHolder);
                viewHolder.leftImgMessage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showBigImage(urlNotice.url);
                    }
                });
            } catch (Exception e) {
                Logger.e("CpSceneMessage", "CpSceneMessage   error ===" + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    private void showBigImage(String picUrl) {
        // A null url opens nothing.
        if (picUrl == null) {
            return;
        }
        ARouter.getInstance().build("/com/dalsarel/widgets/chat/ShowBigImage")
                .withString("picUrl", picUrl)
                .withInt("bigimag", 0)
                .navigation();
    }

    @Override
    public void save() {

    }

    @Override
    public String getSummary() {
        return BaseApp.getContext().getString(R.string.im_summary_image);
    }

    /**
     * Width is fixed at 112.5 dp and height wraps. With adjustViewBounds the height follows the
     * image's aspect ratio, held between the width value and the 150 dp maxHeight.
     */
    private ImageView createImageView(Context context) {
        ImageView imgv = new ImageView(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(imageWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        imgv.setAdjustViewBounds(true);
        imgv.setMinimumHeight(imageWidth);
        imgv.setMaxHeight(maxHeight);
        imgv.setLayoutParams(params);
        return imgv;
    }
}
