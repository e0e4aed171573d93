package com.telbenia.app.room.gift;

import android.annotation.SuppressLint;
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
 * Row for one personal gift record. It inflates item_gift_record into itself and attaches it, so
 * the row has no separate root view.
 */
public final class RecordItemView extends FrameLayout {
    public RecordItemView(Context context) {
        this(context, null);
    }

    public RecordItemView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RecordItemView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        LayoutInflater.from(context).inflate(R.layout.item_gift_record, (ViewGroup) this, true);
    }

    @SuppressLint({"SetTextI18n", "SimpleDateFormat"})
    public final void updateView(PersonalRecordBean personalRecordBean, boolean z) {
        GiftMessages.DataItem iconData = personalRecordBean.getBillData();
        IconLoader.loadAvatar(getContext(), iconData != null ? iconData.fansIcon : null, (CircleImageView) findViewById(R.id.user_info_head_iv), true);
        TextView textView = (TextView) findViewById(R.id.tvNickname);
        if (textView != null) {
            GiftMessages.DataItem billData = personalRecordBean.getBillData();
            String fansName;
            if (billData == null || (fansName = billData.fansName) == null) {
                fansName = "";
            }
            textView.setText(fansName);
        }
        // The pattern has no year, and it formats in the default locale and time zone. A new
        // formatter is made on each bind.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
        TextView textView2 = (TextView) findViewById(R.id.tvTime);
        if (textView2 != null) {
            // createAt is stored in seconds
            long j = 1000;
            GiftMessages.DataItem billData2 = personalRecordBean.getBillData();
            // SimpleDateFormat takes milliseconds, so seconds are scaled by 1000: 1,700,000,000
            // becomes 1,700,000,000,000. Without bill data, 0 formats the epoch start in local
            // time.
            textView2.setText(simpleDateFormat.format(Long.valueOf((billData2 != null ? billData2.createAt : 0) * j)));
        }
        ImageLoader2 instance = ImageLoaderHolder.getInstance();
        ImageView imageView = (ImageView) findViewById(R.id.ivGift);
        GiftsBean giftBean = personalRecordBean.getGiftBean();
        instance.loadUrl(imageView, giftBean != null ? giftBean.getGiftIcon() : null);
        TextView textView3 = (TextView) findViewById(R.id.tvCount);
        if (textView3 != null) {
            Object[] objArr = new Object[1];
            GiftMessages.DataItem billData3 = personalRecordBean.getBillData();
            objArr[0] = billData3 != null ? Integer.valueOf(billData3.giftNum) : null;
            // With giftNum 5 this gives "×5". A null argument is printed by %s as "null".
            String format = String.format("×%s", Arrays.copyOf(objArr, objArr.length));
            textView3.setText(format);
        }
        if (z) {
            TextView textView4 = (TextView) findViewById(R.id.tvAction);
            if (textView4 != null) {
                textView4.setText(getContext().getString(R.string.send));
                // Returning here keeps the receive label below from overwriting the send label.
                return;
            }
            return;
        }
        TextView textView5 = (TextView) findViewById(R.id.tvAction);
        if (textView5 != null) {
            textView5.setText(getContext().getString(R.string.receive));
        }
    }
}
