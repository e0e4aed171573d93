/*
 * Renders one row of a personal gift record: the fan's avatar and nickname, the record time, the
 * gift image, a count and a send or receive label. The bill data from a PersonalRecordBean
 * supplies the person, time and count, and its gift bean supplies the icon. The layout is inflated
 * once in the constructor. Each updateView call then fills every field again, so the same view can
 * be rebound to another record.
 */
package com.telbenia.app.room.gift;

import android.annotation.SuppressLint;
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

public final class RecordItemView extends FrameLayout {
    public RecordItemView(Context context) {
        this(context, null);
    }

    public RecordItemView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RecordItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Inflates the row layout straight into this FrameLayout, so the findViewById lookups in
        // updateView find their targets as children.
        LayoutInflater.from(context).inflate(R.layout.item_gift_record, this, true);
    }

    @SuppressLint({"SetTextI18n", "SimpleDateFormat"})
    public final void updateView(PersonalRecordBean personalRecordBean, boolean isSend) {
        GiftMessages.DataItem iconData = personalRecordBean.getBillData();
        IconLoader.loadAvatar(getContext(), iconData != null ? iconData.fansIcon : null, (CircleImageView) findViewById(R.id.user_info_head_iv), true);
        TextView nicknameView = (TextView) findViewById(R.id.tvNickname);
        if (nicknameView != null) {
            GiftMessages.DataItem billData = personalRecordBean.getBillData();
            String fansName;
            // Missing bill data and a null name both fall back to an empty string, so a rebound
            // row does not keep the previous name.
            if (billData == null || (fansName = billData.fansName) == null) {
                fansName = "";
            }
            nicknameView.setText(fansName);
        }
        // A new formatter is built on each call and uses the device's default locale and time
        // zone, so one record can show different clock times on different devices.
        SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm");
        TextView timeView = (TextView) findViewById(R.id.tvTime);
        if (timeView != null) {
            // createAt is stored in seconds
            long msPerSecond = 1000;
            GiftMessages.DataItem billData = personalRecordBean.getBillData();
            // For example, createAt 90 becomes 90000 ms. Without bill data the value is 0, which
            // shows epoch zero in the local zone.
            timeView.setText(timeFormat.format(Long.valueOf((billData != null ? billData.createAt : 0) * msPerSecond)));
        }
        ImageLoader2 imageLoader = ImageLoaderHolder.getInstance();
        ImageView giftView = (ImageView) findViewById(R.id.ivGift);
        GiftsBean giftBean = personalRecordBean.getGiftBean();
        imageLoader.loadUrl(giftView, giftBean != null ? giftBean.getGiftIcon() : null);
        TextView countView = (TextView) findViewById(R.id.tvCount);
        if (countView != null) {
            Object[] formatArgs = new Object[1];
            GiftMessages.DataItem billData = personalRecordBean.getBillData();
            // The count is boxed for %s, so giftNum 3 gives "×3". Missing bill data leaves the
            // argument null, and the text then reads "×null".
            formatArgs[0] = billData != null ? Integer.valueOf(billData.giftNum) : null;
            String countText = String.format("×%s", Arrays.copyOf(formatArgs, formatArgs.length));
            countView.setText(countText);
        }
        // The flag picks the action label. The send branch returns early, so the receive label is
        // never written over it.
        if (isSend) {
            TextView actionView = (TextView) findViewById(R.id.tvAction);
            if (actionView != null) {
                actionView.setText(getContext().getString(R.string.send));
                return;
            }
            return;
        }
        TextView actionView = (TextView) findViewById(R.id.tvAction);
        if (actionView != null) {
            actionView.setText(getContext().getString(R.string.receive));
        }
    }
}
