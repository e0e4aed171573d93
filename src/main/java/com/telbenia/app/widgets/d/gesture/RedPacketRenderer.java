/*
 * Runs a dedicated thread that animates falling packets on a TextureView's SurfaceTexture, while
 * other threads hit-test them and trigger bursts. The SurfaceTextureListener callbacks hand over
 * the texture and its size under a shared lock, which wakes run(). run() then calls renderFrames()
 * for each surface it gets, until stop() sets the stop flag. renderFrames() lays out spriteNum
 * sprites in four staggered columns, then loops: clear, move each sprite by a time-based step,
 * advance its mode, draw, post, and sleep to about 10 ms per frame. tryGrab() and burstSprite()
 * change sprite modes, and the loop acts on them.
 */
package com.telbenia.app.widgets.d.gesture;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.SurfaceTexture;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import com.telbenia.app.R;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Draws falling red packets onto a TextureView surface from its own thread.
 */
public final class RedPacketRenderer extends Thread implements TextureView.SurfaceTextureListener {
    public static final Companion Companion = new Companion(null);
    /**
     * Pixels moved per 10 ms of elapsed time. It is static, so each renderFrames call recomputes
     * it from the sprite height, and every instance shares it.
     */
    private static int burstScale = 20;
    /**
     * Decoded bitmaps keyed by drawable id. loadBitmap fills it for burst frames, and it is
     * emptied when renderFrames ends.
     */
    private final Map<Integer, Bitmap> bitmapCache;
    /**
     * Six per-slot speed factors between 0.7 and 1.0, created on the first renderFrames call and
     * reused by later ones.
     */
    private float[] burstAngleSpeed;
    /**
     * The sprite at 1.0, 1.1 and 1.2 scale, built once from whichever bitmap is set when rendering
     * first starts.
     */
    private Bitmap[] burstSpriteBitmap;
    // set to true by stop(); the render loops run while it is false
    private volatile boolean isRunning;
    private RenderListener listener;
    /**
     * Guards surfaceTexture and is the monitor that run() waits on and that the callbacks and
     * stop() notify.
     */
    private final Object lock;
    private Bitmap normalSpriteBitmap;
    private final Paint paint;
    private final Random random;
    private final Resources resources;
    /**
     * Copy-on-write, so tryGrab and findSprite can iterate from another thread while the render
     * thread adds or clears sprites; their iterators see a snapshot.
     */
    private final List<DragState> spriteList;
    private final int spriteNum;

    private int surfaceHeight;

    private int surfaceWidth;
    private SurfaceTexture surfaceTexture;

    /**
     * Decodes the default packet bitmap here and keeps the resources reference for loadBitmap.
     */
    public RedPacketRenderer(Resources mResources, int spriteNum) {
        super("TextureViewCanvas Renderer");
        Intrinsics.checkParameterIsNotNull(mResources, "mResources");
        this.lock = new Object();
        this.bitmapCache = (Map) new ConcurrentHashMap();
        this.spriteList = (List) new CopyOnWriteArrayList();
        this.random = new Random();
        this.paint = new Paint(1);
        this.resources = mResources;
        this.normalSpriteBitmap = BitmapFactory.decodeResource(this.resources, R.drawable.img_red_packet);
        this.spriteNum = spriteNum;
    }

    /**
     * renderFrames throws if this is null when it starts. The scaled copies are built only on the
     * first run, so a later bitmap changes the layout, hit boxes and index-0 drawing but not those
     * copies.
     */
    public final void setBitmap(Bitmap bitmap) {
        this.normalSpriteBitmap = bitmap;
    }

    public final void setListener(RenderListener renderListener) {
        this.listener = renderListener;
    }

    @Override
    public void run() {
        // onStart runs on the render thread before it waits for a surface.
        RenderListener current = this.listener;
        if (current != null) {
            if (current == null) {
                Intrinsics.throwNpe();
            }
            current.onStart();
        }
        // Resets the stop flag at thread start, so only a stop() issued after this point ends the
        // loop.
        this.isRunning = false;
        while (!this.isRunning) {
            synchronized (this.lock) {
                // Waits until stop() or onSurfaceTextureAvailable sets its field and notifies.
                // Both checks repeat after each wake, so spurious wakeups only loop back to
                // waiting.
                while (true) {
                    if (this.isRunning) {
                        break;
                    } else if (this.surfaceTexture != null) {
                        break;
                    } else {
                        try {
                            this.lock.wait();
                        } catch (InterruptedException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
                Unit unit = Unit.INSTANCE;
            }
            // After renderFrames returns (stop, or a failed lock or post), the outer loop checks
            // for a surface again unless stopped.
            if (!this.isRunning) {
                renderFrames();
            } else {
                return;
            }
        }
    }

    /**
     * Runs one session on the current surface: builds the layout from the bitmap and surface size,
     * then draws frames until stopped or the surface fails. On exit it releases the Surface and
     * clears the sprites and the cache.
     */
    private final void renderFrames() {
        Surface surface;
        synchronized (this.lock) {
            // The texture is read under the lock because onSurfaceTextureDestroyed can set it to
            // null from another thread.
            SurfaceTexture texture = this.surfaceTexture;
            if (texture == null) {
                Log.d("xyz RedPacketRender", "ST null on entry");
                return;
            }
            surface = new Surface(texture);
            Unit unit = Unit.INSTANCE;
        }
        this.spriteList.clear();
        Bitmap nBmp = this.normalSpriteBitmap;
        if (nBmp == null) {
            Intrinsics.throwNpe();
        }
        // Sets burstScale to ten times the bitmap height divided by 1.4 × dp2px(44). For example,
        // height 132 with dp2px(44) = 132 gives 1320 / 184.8 = 7.14, truncated to 7.
        burstScale = (int) (((float) (nBmp.getHeight() * 10)) / (com.dalsarel.AppEnvironment.dp2px(44.0f) * 1.4f));
        int leftRightDisMax = this.surfaceWidth;
        Bitmap rowBmp = this.normalSpriteBitmap;
        if (rowBmp == null) {
            Intrinsics.throwNpe();
        }
        // mDx is the horizontal room for a sprite's left edge. Columns sit at 12/30, 28/30, 4/30
        // and 18/30 of it: a 1080-wide surface and a 132-wide bitmap give mDx 948 and x = 379,
        // 884, 126, 568 for slots 0 to 3.
        int mDx = leftRightDisMax - rowBmp.getWidth();
        int lfDisX = (mDx * 12) / 30;
        int ltDisX = (mDx * 4) / 30;
        int rfDisX = (mDx * 28) / 30;
        int rtDisX = (mDx * 18) / 30;
        Bitmap eBmp = this.normalSpriteBitmap;
        if (eBmp == null) {
            Intrinsics.throwNpe();
        }
        // startY is the y at which a sprite lies fully above the top edge; sprites at or above it
        // are neither advanced in mode nor drawn.
        int startY = -eBmp.getHeight();
        Bitmap offsetBmp = this.normalSpriteBitmap;
        if (offsetBmp == null) {
            Intrinsics.throwNpe();
        }
        // Sprite n starts at 7/10 of the bitmap height minus n tenths of the surface height, so
        // each one enters a tenth of a screen after the previous. For example, height 132 and
        // surface 1920 put sprite 3 at 92 - 576 = -484.
        int leftDisY = (offsetBmp.getHeight() * 7) / 10;
        int upDownDisY = this.surfaceHeight;
        Bitmap tBmp = this.normalSpriteBitmap;
        if (tBmp == null) {
            Intrinsics.throwNpe();
        }
        // diffX and diffY are half the gap between the bitmap and a box 281/44 of its size. With a
        // 132 px bitmap and dp2px(44) = 132, the box is 281 and diffX is (281 - 132) / 2 = 74.
        int curSurfaceWidth = (tBmp.getWidth() * 281) / com.dalsarel.AppEnvironment.dp2px(44.0f);
        Bitmap oBm = this.normalSpriteBitmap;
        if (oBm == null) {
            Intrinsics.throwNpe();
        }
        int curSurfaceHeight = (oBm.getHeight() * 281) / com.dalsarel.AppEnvironment.dp2px(44.0f);
        Bitmap laBmp = this.normalSpriteBitmap;
        if (laBmp == null) {
            Intrinsics.throwNpe();
        }
        int diffX = (curSurfaceWidth - laBmp.getWidth()) / 2;
        Bitmap nextBmp = this.normalSpriteBitmap;
        if (nextBmp == null) {
            Intrinsics.throwNpe();
        }
        int diffY = (curSurfaceHeight - nextBmp.getHeight()) / 2;
        Bitmap jitterBmp = this.normalSpriteBitmap;
        if (jitterBmp == null) {
            Intrinsics.throwNpe();
        }
        // The jitter bound is a sixth of the room left after three sprite widths, never negative.
        // For example, (948 - 396) / 6 = 92 gives offsets from -92 to 92.
        int jitterVal = Math.max(0, (mDx - (jitterBmp.getWidth() * 3)) / 6);
        int tempJitter = 0;
        int sprite = 0;
        int sNum = this.spriteNum;
        // lay the packets out in four staggered columns, adding random jitter from the fifth one on
        while (sprite < sNum) {
            int jitter;
            if (sprite < 4) {
                jitter = tempJitter;
            } else {
                jitter = this.random.nextInt((jitterVal * 2) + 1) - jitterVal;
            }
            int leftToUpDisY = leftDisY - ((sprite * upDownDisY) / 10);
            int topToDownDisY = leftToUpDisY + jitter;
            DragState packet;
            switch (sprite % 4) {
                case 1:
                    packet = new DragState(rfDisX + jitter, topToDownDisY);
                    break;
                case 2:
                    // Slot 2 also starts a ninth of the surface height further down than the y
                    // computed for its position.
                    packet = new DragState(ltDisX + jitter, leftToUpDisY + ((upDownDisY / 9) + jitter));
                    break;
                case 3:
                    packet = new DragState(rtDisX + jitter, topToDownDisY);
                    break;
                default:
                    packet = new DragState(lfDisX + jitter, topToDownDisY);
                    break;
            }
            // Each sprite stores a random packet drawable and its creation order, which findSprite
            // and tryGrab later match on.
            packet.setLastIndex(BurstAssets.randomPacketId());
            packet.setCurrentIndex(sprite);
            this.spriteList.add(packet);
            sprite++;
            tempJitter = jitter;
        }
        if (this.burstAngleSpeed == null) {
            // Each factor is 7 to 10 tenths and scales the fall step of sprites by index % 6, so
            // they fall at different speeds.
            this.burstAngleSpeed = new float[]{(this.random.nextInt(4) + 7) / 10.0f, (this.random.nextInt(4) + 7) / 10.0f, (this.random.nextInt(4) + 7) / 10.0f, (this.random.nextInt(4) + 7) / 10.0f, (this.random.nextInt(4) + 7) / 10.0f, (this.random.nextInt(4) + 7) / 10.0f};
        }
        if (this.burstSpriteBitmap == null) {
            Bitmap[] bitmaps = new Bitmap[3];
            bitmaps[0] = this.normalSpriteBitmap;
            bitmaps[1] = scaleBitmap(this.normalSpriteBitmap, 1.1f);
            bitmaps[2] = scaleBitmap(this.normalSpriteBitmap, 1.2f);
            this.burstSpriteBitmap = bitmaps;
        }
        // Zero marks the first frame, which moves by burstScale instead of a measured step.
        long mPrevWhenNsec = 0;
        while (true) {
            if (this.isRunning) {
                break;
            }
            long whenNsec = System.nanoTime();
            Canvas canvas = null;
            try {
                // lockCanvas can throw once the surface is gone; the failure is logged and treated
                // like a null canvas, which ends this session.
                canvas = surface.lockCanvas(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (canvas == null) {
                Log.d("xyz RedPacketRender", "lockCanvas() failed");
                break;
            }
            long rgSecond;
            try {
                if (canvas.getWidth() != this.surfaceWidth || canvas.getHeight() != this.surfaceHeight) {
                    Log.d("xyz RedPacketRender", "WEIRD: width/height mismatch");
                }
                // Clears every pixel to transparent each frame, so only this frame's sprites
                // remain.
                canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                rgSecond = System.nanoTime();
                int step;
                if (mPrevWhenNsec == 0) {
                    step = burstScale;
                } else {
                    float elapsedMs = ((float) (rgSecond - mPrevWhenNsec)) / 1000000.0f;
                    // The step scales with real frame time. For example, burstScale 7 and 16 ms
                    // give round(16 × 7 / 10) = 11 px, and a 10 ms frame moves exactly burstScale.
                    step = kotlin.math.MathKt.roundToInt((elapsedMs * ((float) burstScale)) / 10.0f);
                }
                int count = this.spriteList.size();
                for (int index = 0; index < count; index++) {
                    DragState burSprite = this.spriteList.get(index);
                    // The values returned by moveX(0) and moveY(...) are the draw position for
                    // this frame. Index 0 falls at the full step; the others fall at the step
                    // times the factor for index % 6.
                    int bDx = burSprite.moveX(0);
                    int bDy;
                    if (index > 0) {
                        int mod = index % 6;
                        if (this.burstAngleSpeed == null) {
                            Intrinsics.throwNpe();
                        }
                        if (mod < this.burstAngleSpeed.length) {
                            if (this.burstAngleSpeed == null) {
                                Intrinsics.throwNpe();
                            }
                            bDy = burSprite.moveY((int) (((float) step) * this.burstAngleSpeed[index % 6]));
                        } else {
                            bDy = burSprite.moveY(step);
                        }
                    } else {
                        bDy = burSprite.moveY(step);
                    }
                    // Only sprites whose y is below startY and above the bottom edge are advanced
                    // through modes and drawn; the others keep moving but are skipped.
                    if (startY + 1 <= bDy && this.surfaceHeight > bDy) {
                        // posTime is the sprite's accumulate(1) result minus one, taken once per
                        // visible frame; the modes below time their changes off it.
                        int posTime = burSprite.accumulate(1) + -1;
                        boolean noLazy = false;
                        switch (burSprite.getMode()) {
                            // Mode 3, set by tryGrab, shows the packet drawable and switches to
                            // mode 5 once posTime passes 60.
                            case 3:
                                if (posTime == 0) {
                                    burSprite.setLastIndex(BurstAssets.packetId);
                                }
                                if (posTime > 60) {
                                    burSprite.setMode(5);
                                    break;
                                }
                                break;
                            case 5:
                                // Each burst frame lasts 8 ticks: posTime 0-7 shows the first,
                                // 8-15 the second, up to 31. From 32 on, the sprite is moved 5000
                                // px down and onSpriteDone is reported.
                                int imageIndex = (int) (((float) posTime) / 8.0f);
                                if (imageIndex < BurstAssets.burstIds.length) {
                                    burSprite.setLastIndex(BurstAssets.burstIds[imageIndex]);
                                    if (posTime == 0) {
                                        // On the first burst tick, the sprite shifts up and left
                                        // by diffX and diffY, which centres the 281/44-sized box
                                        // over where the packet was.
                                        bDx = burSprite.moveX(-diffX);
                                        bDy = burSprite.moveY(-diffY);
                                        break;
                                    }
                                } else {
                                    burSprite.moveY(5000);
                                    if (this.listener != null) {
                                        RenderListener current = this.listener;
                                        if (current == null) {
                                            Intrinsics.throwNpe();
                                        }
                                        current.onSpriteDone();
                                    }
                                    break;
                                }
                                break;
                            // Mode 7 sprites are skipped without drawing.
                            case 7:
                                continue;
                        }
                        switch (burSprite.getMode()) {
                            case 5:
                                // Burst frames are decoded on first use through the cache and
                                // drawn at this frame's position.
                                if (loadBitmap(burSprite.getLastIndex()) != null) {
                                    canvas.drawBitmap(loadBitmap(burSprite.getLastIndex()), (float) bDx, (float) bDy, this.paint);
                                    break;
                                }
                                break;
                            default:
                                // Other modes draw the packet at one of three sizes picked by
                                // index % 3 (1.0, 1.1 or 1.2 scale). Index 0, or a missing scaled
                                // copy, falls back to normalSpriteBitmap.
                                if (index > 0) {
                                    int mod = index % 3;
                                    if (this.burstAngleSpeed == null) {
                                        Intrinsics.throwNpe();
                                    }
                                    if (mod < this.burstAngleSpeed.length) {
                                        if (this.burstSpriteBitmap == null) {
                                            Intrinsics.throwNpe();
                                        }
                                        if (this.burstSpriteBitmap[index % 3] != null) {
                                            if (this.burstSpriteBitmap == null) {
                                                Intrinsics.throwNpe();
                                            }
                                            canvas.drawBitmap(this.burstSpriteBitmap[index % 3], (float) bDx, (float) bDy, this.paint);
                                            break;
                                        }
                                    }
                                }
                                if (this.normalSpriteBitmap == null) {
                                    noLazy = true;
                                }
                                if (!noLazy) {
                                    canvas.drawBitmap(this.normalSpriteBitmap, (float) bDx, (float) bDy, this.paint);
                                    break;
                                }
                                break;
                        }
                    }
                }
            } finally {
                try {
                    // Posting in finally returns the canvas even if drawing throws; a post
                    // rejected with IllegalArgumentException ends the session.
                    surface.unlockCanvasAndPost(canvas);
                } catch (IllegalArgumentException e) {
                    Log.d("xyz RedPacketRender", "unlockCanvasAndPost failed: " + e.getMessage());
                    break;
                }
            }

            // Sleeps for the rest of a 10 ms frame budget: a 3 ms frame sleeps 7 ms, and a 12 ms
            // frame does not sleep.
            long timeoutMs = 10 - (System.nanoTime() - whenNsec) / 1000000;
            if (timeoutMs > 0) {
                SystemClock.sleep(timeoutMs);
            }
            mPrevWhenNsec = rgSecond;
        }
        // Releases the Surface made on entry and drops the sprites and cached frames; the next
        // session rebuilds them.
        surface.release();
        this.spriteList.clear();
        this.bitmapCache.clear();
    }

    /**
     * Decodes a drawable id once and serves later calls from bitmapCache until renderFrames ends.
     */
    private final Bitmap loadBitmap(int res) {
        boolean cacheFlag = this.bitmapCache.containsKey(res);
        Bitmap bmp = cacheFlag ? this.bitmapCache.get(res) : BitmapFactory.decodeResource(this.resources, res);
        if (!cacheFlag) {
            this.bitmapCache.put(res, bmp);
        }
        return bmp;
    }

    /**
     * Hit-tests a point against sprites in list order, using normalSpriteBitmap's size as each
     * box. The first default-mode hit is put into mode 3 and its creation index returned.
     * Otherwise it returns -1, as it also does when stopped, without a bitmap, or with no sprites.
     */
    public final int tryGrab(int x, int y) {
        boolean inside = false;
        if (this.isRunning) {
            return -1;
        }
        if (this.normalSpriteBitmap == null) {
            return -1;
        }
        if (this.spriteList.size() <= 0) {
            return -1;
        }
        for (DragState spData : this.spriteList) {
            if (spData.isDefaultMode()) {
                Bitmap widthBitmap = this.normalSpriteBitmap;
                if (widthBitmap == null) {
                    Intrinsics.throwNpe();
                }
                int width = widthBitmap.getWidth();
                Bitmap heightBitmap = this.normalSpriteBitmap;
                if (heightBitmap == null) {
                    Intrinsics.throwNpe();
                }
                inside = spData.isInside(x, y, width, heightBitmap.getHeight());
                if (inside) {
                    spData.setMode(3);
                    return spData.getCurrentIndex();
                }
            }
        }
        return -1;
    }

    /**
     * Sends the sprite with that creation index into mode 5, the burst frames; an index with no
     * matching sprite is ignored.
     */
    public final void burstSprite(int index) {
        DragState spData = findSprite(index);
        if (spData != null) {
            spData.setMode(5);
        }
    }

    /**
     * Tries list position index * 2 first and keeps that sprite only if it carries index.
     * Otherwise it scans for the first sprite with that index, or returns null. With sprites in
     * creation order, index 3 checks position 6, misses, and the scan finds position 3.
     */
    private final DragState findSprite(int index) {
        int guess = index * 2;
        boolean canvasY = false;
        DragState sprData = (DragState) null;
        if (this.spriteList.size() > guess) {
            sprData = this.spriteList.get(guess);
        }
        if (sprData == null || sprData.getCurrentIndex() != index) {
            for (DragState spData : this.spriteList) {
                if (spData.getCurrentIndex() == index) {
                    canvasY = true;
                }
                if (canvasY) {
                    sprData = spData;
                    break;
                }
            }
        }
        return sprData;
    }

    /**
     * Sets the stop flag under the lock and notifies, so a run() waiting for a surface wakes; a
     * running render loop sees the flag at its next frame. onStop runs on the caller's thread.
     */
    public final void stop(boolean clean) {
        synchronized (this.lock) {
            this.isRunning = true;
            this.lock.notify();
            Unit unit = Unit.INSTANCE;
        }
        RenderListener current = this.listener;
        if (current != null) {
            if (current == null) {
                Intrinsics.throwNpe();
            }
            current.onStop(clean);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
        Intrinsics.checkParameterIsNotNull(st, "st");
        Log.d("xyz RedPacketRender", "onSurfaceTextureAvailable(" + width + "x" + height + ")");
        this.surfaceWidth = width;
        this.surfaceHeight = height;
        synchronized (this.lock) {
            this.surfaceTexture = st;
            this.lock.notify();
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) {
        Intrinsics.checkParameterIsNotNull(st, "st");
        Log.d("xyz RedPacketRender", "onSurfaceTextureSizeChanged(" + width + "x" + height + ")");
        this.surfaceWidth = width;
        this.surfaceHeight = height;
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
        Intrinsics.checkParameterIsNotNull(st, "st");
        Log.d("xyz RedPacketRender", "onSurfaceTextureDestroyed");
        synchronized (this.lock) {
            this.surfaceTexture = (SurfaceTexture) null;
            Unit unit = Unit.INSTANCE;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture st) {
        Intrinsics.checkParameterIsNotNull(st, "st");
    }

    /**
     * Returns a copy scaled by the matrix without filtering, and passes null through as null. For
     * example, a 132 px bitmap at 1.1 becomes about 145 px.
     */
    private final Bitmap scaleBitmap(Bitmap bitmap, float scale) {
        if (bitmap == null) {
            return null;
        }
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.preScale(scale, scale);
        Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), height, matrix, false);
        return scaled;
    }

    /**
     * onStart and onSpriteDone are called from the render thread, and onStop from the thread that
     * calls stop.
     */
    public interface RenderListener {
        void onSpriteDone();

        void onStart();

        void onStop(boolean clean);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
