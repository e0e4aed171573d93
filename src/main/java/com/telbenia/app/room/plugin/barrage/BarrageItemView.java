/*
 * Renders one barrage entry. It is a FrameLayout that inflates its row layout on construction.
 * Through bind, it fills a text line with the sender's nickname and message, and it loads the
 * sender's picture as a thumbnail into a circular image. Child views are found through
 * findViewCached, which memoizes results by id.
 */
package com.telbenia.app.room.plugin.barrage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.widgets.view.CircleImageView;
import com.dalsarel.image2.ImageLoaderHolder;

import app.room.ActivityProtos.ChatMessage;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class BarrageItemView extends FrameLayout {
    private HashMap viewCache;

    // Default-arguments constructor: bits of defaultsMask select which arguments take their defaults
    public BarrageItemView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
        // With defaultsMask 6, as BarrageManager passes, bits 2 and 4 are both set, so
        // attributeSet becomes null and defStyleAttr becomes 0; bit 1 is never tested, so context
        // is always used as given.
        this(context, (defaultsMask & 2) != 0 ? (AttributeSet) null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public BarrageItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        LayoutInflater.from(context).inflate(R.layout.talk_barrage_item_view, this);
    }

    public final void bind(ChatMessage chatMessage) {
        Intrinsics.checkParameterIsNotNull(chatMessage, "data");
        TextView textView = (TextView) findViewCached(R.id.tvContent);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tvContent");
        // Nickname and message are joined by a full-width colon. String concatenation renders a
        // null field as the text "null".
        textView.setText(chatMessage.nickname + "：" + chatMessage.msg);
        ImageLoaderHolder.getInstance().loadUrl((CircleImageView) findViewCached(R.id.ivPlayerIcon), ImageUrls.buildThumbnailUrl(chatMessage.pic, 0));
    }

    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A cached hit returns at once. A stored null reads back as null, so an id that found no
        // view is looked up again on the next call.
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }
}
