/*
 * Callback for compressing a batch into string paths, or an error.
 */
package com.fenlario.compress;

import java.util.ArrayList;

public interface ListCallback extends PhotoListCompressListener {
  void onListSuccess( ArrayList<String> file);
  void onListError(Throwable e);
}
