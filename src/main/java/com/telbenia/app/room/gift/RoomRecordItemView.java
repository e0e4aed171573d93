/*
 * Renders one row of the room-wide gift feed: sender avatar and name, receiver name, time, gift
 * image and count. The person and count fields come from the record's broadcast message, the time
 * from the record itself and the icon from its gift bean. Each updateView call rewrites every
 * field, so a recycled row shows only the record it is bound to.
 */
package com.telbenia.app.room.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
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

public final class RoomRecordItemView extends FrameLayout {
    public RoomRecordItemView(Context context) {
        this(context, null);
    }

    public RoomRecordItemView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RoomRecordItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Inflated once into this view. updateView relies on these children being present.
        LayoutInflater.from(context).inflate(R.layout.item_room_gift_record, this, true);
    }

    public final void updateView(GiftRecordBean giftRecordBean) {
        GiftMessages.GiftMessage iconBroadcast = giftRecordBean.getBroadcast();
        IconLoader.loadAvatar(getContext(), iconBroadcast != null ? iconBroadcast.icon : null, (CircleImageView) findViewById(R.id.user_info_head_iv), true);
        TextView nicknameView = (TextView) findViewById(R.id.tvNickname);
        GiftMessages.GiftMessage broadcast = giftRecordBean.getBroadcast();
        String name;
        // A null broadcast or null name falls back to an empty string, and the receiver name below
        // works the same way.
        if (broadcast == null || (name = broadcast.name) == null) {
            name = "";
        }
        nicknameView.setText(name);
        TextView receiverView = (TextView) findViewById(R.id.tvReceiver);
        GiftMessages.GiftMessage receiverBroadcast = giftRecordBean.getBroadcast();
        String receiveName;
        if (receiverBroadcast == null || (receiveName = receiverBroadcast.receiveName) == null) {
            receiveName = "";
        }
        receiverView.setText(receiveName);
        TextView timeView = (TextView) findViewById(R.id.tvTime);
        if (timeView != null) {
            // getTime is formatted directly as milliseconds, unlike the seconds value that
            // RecordItemView scales by 1000. The default locale and time zone apply.
            timeView.setText(new SimpleDateFormat("MM-dd HH:mm").format(Long.valueOf(giftRecordBean.getTime())));
        }
        ImageLoader2 imageLoader = ImageLoaderHolder.getInstance();
        ImageView giftView = (ImageView) findViewById(R.id.ivGift);
        GiftsBean giftsBean = giftRecordBean.getBean();
        // A null gift bean passes a null URL to the image loader.
        imageLoader.loadUrl(giftView, giftsBean != null ? giftsBean.getGiftIcon() : null);
        TextView countView = (TextView) findViewById(R.id.tvCount);
        if (countView != null) {
            Object[] formatArgs = new Object[1];
            GiftMessages.GiftMessage countBroadcast = giftRecordBean.getBroadcast();
            // giftNum 2 yields "×2". Without a broadcast the argument is null, and the text reads
            // "×null".
            formatArgs[0] = countBroadcast != null ? Integer.valueOf(countBroadcast.giftNum) : null;
            String countText = String.format("×%s", Arrays.copyOf(formatArgs, formatArgs.length));
            countView.setText(countText);
        }
    }
}
