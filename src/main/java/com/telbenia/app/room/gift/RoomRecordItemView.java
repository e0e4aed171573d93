package com.telbenia.app.room.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbenia.telbenia.service.gift.data.GiftsBean;
import com.telbenia.app.image.IconLoader;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.widgets.view.CircleImageView;
import com.dalsarel.image2.ImageLoader2;
import com.dalsarel.image2.ImageLoaderHolder;

import app.room.GiftMessages;

import java.text.SimpleDateFormat;
import java.util.Arrays;

/**
 * Row for one room gift broadcast. It inflates item_room_gift_record into itself.
 */
public final class RoomRecordItemView extends FrameLayout {
    public RoomRecordItemView(Context context) {
        this(context, null);
    }

    public RoomRecordItemView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RoomRecordItemView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        LayoutInflater.from(context).inflate(R.layout.item_room_gift_record, (ViewGroup) this, true);
    }

    /**
     * A missing broadcast gives an empty sender name, an empty receiver name and a count of
     * "×null".
     */
    public final void updateView(GiftRecordBean giftRecordBean) {
        GiftMessages.GiftMessage iconBroadcast = giftRecordBean.getBroadcast();
        IconLoader.loadAvatar(getContext(), iconBroadcast != null ? iconBroadcast.icon : null, (CircleImageView) findViewById(R.id.user_info_head_iv), true);
        TextView textView = (TextView) findViewById(R.id.tvNickname);
        GiftMessages.GiftMessage broadcast = giftRecordBean.getBroadcast();
        String name;
        if (broadcast == null || (name = broadcast.name) == null) {
            name = "";
        }
        textView.setText(name);
        TextView textView2 = (TextView) findViewById(R.id.tvReceiver);
        GiftMessages.GiftMessage broadcast2 = giftRecordBean.getBroadcast();
        String receiveName;
        if (broadcast2 == null || (receiveName = broadcast2.receiveName) == null) {
            receiveName = "";
        }
        textView2.setText(receiveName);
        TextView textView3 = (TextView) findViewById(R.id.tvTime);
        if (textView3 != null) {
            // getTime() is formatted directly as milliseconds, unlike RecordItemView, which scales
            // seconds by 1000.
            textView3.setText(new SimpleDateFormat("MM-dd HH:mm").format(Long.valueOf(giftRecordBean.getTime())));
        }
        ImageLoader2 instance = ImageLoaderHolder.getInstance();
        ImageView imageView = (ImageView) findViewById(R.id.ivGift);
        GiftsBean giftsBean = giftRecordBean.getBean();
        instance.loadUrl(imageView, giftsBean != null ? giftsBean.getGiftIcon() : null);
        TextView textView4 = (TextView) findViewById(R.id.tvCount);
        if (textView4 != null) {
            Object[] objArr = new Object[1];
            GiftMessages.GiftMessage broadcast3 = giftRecordBean.getBroadcast();
            objArr[0] = broadcast3 != null ? Integer.valueOf(broadcast3.giftNum) : null;
            // With giftNum 3 this gives "×3". A null count prints as "×null".
            String format = String.format("×%s", Arrays.copyOf(objArr, objArr.length));
            textView4.setText(format);
        }
    }
}
