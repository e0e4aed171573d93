package com.fenlario.compress;

import java.util.ArrayList;

/**
 * The result of PhotoCompressUtil.compress for a list of paths, in the input's order.
 */
public interface PhotoListCompressListener {
    void onListSuccess(ArrayList<String> paths);

    void onListError(Throwable e);
}
