/*
 * Plays a sequence of images as timed frames by passing messages back and forth between a
 * background WorkerThread and the main looper. start sends the frame array to the worker, which
 * recycles the previous bitmap into the cache's reuse set, decodes the frame at frameIndex, and
 * posts to the main handler at a time reduced by the decode cost. The main handler reports
 * currentFrame through onFrame and sends the array back to the worker for the next frame. setup
 * must run first, through SlideshowBuilder.build, so the worker knows this listener.
 */
package com.h.bitmap;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.io.File;
import java.lang.ref.SoftReference;

public class Slideshow implements WorkerThread.MessageListener {

    private final WorkerThread workerThread;

    private Resources resources;

    private SlideshowListener listener;

    private BitmapCache cache;

    private volatile BitmapDrawable currentFrame;

    private volatile float frameDelay;

    private int mode;

    private boolean running;

    private int width, height;

    private File[] files;

    private int[] resIds;

    private volatile int frameIndex;

    private static final int MESSAGE_FILES = 0;

    private static final int MESSAGE_IDS = 1;

    private boolean useCache;

    private boolean loop;

    /**
     * Runs on the main looper, so onFrame is delivered on the main thread; a message arriving here
     * is also what triggers decoding of the following frame.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (listener != null && currentFrame != null) {
                listener.onFrame(currentFrame);
            }
            switch (msg.what) {
                case MESSAGE_FILES:
                    sendFiles((File[]) msg.obj);
                    break;
                case MESSAGE_IDS:
                    sendResIds((int[]) msg.obj);
                    break;
            }
        }
    };

    @Deprecated
    public Slideshow() {

        this.cache = new BitmapCache();

        this.workerThread = new WorkerThread();
    }


    Slideshow(int mode) {

        this.mode = mode;

        this.cache = new BitmapCache();

        this.workerThread = new WorkerThread();
    }


    private void setup(Resources resources, int[] resIds, int width, int height, int fps, SlideshowListener listener) {
        this.width = width;
        this.height = height;
        this.resources = resources;
        if (this.cache == null) {
            this.cache = new BitmapCache();
        }
        this.listener = listener;
        // Milliseconds per frame plus half a millisecond: at 30 fps this is about 33.83, later
        // truncated to a long when the next frame is scheduled.
        this.frameDelay = 1000f / (float) fps + 0.5f;
        this.workerThread.addListener(this);
        this.resIds = resIds;
    }

    public Slideshow setLoop(boolean loop) {
        // Ignored while playing, so the end-of-sequence branch sees one value for a whole run.
        if (!this.running) this.loop = loop;
        return this;
    }

    public void stop() {
        // Clears queued work on both threads and detaches from the worker, so queued frames are
        // neither decoded nor reported.
        this.workerThread.getHandler().removeCallbacksAndMessages(null);
        this.workerThread.removeListener(this);
        this.handler.removeCallbacksAndMessages(null);
        this.resources = null;
        this.running = false;
    }


    public void start() {
        // The running flag stops a second start from adding a parallel message chain that would
        // advance frameIndex twice per frame.
        if (!running) {
            running = true;
            switch (mode) {
                case 0:
                    sendFiles(files);
                    break;
                case 1:
                    sendResIds(resIds);
                    break;
            }
        }
    }

    private void sendFiles(File[] files) {
        Message msg = Message.obtain();
        msg.obj = files;
        msg.what = MESSAGE_FILES;
        workerThread.getHandler().sendMessage(msg);
    }

    private void sendResIds(int[] resIds) {
        Message msg = Message.obtain();
        msg.obj = resIds;
        msg.what = MESSAGE_IDS;
        workerThread.getHandler().sendMessage(msg);
    }

    private void processFiles(File[] files) {
        if (frameIndex < files.length) {
            File file = files[frameIndex];
            if (file.isFile() && isImage(file)) {
                if (currentFrame != null) {
                    // 添加可复用
                    cache.reusableBitmaps.add(new SoftReference<>(currentFrame.getBitmap()));
                }

                long startMillis = System.currentTimeMillis();
                this.currentFrame = BitmapLoader.decodeFile(file.getAbsolutePath(), width, height, cache, useCache);
                long endMillis = System.currentTimeMillis();

                // 帧间隔扣除解码耗时
                float delay = frameDelay - (endMillis - startMillis) > 0 ? frameDelay - (endMillis - startMillis) : 0;
                Message message = Message.obtain();
                message.what = MESSAGE_FILES;
                message.obj = files;
                // The first frame of a pass is sent at time 0, which is already past, so it is
                // shown without waiting.
                handler.sendMessageAtTime(message, frameIndex == 0 ? 0 : SystemClock.uptimeMillis() + (long) delay);

                frameIndex++;
            } else {
                frameIndex++;
                // Entries that are not png or jpg files are skipped by moving on to the next index
                // at once.
                processFiles(files);
            }
        } else {
            if (loop) {
                frameIndex = 0;
                // Restarts from the first entry right away; its frame is then posted without
                // delay.
                processFiles(files);
            } else {
                frameIndex = 0;
                // Without looping, state is reset and onFinished runs on the worker thread, unlike
                // onFrame. The listener is then cleared, so a new build or setListener is needed
                // to hear a later run.
                currentFrame = null;
                frameDelay = 0f;
                if (listener != null) {
                    listener.onFinished();
                }
                running = false;
                listener = null;
            }
        }
    }

    private void processResIds(int[] resIds) {
        if (frameIndex < resIds.length) {
            int resId = resIds[frameIndex];
            if (currentFrame != null) {
                // 添加可复用
                cache.reusableBitmaps.add(new SoftReference<>(currentFrame.getBitmap()));
            }

            long startMillis = System.currentTimeMillis();
            this.currentFrame = BitmapLoader.decodeResource(resources, resId, width, height, cache, useCache);
            long endMillis = System.currentTimeMillis();

            // 帧间隔扣除解码耗时
            float delay = frameDelay - (endMillis - startMillis) > 0 ? frameDelay - (endMillis - startMillis) : 0;
            Message message = Message.obtain();
            message.what = MESSAGE_IDS;
            message.obj = resIds;
            handler.sendMessageAtTime(message, frameIndex == 0 ? 0 : SystemClock.uptimeMillis() + (long) delay);

            frameIndex++;
        } else {
            if (loop) {
                frameIndex = 0;
                processResIds(resIds);
            } else {
                frameIndex = 0;
                currentFrame = null;
                frameDelay = 0f;
                if (listener != null) {
                    listener.onFinished();
                }
                running = false;
                listener = null;
            }
        }
    }

    private boolean isImage(File file) {
        // Checks only the end of the name and is case-sensitive, so a name ending in PNG is
        // skipped.
        return file.getName().endsWith("png") || file.getName().endsWith("jpg");
    }

    @Override
    public void handleWorkMessage(Message msg) {
        switch (msg.what) {
            case MESSAGE_FILES:
                processFiles((File[]) msg.obj);
                break;
            case MESSAGE_IDS:
                processResIds((int[]) msg.obj);
                break;
        }
    }

    public void setFps(int fps) {
        this.frameDelay = 1000f / (float) fps + 0.5f;
    }

    public void setListener(SlideshowListener listener) {
        this.listener = listener;
    }

    public interface SlideshowListener {

        void onFrame(BitmapDrawable bitmapDrawable);

        void onFinished();
    }

    public static class SlideshowBuilder implements RequestBuilder {

        private Slideshow slideshow;

        private final Resources resources;

        private int width, height;

        private int fps = 30;

        private int start, end;

        private int[] resIds;

        private SlideshowListener listener;

        public SlideshowBuilder(Resources resources, int[] resIds) {
            // An empty array is rejected here, so build never sets up a slideshow with nothing to
            // play.
            if (resIds.length == 0) throw new IllegalArgumentException("resArray is not empty");
            this.resources = resources;
            this.resIds = resIds;
            ensureSlideshow();
        }

        @Override
        public RequestBuilder setLoop(boolean loop) {
            slideshow.setLoop(loop);
            return this;
        }

        public RequestBuilder applyRange() {
            // Takes the half-open range from start to end: for start 2 and end 5, the three ids at
            // indexes 2, 3 and 4 remain. Any other combination leaves the array unchanged.
            if (start >= 0 && end > 0 && start < end) {
                resIds = copyRange(resIds, start, end);
            }
            return this;
        }

        public RequestBuilder setFps(int fps) {
            this.fps = fps;
            slideshow.setFps(fps);
            return this;
        }

        @Override
        public Slideshow build() {
            // Setup is skipped while playing, so a running slideshow keeps its frames, size and
            // listener.
            if (!slideshow.running) {
                applyRange();
                slideshow.setup(resources, resIds, width, height, fps, listener);
            }
            return slideshow;
        }

        private void ensureSlideshow() {
            if (slideshow == null) {
                slideshow = new Slideshow(1);
            }
        }

        int[] copyRange(int[] resId, int start, int end) {
            int[] tmp = new int[end - start];
            for (int i = start, j = 0; i < end; i++, j++) {
                tmp[j] = resId[i];
            }
            return tmp;
        }


    }
}
