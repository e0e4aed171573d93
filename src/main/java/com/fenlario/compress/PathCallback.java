/*
 * Callback for compressing one image into a path, or an error.
 */
package com.fenlario.compress;

public interface PathCallback extends PhotoCompressListener {
  void onPathSuccess(String file);
  void onError(Throwable e);
}
