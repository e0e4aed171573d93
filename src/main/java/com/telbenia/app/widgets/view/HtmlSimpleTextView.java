/*
 * Renders an HTML string as styled text with inline images that load in the background.
 * setHtmlText stores the markup, renames span tags and parses it with HtmlCompat, passing the
 * image getter and an HtmlTagHandler. For each image, the getter returns a cached drawable or
 * starts a Glide load at the configured size. When a bitmap arrives it is cached under its
 * resolved URL, and the stored markup is parsed again so the image appears.
 */
package com.telbenia.app.widgets.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.dalsarel.ScreenUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.HashMap;

public final class HtmlSimpleTextView extends AppCompatTextView {

    /**
     * Keyed by the URL after ImageUrls.resourceUrl; nothing here removes entries, so a loaded
     * image is reused for the life of the view.
     */
    private HashMap<String, LevelListDrawable> imageCache = new HashMap<>();

    private String htmlText = "";

    /**
     * Target size passed to Glide's override when each load starts.
     */
    private int width = ScreenUtils.dp2px(16f);

    private int height = ScreenUtils.dp2px(16f);

    public HtmlSimpleTextView(Context context) {
        this(context, null);
    }

    public HtmlSimpleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HtmlSimpleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private Html.ImageGetter getImageGetter() {
        return imageGetter;
    }

    private Html.ImageGetter imageGetter = new Html.ImageGetter() {

        @Override
        public Drawable getDrawable(String url) {
            return fetchDrawable(url);
        }

        // Starts an asynchronous load for images that are not cached yet
        public LevelListDrawable fetchDrawable(String url) {
            String finalUrl = ImageUrls.resourceUrl(url);
            try {
                // On a miss a load starts and the lookup below returns null, so this tag shows no
                // image until the callback re-renders the text.
                if (imageCache.get(finalUrl) == null) {
                    loadImage(finalUrl);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A failure while resolving the URL or starting the load leaves this image out of
                // the render.
                return null;
            }
            return imageCache.get(finalUrl);
        }
    };

    public final void setHtmlText(String rawText) {
        if (rawText == null) return;
        // Compares against the stored, already rewritten markup, so raw text containing span never
        // matches and is rewritten each time; parsing below runs either way.
        if (!Intrinsics.areEqual(htmlText, rawText)) {
            // Rename span tags to a custom tag name
            String normalHtml = StringsKt.replace(rawText, "span", "myspan", false);
            this.htmlText = normalHtml;
        }
        CharSequence text = HtmlCompat.fromHtml(htmlText,
                Html.FROM_HTML_MODE_COMPACT, imageGetter,
                new HtmlTagHandler(getContext(), getTextColors()));
        setText(text);
    }

    public final String getHtmlText() {
        return htmlText;
    }

    /**
     * Only loads started afterwards use the new size; cached drawables keep theirs.
     */
    public final void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    private void loadImage(final String url) {
        Context context = getContext();

        // Caches the loaded bitmap and renders the text again so the image shows up
        final class ImageLoadCallback extends Lambda implements Function1 {
            ImageLoadCallback() {
                super(1);
            }

            @Override
            public Unit invoke(Object o) {
                applyBitmap((Bitmap) o);
                return Unit.INSTANCE;
            }

            public final void applyBitmap(Bitmap bitmap) {
                BitmapDrawable bitmapDrawable;
                Context context = getContext();
                Resources resources = context.getResources();
                bitmapDrawable = new BitmapDrawable(resources, bitmap);
                LevelListDrawable drawable = new LevelListDrawable();
                drawable.addLevel(1, 1, bitmapDrawable);
                if (bitmap != null) {
                    // Bounds use the bitmap's own pixel size; a null bitmap leaves the bounds
                    // empty.
                    drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                }
                // Level 1 selects the bitmap added for levels 1 to 1; at the default level 0 no
                // child is shown.
                drawable.setLevel(1);
                // Stored under the same resolved URL the getter looks up, so the re-render below
                // finds it instead of starting another load.
                imageCache.put(url, drawable);
                // Re-parses the whole stored markup, so each finished image costs one full
                // re-render.
                CharSequence text = HtmlCompat.fromHtml(htmlText,
                        Html.FROM_HTML_MODE_COMPACT,
                        getImageGetter(),
                        new HtmlTagHandler(getContext(), getTextColors()));
                setText(text);
            }
        }

        fetchBitmap(context, url, new ImageLoadCallback());
    }

    private void fetchBitmap(Context context, String url, Function1<? super Bitmap, Unit> callback) {
        // Disk caching is off, so each load is fetched again unless Glide's memory cache still
        // holds it; override decodes at the current width and height.
        com.bumptech.glide.Glide.with(context).load(url).asBitmap().dontAnimate()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                .override(width, height)
                .into(new BitmapTarget(callback));
    }
}
