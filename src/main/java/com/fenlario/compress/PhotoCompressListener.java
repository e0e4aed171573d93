package com.fenlario.compress;

/**
 * The result of PhotoCompressUtil.compress for one path.
 */
public interface PhotoCompressListener {
    void onPathSuccess(String path);

    void onError(Throwable e);
}
