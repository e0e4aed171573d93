/*
 * Captures a view as a rounded-corner PNG, saves it to the gallery and optionally hands it to the
 * view and to the dating manager. captureAndShare builds the view's drawing cache and then posts
 * the rest to a Handler on the calling thread's Looper. In that posted step it crops the cache to
 * the view's size, rounds the corners through roundCorners and saves the result. It then destroys
 * the cache and fires the optional callbacks. roundCornersFor is a static bridge that lets the
 * anonymous Runnable call the private roundCorners.
 */
package com.talrelin.miya.module.cp.view.share;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.view.View;

import com.telbenia.telbenia.service.cpdating.CpDatingProvider;
import com.talrelin.miya.module.cp.image.ImageUtils;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.jvm.internal.Ref;

public final class CpSharePresenter extends BasePresenter<CpShotView> {
    public static final Bitmap roundCornersFor(CpSharePresenter cpSharePresenter, Bitmap bitmap) {
        return cpSharePresenter.roundCorners(bitmap);
    }

    /**
     * Must be called on a thread with a Looper, because new Handler() binds to the calling thread.
     * notifyView passes the bitmap and path to the attached CpShotView and is also forwarded to
     * sendDatingRequest. shareToDating sends request type 19 with the saved path and extra.
     */
    public final void captureAndShare(View view, boolean notifyView, boolean shareToDating, long extra) {
        // The timestamp is taken before posting, so the file name "hand_scene" + timestamp +
        // ".png" reflects the moment of the call rather than the moment of capture.
        String formatTimeStamp = ImageUtils.instance.formatTimeStamp();
        Ref.ObjectRef pathRef = new Ref.ObjectRef<>();
        pathRef.element = "";
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        new Handler().post(new Runnable() {

            @Override // java.lang.Runnable
            public final void run() {
                Bitmap createBitmap = Bitmap.createBitmap(view.getDrawingCache(), 0, 0, view.getWidth(), view.getHeight());
                CpSharePresenter cpSharePresenter = CpSharePresenter.this;
                Bitmap roundCornersFor = CpSharePresenter.roundCornersFor(cpSharePresenter, createBitmap);
                pathRef.element = ImageUtils.instance.saveBitmapToGallery(view.getContext(), roundCornersFor, "hand_scene" + formatTimeStamp + ".png");
                // The cache is released only after the copy is rounded and saved, because the
                // cropped bitmap was built from it.
                view.destroyDrawingCache();
                if (notifyView) {
                    CpShotView view = CpSharePresenter.this.getView();
                    if (view != null) {
                        view.onShotReady(roundCornersFor, (String) pathRef.element);
                    }
                }
                if (shareToDating) {
                    ((CpDatingProvider) ServiceHelper.getService(CpDatingProvider.class)).getCpDatingManager().sendDatingRequest(19, (String) pathRef.element, notifyView, extra);
                }
            }
        });
    }

    /**
     * Produces a same-size ARGB_8888 copy with 32-pixel corner radii. A rounded rectangle is drawn
     * on a transparent canvas in an opaque colour, and then the source is drawn with SRC_IN, which
     * keeps source pixels only where that rectangle is. For example, a 400x300 input gives a
     * 400x300 output whose four corners are transparent outside 32-pixel arcs.
     */
    private final Bitmap roundCorners(Bitmap bitmap) {
        Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(-65536);
        canvas.drawRoundRect(rectF, 32.0f, 32.0f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return createBitmap;
    }
}
