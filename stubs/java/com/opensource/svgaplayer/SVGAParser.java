/*
 * All parsers share one single-thread worker, so reads run one at a time in call order. Each
 * result is posted back through a main-looper handler.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for SVGAPlayer's parser: it reads an .svga file from the assets, a URL or a stream on
 * a worker thread and answers on the main thread with an entity holding the file's bytes, or with
 * onError when it cannot be read or is empty.
 */
public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    /** The same callback under the other name some callers use. */
    public interface ParseCallback extends ParseCompletion {
    }

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
        this.context = context;
    }

    /** Parses the asset named assetName. */
    public void parse(final String assetName, final ParseCompletion callback) {
        WORKER.execute(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = context.getAssets().open(assetName)) {
                    answer(read(in), callback);
                } catch (Exception e) {
                    answer(null, callback);
                }
            }
        });
    }

    public void parse(final URL url, final ParseCompletion callback) {
        WORKER.execute(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = url.openStream()) {
                    answer(read(in), callback);
                } catch (Exception e) {
                    answer(null, callback);
                }
            }
        });
    }

    /**
     * This stub ignores cacheKey. SVGAPlayer uses it to cache parsed movies.
     */
    public void parse(final InputStream inputStream, String cacheKey, final ParseCompletion callback, final boolean closeInputStream) {
        WORKER.execute(new Runnable() {
            @Override
            public void run() {
                byte[] data = null;
                try {
                    data = read(inputStream);
                } catch (Exception e) {
                    data = null;
                } finally {
                    if (closeInputStream) {
                        try {
                            inputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                answer(data, callback);
            }
        });
    }

    public void parse(InputStream inputStream, String cacheKey, ParseCompletion callback) {
        parse(inputStream, cacheKey, callback, false);
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private void answer(final byte[] data, final ParseCompletion callback) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (data == null || data.length == 0) {
                    callback.onError();
                } else {
                    callback.onComplete(new SVGAVideoEntity(data));
                }
            }
        });
    }
}
