/*
 * Appends inline image tags to SpannableStringBuilders: level badges loaded from URLs, a fixed
 * pretty tag, and a room mark chosen by a code. Each image is carried by a span over a single
 * space character, with another plain space as a separator. Callers reach the methods through the
 * shared DEFAULT instance.
 */
package com.telbenia.app.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telbenia.app.R;
import com.telbenia.app.widgets.CenteredDrawableSpan;
import com.telbenia.app.widgets.NetImageSpan;
import com.scwang.smart.refresh.layout.util.SmartUtil;

public interface TagSpanHelper {
    SpanAppender DEFAULT = SpanAppender.INSTANCE;

    final class SpanAppender {
        static final SpanAppender INSTANCE = new SpanAppender();

        private SpanAppender(){}

        /**
         * Wealth comes before charm, and a level of 0 or less adds nothing. Levels go through
         * LevelImageUtil, so a level of 37 loads image 13.
         */
        public final void appendLevelTags(TextView txtContent, SpannableStringBuilder builder, int wealthLevel, int charmLevel) {
            if (wealthLevel > 0) {
                // The span covers exactly the one space appended next, [startPoint, startPoint +
                // 1); the space appended after setSpan stays plain.
                int startPoint = builder.length();
                builder.append(" ");
                int endPoint = builder.length();
                // Both badges are sized 20 × 14 dp, converted to pixels, and txtContent is handed
                // to the span along with the URL.
                NetImageSpan netImageSpan = new NetImageSpan(txtContent, LevelImageUtil.wealthThumbUrl(wealthLevel),
                        SmartUtil.dp2px(20.0F), SmartUtil.dp2px(14.0F));
                builder.setSpan(netImageSpan, startPoint, endPoint, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(" ");
            }
            if (charmLevel > 0) {
                int startPoint = builder.length();
                builder.append(" ");
                int endPoint = builder.length();
                NetImageSpan netImageSpan = new NetImageSpan(txtContent, LevelImageUtil.charmThumbUrl(charmLevel),
                        SmartUtil.dp2px(20.0F), SmartUtil.dp2px(14.0F));
                builder.setSpan(netImageSpan, startPoint, endPoint, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(" ");
            }
        }

        public final void appendPrettyTag(Context context, SpannableStringBuilder sb) {
            Drawable prettyDrawable = ContextCompat.getDrawable(context, R.drawable.pretty_tag);
            CenteredDrawableSpan centeredDrawableSpan = new CenteredDrawableSpan(prettyDrawable);
            SpannableString spannableString = new SpannableString(" ");
            // length() − 1 to length() is the string's only character, 0 to 1; the plain separator
            // goes after the image.
            spannableString.setSpan(centeredDrawableSpan, spannableString.length() - 1,
                    spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            sb.append((CharSequence) spannableString).append((CharSequence) " ");
        }

        public final void appendRoomMark(Context context, SpannableStringBuilder sb, int roomMark) {
            int resId;
            // Only 15, 40 and 50 have drawables; any other value returns before anything is
            // appended.
            switch (roomMark) {
                case 15:
                    resId = R.drawable.room_mark_guan;
                    break;
                case 40:
                    resId = R.drawable.room_mark_chao;
                    break;
                case 50:
                    resId = R.drawable.room_mark_fang;
                    break;
                default:
                    return;
            }

            CenteredDrawableSpan centeredDrawableSpan =
                    new CenteredDrawableSpan(context.getDrawable(resId));
            SpannableString spannableString = new SpannableString(" ");

            spannableString.setSpan(centeredDrawableSpan, spannableString.length() - 1,
                    spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Here the plain space comes before the image, the reverse of appendPrettyTag.
            sb.append((CharSequence) " ").append(spannableString);
        }
    }
}
